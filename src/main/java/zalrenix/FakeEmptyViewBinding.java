/*
 * Abstract binding base for an empty-state layout. It holds the action button, icon, title and
 * subtitle views and the bound CommentViewModel3. EmptyStateBinding implements setEmptyState to
 * store the model and schedule a rebind.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FakeEmptyViewBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView icon;
    @Bindable
    protected CommentViewModel3 emptyState;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    protected FakeEmptyViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button actionButton, ImageView icon, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Returns the model last stored, or null if none has been set.
     */
    @Nullable
    public CommentViewModel3 getEmptyState() {
        return this.emptyState;
    }

    public abstract void setEmptyState(@Nullable CommentViewModel3 fakeEmptyViewModel);
}
