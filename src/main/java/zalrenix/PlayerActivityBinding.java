/*
 * Declares typed handles for the views of the player activity layout, two of which are bindings of
 * included panels, and one bindable PlayerViewModel whose setter a subclass implements. The
 * constructor registers both included bindings as contained bindings of this one. inflate always
 * builds R.layout.player_activity_new with no parent and without attaching it, so the caller must
 * place the returned root itself.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.TouchInterceptableRelativeLayout;

public abstract class PlayerActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout mainPageContainer;

  @NonNull
  public final CommentPanelBindingBase commentEditPanel;

  @NonNull
  public final TouchInterceptableRelativeLayout playerCenterPanel;

  @NonNull
  public final PlayerControlBinding topPanel;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final FrameLayout subPageContainer;

  @NonNull
  public final View dimView;

  @Bindable
  protected PlayerViewModel model;

  protected PlayerActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout mainPageContainer, CommentPanelBindingBase commentEditPanel,
      TouchInterceptableRelativeLayout playerCenterPanel, PlayerControlBinding topPanel,
      RelativeLayout rootLayout, FrameLayout subPageContainer, View dimView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainPageContainer = mainPageContainer;
    this.commentEditPanel = commentEditPanel;
    // Ties the comment panel's binding to this one as its container; the top panel is registered
    // the same way below.
    setContainedBinding(this.commentEditPanel);;
    this.playerCenterPanel = playerCenterPanel;
    this.topPanel = topPanel;
    setContainedBinding(this.topPanel);;
    this.rootLayout = rootLayout;
    this.subPageContainer = subPageContainer;
    this.dimView = dimView;
  }

  public abstract void setModel(@Nullable PlayerViewModel model);

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlayerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root comes back detached and gets no layout
    // params from a parent.
    return (PlayerActivityBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.player_activity_new, null, false, bindingComponent);
  }
}
