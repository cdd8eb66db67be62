// Stand-in for the maker's helper library (not served): the WebView the full-page house ad uses.
package com.helper.ui.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyCustomWebView extends WebView {

    public MyCustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
