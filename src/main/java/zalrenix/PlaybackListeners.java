/*
 * Callback types that ListenerDispatcher both implements and passes on to its registered
 * listeners.
 */
package zalrenix;

public interface PlaybackListeners
{
    public static interface StateListener
    {
        public void onStart();

        public void onStop();
    }

    public static interface TaskListener
    {
        public void onResult(BaseTask2 task);
    }
}
