/*
 * Abstract binding base that exposes one TextView and holds a CommentTitleViewModel as bindable
 * data; subclasses store it through setData and getData reads it back.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @Bindable
    protected CommentTitleViewModel data;

    protected BaseTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              TextView textView) {
            super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
    public abstract void setData(@Nullable CommentTitleViewModel data);

    @Nullable
    public CommentTitleViewModel getData() {
        // Returns the field as a subclass last stored it, and null until one does.
        return data;
    }
}
