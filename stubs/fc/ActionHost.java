// Stand-in for the camera library's action host (the engine an action runs on), as
// app/camera/sorting names it. Nothing in the app runs it.
package fc;

public interface ActionHost {
}
