/*
 * Binds a view model to a panel's title text and two included child bindings. There are three
 * observed slots: 0 the gift subtitle, 1 the gift title and 2 the login child. Their handlers set
 * dirty bits 0x1, 0x2 and 0x4, while setViewModel sets 0x8 and invalidateAll sets 0x10.
 * executeBindings reads the title and subtitle strings and the two child view models as their bits
 * require, writes the title text and its content description, then runs both children's pending
 * bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.DINCondensedTextView;

public class RoseGiftPanelBindingImpl extends RoseGiftPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five binding slots. Index 1, the gift container, holds both includes, which land in slots 3
    // and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(1, 
        new String[] {"radio_rose_gift_login_layout", "radio_rose_gift_level_layout"},
        new int[] {3, 4},
        new int[] {R.layout.radio_rose_gift_login_layout,
          R.layout.radio_rose_gift_level_layout});
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  @Nullable
  private final AbstractGridBinding2 levelLayout;

  public RoseGiftPanelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings({"unchecked", "RedundantCast"})
  private RoseGiftPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order is 0 scroll root, 1 gift container, 2 title text and 3 login binding. Slot 4, the
    // level binding, is kept only in this subclass.
    super(bindingComponent, root, 3
        , (ScrollView) bindings[0]
        , (AbstractGalleryBinding) bindings[3]
        , (LinearLayout) bindings[1]
        , (DINCondensedTextView) bindings[2]
        );
    this.scrollRoot.setTag(null);
    this.levelLayout = (AbstractGridBinding2) bindings[4];
    // Contained like the login child, so its rebinds go through this parent.
    setContainedBinding(this.levelLayout);
    this.giftContainer.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    loginLayout.invalidateAll();
    // Both children are invalidated, so a full refresh reaches the included layouts.
    levelLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in a child counts here, because executeBindings runs both children.
    if (loginLayout.hasPendingBindings()) {
      return true;
    }
    if (levelLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 24 selects the view model; other ids return false.
    if (24 == variableId) {
      setViewModel((GiftAndLevelUpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable GiftAndLevelUpViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    loginLayout.setLifecycleOwner(lifecycleOwner);
    levelLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGiftSubtitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelGiftTitle((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeLoginLayout((AbstractGalleryBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelGiftSubtitle(
      ObservableField<String> ViewModelGiftSubtitle,
      int fieldId) {
    // The string observables report a new value with fieldId 0; other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelGiftTitle(
      ObservableField<String> ViewModelGiftTitle,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoginLayout(AbstractGalleryBinding LoginLayout,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x4 appears in no mask of executeBindings. It only keeps hasPendingBindings true
          // until the next pass clears it.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field viewModel.levelTaskViewModel
    LevelUpViewModel viewModelLevelTaskViewModel = null;
    // field viewModel.loginTaskViewModel
    LoginTaskViewModel viewModelLoginTaskViewModel = null;
    // field viewModel
    GiftAndLevelUpViewModel viewModel = this.viewModel;
    // field viewModel.giftTitle
    ObservableField<String> viewModelGiftTitle = null;
    // field viewModel.giftSubtitle
    ObservableField<String> viewModelGiftSubtitle = null;
    // field viewModel.giftSubtitle.get()
    String viewModelGiftSubtitleStr = null;
    // field viewModel.giftTitle.get()
    String viewModelGiftTitleStr = null;

    // 0x1b joins the subtitle, title, view model and refresh bits. For example, a new subtitle
    // gives flags 0x1, which passes this test and the 0x19 test below but fails 0x18 and 0x1a, so
    // only the content description is rewritten.
    if ((dirtyFlags & 0x1bL) != 0) {
      if ((dirtyFlags & 0x19L) != 0) {

          if (viewModel != null) {
            // read viewModel.giftSubtitle
            viewModelGiftSubtitle = viewModel.giftSubtitle;
          }
        // Registering null, as happens with no view model, drops the previous observable from slot
        // 0.
        updateRegistration(0, viewModelGiftSubtitle);


        if (viewModelGiftSubtitle != null) {
          // read viewModel.giftSubtitle.get()
          viewModelGiftSubtitleStr = viewModelGiftSubtitle.get();
        }
      }
      // The child view models are plain fields read directly from viewModel, so they are refreshed
      // only on a new model or a full refresh.
      if ((dirtyFlags & 0x18L) != 0) {


          if (viewModel != null) {
            // read viewModel.levelTaskViewModel
            viewModelLevelTaskViewModel = viewModel.levelTaskViewModel;
            // read viewModel.loginTaskViewModel
            viewModelLoginTaskViewModel = viewModel.loginTaskViewModel;
          }
      }
      if ((dirtyFlags & 0x1aL) != 0) {

          if (viewModel != null) {
            // read viewModel.giftTitle
            viewModelGiftTitle = viewModel.giftTitle;
          }
        updateRegistration(1, viewModelGiftTitle);


        if (viewModelGiftTitle != null) {
          // read viewModel.giftTitle.get()
          viewModelGiftTitleStr = viewModelGiftTitle.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x18L) != 0) {
      // A null viewModel hands null to both children.
      this.levelLayout.setViewModel(viewModelLevelTaskViewModel);
      this.loginLayout.setViewModel(viewModelLoginTaskViewModel);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelGiftTitleStr);
    }
    if ((dirtyFlags & 0x19L) != 0) {
      // The subtitle becomes the title's content description, not visible text, and only when the
      // build SDK level is at least 4.
      if (getBuildSdkInt() >= 4) {
        this.titleText.setContentDescription(viewModelGiftSubtitleStr);
      }
    }
    // The children execute after their view models are set, so they bind the values from this
    // pass.
    executeBindingsOn(loginLayout);
    executeBindingsOn(levelLayout);
  }
}
