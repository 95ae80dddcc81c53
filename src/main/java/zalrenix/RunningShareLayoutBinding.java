/*
 * Binds a RunningShareViewModel's seven observable fields to the share card's views. Each field
 * owns one bit in mDirtyFlags, with bit 7 (128) for a new view model and bit 8 (256) for a full
 * invalidation. Field callbacks and setShareData only set bits and request a rebind;
 * executeBindings later snapshots the bits, re-reads just the affected fields, moves listeners
 * onto them and pushes the values to the views. Registration slot n and dirty bit n belong to the
 * same field, so onFieldChange, the onChange methods and executeBindings must keep the same
 * numbering.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.DINCondensedTextView;

public class RunningShareLayoutBinding extends RunningShareBinding
{

  /**
   * No included layouts here, so mapBindings only collects this layout's own views.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * Maps a view id that has no binding expression to slot 8 of the mapped views array; that slot
   * becomes shareBgLayout.
   */
  @Nullable
  private static final SparseIntArray VIEWS_BY_ID = new SparseIntArray();
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the
   * full-refresh bit 256.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final RelativeLayout bgLayout;

  @NonNull
  private final DINCondensedTextView hintText;

  @NonNull
  private final DINCondensedTextView labelText;

  @NonNull
  private final TextView titleText;

  @NonNull
  private final DINCondensedTextView unitText;

  @NonNull
  private final DINCondensedTextView valueText;

  static
  {
    VIEWS_BY_ID.put(R.id.running_share_bg_layout, 8);
  }

  public RunningShareLayoutBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings walks the view tree once and returns an array of 9 views, where slot 0 is the
    // root and slot 8 comes from the VIEWS_BY_ID entry.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 9, INCLUDES, VIEWS_BY_ID));
  }

  private RunningShareLayoutBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 7 is the number of observable slots (0 to 6) that updateRegistration may use; slots 3, 8
    // and 1 fill the base class's public views.
    super(paramDataBindingComponent, paramView, 7, (ImageView)paramArrayOfObject[3], (RelativeLayout)paramArrayOfObject[8], (TextView)paramArrayOfObject[1]);
    this.bgLayout = ((RelativeLayout)paramArrayOfObject[0]);
    // The layout tag used to locate each view is cleared once the view is stored.
    this.bgLayout.setTag(null);
    this.titleText = ((TextView)paramArrayOfObject[2]);
    this.titleText.setTag(null);
    this.valueText = ((DINCondensedTextView)paramArrayOfObject[4]);
    this.valueText.setTag(null);
    this.unitText = ((DINCondensedTextView)paramArrayOfObject[5]);
    this.unitText.setTag(null);
    this.labelText = ((DINCondensedTextView)paramArrayOfObject[6]);
    this.labelText.setTag(null);
    this.hintText = ((DINCondensedTextView)paramArrayOfObject[7]);
    this.hintText.setTag(null);
    this.shareBackground.setTag(null);
    this.shareTitle.setTag(null);
    // Stores this binding on the root view so the root can later be looked up as belonging to it.
    setRootTag(paramView);
    // Forces the first executeBindings pass to treat every view as dirty, so each view starts from
    // the model's current value or null.
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigning instead of OR-ing is enough: bit 8 alone is in every mask used by
      // executeBindings, so each view is rebound.
      this.mDirtyFlags = 256L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // Any set bit, including one added by a field change during a bind, means a pass is still
      // owed.
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 24 is the only variable id this binding accepts; any other id is reported as not handled by
    // returning false.
    if (24 == paramInt)
      setShareData((RunningShareViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setShareData(@Nullable RunningShareViewModel paramRunningShareViewModel)
  {
    this.shareData = paramRunningShareViewModel;
    synchronized (this)
    {
      // Bit 128 is in every field mask, so a new model makes executeBindings re-read all seven
      // fields and move each listener to the new model's fields.
      this.mDirtyFlags |= 128L;
    }
    // Tells observers of this binding that property 24 changed, before the rebind is queued.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // paramInt1 is the registration slot given to updateRegistration, so each case must match the
    // slot used for that field in executeBindings.
    switch (paramInt1)
    {
    case 0:
      return onChangeBackground((ObservableField)paramObject, paramInt2);
    case 1:
      return onChangeTitle((ObservableField)paramObject, paramInt2);
    case 2:
      return onChangeSubtitle((ObservableField)paramObject, paramInt2);
    case 3:
      return onChangeValue((ObservableField)paramObject, paramInt2);
    case 4:
      return onChangeUnit((ObservableField)paramObject, paramInt2);
    case 5:
      return onChangeLabel((ObservableField)paramObject, paramInt2);
    case 6:
      return onChangeHint((ObservableField)paramObject, paramInt2);
    default:
      return false;
    }
  }

  private boolean onChangeBackground(ObservableField<Drawable> paramObservableField, int paramInt)
  {
    // Only a notification with property id 0, which ObservableField sends from its set, marks the
    // field dirty; returning true asks for a rebind.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeSubtitle(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeValue(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeUnit(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeLabel(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 32L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeHint(ObservableField<String> paramObservableField, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 64L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Taking and clearing the flags under the lock means a change arriving while views are being
      // set adds new bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<Drawable> backgroundField = null;
    Drawable background = null;
    String title = null;
    RunningShareViewModel shareData = this.shareData;
    String subtitle;
    String value;
    String label;
    String hint;
    String unit;
    // 0x1FF covers bits 0 to 8; with none set there is nothing to read and every value stays null.
    if ((0x1FFL & dirtyFlags) != 0L)
    {
      // Each mask is the field's own bit plus 128 (new model) and 256 (invalidate): 0x181 = 256 +
      // 128 + 1 for the background.
      if ((0x181L & dirtyFlags) != 0L)
      {
        if (shareData != null)
          backgroundField = shareData.background;
        // Moves the slot-0 listener to the current field; with a null model or field the slot is
        // emptied, so a previous model's field no longer triggers rebinds.
        updateRegistration(0, backgroundField);
        if (backgroundField != null)
          background = backgroundField.get();
      }
      if ((0x182L & dirtyFlags) != 0L)
      {
        ObservableField<String> titleField;
        if (shareData != null)
          titleField = shareData.title;
        else
          titleField = null;
        updateRegistration(1, titleField);
        if (titleField != null)
          title = titleField.get();
      }
      // For example, a set on subtitle reports slot 2 and sets bit value 4; only 0x184 then
      // matches, so only this field is read and only titleText is updated.
      if ((0x184L & dirtyFlags) != 0L)
      {
        ObservableField<String> subtitleField;
        if (shareData != null)
          subtitleField = shareData.subtitle;
        else
          subtitleField = null;
        updateRegistration(2, subtitleField);
        if (subtitleField != null)
          subtitle = subtitleField.get();
        else
          subtitle = null;
      }
      else
      {
        // Unread values stay null but are never applied, because each setter below checks the same
        // mask.
        subtitle = null;
      }
      if ((0x188L & dirtyFlags) != 0L)
      {
        ObservableField<String> valueField;
        if (shareData != null)
          valueField = shareData.value;
        else
          valueField = null;
        updateRegistration(3, valueField);
        if (valueField != null)
          value = valueField.get();
        else
          value = null;
      }
      else
      {
        value = null;
      }
      if ((0x190L & dirtyFlags) != 0L)
      {
        ObservableField<String> unitField;
        if (shareData != null)
          unitField = shareData.unit;
        else
          unitField = null;
        updateRegistration(4, unitField);
        if (unitField != null)
          unit = unitField.get();
        else
          unit = null;
      }
      else
      {
        unit = null;
      }
      if ((0x1A0L & dirtyFlags) != 0L)
      {
        ObservableField<String> labelField;
        if (shareData != null)
          labelField = shareData.label;
        else
          labelField = null;
        updateRegistration(5, labelField);
        if (labelField != null)
          label = labelField.get();
        else
          label = null;
      }
      else
      {
        label = null;
      }
      if ((0x1C0L & dirtyFlags) != 0L)
      {
        ObservableField<String> hintField;
        if (shareData != null)
          hintField = shareData.hint;
        else
          hintField = null;
        updateRegistration(6, hintField);
        if (hintField != null)
          hint = hintField.get();
        else
          hint = null;
      }
      else
      {
        hint = null;
      }
    }
    else
    {
      value = null;
      hint = null;
      subtitle = null;
      label = null;
      title = null;
      background = null;
      unit = null;
    }
    // Each view is written only under its field's mask, so untouched views keep what they show.
    if ((0x188L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.valueText, value);
    if ((0x190L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.unitText, unit);
    if ((0x1A0L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.labelText, label);
    // The subtitle field's value is shown in titleText, while the title field goes to shareTitle.
    if ((0x184L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.titleText, subtitle);
    if ((0x1C0L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.hintText, hint);
    if ((0x181L & dirtyFlags) != 0L)
      ViewBindingAdapter.setBackground(this.shareBackground, background);
    if ((0x182L & dirtyFlags) != 0L)
      TextViewBindingAdapter.setText(this.shareTitle, title);
  }
}
