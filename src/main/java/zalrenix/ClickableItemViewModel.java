/*
 * Fragment-scoped view model that pairs one adapter item with an observable click listener for
 * data binding; the listener stays empty until some caller sets it.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class ClickableItemViewModel extends FragmentViewModel {
    public final ObservableField<View.OnClickListener> clickListener = new ObservableField<>();
    public final AlbumShowPlayEndRecommendAdapter item;

    public ClickableItemViewModel(@NonNull RadioBaseFragment fragment, AlbumShowPlayEndRecommendAdapter item) {
        super(fragment);
        this.item = item;
    }
}
