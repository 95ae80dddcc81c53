/*
 * Holds observable display state for one entry of the left category menu: title, subtitle, icon,
 * selection flag and minimum height. It has no behavior of its own; other code writes these fields
 * and the layout reads them.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CategoryLeftMenuItemViewModel
        extends BaseViewModel {
    public final ObservableField<String> title;
    public final ObservableBoolean selected;
    public final ObservableField<Drawable> icon;
    /**
     * Minimum height comes from a dimension resource, read once per item.
     */
    public final ObservableInt minHeight = new ObservableInt(RadioUtil.getDimensionPixelSize(R.dimen.category_left_first_menu_item_min_height));
    public final ObservableField<String> subtitle = new ObservableField();

    public CategoryLeftMenuItemViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        this.title = new ObservableField();
        this.selected = new ObservableBoolean(false);
        this.icon = new ObservableField();
    }
}
