package zalrenix;

import androidx.databinding.ObservableField;

/**
 * notifyClose only forwards to the listener and does nothing when none is set.
 */
public class AdvertTextViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    private ActionListener listener;

    public void notifyClose() {
        if (listener != null) {
            listener.onAction();
        }
    }

    public interface ActionListener {
        void onAction();
    }
}
