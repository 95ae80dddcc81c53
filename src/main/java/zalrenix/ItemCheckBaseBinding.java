/*
 * Holds the check box, icon and title views of a list-item layout along with its bindable view
 * model, for a data-binding subclass to fill in. Subclasses supply setViewModel, which stores the
 * value that getViewModel returns.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCheckBaseBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView iconImage;
    @Bindable
    protected ShowItemViewModel2 mViewModel;
    @NonNull
    public final TextView titleText;

    protected ItemCheckBaseBinding(DataBindingComponent component, View view, int localFieldCount, ImageView iconImage, TextView titleText, CheckBox checkBox) {
        super(component, view, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.checkBox = checkBox;
    }

    @Nullable
    public ShowItemViewModel2 getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable ShowItemViewModel2 showItemViewModel);
}
