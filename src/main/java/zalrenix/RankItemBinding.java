/*
 * Shows a quantity label in a rank item and styles it by its selection state. Setting the view
 * model, or a change in its selected flag or its label, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings takes the bits, re-reads only the affected observables, and writes the
 * text, the content description, the selected state and the skin text colour.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class RankItemBinding
  extends RankItemBaseBinding
{
  /**
   * With no included layouts and no views found by ID, mapBindings fills its two slots from tagged
   * views alone: 0 is the container root and 1 is the title text.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Bit 0x1 stands for the selected field, 0x2 the label field, 0x4 a new view model and 0x8 a
   * full rebind; invalidateAll resets it to 0x8.
   */
  private long mDirtyFlags = -1L;
  
  public RankItemBinding(@Nullable DataBindingComponent component, @NonNull View view)
  {
    this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
  }
  
  private RankItemBinding(DataBindingComponent component, View view, Object[] bindings)
  {
    super(component, view, 2, (LinearLayout)bindings[0], (TextView)bindings[1]);
    this.container.setTag(null);
    this.titleText.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // 0x8 alone is enough, because both masks tested in executeBindings, 0xD and 0xE, contain
      // it.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    switch (variableId)
    {
    case 24: 
      setViewModel((GiftQuantityLabelViewModel)variable);
      return true;
    default: 
      return false;
    }
  }
  
  @Override
  public void setViewModel(@Nullable GiftQuantityLabelViewModel viewModel)
  {
    this.viewModel = viewModel;
    synchronized (this)
    {
      // Both masks contain 0x4, so a new model re-reads both observables and re-registers their
      // listeners.
      this.mDirtyFlags |= 0x4;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local ID 0 is isSelected() and 1 is getQuantityLabel(), matching the slots used with
    // updateRegistration; only field ID 0, a whole-object change, sets a bit.
    switch (localFieldId)
    {
    case 0: 
      return onSelectedChanged((ObservableBoolean)object, fieldId);
    case 1: 
      return onLabelChanged((ObservableField)object, fieldId);
    default: 
      return false;
    }
  }
  
  private boolean onSelectedChanged(ObservableBoolean field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x1;
      return true;
    }
  }
  
  private boolean onLabelChanged(ObservableField<String> field, int fieldId)
  {
    if (fieldId != 0) {
      return false;
    }
    synchronized (this)
    {
      this.mDirtyFlags |= 0x2;
      return true;
    }
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    boolean selected = false;
    int textColor = 0;
    ObservableBoolean selectedField = null;
    GiftQuantityLabelViewModel model = this.viewModel;
    String label;
    if ((dirtyFlags & 0xF) != 0L)
    {
      // 0xD covers a full rebind, a new model or a selection change.
      if ((dirtyFlags & 0xD) != 0L)
      {
        if (model != null) {
          selectedField = model.isSelected();
        }
        // Slot 0 now listens to the current model's selected flag; a null model drops the listener
        // and leaves selected false.
        updateRegistration(0, selectedField);
        if (selectedField != null) {
          selected = selectedField.get();
        }
        if ((dirtyFlags & 0xD) != 0L)
        {
          if (selected) {
            dirtyFlags |= 0x20;
          } else {
            dirtyFlags |= 0x10;
          }
        }
        // The colour is looked up in the current skin on each pass that touches selection: skinT1
        // when selected, otherwise skinT2. Example: a null model gives selected false, so the text
        // takes skinT2.
        if (selected) {
          textColor = ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT1);
        } else {
          textColor = ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinT2);
        }
      }
      // 0xE covers a full rebind, a new model or a label change; a selection-only change (0x1)
      // skips the label.
      if ((dirtyFlags & 0xE) != 0L)
      {
        ObservableField<String> labelField;
        if (model != null) {
          labelField = model.getQuantityLabel();
        } else {
          labelField = null;
        }
        updateRegistration(1, labelField);
        if (labelField != null) {
          label = labelField.get();
        } else {
          label = null;
        }
      }
      else
      {
        label = null;
      }
    }
    else
    {
      label = null;
    }
    if ((dirtyFlags & 0xE) != 0L)
    {
      // The content description mirrors the label and is written only when getBuildSdkInt()
      // reports 4 or higher; the text itself is always written.
      if (getBuildSdkInt() >= 4) {
        this.container.setContentDescription(label);
      }
      TextViewBindingAdapter.setText(this.titleText, label);
    }
    if ((dirtyFlags & 0xD) != 0L)
    {
      // The selected state and the colour are written together, so they always reflect the same
      // value of selected.
      this.titleText.setSelected(selected);
      this.titleText.setTextColor(textColor);
    }
  }
}
