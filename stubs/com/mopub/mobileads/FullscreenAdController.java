// Stand-in for MoPub's full-screen ad controller (not served), as ViewClickListener kind 9 calls it:
// b(a, d) opens the ad's click-through URL d from the context a.
package com.mopub.mobileads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class FullscreenAdController {
    public Context a;
    public String d;

    public void b(Context context, String clickUrl) {
        if (clickUrl != null) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
