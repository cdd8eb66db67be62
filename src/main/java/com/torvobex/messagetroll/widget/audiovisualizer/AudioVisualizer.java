package com.torvobex.messagetroll.widget.audiovisualizer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave of a voice message; the layout gives it its colour.
 */
public class AudioVisualizer extends View {

    public AudioVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
