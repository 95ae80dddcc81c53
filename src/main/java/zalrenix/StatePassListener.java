/*
 * Turns the generic result callback into a typed one for state-pass tasks.
 */
package zalrenix;

public abstract class StatePassListener implements ResultCallback2 {

    @Override
    public void onResult(WtTask task, ValueHolder result) {
        // Throws ClassCastException if a task or result of another kind is delivered here.
        onStatePassResult((WtStatePassTask) task, (WtStatePassResult) result);
    }

    public abstract void onStatePassResult(WtStatePassTask task, WtStatePassResult result);
}
