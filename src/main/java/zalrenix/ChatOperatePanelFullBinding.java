/*
 * Binds a bottom-bar view model to a LinearLayout that includes the button layout four times, held
 * as operateBtnOne, Three, Four and Five. b() gives the chat, atmosphere and share buttons to One,
 * Four and Five. It picks the background or camera button for Three from the observable
 * chat-enabled flag, and applies the model's observable visibility to the root. Invalidation,
 * pending checks and the lifecycle owner are passed on to the four children.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class ChatOperatePanelFullBinding extends VideoChatOperateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Root index 0 includes the button layout at binding indexes 1 to 4.
    sIncludes.setIncludes(0, new String[]{"radio_video_chat_operate_btn", "radio_video_chat_operate_btn", "radio_video_chat_operate_btn", "radio_video_chat_operate_btn"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn});
    sViewsWithIds = null;
  }

  /**
   * Bits: 0x1 chat-enabled flag, 0x10 visibility, 0x2/0x4/0x8/0x20/0x40 the child slots, 0x80
   * replaced model, 0x100 full invalidation. b() also sets 0x200 and 0x400 locally for the camera
   * and background branches.
   */
  private long mDirtyFlags = -1;

  public ChatOperatePanelFullBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ChatOperatePanelFullBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Seven observable slots are declared, matching the seven cases of onFieldChange.
    super(bindingComponent, root, 7, (View) bindings[0], (ChatOperateButtonBaseBinding) bindings[3], null, (ChatOperateButtonBaseBinding) bindings[4], (ChatOperateButtonBaseBinding) bindings[1], (ChatOperateButtonBaseBinding) bindings[2]);
    this.rootView.setTag(null);

    a(root);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Setting just 0x100, which lies in every mask of b(), makes the next pass rebuild the whole
      // panel.
      mDirtyFlags = 0x100L;
    }
    operateBtnFour.invalidateAll();
    operateBtnFive.invalidateAll();
    operateBtnOne.invalidateAll();
    operateBtnThree.invalidateAll();

    c();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The panel is pending if its own flags or any of the four children has work left.
    if (operateBtnFour.hasPendingBindings()) {
      return true;
    }
    if (operateBtnFive.hasPendingBindings()) {
      return true;
    }
    if (operateBtnOne.hasPendingBindings()) {
      return true;
    }
    if (operateBtnThree.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch(variableId) {
      // Id 24 carries the model; a non-null value of another type fails here with
      // ClassCastException.
      case 24 :
        setViewModel((AnchorOperatePanel) variable);
        break;
      default :
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AnchorOperatePanel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x80 is in the 0x181, 0x180 and 0x190 masks, so a new model refreshes all four items and
      // the root visibility.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(24);
    super.c();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.operateBtnFour.setLifecycleOwner(lifecycleOwner);
    this.operateBtnFive.setLifecycleOwner(lifecycleOwner);
    this.operateBtnOne.setLifecycleOwner(lifecycleOwner);
    this.operateBtnThree.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBoolean((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeChild1((ChatOperateButtonBaseBinding) object, fieldId);
      case 2 :
        return onChangeChild2((ChatOperateButtonBaseBinding) object, fieldId);
      case 3 :
        return onChangeChild3((ChatOperateButtonBaseBinding) object, fieldId);
      case 4 :
        return onChangeInt((ObservableInt) object, fieldId);
      case 5 :
        return onChangeChild4((ChatOperateButtonBaseBinding) object, fieldId);
      case 6 :
        return onChangeChild5((ChatOperateButtonBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeBoolean(ObservableBoolean object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeChild1(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeChild2(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeChild3(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeInt(ObservableInt object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeChild4(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeChild5(ChatOperateButtonBaseBinding object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void b() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taken and cleared atomically so a change during this pass sets bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    ObservableBoolean viewModelIsChatEnabled = null;
    int viewModelChatButton2VisVisible = 0;
    BarButtonVM viewModelAtmosphereButton = null;
    ObservableInt viewModelChatButton2Vis = null;
    boolean viewModelIsChatEnabled_ = false;
    BarButtonVM viewModelChatButton2 = null;
    BarButtonVM viewModelShareButton = null;
    BarButtonVM viewModelBackgroundButton = null;
    BarButtonVM viewModelCameraButton = null;
    BarButtonVM viewModelIsChatEnabledBackgroundButton0 = null;
    AvLiveBottomBarVM viewModel = this.viewModel;

    // 0x191 gates all reads. 0x181 (flag, model, full) drives operateBtnThree, and 0x180 (model,
    // full) the other three items. 0x190 (visibility, model, full) drives the root visibility.
    if ((dirtyFlags & 0x191L) != 0) {


      if ((dirtyFlags & 0x181L) != 0) {

          // read viewModel.isChatEnabled
          viewModelIsChatEnabled = viewModel != null ? viewModel.isChatEnabled() : null;
        // Keeps slot 0 on the current flag so toggling it reaches onChangeBoolean; with no model
        // the slot is cleared and the flag reads false.
        updateRegistration(0, viewModelIsChatEnabled);

          // read viewModel.isChatEnabled.get()
          viewModelIsChatEnabled_ = viewModelIsChatEnabled != null ? viewModelIsChatEnabled.get() : false;
        // Records which button the flag selects, 0x400 for background when chat is enabled and
        // 0x200 for camera otherwise, so only that getter is called below.
        if((dirtyFlags & 0x181L) != 0) {
          if(viewModelIsChatEnabled_) {
                  dirtyFlags |= 0x400L;
          }
          else {
                  dirtyFlags |= 0x200L;
          }
        }
      }
      if ((dirtyFlags & 0x180L) != 0) {

          if(viewModel != null) {
              // read viewModel.atmosphereButton
              viewModelAtmosphereButton = viewModel.getAtmosphereButton();
              // read viewModel.chatButton
              viewModelChatButton2 = viewModel.getChatButton();
              // read viewModel.shareButton
              viewModelShareButton = viewModel.getShareButton();
          }
      }
      if ((dirtyFlags & 0x190L) != 0) {

          if(viewModel != null) {
              // read viewModel.getVisibility()
              viewModelChatButton2Vis = viewModel.getVisibility();
          }
        // Slot 4 follows the current visibility observable; without a model the root gets 0,
        // View.VISIBLE.
        updateRegistration(4, viewModelChatButton2Vis);


          // read viewModel.getVisibility().get()
          viewModelChatButton2VisVisible = viewModelChatButton2Vis != null ? viewModelChatButton2Vis.get() : 0;
      }
    }
    if ((dirtyFlags & 0x400L) != 0) {

          if(viewModel != null) {
              // read viewModel.backgroundButton
              viewModelBackgroundButton = viewModel.getBackgroundButton();
          }
    }
    if ((dirtyFlags & 0x200L) != 0) {

          if(viewModel != null) {
              // read viewModel.cameraButton
              viewModelCameraButton = viewModel.getCameraButton();
          }
    }

    // Example: the flag turns true with nothing else dirty, so dirtyFlags goes from 0x1 to 0x401.
    // backgroundButton is read and set on operateBtnThree, while One, Four, Five and the root
    // visibility are left alone.
    if ((dirtyFlags & 0x181L) != 0) {

        // read viewModel.isChatEnabled ? backgroundButton : cameraButton
        viewModelIsChatEnabledBackgroundButton0 = ((viewModelIsChatEnabled_) ? (viewModelBackgroundButton) : (viewModelCameraButton));
    }
    if ((dirtyFlags & 0x190L) != 0) {

      ((LinearLayout) this.rootView).setVisibility(viewModelChatButton2VisVisible);
    }
    if ((dirtyFlags & 0x180L) != 0) {


      this.operateBtnOne.setItem(viewModelChatButton2);
      this.operateBtnFour.setItem(viewModelAtmosphereButton);
      this.operateBtnFive.setItem(viewModelShareButton);
    }
    // With a null model operateBtnThree gets null as well, since the camera branch is taken but
    // reads nothing.
    if ((dirtyFlags & 0x181L) != 0) {


      this.operateBtnThree.setItem(viewModelIsChatEnabledBackgroundButton0);
    }
    a(operateBtnFour);
    a(operateBtnFive);
    a(operateBtnOne);
    a(operateBtnThree);
  }
}
