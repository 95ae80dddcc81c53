/*
 * Declares the views of a cover item layout and a bindable ImageItemViewModel slot. The views are
 * a root RelativeLayout, an AsyncImageView cover and a TextView title. Subclasses implement
 * setViewModel and the rebinding that copies model state into these views.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class AbstractCoverItemBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView mCover;
    @NonNull
    public final RelativeLayout mCoverRoot;
    @NonNull
    public final TextView mTitle;
    @Bindable
    protected ImageItemViewModel viewModel;

    /**
     * Callers must pass views already found in the inflated layout. localFieldCount is the number
     * of observable slots the subclass tracks.
     */
    protected AbstractCoverItemBinding(DataBindingComponent component, View view, int localFieldCount, RelativeLayout coverRoot, AsyncImageView cover, TextView title) {
        super(component, view, localFieldCount);
        this.mCoverRoot = coverRoot;
        this.mCover = cover;
        this.mTitle = title;
    }

    public abstract void setViewModel(@Nullable ImageItemViewModel viewModel);
}
