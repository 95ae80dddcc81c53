/*
 * Declares the views and the model slot shared by bindings of the selected-bar layout. The first
 * image button, the container and the ViewAnimator are handed in by the subclass constructor from
 * its mapped bindings. The @Bindable BeautifyFilterViewModel is stored here, while setViewModel is
 * left abstract.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectedBarBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView mImage;

    @NonNull
    public final RelativeLayout mContainer;

    @NonNull
    public final ViewAnimator mAnimator;

    /**
     * Protected, so the subclass's setViewModel and executeBindings read and write it directly.
     */
    @Bindable
    protected BeautifyFilterViewModel mViewModel;

    protected SelectedBarBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView image,
            RelativeLayout container,
            ViewAnimator animator) {
        // localFieldCount sizes the observable registrations the subclass may use.
        super(bindingComponent, root, localFieldCount);
        this.mImage = image;
        this.mContainer = container;
        this.mAnimator = animator;

    }

    public abstract void setViewModel(@Nullable BeautifyFilterViewModel ViewModel);

}
