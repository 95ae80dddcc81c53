/*
 * Binds an AvLiveSimpleBarVM to a RelativeLayout container that includes the button layout three
 * times, one child button binding per include. b() takes the model's chat, gift and share buttons
 * and sets them as items on the first, second and third children. It also copies the model's
 * observable visibility onto the container. Invalidation, pending checks and the lifecycle owner
 * are forwarded to every child, and each child then draws its own ImageView.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class ChatOperateRelativeBinding extends ChatOperateBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Root index 0 includes the button layout at binding indexes 1, 2 and 3.
    sIncludes.setIncludes(0, new String[]{"radio_video_chat_operate_btn", "radio_video_chat_operate_btn", "radio_video_chat_operate_btn"}, new int[]{1, 2, 3}, new int[]{R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn});
    sViewsWithIds = null;
  }

  /**
   * Bits: onFieldChange slot n sets 1<<n (0x8 is visibility), 0x10 means the model was replaced
   * and 0x20 full invalidation. -1 keeps every bit dirty until the constructor calls
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ChatOperateRelativeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChatOperateRelativeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 3 goes to secondButton and index 2 to thirdButton; swapping them would swap where the
    // gift and share buttons appear.
    super(bindingComponent, root, 4, (View) bindings[0], (ChatOperateButtonBaseBinding) bindings[1], (ChatOperateButtonBaseBinding) bindings[3], (ChatOperateButtonBaseBinding) bindings[2]);
    this.container.setTag(null);

    a(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x20 is kept, but it is in both masks of b(), so the next pass redoes every step.
      mDirtyFlags = 0x20L;
    }
    firstButton.invalidateAll();
    thirdButton.invalidateAll();
    secondButton.invalidateAll();

    c();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any child counts as pending work for this binding.
    if (firstButton.hasPendingBindings()) {
      return true;
    }
    if (thirdButton.hasPendingBindings()) {
      return true;
    }
    if (secondButton.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      case 24 :
        setViewModel((AvLiveSimpleBarVM) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AvLiveSimpleBarVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x10 is inside 0x30 and 0x38, so a new model refreshes the three items and the container
      // visibility.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.firstButton.setLifecycleOwner(lifecycleOwner);
    this.thirdButton.setLifecycleOwner(lifecycleOwner);
    this.secondButton.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFirstButton((ChatOperateButtonBaseBinding) object, fieldId);
      case 1 :
        return onChangeSecondButton((ChatOperateButtonBaseBinding) object, fieldId);
      case 2 :
        return onChangeThirdButton((ChatOperateButtonBaseBinding) object, fieldId);
      case 3 :
        return onChangeVisibility((ObservableInt) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFirstButton(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSecondButton(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeThirdButton(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeVisibility(ObservableInt object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    // Read and reset under the lock so a change arriving during the pass is kept for the next one.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    BarButtonVM viewModelShareButton = null;
    BarButtonVM viewModelChatButton = null;
    int viewModelVisibilityVisible = 0;
    ObservableInt viewModelVisibility = null;
    BarButtonVM viewModelGiftButton = null;
    AvLiveSimpleBarVM viewModel = this.viewModel;

    // 0x38 admits visibility, model and full bits, 0x30 only model and full. Example: a new model
    // sets 0x10, both branches run, and the container and all three items are updated.
    if ((dirtyFlags & 0x38L) != 0) {


      if ((dirtyFlags & 0x30L) != 0) {

          if(viewModel != null) {
              // read viewModel.shareButton
              viewModelShareButton = viewModel.getShareButton();
              // read viewModel.chatButton
              viewModelChatButton = viewModel.getChatButton();
              // read viewModel.giftButton
              viewModelGiftButton = viewModel.getGiftButton();
          }
      }
      if ((dirtyFlags & 0x38L) != 0) {

          if(viewModel != null) {
              // read viewModel.getVisibility()
              viewModelVisibility = viewModel.getVisibility();
          }
        // Re-points slot 3 at the current visibility observable, or clears it without a model, in
        // which case visibility stays 0 (View.VISIBLE).
        updateRegistration(3, viewModelVisibility);


          // read viewModel.getVisibility().get()
          viewModelVisibilityVisible = viewModelVisibility != null ? viewModelVisibility.get() : 0;
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {

      ((RelativeLayout) this.container).setVisibility(viewModelVisibilityVisible);
    }
    if ((dirtyFlags & 0x30L) != 0) {


      // A null model clears the item of every child.
      this.firstButton.setItem(viewModelChatButton);
      this.secondButton.setItem(viewModelGiftButton);
      this.thirdButton.setItem(viewModelShareButton);
    }
    a(firstButton);
    a(thirdButton);
    a(secondButton);
  }
}
