// Stand-in for the camera library's base action, as app/camera/sorting's internals use it.
// Nothing in the app runs it.
package fc;

public abstract class CameraAction {
    public ActionHost holder;

    public void onStart(ActionHost host) {
        this.holder = host;
    }

    protected final void setState(int newState) {
    }
}
