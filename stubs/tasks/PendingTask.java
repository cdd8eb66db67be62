// Stand-in for the task DispatchCallback's mapping role runs (a library role).
package tasks;

public interface PendingTask {
    void execute();
}
