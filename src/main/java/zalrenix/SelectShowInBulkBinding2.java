/*
 * Keeps a row layout in step with a ShowItemViewModel2: a relative-layout root, two text views, an
 * image and a check box. setViewModel, or a change in any of five registered observables, sets a
 * bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those bits under
 * the lock, re-reads only the observables whose bits are set, re-registers them in their slots,
 * and writes the results to the views. Clicks reach the view model through two reused listener
 * objects, and toggling the check box writes its checked state back into the view model's selected
 * field.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Fills the titleText, checkBox and mViewModel members inherited from ItemCheckBaseBinding, plus
 * its own root layout and second text view.
 */
public class SelectShowInBulkBinding2 extends ItemCheckBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps the arrow view's id to binding index 4, so mapBindings finds that image by id; it becomes
   * the ImageView handed to the base constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.select_show_in_bulk_arrow, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mRootLayout;
  @NonNull
  private final TextView mTitleText;
  // listeners
  private ShowClickListener mFirstClickListener;
  /**
   * Both click listener objects are created on the first rebind that has a non-null view model and
   * are reused afterwards; only their target model changes.
   */
  private SelectClickListener mSecondClickListener;
  // Inverse Binding Event Handlers
  private InverseBindingListener mInverseCheckedListener = new InverseBindingListener() {
    // Runs when the check box's checked state changes through the listeners installed in
    // executeBindings, and copies isChecked() into viewModel.selected. If the view model or its
    // selected field is null, the change is dropped. Setting selected fires slot 0, which sets 0x1
    // and re-applies the checked value the box already shows.
    @Override
    public void onChange() {
      // Inverse of viewModel.selected
      //         is checkBox.isChecked()
      boolean viewModelSelectedGet = checkBox.isChecked();
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel
      ShowItemViewModel2 viewModel = mViewModel;
      // viewModel.selected != null
      boolean viewModelSelectedJavaLangObjectNull = false;
      // viewModel.selected
      ObservableBoolean viewModelSelected = null;
      // viewModel != null
      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelSelected = viewModel.selected;
        // viewModel.selected != null
        viewModelSelectedJavaLangObjectNull = (viewModelSelected) != (null);
        if (viewModelSelectedJavaLangObjectNull) {
          viewModelSelected.set(viewModelSelectedGet);
        }
      }
    }
  };
  // End Of Variables and Values

  private long mDirtyFlags = -1;

  /**
   * Receives the views collected by mapBindings, by index: 0 root layout, 1 the base text view, 2
   * mTitleText, 3 the check box, 4 the arrow image.
   */
  private SelectShowInBulkBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 5 is the number of observable slots, matching the five cases in onFieldChange.
    super(bindingComponent, root, 5
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.CheckBox) bindings[3]
        );
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    // Each bound view's tag is reset to null now that the view is held in a field.
    this.mRootLayout.setTag(null);
    this.mTitleText = (android.widget.TextView) bindings[2];
    this.mTitleText.setTag(null);
    this.titleText.setTag(null);
    this.checkBox.setTag(null);
    // Links this binding to root so it can be looked up from the view later.
    setRootTag(root);
    // Replaces the -1 start value with 0x40 and schedules the first full pass, which is also the
    // pass that installs the check box's inverse listener.
    invalidateAll();
  }

  public SelectShowInBulkBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Here 5 is the number of views to collect, indices 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting 0x40 alone loses nothing, because every mask tested in executeBindings includes
      // 0x40.
      mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any change until the next executeBindings clears the bits.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only variable id 24, the same id setViewModel announces; any other id stores nothing
    // and returns false.
    if (24 == variableId) {
      setViewModel((ShowItemViewModel2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ShowItemViewModel2 viewModel) {
    // Stores the model first, then sets 0x20 so every group in executeBindings reloads from it;
    // notifyPropertyChanged tells observers of this binding, and requestRebind schedules the pass.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings: 0 selected, 1
    // clickable, 2 textColor, 3 buttonText, 4 subtitle. Each handler sets that slot's bit, 0x1
    // through 0x10, and an unknown slot returns false.
    switch (localFieldId) {
      case 0 :
        return onSelectedChanged((ObservableBoolean) object, fieldId);
      case 1 :
        return onShowChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onIndexChanged((ObservableInt) object, fieldId);
      case 3 :
        return onTitleChanged((ObservableField<String>) object, fieldId);
      case 4 :
        return onSubtitleChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onSelectedChanged(ObservableBoolean observableBoolean, int fieldId) {
    // Only field id 0, the id ObservableBoolean, ObservableInt and ObservableField report from
    // set(), marks a bit; every handler below follows the same rule.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onShowChanged(ObservableBoolean observableBoolean, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onIndexChanged(ObservableInt observableInt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onTitleChanged(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step, so a change arriving during this pass
    // sets fresh bits for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field viewModel.selected.get
    boolean viewModelSelectedGet = false;
    // field viewModel.showItem.get
    boolean viewModelShowItemGet = false;
    // field viewModel.selected
    ObservableBoolean viewModelSelected = null;
    // field viewModel.textColor.get
    int viewModelTextColorGet = 0;
    // field viewModel.textColor
    ObservableInt viewModelTextColor = null;
    // field viewModel
    ShowItemViewModel2 viewModel = mViewModel;
    // field viewModel.showItem
    ObservableBoolean viewModelShowItem = null;
    // field viewModel.title
    ObservableField<String> viewModelTitle = null;
    // field viewModel.subtitle
    ObservableField<String> viewModelSubtitle = null;
    // field viewModel.title.get
    java.lang.String viewModelTitleGet = null;
    // field viewModel.subtitle.get
    java.lang.String viewModelSubtitleGet = null;

    // listeners
    ShowClickListener viewModelOnBuyClickAndroidViewViewOnClickListener = null;
    SelectClickListener viewModelOnSelectClickAndroidViewViewOnClickListener = null;
    // visibility of viewModel.title.get(), gone when empty
    int viewModelTitleEmptyJavaLangObjectNullViewGONEViewVISIBLE = 0;
    // visibility of viewModel.showItem.get()
    int viewModelShowItemGetViewVISIBLEViewGONE = 0;

    // 0x7f covers all seven bits, and each group tests its own field bit together with 0x40 and
    // 0x20, so a new view model reloads everything. Example: a selected change alone gives 0x1, so
    // only the first group runs and only setChecked is applied.
    if ((dirtyFlags & 0x7fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        if (viewModel != null) {
          viewModelSelected = viewModel.selected;
        }
        // Registering even a null observable replaces what slot 0 held, so an earlier view model's
        // field stops triggering rebinds.
        updateRegistration(0, viewModelSelected);

        if (viewModelSelected != null) {
          // read viewModel.selected.get()
          viewModelSelectedGet = viewModelSelected.get();
        }
      }
      // The listeners depend only on which model is bound, so they refresh on 0x20 or 0x40 and not
      // on field changes. With no model both locals stay null, and the views' click listeners are
      // cleared below.
      if ((dirtyFlags & 0x60L) != 0) {
        if (viewModel != null) {
          // read (View v)->viewModel.onBuyClick(v)
          viewModelOnBuyClickAndroidViewViewOnClickListener = (((mFirstClickListener == null) ? (mFirstClickListener = new ShowClickListener()) : mFirstClickListener).setValue(viewModel));
          // read (View v)->viewModel.onSelectClick(v)
          viewModelOnSelectClickAndroidViewViewOnClickListener = (((mSecondClickListener == null) ? (mSecondClickListener = new SelectClickListener()) : mSecondClickListener).setValue(viewModel));
        }
      }
      // Slot 1 holds viewModel.clickable; its value sets the check box visibility through
      // BindingUtils.booleanToVisibility.
      if ((dirtyFlags & 0x62L) != 0) {
        if (viewModel != null) {
          // read viewModel.showItem
          viewModelShowItem = viewModel.clickable;
        }
        updateRegistration(1, viewModelShowItem);

        if (viewModelShowItem != null) {
          // read viewModel.showItem.get()
          viewModelShowItemGet = viewModelShowItem.get();
        }

        // read BindingUtils.booleanToVisibility(viewModel.showItem.get())
        viewModelShowItemGetViewVISIBLEViewGONE = BindingUtils.booleanToVisibility(viewModelShowItemGet);
      }
      // Slot 2 holds textColor; with no model the color stays 0 and is still applied to titleText.
      if ((dirtyFlags & 0x64L) != 0) {
        if (viewModel != null) {
          // read viewModel.textColor
          viewModelTextColor = viewModel.textColor;
        }
        updateRegistration(2, viewModelTextColor);

        if (viewModelTextColor != null) {
          // read viewModel.textColor.get()
          viewModelTextColorGet = viewModelTextColor.get();
        }
      }
      // Slot 3 holds buttonText, which becomes mTitleText's text and, through emptyToGone, its
      // visibility.
      if ((dirtyFlags & 0x68L) != 0) {
        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.buttonText;
        }
        updateRegistration(3, viewModelTitle);

        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }

        // read BindingUtils.emptyToGone(viewModel.title.get())
        viewModelTitleEmptyJavaLangObjectNullViewGONEViewVISIBLE = BindingUtils.emptyToGone(viewModelTitleGet);
      }
      // Slot 4 holds subtitle, used as titleText's text and as the check box's content
      // description.
      if ((dirtyFlags & 0x70L) != 0) {
        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.subtitle;
        }
        updateRegistration(4, viewModelSubtitle);

        if (viewModelSubtitle != null) {
          // read viewModel.subtitle.get()
          viewModelSubtitleGet = viewModelSubtitle.get();
        }
      }
    }
    // batch finished
    if ((dirtyFlags & 0x60L) != 0) {
      // The root layout dispatches to onSelectClick and the check box to onBuyClick.
      this.mRootLayout.setOnClickListener(viewModelOnSelectClickAndroidViewViewOnClickListener);
      this.checkBox.setOnClickListener(viewModelOnBuyClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.mTitleText, viewModelTitleGet);
      this.mTitleText.setVisibility(viewModelTitleEmptyJavaLangObjectNullViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.titleText.setTextColor(viewModelTextColorGet);
    }
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.titleText, viewModelSubtitleGet);
      // The content description is set only when the build SDK is 4 or above.
      if (getBuildSdkInt() >= 4) {
        this.checkBox.setContentDescription(viewModelSubtitleGet);
      }
    }
    if ((dirtyFlags & 0x61L) != 0) {
      CompoundButtonBindingAdapter.setChecked(this.checkBox, viewModelSelectedGet);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.checkBox.setVisibility(viewModelShowItemGetViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // Runs only under 0x40, that is on full invalidation. The null first argument leaves no
      // plain checked-change listener, and the inverse listener pushes user toggles to
      // viewModel.selected.
      CompoundButtonBindingAdapter.setListeners(this.checkBox, (CompoundButton.OnCheckedChangeListener)null, mInverseCheckedListener);
    }
  }
  // Listener Stub Implementations
  public static class ShowClickListener implements android.view.View.OnClickListener{
    private ShowItemViewModel2 value;
    /**
     * Returns this, or null for a null model so the view gets no listener; because the one
     * instance is reused, a rebind redirects clicks to the new model.
     */
    public ShowClickListener setValue(ShowItemViewModel2 value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Uses the last value set; executeBindings installs this listener only when that value is
      // non-null.
      this.value.onBuyClick(arg0); 
    }
  }
  /**
   * Same pattern as ShowClickListener, forwarding clicks to onSelectClick instead.
   */
  public static class SelectClickListener implements android.view.View.OnClickListener{
    private ShowItemViewModel2 value;
    public SelectClickListener setValue(ShowItemViewModel2 value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSelectClick(arg0); 
    }
  }
  // flag mapping
  // 0x1 : viewModel.selected
  // 0x2 : viewModel.showItem
  // 0x4 : viewModel.textColor
  // 0x8 : viewModel.title
  // 0x10 : viewModel.subtitle
  // 0x20 : viewModel
  // 0x40 : invalidate all
}
