/*
 * Binds an AvLiveSimpleBarVM to a LinearLayout that includes the button layout three times, one
 * child ChatOperateButtonBaseBinding per include. b() reads the model's chat, gift and share
 * buttons and passes them to the first, second and third children as items. It also applies the
 * model's observable visibility to the container. Invalidation, pending-binding checks and the
 * lifecycle owner are passed down to all three children, so each child redraws its own ImageView.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class ChatOperateLinearBinding extends ChatOperateBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Root index 0 includes the same button layout at binding indexes 1, 2 and 3.
    sIncludes.setIncludes(0, new String[]{"radio_video_chat_operate_btn", "radio_video_chat_operate_btn", "radio_video_chat_operate_btn"}, new int[]{1, 2, 3}, new int[]{R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn});
    sViewsWithIds = null;
  }

  /**
   * Bits: slot n of onFieldChange sets 1<<n (0x1 to 0x8, with 0x8 for visibility), 0x10 marks a
   * replaced model and 0x20 full invalidation. -1 keeps everything dirty until the constructor's
   * invalidateAll.
   */
  private long mDirtyFlags = -1;

  public ChatOperateLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ChatOperateLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Binding index 3 is passed as secondButton and index 2 as thirdButton, so swapping these
    // arguments would swap the gift and share buttons on screen.
    super(bindingComponent, root, 4, (View) bindings[0], (ChatOperateButtonBaseBinding) bindings[1], (ChatOperateButtonBaseBinding) bindings[3], (ChatOperateButtonBaseBinding) bindings[2]);
    this.container.setTag(null);

    a(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigning 0x20 alone replaces pending bits; it lies in both masks of b(), so every step
      // still runs.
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
    // Any child with work pending makes the whole binding pending.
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
      // 0x10 falls within both 0x30 and 0x38, so a new model refreshes the three items and the
      // container visibility.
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
    synchronized (this) {
      // Copied and cleared under the lock so changes arriving mid-pass set bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    BarButtonVM viewModelShareButton = null;
    BarButtonVM viewModelChatButton = null;
    int viewModelVisibilityVisible = 0;
    ObservableInt viewModelVisibility = null;
    BarButtonVM viewModelGiftButton = null;
    AvLiveSimpleBarVM viewModel = this.viewModel;

    // 0x38 covers visibility, model and full bits; 0x30 only model and full. Example: the
    // visibility observable alone fires, dirtyFlags is 0x8, so the container visibility updates
    // but the buttons keep their items.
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
        // Moves slot 3 onto the current visibility observable, or drops it when there is no model,
        // which leaves visibility at 0 (View.VISIBLE).
        updateRegistration(3, viewModelVisibility);


          // read viewModel.getVisibility().get()
          viewModelVisibilityVisible = viewModelVisibility != null ? viewModelVisibility.get() : 0;
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {

      ((LinearLayout) this.container).setVisibility(viewModelVisibilityVisible);
    }
    if ((dirtyFlags & 0x30L) != 0) {


      // A null model passes null items to all three children.
      this.firstButton.setItem(viewModelChatButton);
      this.secondButton.setItem(viewModelGiftButton);
      this.thirdButton.setItem(viewModelShareButton);
    }
    a(firstButton);
    a(thirdButton);
    a(secondButton);
  }
}
