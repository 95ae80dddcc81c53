/*
 * Declares the recommendation dialog's binding with five views (close button, header container,
 * async header image, title text and subtitle text) and two bindable variables. The view model
 * supplies the content, and the dialog activity receives the close action. Subclasses implement
 * both setters and rebind from these fields.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;

public abstract class IntelliRecommendBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final AsyncImageView headerImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected IntelliRecommendViewModel mViewModel;
    @Bindable
    protected IntelliRecommendDialogActivity mActivity;

    protected IntelliRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView closeButton
        , LinearLayout headerContainer
        , AsyncImageView headerImage
        , TextView titleText
        , TextView subtitleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.headerContainer = headerContainer;
        this.headerImage = headerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * In IntelliRecommendBindingImpl each setter stores its value, sets its own dirty bit and
     * notifies property 24 for the view model or 11 for the activity.
     */
    public abstract void setViewModel(@Nullable IntelliRecommendViewModel viewModel);
    public abstract void setActivity(@Nullable IntelliRecommendDialogActivity activity);
}
