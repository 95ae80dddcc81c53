/*
 * Abstract binding for one selectable option, with three bindable inputs: selected state, label
 * text and click listener. Subclasses implement the setters; RecordOptionTextBinding is one, and
 * its setters each mark a dirty bit and request a rebind.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RecordOptionBinding extends ViewDataBinding {
    @Bindable
    protected boolean selected;
    @Bindable
    protected CharSequence text;
    @Bindable
    protected View.OnClickListener clickListener;

    protected RecordOptionBinding(final DataBindingComponent dataBindingComponent, final View view, final int n) {
        super(dataBindingComponent, view, n);
    }

    public abstract void setClickListener(@Nullable final View.OnClickListener p0);

    public abstract void setSelected(final boolean p0);

    public abstract void setText(@Nullable final CharSequence p0);
}
