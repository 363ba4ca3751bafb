// Stand-in for Firebase Crashlytics' send-unsent-reports continuation: the controller and the task it waits on.
package crash;

public class CrashContext {
    public Object controller;
    public Object task;
}
