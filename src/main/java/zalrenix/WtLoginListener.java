/*
 * Turns the generic result callback into a typed one for login tasks.
 */
package zalrenix;

public abstract class WtLoginListener implements ResultCallback2 {

    @Override
    public void onResult(WtTask task, ValueHolder result) {
        // Throws ClassCastException if a task or result of another kind is delivered here.
        onLoginResult((WtLoginTask) task, (WtLoginResult) result);
    }

    public abstract void onLoginResult(WtLoginTask task, WtLoginResult result);
}
