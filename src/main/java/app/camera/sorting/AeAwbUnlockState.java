/*
 * Clears the camera2 auto-exposure and auto-white-balance locks. On start it resets the host
 * engine's request builder through the owner's defaults, sets both locks to false, pushes the
 * builder and sets its state to Integer.MAX_VALUE.
 */
package app.camera.sorting;

import android.hardware.camera2.CaptureRequest;

import fc.ActionHost;
import fc.CameraAction;

public class AeAwbUnlockState extends CameraAction {
    public final CaptureCameraEngine owner;

    public AeAwbUnlockState(CaptureCameraEngine engine) {
        this.owner = engine;
    }

    @Override
    public void onStart(ActionHost host) {
        this.holder = host;
        // The host must be a CaptureCameraEngine, since any other ActionHost fails this cast with
        // ClassCastException; the owner's defaults are written into the host's builder.
        this.owner.applyDefaults(((CaptureCameraEngine) host).requestBuilder);
        CaptureCameraEngine engine = (CaptureCameraEngine) host;
        engine.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
        engine.requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, false);
        engine.applyRequestBuilder();
        setState(Integer.MAX_VALUE);
    }
}
