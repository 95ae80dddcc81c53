/*
 * Hands parts of a PlayerViewModel to the top panel and comment panel bindings and drives two
 * views directly. One view's visibility follows the network controller's show flag, and dimView's
 * alpha follows the program controller's speed value. Dirty bits come from setModel (0x10),
 * invalidateAll (0x20) and onFieldChange, which covers the two included bindings and two
 * observables. executeBindings takes and clears the bits, re-reads and re-registers only what the
 * set bits need, and writes the views. It then runs both included bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.TouchInterceptableRelativeLayout;

public class PlayerActivityBindingImpl extends PlayerActivityBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Both includes sit under the root in slot 0, with their bindings in slots 3 and 4; the views
    // with ids fill slots 5 to 7, and slots 1 and 2 are found by their binding tags.
    sIncludes.setIncludes(0, new String[] {"player_act_top_panel", "player_comment_edit_panel"},
        new int[] {3, 4},
        new int[] {R.layout.player_act_top_panel, R.layout.player_comment_edit_panel});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.player_center_panel, 5);
    sViewsWithIds.put(R.id.main_page_container, 6);
    sViewsWithIds.put(R.id.sub_page_container, 7);
  }

  @NonNull
  private final View mboundView2;

  private long mDirtyFlags = -1L;

  public PlayerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PlayerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the observable slot count for local field ids 0 to 3; slot 0 is the root RelativeLayout
    // and slot 1 is the dim view.
    super(bindingComponent, root, 4
        , (FrameLayout) bindings[6]
        , (CommentPanelBindingBase) bindings[4]
        , (TouchInterceptableRelativeLayout) bindings[5]
        , (PlayerControlBinding) bindings[3]
        , (RelativeLayout) bindings[0]
        , (FrameLayout) bindings[7]
        , (View) bindings[1]
        );
    // Slot 2 has no typed field in the base class; only its visibility is bound, from the show
    // flag.
    this.mboundView2 = (android.view.View) bindings[2];
    this.mboundView2.setTag(null);
    this.rootLayout.setTag(null);
    this.dimView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 falls in every mask in executeBindings, so it replaces any pending bits.
      mDirtyFlags = 0x20L;
    }
    // Each included binding tracks its own dirty state, so each is invalidated separately.
    topPanel.invalidateAll();
    commentEditPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (topPanel.hasPendingBindings()) {
      return true;
    }
    if (commentEditPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 24 reaches setModel; any other id returns false and leaves the binding
    // unchanged.
    if (24 == variableId) {
      setModel((PlayerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable PlayerViewModel Model) {
    this.model = Model;
    synchronized(this) {
      // 0x10 lies in masks 0x30, 0x34 and 0x38, so a new model re-reads all three controllers it
      // provides.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topPanel.setLifecycleOwner(lifecycleOwner);
    commentEditPanel.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Cases 2 and 3 are the slots that executeBindings registers for the show flag and the speed
   * value; cases 0 and 1 receive the included bindings.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopPanel((PlayerControlBinding) object, fieldId);
      case 1 :
        return onChangeCommentPanel((CommentPanelBindingBase) object, fieldId);
      case 2 :
        return onChangeDimmed((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeAlpha((ObservableFloat) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopPanel(PlayerControlBinding TopPanel, int fieldId) {
    if (fieldId == 0) {
      // 0x1 and 0x2 lie outside mask 0x3c, so a change reported by an included binding only leads
      // to executeChildBindings.
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommentPanel(CommentPanelBindingBase CommentPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDimmed(ObservableBoolean Dimmed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlpha(ObservableFloat Alpha, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so that changes arriving during the pass set new bits for
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PlayerTopPanelViewModel modelSessionController = null;
    PlaySpeedState modelProgramController = null;
    float modelProgramControllerSpeedGet = 0;
    ObservableFloat modelProgramControllerSpeed = null;
    PlayerViewModel model = this.model;
    int modelDimmedBooleanToVisibility;
    PlayerCommentPaneViewModel modelNetworkController;

    // 0x3c is every bit except the two included-binding bits.
    if ((dirtyFlags & 0x3cL) != 0) {
      if ((dirtyFlags & 0x30L) != 0 && model != null) {
        // read model.sessionController
        modelSessionController = model.getSessionController();
      }
      if ((dirtyFlags & 0x38L) != 0) {
        // read model.programController
        if (model != null) {
          modelProgramController = model.getProgramController();
        }
        // read model.programController.speed
        if (modelProgramController != null) {
          modelProgramControllerSpeed = modelProgramController.getSpeed();
        }
        // Points slot 3 at the current speed observable; passing null when the model or program
        // controller is missing unregisters it.
        updateRegistration(3, modelProgramControllerSpeed);
        if (modelProgramControllerSpeed != null) {
          // With no program controller or speed observable the value stays 0, and dimView's alpha
          // is then set to 0.
          modelProgramControllerSpeedGet = modelProgramControllerSpeed.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        // read model.networkController
        if (model != null) {
          modelNetworkController = model.getNetworkController();
        } else {
          modelNetworkController = null;
        }
        // read model.networkController.showFlag
        ObservableBoolean modelDimmed;
        if (modelNetworkController != null) {
          modelDimmed = modelNetworkController.isShow();
        } else {
          modelDimmed = null;
        }
        updateRegistration(2, modelDimmed);
        boolean modelDimmedGet = modelDimmed != null ? modelDimmed.get() : false;
        // Example: a missing network controller or show flag yields false before the conversion to
        // a visibility value.
        modelDimmedBooleanToVisibility = BindingUtils.booleanToVisibility(modelDimmedGet);
      } else {
        modelDimmedBooleanToVisibility = 0;
        modelNetworkController = null;
      }
    } else {
      modelDimmedBooleanToVisibility = 0;
      modelNetworkController = null;
    }
    if ((dirtyFlags & 0x34L) != 0) {
      this.mboundView2.setVisibility(modelDimmedBooleanToVisibility);
    }
    // Every bit of 0x30 is also in 0x34 and 0x38, so the network and program controllers used here
    // were read above in this pass; with a null model all three panel view models are set to null.
    if ((dirtyFlags & 0x30L) != 0) {
      this.commentEditPanel.setViewModel(modelNetworkController);
      this.topPanel.setViewModel(modelSessionController);
      this.topPanel.setExtraViewModel(modelProgramController);
    }
    // View.setAlpha exists from API 11 on, hence the SDK check; dimView takes the speed value
    // unchanged as its alpha.
    if ((dirtyFlags & 0x38L) != 0 && getBuildSdkInt() >= 11) {
      this.dimView.setAlpha(modelProgramControllerSpeedGet);
    }
    // The included bindings run after their new view models are set, so they bind against the
    // current ones.
    executeChildBindings(topPanel);
    executeChildBindings(commentEditPanel);
  }
  /* flag mapping
      flag 0 (0x1L): topPanel
      flag 1 (0x2L): commentEditPanel
      flag 2 (0x4L): model.networkController.showFlag
      flag 3 (0x8L): model.programController.speed
      flag 4 (0x10L): model
      flag 5 (0x20L): invalidate all
    flag mapping end*/
}
