package com.torvobex.messagetroll.widget.mainstatuslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.text.suvft.conversation.prank.R;

import app.binding.StatusBarBinding;
import app.preferences.AppPreferences;

/**
 * The fake phone status bar: the stored clock text and the stored mobile signal, wifi and battery
 * levels as icons. An unset level (-1) shows as mobile 3, wifi 2, battery 3.
 */
public class MainStatusLayout extends FrameLayout {
    public final StatusBarBinding binding;

    public MainStatusLayout(Context context) {
        this(context, null);
    }

    public MainStatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_main_status, this, true);
        update();
    }

    /**
     * Reads the clock, mobile signal, wifi and battery from the preferences again.
     */
    public void update() {
        AppPreferences preferences = AppPreferences.getInstance(getContext());
        binding.mainStatusTime.setText(preferences.getTimeClock());
        setMobileSignal(preferences.getMobile());
        binding.mainWifiSignal.setImageLevel(preferences.getWifi() == -1 ? 2 : preferences.getWifi());
        binding.mainBattery.setImageLevel(preferences.getBattery() == -1 ? 3 : preferences.getBattery());
    }

    public void setMobileSignal(int level) {
        binding.mainMobileSignal.setImageLevel(level == -1 ? 3 : level);
    }
}
