// Stand-in for MoPub's full-screen ad controller (not served), as ViewClickListener kind 9 calls it:
// b(a, d) does nothing.
package com.mopub.mobileads;

import android.content.Context;

public class FullscreenAdController {
    public Context a;
    public String d;

    public void b(Context context, String clickUrl) {
    }
}
