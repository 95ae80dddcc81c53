/*
 * Abstract data-binding class for a layout with two text views. It holds the bound header item
 * view model, which a generated subclass applies to the views after setData is called.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommentDetailBinding extends ViewDataBinding {

    @Bindable
    protected ActiveRecordHeaderViewModel.ActiveRecordHeaderItemViewModel data;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView descText;

    protected CommentDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.descText = descText;
    }

    /**
     * Null is accepted and clears both texts on the next rebind.
     */
    public abstract void setData(@Nullable ActiveRecordHeaderViewModel.ActiveRecordHeaderItemViewModel data);
}
