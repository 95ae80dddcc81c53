/*
 * Abstract binding for the radio_guide_dialog_activity layout. It exposes the root
 * ConstraintLayout, the title TextView, the MaskGuideView and the anchor View as final fields set
 * once by the constructor, plus static inflate helpers.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.guide.ui.MaskGuideView;

/**
 * Base class for a abstract data binding implementation
 *
 */
public abstract class GuideDialogActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaskGuideView guideView;

  @NonNull
  public final View anchorView;

  protected GuideDialogActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, MaskGuideView guideView,
      View anchorView) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.guideView = guideView;
    this.anchorView = anchorView;
  }


  @NonNull
  public static GuideDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GuideDialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
    return (GuideDialogActivityBinding)
        DataBindingUtil.inflate(inflater, R.layout.radio_guide_dialog_activity, parent, attachToParent, bindingComponent);
  }
}
