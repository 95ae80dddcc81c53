/*
 * Abstract data-binding base for one category item view. A concrete subclass maps a card view and
 * a title text view and passes them in. It also implements the setters for the two bindable
 * variables, an item and a fragment, so that each call marks that subclass's own bindings dirty.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.hobby.ui.CategorySelectFragment;

public abstract class CategoryItemBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView titleText;
    // variables
    @Bindable
    protected CategorySelectItem item;
    @Bindable
    protected CategorySelectFragment fragment;

    /**
     * The binding component, root and observed-field count pass straight to ViewDataBinding, and
     * the two views are kept in final public fields.
     */
    protected CategoryItemBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   CardView cardView,
                                   TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
    }

    public abstract void setItem(@Nullable CategorySelectItem Item);

    public abstract void setFragment(@Nullable CategorySelectFragment Fragment);

}
