/*
 * Declares a recommendation item's binding: two text views, an async icon image, a LinearLayout
 * container and a bindable IntelliRecommendItemViewModel. Subclasses set the model through the
 * abstract setViewModel and read it when rebinding.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class RecommendItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AsyncImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout container;
    @Bindable
    protected IntelliRecommendItemViewModel mViewModel;

    protected RecommendItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView titleText
        , AsyncImageView iconImage
        , TextView subtitleText
        , LinearLayout container
        ) {
        // Forwards the component, root and observable slot count to ViewDataBinding, then keeps
        // the given views in the public fields.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.container = container;
    }
    public abstract void setViewModel(@Nullable IntelliRecommendItemViewModel viewModel);
}
