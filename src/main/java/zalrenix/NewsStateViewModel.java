/*
 * Holds whether a status message is visible and its text, as two observable fields for data
 * binding.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class NewsStateViewModel extends FragmentViewModel {
    public final ObservableBoolean visible = new ObservableBoolean(false);
    public final ObservableField<String> message = new ObservableField<>();

    public NewsStateViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * Both fields change on every call, visibility first.
     */
    public void setState(boolean visible, String message) {
        this.visible.set(visible);
        this.message.set(message);
    }
}
