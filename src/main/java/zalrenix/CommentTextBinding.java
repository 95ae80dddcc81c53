/*
 * Abstract data-binding class for a layout holding a single text view and no bound variables; it
 * only keeps a reference to that view for callers.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class CommentTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView textView;

    protected CommentTextBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
