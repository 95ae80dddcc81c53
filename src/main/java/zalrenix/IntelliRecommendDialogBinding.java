/*
 * Abstract binding for the recommendation dialog layout. It holds final references to the text
 * views, close button, item container, background view and four Space views, plus two bindable
 * variables: the dialog activity and its view model. Subclasses such as
 * IntelliRecommendDialogContentBinding pass in the inflated views and implement setActivity and
 * setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;

public abstract class IntelliRecommendDialogBinding extends ViewDataBinding
{

    @NonNull
    public final View backgroundView;

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView descriptionView;

    @NonNull
    public final LinearLayout itemContainer;

    @Bindable
    protected IntelliRecommendDialogActivity mActivity;

    @Bindable
    protected IntelliRecommendViewModel mViewModel;

    @NonNull
    public final Space leftGuideLine;

    @NonNull
    public final Space rightGuideLine;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Space topSpace;

    /**
     * Arguments do not follow field order: the first TextView is stored as subtitleView, the
     * second as descriptionView and the third as titleView. The four Space arguments go to
     * bottomSpace, leftGuideLine, rightGuideLine and topSpace, in that order.
     */
    protected IntelliRecommendDialogBinding(DataBindingComponent paramDataBindingComponent, View paramView, int paramInt, TextView paramTextView, View paramView1, Space paramSpace1, ImageButton paramImageButton, TextView paramTextView1, LinearLayout paramLinearLayout, Space paramSpace2, Space paramSpace3, TextView paramTextView2, Space paramSpace4)
    {
        super(paramDataBindingComponent, paramView, paramInt);
        this.backgroundView = paramView1;
        this.bottomSpace = paramSpace1;
        this.closeButton = paramImageButton;
        this.descriptionView = paramTextView1;
        this.itemContainer = paramLinearLayout;
        this.leftGuideLine = paramSpace2;
        this.rightGuideLine = paramSpace3;
        this.subtitleView = paramTextView;
        this.titleView = paramTextView2;
        this.topSpace = paramSpace4;
    }

    public abstract void setActivity(@Nullable IntelliRecommendDialogActivity paramIntelliRecommendDialogActivity);

    public abstract void setViewModel(@Nullable IntelliRecommendViewModel paramIntelliRecommendViewModel);
}
