/*
 * Observable state for a dismissible view: visibility, hint and more flags, position, selection
 * and alpha, which starts fully opaque. onDismissClick hides the view and then notifies the
 * listener, if one is set.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class DismissViewModel
        extends BaseViewModel {
    private DismissListener listener;
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean showHint = new ObservableBoolean(false);
    public final ObservableBoolean showMore = new ObservableBoolean(false);
    public final ObservableInt position = new ObservableInt();
    public final ObservableBoolean selected = new ObservableBoolean();
    public final ObservableFloat alpha = new ObservableFloat(1.0f);

    public DismissViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void onDismissClick(View view) {
        // Hiding happens first, so the listener already sees visible as false. With no listener,
        // the click only hides the view.
        this.visible.set(false);
        if (this.listener != null) {
            this.listener.onClick(view);
        }
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }

    public static interface DismissListener {
        public void onClick(View view);
    }

}
