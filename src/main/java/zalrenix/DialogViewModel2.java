package zalrenix;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

/**
 * State of the dialog content (DialogContentBinding): title, message, hint, loading and the texts
 * of its buttons. A button shows only while its text is set; a click goes to the listener set for
 * that button.
 */
public class DialogViewModel2 {
    public final ObservableField<CharSequence> title = new ObservableField<>();
    public final ObservableField<CharSequence> message = new ObservableField<>();
    public final ObservableField<CharSequence> hint = new ObservableField<>();
    public final ObservableInt textSize = new ObservableInt();
    public final ObservableInt maxLines = new ObservableInt(Integer.MAX_VALUE);
    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableField<CharSequence> subtitle = new ObservableField<>();
    public final ObservableField<CharSequence> negativeText = new ObservableField<>();
    public final ObservableField<CharSequence> buttonText = new ObservableField<>();
    public final ObservableField<CharSequence> positiveText = new ObservableField<>();

    private final View.OnClickListener[] listeners = new View.OnClickListener[5];

    /** index 0 to 4: first to fifth button. */
    public void setClickListener(int index, View.OnClickListener listener) {
        listeners[index] = listener;
    }

    private void click(int index, View v) {
        View.OnClickListener listener = listeners[index];
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void onFirstClick(View v) {
        click(0, v);
    }

    public void onSecondClick(View v) {
        click(1, v);
    }

    public void onThirdClick(View v) {
        click(2, v);
    }

    public void onFourthClick(View v) {
        click(3, v);
    }

    public void onFifthClick(View v) {
        click(4, v);
    }
}
