/*
 * Turns the generic result callback into a typed one for registration tasks.
 */
package zalrenix;

public abstract class RegisterListener implements ResultCallback2 {

    @Override
    public void onResult(WtTask task, ValueHolder result) {
        // Throws ClassCastException if a task or result of another kind is delivered here.
        onRegisterResult((WtRegisterTask) task, (WtRegisterResult) result);
    }

    public abstract void onRegisterResult(WtRegisterTask task, WtRegisterResult result);
}
