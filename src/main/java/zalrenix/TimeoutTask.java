/*
 * Wraps a Debouncer whose delay defaults to 3000 ms; trigger posts to it. Each time the Debouncer
 * delivers to the callback, the callback cancels and posts again for as long as the subclass's
 * isReady returns true. The repeating therefore continues until isReady turns false, and
 * subclasses define readiness only through isReady.
 */
package zalrenix;

abstract class TimeoutTask {

    private TimeoutListener listener;

    private Debouncer<Void> timer = new Debouncer<Void>() {
    };

    protected TimeoutTask() {
        this(3000L);
    }

    protected TimeoutTask(long delay) {
        timer.setDelay(delay);
        timer.setCallback(new Debouncer.Callback<Void>() {
            @Override
            public void onValue(Void value) {
                // while the task reports ready, cancel the pending run and post again
                if (isReady() && timer != null) {
                    timer.cancel();
                    timer.post(null);
                }
            }
        });
    }

    public void setDelay(long delay) {
        if (timer != null) {
            timer.setDelay(delay);
        }
    }

    public void trigger() {
        if (timer != null) {
            timer.post(null);
        }
    }

    public void setListener(TimeoutListener listener) {
        this.listener = listener;
    }

    public interface TimeoutListener {
    }

    protected abstract boolean isReady();
}
