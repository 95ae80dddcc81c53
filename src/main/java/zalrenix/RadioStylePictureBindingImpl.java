/*
 * Binds an AlbumRecordItemViewModel to a row made of a checkbox image and an included layout,
 * whose binding receives the model's item model. The model's isSelected observable is local field
 * 0: its changes set bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * takes a snapshot of the bits, redraws the checkbox whenever any bit is set, and re-wires the
 * click listener and the included binding only on 0x2 or 0x4. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the included binding.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class RadioStylePictureBindingImpl extends RadioStylePictureBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static
  {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    // Three slots: the root at index 0 includes radio_style_picture_left_text_right_layout into
    // slot 2, which leaves slot 1 for the checkbox. No views are mapped by id.
    sIncludes.setIncludes(0, new String[] { "radio_style_picture_left_text_right_layout"}, new int[] { 2}, new int[] { R.layout.radio_style_picture_left_text_right_layout});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;
  @Nullable
  private final PictureLeftTextRightBinding includedBinding;
  // listeners
  private CheckBoxClickListener mCheckBoxClickListener;

  public RadioStylePictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RadioStylePictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, matching the single updateRegistration(0, ...) in executeBindings.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        );
    this.checkBox.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.includedBinding = (PictureLeftTextRightBinding) bindings[2];
    // Links the included binding to this one so its rebind requests are routed here.
    setContainedBinding(this.includedBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so the next pass refreshes it as well; hasPendingBindings
    // checks the child in the same way.
    includedBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 24 is the same id that setViewModel passes to notifyPropertyChanged.
      if (24 == variableId) {
        setViewModel((AlbumRecordItemViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AlbumRecordItemViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same owner.
    includedBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeChecked(androidx.databinding.ObservableBoolean ObservableChecked, int fieldId) {
    // fieldId 0 is a whole-value change such as the one ObservableBoolean.set reports.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes a snapshot and clears the bits under the lock, so changes made during the pass set new
    // bits for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlbumItemViewModel viewModelItemModel = null;
    AlbumRecordItemViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableBoolean viewModelIsSelected = null;
    boolean viewModelIsSelectedGet = false;
    CheckBoxClickListener viewModelJavaLangObjectNullNullViewModelItemModelViewModelOnClick = null;
    android.graphics.drawable.Drawable checkBoxViewThemeUtilsViewAttrSkinIcCheckboxSelectedCheckBoxGetContextViewThemeUtilsViewAttrSkinIcCheckboxNormal = null;

    if ((dirtyFlags & 0x7L) != 0) {

          // Example: a checkbox toggle alone gives 0x1, and 0x1 & 0x6 is 0. The listener and the
          // included binding keep their earlier values, and only the drawable below changes.
          if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            // read viewModel.itemModel
            viewModelItemModel = viewModel.getItemModel();
            // A single listener instance is created lazily and reused, with its model replaced
            // each time. Its setViewModel returns null for a null model, which clears the
            // checkbox's click listener.
            if(mCheckBoxClickListener == null) {
              mCheckBoxClickListener = new CheckBoxClickListener();
            }
            // read viewModel::onClick
            viewModelJavaLangObjectNullNullViewModelItemModelViewModelOnClick = mCheckBoxClickListener.setViewModel(viewModel);
          }

          if (viewModel != null) {
            // read viewModel.isSelected()
            viewModelIsSelected = viewModel.isSelected();
          }
          // Registration follows the current model. With a null model, null is passed and the
          // earlier listener is removed, and the checkbox falls back to the normal drawable.
          updateRegistration(0, viewModelIsSelected);

          if (viewModelIsSelected != null) {
            // read viewModel.isSelected().get()
            viewModelIsSelectedGet = viewModelIsSelected.get();
          }
      if ((dirtyFlags & 0x7L) != 0) {
        if(viewModelIsSelectedGet) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }

        // read viewModel.isSelected().get() ? R.attr.skin_ic_checkbox_selected : R.attr.skin_ic_checkbox_normal
        checkBoxViewThemeUtilsViewAttrSkinIcCheckboxSelectedCheckBoxGetContextViewThemeUtilsViewAttrSkinIcCheckboxNormal = ((viewModelIsSelectedGet) ? (ThemeUtils.getAttrDrawable(getRoot().getContext(), R.attr.skin_ic_checkbox_selected)) : (ThemeUtils.getAttrDrawable(getRoot().getContext(), R.attr.skin_ic_checkbox_normal)));
    }
    // The drawable is looked up by theme attribute with the root view's context, choosing selected
    // or normal from isSelected.
    if ((dirtyFlags & 0x7L) != 0) {

      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkBox, checkBoxViewThemeUtilsViewAttrSkinIcCheckboxSelectedCheckBoxGetContextViewThemeUtilsViewAttrSkinIcCheckboxNormal);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.checkBox.setOnClickListener(viewModelJavaLangObjectNullNullViewModelItemModelViewModelOnClick);
      // The included binding gets the model's getItemModel(), or null when there is no model.
      this.includedBinding.setViewModel(viewModelItemModel);
    }
    // Runs on every pass so pending changes in the included binding are applied as well, even when
    // none of this binding's own bits were set.
    executeBindingsOn(includedBinding);
  }
  // Listener Stub Implementations
  public static class CheckBoxClickListener implements android.view.View.OnClickListener{
    private AlbumRecordItemViewModel viewModel;
    /**
     * Returning null for a null model lets the caller hand the result straight to
     * setOnClickListener.
     */
    public CheckBoxClickListener setViewModel(AlbumRecordItemViewModel viewModel) {
      this.viewModel = viewModel;
      return viewModel==null?null:this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Reached only through a listener that was attached while its model was non-null.
      viewModel.onClick(arg0);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
