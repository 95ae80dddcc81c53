/*
 * Abstract data binding for a relative-layout row with a title, a footer and a cover image view,
 * bound to a FollowUserViewModel item. A generated subclass supplies the view references through
 * the constructor and implements setItem to push item values onto these final, non-null view
 * fields.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class CoverTextBinding2 extends ViewDataBinding {
    @Bindable
    protected FollowUserViewModel item;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView title;

    protected CoverTextBinding2(DataBindingComponent bindingComponent, View view, int localFieldCount, RelativeLayout root,
            TextView title, LinearLayout footer, AsyncImageView cover) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.title = title;
        this.footer = footer;
        this.cover = cover;
    }

    /**
     * Implementations store the item, which may be null, and schedule a rebind of the views.
     */
    public abstract void setItem(@Nullable FollowUserViewModel item);
}
