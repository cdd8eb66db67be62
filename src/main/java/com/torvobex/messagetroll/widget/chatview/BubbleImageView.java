package com.torvobex.messagetroll.widget.chatview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of an image message, clipped to a bubble with rounded corners.
 */
public class BubbleImageView extends AppCompatImageView {

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final float radius = 16 * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
