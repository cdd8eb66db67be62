/*
 * Only the layout-inflation constructor exists, so it is made from XML, not from a context alone.
 */
package com.torvobex.messagetroll.widget.chatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The picture of an image message.
 */
public class BubbleImageView extends AppCompatImageView {

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
