// Stand-in for the maker's helper library (not served): a loading/retry view. Its retry button
// forwards a tap to onRetryClickListener unless a load is running (ViewClickListener kind 8).
package com.helper.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.ui.listener.ViewClickListener;

public class LoadingWidget extends FrameLayout {
    public View.OnClickListener onRetryClickListener;
    public boolean isLoading;

    public LoadingWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        Button retryButton = new Button(context);
        retryButton.setText("Retry");
        retryButton.setOnClickListener(new ViewClickListener(this));
        addView(retryButton);
    }
}
