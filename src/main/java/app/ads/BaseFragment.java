package app.ads;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import db.AppInfoManager;

import ma.AdLimiter;

/**
 * A full-screen house ad shown by AdActivity, which sets the fields before the fragment is
 * attached.
 */
public abstract class BaseFragment extends Fragment {
    public AppInfoManager dataSource;
    public int sourceId;
    public AdLimiter prefsHolder;
    public AdActivity hostActivity;
    public FrameLayout container;
    public LayoutInflater layoutInflater;

    public abstract void loadAd();

    /**
     * Without an ad to show, the ad screen closes.
     */
    public void showFallback() {
        if (hostActivity != null) {
            hostActivity.finish();
        }
    }
}
