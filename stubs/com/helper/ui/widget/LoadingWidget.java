// Stand-in for the maker's helper library (not served): a loading/retry view's state, as
// ViewClickListener kind 8 reads it.
package com.helper.ui.widget;

import android.view.View;

public class LoadingWidget {
    public View.OnClickListener onRetryClickListener;
    public boolean isLoading;
}
