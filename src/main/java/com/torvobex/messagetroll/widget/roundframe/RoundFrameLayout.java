/*
 * Only the constructor that layout inflation calls exists, so it is made from XML.
 */
package com.torvobex.messagetroll.widget.roundframe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame around the FaceTime buttons.
 */
public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
