/*
 * Turns a listener into its class name and back: deserialize loads the class and returns whatever
 * AppContext.getAccountService gives for it, while a missing class or failed cast is logged and
 * yields null.
 */
package zalrenix;

/**
 * Converts listener objects to and from their class names.
 */
public final class RequestTaskListenerSerializer {
    public static String serialize(RequestTaskListener listener) {
        String result = listener.getClass().getName();
        return result;
    }

    public static RequestTaskListener deserialize(String name) {
        RequestTaskListener listener = null;
        try {
            Class<?> type = Class.forName(name);
            listener = (RequestTaskListener) AppContext.getInstance().getAccountService((Class) type);
        } catch (Exception e) {
            Logger3.error(TAG, "exception occurs when deserialize " + name, e);
        }

        return listener;
    }

    private static final String TAG = "RequestTaskListenerSerializer";
}
