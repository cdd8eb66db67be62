package com.torvobex.messagetroll.widget.chatview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A chat bubble: the text of a message.
 */
public class BubbleChatView extends AppCompatTextView {

    public BubbleChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
