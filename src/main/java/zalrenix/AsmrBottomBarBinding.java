/*
 * Declares the view handles and the bindable view-model slot for the bottom bar layout. The bar
 * has a constraint-layout root holding title and subtitle text, a background view, a content area,
 * and play and previous buttons. Subclasses receive the views already looked up through the
 * constructor. They must implement setViewModel, which is how a caller attaches the
 * AsmrPageBottomBarViewModel whose observables drive the bar.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AsmrBottomBarBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ImageView prevButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final View backgroundView;
    @NonNull
    public final TextView titleView;
    /**
     * Subclasses read this field when binding. It is replaced only through setViewModel and may be
     * null.
     */
    @Bindable
    protected AsmrPageBottomBarViewModel viewModel;

    /**
     * localFieldCount is the number of observable slots the subclass will register, and it is
     * passed to ViewDataBinding unchanged.
     */
    protected AsmrBottomBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ConstraintLayout rootView, ImageView prevButton, ImageView playButton, RelativeLayout contentLayout,
            TextView subtitle, View background, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootView;
        this.prevButton = prevButton;
        this.playButton = playButton;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitle;
        this.backgroundView = background;
        this.titleView = title;
    }

    public abstract void setViewModel(@Nullable AsmrPageBottomBarViewModel viewModel);
}
