package com.torvobex.messagetroll.widget.audiovisualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The wave of a voice message: a row of grey rounded bars of fixed relative heights.
 */
public class AudioVisualizer extends View {
    private static final float[] HEIGHTS = {0.3f, 0.6f, 1f, 0.5f, 0.8f, 0.4f, 0.9f, 0.6f, 0.3f, 0.7f, 0.5f, 0.2f};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF8E8E93);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float step = (float) getWidth() / HEIGHTS.length;
        float barWidth = step / 2;
        for (int i = 0; i < HEIGHTS.length; i++) {
            float barHeight = getHeight() * HEIGHTS[i];
            float top = (getHeight() - barHeight) / 2;
            canvas.drawRoundRect(i * step, top, i * step + barWidth, top + barHeight, barWidth / 2, barWidth / 2, paint);
        }
    }
}
