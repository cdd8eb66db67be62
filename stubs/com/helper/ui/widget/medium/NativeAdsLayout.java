// Stand-in for the maker's helper library (not served): a small house-ad card (title and button)
// showing the first of the server's ad items, dark or light as the style asks; without items it
// stays empty and gone. The button opens the ad's link.
package com.helper.ui.widget.medium;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NativeAdsStyle;
import app.theme.ThemeMode;

import com.helper.data.network.model.sub.AdItem;

import db.AppInfoManager;
import db.DataCleaner;

import java.util.List;

public class NativeAdsLayout extends FrameLayout {

    public NativeAdsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(NativeAdsStyle style) {
        setStyle(style);
    }

    public void setStyle(NativeAdsStyle style) {
        removeAllViews();
        List<AdItem> items = AppInfoManager.getAppInfoInstance(getContext()).items();
        if (items == null || items.isEmpty()) {
            setVisibility(GONE);
            return;
        }
        AdItem item = items.get(0);
        boolean dark = style.getTheme() == ThemeMode.Dark;
        LinearLayout card = new LinearLayout(getContext());
        card.setBackgroundColor(dark ? Color.DKGRAY : Color.WHITE);
        TextView title = new TextView(getContext());
        title.setText(item.title());
        title.setTextColor(dark ? Color.WHITE : Color.BLACK);
        card.addView(title, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button button = new Button(getContext());
        button.setText(item.callToAction());
        button.setOnClickListener(v -> DataCleaner.openUrl(getContext(),
                item.originUrl().replace("{SOURCE}", "1").replace("{ADS_TYPE}", "native")));
        card.addView(button);
        addView(card);
        setVisibility(VISIBLE);
    }
}
