// Stand-in for the camera library's Camera2 engine, as app/camera/sorting's internals use it.
// Nothing in the app runs it.
package app.camera.sorting;

import android.hardware.camera2.CaptureRequest;

import fc.ActionHost;

public class CaptureCameraEngine implements ActionHost {
    public CaptureRequest.Builder requestBuilder;

    public void applyDefaults(CaptureRequest.Builder builder) {
    }

    public void applyRequestBuilder() {
    }
}
