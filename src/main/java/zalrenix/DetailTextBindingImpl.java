/*
 * Binds an ActiveRecordItemViewModel's four observable strings to four text views. setModel, or a
 * change in any observed field, sets a bit in mDirtyFlags. The overridden b() pass then takes and
 * clears the bits, rereads only the fields whose bits are set and writes each result into its text
 * view. There are no included layouts, so pending state lives entirely in the flags.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DetailTextBindingImpl
  extends DetailTextBinding
{
  /**
   * No included layouts and no extra views looked up by id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with 0x20, the
   * full-rebind bit present in every mask of b().
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mboundView0;
  
  public DetailTextBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, a(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }
  
  private DetailTextBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots: 0 root, 1 op type, 2 op time, 3 read tag, 4 read count. The 4 passed up matches
    // observed-field ids 0 to 3.
    super(paramDataBindingComponent, paramView, 4, (TextView)paramArrayOfObject[2], (TextView)paramArrayOfObject[1], (TextView)paramArrayOfObject[4], (TextView)paramArrayOfObject[3]);
    this.opTime.setTag(null);
    this.opType.setTag(null);
    this.readCount.setTag(null);
    this.readTag.setTag(null);
    this.mboundView0 = ((ConstraintLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    a(paramView);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning 0x20 is enough, because each of b()'s masks (0x31, 0x32, 0x34, 0x38) includes
      // it.
      this.mDirtyFlags = 32L;
    }
    c();
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    if (24 == paramInt)
    {
      setModel((ActiveRecordItemViewModel)paramObject);
      return true;
    }
    return false;
  }
  
  // Dirty flags: 0x1-0x8 mark the observed model fields, 0x10 marks the model itself.
  @Override
  public void setModel(@Nullable ActiveRecordItemViewModel paramActiveRecordItemViewModel)
  {
    // The model is stored before the 0x10 bit is set, so the next pass reads it. A null model
    // leaves every text null.
    this.model = paramActiveRecordItemViewModel;
    synchronized (this)
    {
      this.mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(24);
    super.c();
  }
  
  @Override
  public boolean a(int paramInt1, Object paramObject, int paramInt2)
  {
    // Dispatches by observed-field id, matching the numbers paired with each field in b(). Unknown
    // ids return false.
    switch (paramInt1)
    {
    case 0: 
      return onChangeModelOpType((ObservableField)paramObject, paramInt2);
    case 1: 
      return onChangeModelRecordTime((ObservableField)paramObject, paramInt2);
    case 2: 
      return onChangeModelActiveValue((ObservableField)paramObject, paramInt2);
    case 3: 
      return onChangeModelRecordText((ObservableField)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeModelOpType(ObservableField<String> paramObservableField, int paramInt)
  {
    // Only property id 0 counts; other ids set no bit and return false, as in the three methods
    // below. Bit 0x1 feeds the opType view.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x2 feeds the readCount view.
   */
  private boolean onChangeModelRecordTime(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x4 feeds the readTag view.
   */
  private boolean onChangeModelActiveValue(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }
  
  /**
   * Bit 0x8 feeds the opTime view.
   */
  private boolean onChangeModelRecordText(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public void b()
  {
    long dirtyFlags;
    // Copy and clear under the lock, so changes made during the pass are kept for the next one.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String opTypeText = null;
    String recordTimeText = null;
    ObservableField<String> opTypeField = null;
    ActiveRecordItemViewModel model = this.model;
    String activeValueText;
    String recordText;
    // Worked example: a record-time change alone leaves 0x2, so only the 0x32 read and the
    // readCount update run. After setModel (0x10) or invalidateAll (0x20), all four fields are
    // reread and all four views rewritten.
    if ((0x3FL & dirtyFlags) != 0L)
    {
      // opTypeField starts null above, so a missing model passes null along and leaves the text
      // null.
      if ((0x31L & dirtyFlags) != 0L)
      {
        if (model != null) {
          opTypeField = model.getOpType();
        }
        a(0, opTypeField);
        if (opTypeField != null) {
          opTypeText = opTypeField.get();
        }
      }
      if ((0x32L & dirtyFlags) != 0L)
      {
        ObservableField<String> recordTimeField;
        if (model != null) {
          recordTimeField = model.getRecordTime();
        } else {
          recordTimeField = null;
        }
        a(1, recordTimeField);
        if (recordTimeField != null) {
          recordTimeText = recordTimeField.get();
        }
      }
      if ((0x34L & dirtyFlags) != 0L)
      {
        ObservableField<String> activeValueField;
        if (model != null) {
          activeValueField = model.getActiveValue();
        } else {
          activeValueField = null;
        }
        a(2, activeValueField);
        if (activeValueField != null) {
          activeValueText = activeValueField.get();
        } else {
          activeValueText = null;
        }
      }
      else
      {
        activeValueText = null;
      }
      if ((0x38L & dirtyFlags) != 0L)
      {
        ObservableField<String> recordTextField;
        if (model != null) {
          recordTextField = model.getRecordText();
        } else {
          recordTextField = null;
        }
        a(3, recordTextField);
        if (recordTextField != null) {
          recordText = recordTextField.get();
        } else {
          recordText = null;
        }
      }
      else
      {
        recordText = null;
      }
    }
    else
    {
      activeValueText = null;
      recordText = null;
      recordTimeText = null;
      opTypeText = null;
    }
    // The field-to-view wiring crosses names: record text goes to opTime, record time to readCount
    // and active value to readTag. Only opType matches its view.
    if ((0x38L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.opTime, recordText);
    }
    if ((0x31L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.opType, opTypeText);
    }
    if ((0x32L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.readCount, recordTimeText);
    }
    if ((0x34L & dirtyFlags) != 0L) {
      TextViewBindingAdapter.setText(this.readTag, activeValueText);
    }
  }
}
