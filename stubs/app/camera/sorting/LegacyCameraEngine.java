// Stand-in for the camera library's Camera1 engine, named by app/camera/sorting's comparators.
// Nothing in the app runs it.
package app.camera.sorting;

public class LegacyCameraEngine {
}
