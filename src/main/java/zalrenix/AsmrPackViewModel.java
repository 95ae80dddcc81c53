/*
 * Backs one selectable pack entry in a data-bound UI. bind copies a pack's background, icon and
 * title into observable fields. Each toggle click flips the selected flag and passes the new
 * state, with the bound pack, to an optional listener. If bind has not run before a click, the
 * listener receives a null pack.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.asmr.download.AsmrPackData;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * ASMR组合ItemviewModel
 */

public class AsmrPackViewModel extends FragmentViewModel {

    public final ObservableField<String> backgroundImage = new ObservableField<>();
    /**
     * The rounded-corner transformation is built once per view model from the category radius
     * dimension.
     */
    public final ObservableField<RoundedTransformation> cornerRadius =
            new ObservableField<>(new RoundedTransformation(RadioUtil.getDimensionPixelSize(R.dimen.category_round_radius_size)));
    public final ObservableField<CharSequence> title = new ObservableField<>();
    public final ObservableField<String> iconImage = new ObservableField<>();
    public final ObservableBoolean selected = new ObservableBoolean();

    private AsmrPackData packData;
    private OnToggleListener listener;

    public AsmrPackViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    public void bind(@NonNull AsmrPackData asmrPackData) {
        packData = asmrPackData;

        backgroundImage.set(asmrPackData.backgroundImage);
        iconImage.set(asmrPackData.iconImage);
        title.set(asmrPackData.title);
    }

    public void onToggleClick(View view) {
        // The flip happens before the listener call, so onToggle gets the state after the click: a
        // false flag becomes true, and true is passed.
        selected.set(!selected.get());

        if (listener != null) {
            listener.onToggle(selected.get(), packData);
        }
    }

    /**
     * Passing null detaches the listener; clicks then only change selected.
     */
    public void setListener(@Nullable OnToggleListener listener) {
        this.listener = listener;
    }

    public interface OnToggleListener {
        void onToggle(boolean selected, AsmrPackData packData);
    }
}
