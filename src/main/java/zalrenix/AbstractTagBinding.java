/*
 * Base for a single tag's binding, holding its name TextView and the NewsStateViewModel that the
 * subclass's setData stores before it schedules a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTagBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
        /**
         * May be null; the subclass then binds null text and the backgrounds of its false branch.
         */
        @Bindable
        protected NewsStateViewModel mData;

    protected AbstractTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setData(@Nullable NewsStateViewModel data);

}
