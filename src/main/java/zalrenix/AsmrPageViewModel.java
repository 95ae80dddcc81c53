/*
 * Holds page-level state for the ASMR background list: it exposes the adapter as dataModel and
 * keeps an observable loading flag for the layout.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class AsmrPageViewModel extends FragmentViewModel {

    public final AsmrBackgroundRadioAdapter dataModel;
    public final ObservableBoolean isLoading = new ObservableBoolean();

    public AsmrPageViewModel(@NonNull RadioBaseFragment fragment,
            @NonNull AsmrBackgroundRadioAdapter adapter) {
        super(fragment);
        this.dataModel = adapter;
    }
}
