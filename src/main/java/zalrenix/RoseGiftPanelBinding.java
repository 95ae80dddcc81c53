/*
 * Base for a binding over a scrolling panel with a gift container, a title view and one included
 * child binding, driven by a bindable view model. The constructor registers the child through
 * setContainedBinding, and subclasses implement setViewModel.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.DINCondensedTextView;

public abstract class RoseGiftPanelBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollRoot;

  @NonNull
  public final AbstractGalleryBinding loginLayout;

  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final DINCondensedTextView titleText;

  /**
   * Written by the subclass setter; no getter is declared here.
   */
  @Bindable
  protected GiftAndLevelUpViewModel viewModel;

  protected RoseGiftPanelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollRoot, AbstractGalleryBinding loginLayout,
      LinearLayout giftContainer, DINCondensedTextView titleText) {
    // _localFieldCount sizes the base class's table of observed-field slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollRoot = scrollRoot;
    this.loginLayout = loginLayout;
    setContainedBinding(this.loginLayout);
    this.giftContainer = giftContainer;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable GiftAndLevelUpViewModel viewModel);
}
