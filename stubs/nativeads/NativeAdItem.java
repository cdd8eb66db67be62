// Stand-in for the ad SDK's native ad and its load listener (the SDK is not served); DispatchCallback
// kind 11 is such a listener.
package nativeads;

public class NativeAdItem {

    public interface LoadListener {
        void onLoaded(NativeAdItem ad);
    }
}
