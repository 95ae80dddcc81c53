/*
 * Abstract base for the toggle-label binding that holds the icon ImageView and the
 * LyricItemViewModel; subclasses supply the icon view and implement setModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleLabelBindingBase extends ViewDataBinding
{

    @NonNull
    public final ImageView iconImage;

    protected ToggleLabelBindingBase(DataBindingComponent databindingcomponent, View view, int i, ImageView imageview)
    {
        super(databindingcomponent, view, i);
        // The icon is final and public, fixed here for the binding's lifetime.
        iconImage = imageview;
    }

    public abstract void setModel(@Nullable LyricItemViewModel lyricitemviewmodel);

    @Bindable
    protected LyricItemViewModel model;
}
