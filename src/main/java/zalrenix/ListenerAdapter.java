/*
 * Adapter base that only stores a single Listener, set through setListener.
 */
package zalrenix;

import android.widget.BaseAdapter;

public abstract class ListenerAdapter<BizData> extends BaseAdapter {
    Listener listener;

    public interface Listener {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
