/*
 * Abstract binding for one setting row: a RelativeLayout root holding a title, a toggle switch and
 * a description text, bound to a SettingItemViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioSettingItemBinding extends ViewDataBinding {
    @Bindable
    protected SettingItemViewModel viewModel;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ToggleButton switchButton;
    @NonNull
    public final TextView descriptionText;

    /**
     * Subclasses pass in the row's views already located in the inflated layout. The public final
     * fields expose them for direct access.
     */
    protected RadioSettingItemBinding(DataBindingComponent component, View view, int index, RelativeLayout rootLayout, TextView titleText, ToggleButton switchButton, TextView descriptionText) {
        super(component, view, index);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.switchButton = switchButton;
        this.descriptionText = descriptionText;
    }

    /**
     * The parent bindings in this package call this with null whenever their own model is null.
     */
    public abstract void setViewModel(@Nullable SettingItemViewModel settingItemViewModel);
}
