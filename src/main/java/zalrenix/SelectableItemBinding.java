/*
 * Binds a row with a check box and a text line to an AutoPurchaseSwitchViewModel, in both
 * directions for the checked state. Four observable fields of the view model set the check state,
 * the check box's visibility and the row's clickability, the row's own visibility, and the text.
 * An inverse listener writes user toggles back into isSwitchChecked, and two cached handlers pass
 * clicks and check changes to the view model. Changes set bits in mDirtyFlags under a lock and
 * request a rebind, and executeBindings clears the bits and updates only the affected views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class SelectableItemBinding extends CheckableTextBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @Nullable
  private CheckedChangeHandler mCheckedChangeListener;

  @Nullable
  private ClickHandler mClickListener;

  @NonNull
  private final LinearLayout mboundView0;

  // Writes the check box state back into viewModel.isSwitchChecked
  private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      boolean callbackArg_0 = checkBox.isChecked();
      // viewModel
      AutoPurchaseSwitchViewModel viewModel = mViewModel;

      // With no view model or no isSwitchChecked field the user's change is not stored anywhere
      // and only the view shows it.
      if (viewModel != null) {
        // viewModel.isSwitchChecked
        ObservableBoolean viewModelIsSwitchChecked = viewModel.isSwitchChecked;
        if (viewModelIsSwitchChecked != null) {
          viewModelIsSwitchChecked.set(callbackArg_0);
        }
      }
    }
  };

  /**
   * Bit layout: 0x1 isSwitchChecked, 0x2 isInteractive, 0x4 isSwitchEnabled, 0x8 description, 0x10
   * view model replaced, 0x20 full invalidate. It starts at -1, all bits, until the first pass
   * clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Every view has a binding expression or a typed field, so no extra id-to-slot map is needed;
    // mapBindings fills the 3 slots alone.
    sViewsWithIds = null;
  }

  public SelectableItemBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SelectableItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observable fields this binding registers, local ids 0 to 3. Slot 1 is the
    // check box and slot 2 the text view passed to the superclass, and slot 0 is the root row.
    super(bindingComponent, root, 4
        , (CheckBox) bindings[1]
        , (TextView) bindings[2]
        );
    this.checkBox.setTag(null);
    this.contentText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The first pass runs with whatever view model is set by then; with none, the box is unchecked
    // and the text is null.
    invalidateAll();
  }

  /**
   * Marks every binding dirty and requests a rebind.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (24 == variableId) {
      setViewModel((AutoPurchaseSwitchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AutoPurchaseSwitchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      // 0x10 is inside every mask in executeBindings, so replacing the view model re-reads all
      // four fields and rebinds both handlers.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId follows updateRegistration: 0 isSwitchChecked, 1 isInteractive, 2
    // isSwitchEnabled, 3 description. The method names do not match these fields, so go by the
    // ids.
    switch (localFieldId) {
      case 0 :
        return onCheckedFlagChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onVisibilityChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onLayoutVisibilityChanged((ObservableBoolean) object, fieldId);
      case 3 :
        return onTextChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onCheckedFlagChanged(ObservableBoolean ViewModelIsSwitchChecked, int fieldId) {
    // fieldId 0 is sent when an observable's value is set; only that marks the bit and returns
    // true to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onVisibilityChanged(ObservableBoolean viewModelIsInteractive, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLayoutVisibilityChanged(ObservableBoolean viewModelIsSwitchEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onTextChanged(ObservableField<String> viewModelDescription, int fieldId) {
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
    synchronized(this) {
      // The flags are taken and cleared under the lock, so a write-back from the inverse listener
      // during this pass sets a new bit for a later pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CheckedChangeHandler viewModelIsSwitchChangedAndroidViewViewCompoundButtonOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListenerNull = null;
    int viewModelIsInteractiveViewVISIBLEViewGONE = 0;
    ClickHandler viewModelViewSwitchClickedAndroidViewViewViewOnClickListenerNull = null;
    String viewModelDescriptionGet = null;
    boolean viewModelIsSwitchCheckedGet = false;
    int viewModelIsSwitchEnabledViewVISIBLEViewGONE = 0;
    // read isInteractive
    boolean viewModelIsInteractiveGet = false;
    AutoPurchaseSwitchViewModel viewModel = mViewModel;
    ObservableField<String> viewModelDescription = null;
    ObservableBoolean viewModelIsInteractive = null;
    ObservableBoolean viewModelIsSwitchChecked = null;
    ObservableBoolean viewModelIsSwitchEnabled = null;

    // 0x3f covers all six bits. Example: description.set("x") sets only 0x8, and only the 0x38
    // mask matches, so just contentText is rewritten.
    if ((dirtyFlags & 0x3fL) != 0) {
        if ((dirtyFlags & 0x31L) != 0) {
            if (viewModel != null) {
                // read viewModel.isSwitchChecked
                viewModelIsSwitchChecked = viewModel.isSwitchChecked;
            }
            // Passing null unregisters the previous view model's field at id 0, so it stops
            // triggering rebinds.
            updateRegistration(0, viewModelIsSwitchChecked);
            if (viewModelIsSwitchChecked != null) {
                // read viewModel.isSwitchChecked.get()
                viewModelIsSwitchCheckedGet = viewModelIsSwitchChecked.get();
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            if (viewModel != null) {
                // read viewModel.isInteractive
                viewModelIsInteractive = viewModel.isInteractive;
                // The click handler is refreshed inside the isInteractive block, so it is rebuilt
                // on isInteractive changes as well as on view model changes; a null view model
                // leaves it null.
                viewModelViewSwitchClickedAndroidViewViewViewOnClickListenerNull = ((mClickListener == null) ? (mClickListener = new ClickHandler()) : mClickListener).setValue(viewModel);
            }
            updateRegistration(1, viewModelIsInteractive);
            if (viewModelIsInteractive != null) {
                // read isInteractive.get()
                viewModelIsInteractiveGet = viewModelIsInteractive.get();
            }
            // The same isInteractive value sets the check box's visibility and, below, whether the
            // root row is clickable.
            viewModelIsInteractiveViewVISIBLEViewGONE = BindingUtils.booleanToVisibility(viewModelIsInteractiveGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            if (viewModel != null) {
                // read viewModel.isSwitchEnabled
                viewModelIsSwitchEnabled = viewModel.isSwitchEnabled;
            }
            updateRegistration(2, viewModelIsSwitchEnabled);
            boolean viewModelIsSwitchEnabledGet = false;
            if (viewModelIsSwitchEnabled != null) {
                // read viewModel.isSwitchEnabled.get()
                viewModelIsSwitchEnabledGet = viewModelIsSwitchEnabled.get();
            }

            viewModelIsSwitchEnabledViewVISIBLEViewGONE = BindingUtils.booleanToVisibility(viewModelIsSwitchEnabledGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            if (viewModel != null) {
                // read viewModel.description
                viewModelDescription = viewModel.description;
            }
            updateRegistration(3, viewModelDescription);
            if (viewModelDescription != null) {
                // read viewModel.description.get()
                viewModelDescriptionGet = viewModelDescription.get();
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                if (viewModel != null) {
                    // Only the view model's identity matters here, so the checked-change handler
                    // is refreshed just for bits 0x10 and 0x20.
                    viewModelIsSwitchChangedAndroidViewViewCompoundButtonOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListenerNull = ((mCheckedChangeListener == null) ? (mCheckedChangeListener = new CheckedChangeHandler()) : mCheckedChangeListener).setValue(viewModel);
                }
        }
    }

    if ((dirtyFlags & 0x31L) != 0) {
        // The adapter only calls setChecked when the box's state differs, which keeps a write-back
        // from the inverse listener from firing another change.
        CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelIsSwitchCheckedGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        this.checkBox.setVisibility(viewModelIsInteractiveViewVISIBLEViewGONE);
        // setOnClick attaches the handler and sets clickability from isInteractive, so when it is
        // false the root ignores taps even though a handler may be attached.
        ViewBindingAdapter.setOnClick(this.mboundView0, viewModelViewSwitchClickedAndroidViewViewViewOnClickListenerNull, viewModelIsInteractiveGet);
    }
    if ((dirtyFlags & 0x30L) != 0) {
        // Installs the view model's checked-change handler and the inverse listener together; with
        // a null view model only the inverse listener is active, and it writes nothing back.
        CompoundButtonBindingAdapter.setListeners(this.checkBox, viewModelIsSwitchChangedAndroidViewViewCompoundButtonOnCheckedChangeAndroidWidgetCompoundButtonOnCheckedChangeListenerNull, checkBoxandroidCheckedAttrChanged);
    }
    if ((dirtyFlags & 0x38L) != 0) {
        TextViewBindingAdapter.setText(this.contentText, viewModelDescriptionGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {
        // isSwitchEnabled controls the visibility of the whole row, not whether the check box is
        // enabled.
        this.mboundView0.setVisibility(viewModelIsSwitchEnabledViewVISIBLEViewGONE);
    }
  }
  // Listener Stub Implementations
  public static class ClickHandler implements View.OnClickListener{
      private AutoPurchaseSwitchViewModel value;
      /**
       * Returns this only for a non-null view model, so an attached handler always has a target in
       * onClick.
       */
      public ClickHandler setValue(AutoPurchaseSwitchViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(View arg0) {
          // Forwards the row tap to the view model's toggle handler.
          this.value.onToggleClick(arg0);
      }
  }
  public static class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener{
      private AutoPurchaseSwitchViewModel value;
      /**
       * Null in gives null out, which leaves the check box with no view model handler.
       */
      public CheckedChangeHandler setValue(AutoPurchaseSwitchViewModel value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
          // Forwards the button and its new checked state to the view model.
          this.value.onCheckedChanged(arg0, arg1);
      }
  }
}
