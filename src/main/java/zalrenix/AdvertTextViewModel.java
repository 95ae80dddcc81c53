/*
 * Holds observable texts, image URLs and visibility flags for a text advert card, and forwards a
 * close click to an optional ActionListener.
 */
package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

public class AdvertTextViewModel {
    public ObservableField<String> title = new ObservableField<>();
    public ObservableField<String> subtitle = new ObservableField<>();
    // The ad card layout (AdCardBinding) reads these.
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> imageUrl = new ObservableField<>();
    public ObservableField<String> iconUrl = new ObservableField<>();
    public ObservableField<String> label = new ObservableField<>();
    public ObservableBoolean showImage = new ObservableBoolean();
    public ObservableBoolean showDetail = new ObservableBoolean();
    private ActionListener listener;

    /**
     * Does nothing when no listener is set; both the close click and any direct caller go through
     * this check.
     */
    public void notifyClose() {
        if (listener != null) {
            listener.onAction();
        }
    }

    public void onCloseClick() {
        notifyClose();
    }

    /**
     * Ads are a plain stand-in here: a click on the ad opens nothing.
     */
    public void onAdClick() {
    }

    /**
     * Takes no arguments, so the receiver cannot tell which card asked to close.
     */
    public interface ActionListener {
        void onAction();
    }
}
