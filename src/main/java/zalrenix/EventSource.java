/*
 * Lets a component accept one listener for named change events that carry an int value.
 */
package zalrenix;

public interface EventSource {
    public interface EventListener {
        void onChanged(String type, int value);
    }

    public void setListener(EventListener listener);
}
