/*
 * Binds a RankAlbumItemViewModel2 to a rank row and drives an included child binding for the album
 * content. Each observable on the item gets a registration slot whose change sets a dirty bit.
 * executeBindings reads only the groups those bits touch, then writes the spacer visibility, the
 * RankInfoView operation and position, and the child's view model. The child binding is kept in
 * step with this one: invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to it,
 * and every executeBindings ends by flushing it.
 */
package zalrenix;

import EVBEBEX.RankInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.ranklist.widget.RankInfoView;

/**
 * Binds a RankAlbumItemViewModel2 to a row made of a Space, a RankInfoView and an included
 * picture-left/text-right layout. Dirty bits: 1 isOperation, 2 visibility, 4 position, 8 rankInfo,
 * 16 columnType, 32 item replaced, 64 full invalidate.
 */
public class RankInfoItemBinding extends ItemRankInfoBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final Space mboundView1;
  @Nullable
  private final PictureLeftTextRightBinding mboundView4;

  static
  {
    sViewsWithIds = null;
    // Declares that the view at binding slot 2 (the container) includes the
    // picture-left/text-right layout, whose binding lands in slot 4 of the mapBindings array. 5 is
    // the total slot count.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(2, new String[] { "radio_style_picture_left_text_right_layout" }, new int[] { 4 }, new int[] { R.layout.radio_style_picture_left_text_right_layout });
  }

  public RankInfoItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, sIncludes, sViewsWithIds));
  }

  private RankInfoItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Slots 3 and 2 become the inherited rankInfo and container fields, while slot 4 is the
    // included layout's binding object rather than a view.
    super(paramDataBindingComponent, paramView, 5, (RankInfoView)paramArrayOfObject[3], (LinearLayout)paramArrayOfObject[2]);
    this.mboundView0 = ((LinearLayout)paramArrayOfObject[0]);
    this.mboundView0.setTag(null);
    this.mboundView1 = ((Space)paramArrayOfObject[1]);
    this.mboundView1.setTag(null);
    this.mboundView4 = ((PictureLeftTextRightBinding)paramArrayOfObject[4]);
    // Marks the child as contained in this binding, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.mboundView4);
    this.rankInfo.setTag(null);
    this.container.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 64 alone triggers every group, since each mask in executeBindings includes 0x40. The
      // child is invalidated too, so its own views are rebound in the same pass.
      this.mDirtyFlags = 64L;
    }
    this.mboundView4.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L)
        return true;
    }
    // Pending work in the included binding also counts, so a caller waiting for this binding to
    // settle also waits for the child.
    if (this.mboundView4.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 27 is the item variable id; any other id is ignored and returns false.
    if (27 == paramInt)
      setItem((RankAlbumItemViewModel2)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setItem(@Nullable RankAlbumItemViewModel2 paramRankInfoItem)
  {
    this.item = paramRankInfoItem;
    synchronized (this)
    {
      // Bit 32 is part of every group mask and of 0x60, so a new item re-reads all its observables
      // and recomputes the child's view model.
      this.mDirtyFlags |= 32L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner as this one.
    this.mboundView4.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    // Slot 0 is isOperation, 1 visibility, 2 position, 3 rankInfo and 4 columnType, matching the
    // updateRegistration calls. Each handler marks bit 1<<slot only for field id 0, the id
    // observable fields use to report a change.
    switch (paramInt1)
    {
    case 0:
      bool = onChangeFlag((ObservableBoolean)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeCount((ObservableInt)paramObject, paramInt2);
      break;
    case 2:
      bool = onChangePosition((ObservableInt)paramObject, paramInt2);
      break;
    case 3:
      bool = onChangeRankInfo((ObservableField)paramObject, paramInt2);
      break;
    case 4:
      bool = onChangeIndex((ObservableInt)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeFlag(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeCount(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangePosition(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 4L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeRankInfo(ObservableField<RankInfo> paramObservableField, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 8L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  private boolean onChangeIndex(ObservableInt paramObservableInt, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 16L;
        bool = true;
      }
    }
    else
      bool = false;
    return bool;
  }

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Snapshot and clear under the lock, so changes arriving during the view writes schedule
      // another pass.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    boolean operation = false;
    ObservableBoolean operationField = null;
    RankInfo info = null;
    int columnType = 0;
    ObservableInt columnTypeField = null;
    RankAlbumItemViewModel2 item = this.item;
    int position;
    AlbumItemViewModel albumItemViewModel;
    int visibility;
    if ((dirtyFlags & 0x7FL) != 0L)
    {
      // isOperation and columnType are read together (0x71) because bindOperation takes both. For
      // example, a change to isOperation sets bit 1, which re-reads both fields and calls
      // bindOperation but leaves bindRankPosition (0x6C) alone.
      if ((dirtyFlags & 0x71L) != 0L)
      {
        if (item != null)
        {
          operationField = item.isOperation;
          columnTypeField = item.columnType;
        }
        updateRegistration(0, operationField);
        updateRegistration(4, columnTypeField);
        if (operationField != null)
          operation = operationField.get();
        if (columnTypeField != null)
          columnType = columnTypeField.get();
      }
      if ((dirtyFlags & 0x62L) != 0L)
      {
        ObservableInt visibilityField;
        if (item != null)
          visibilityField = item.visibility;
        else
          visibilityField = null;
        updateRegistration(1, visibilityField);
        if (visibilityField != null)
          visibility = visibilityField.get();
        else
          visibility = 0;
      }
      else
        visibility = 0;
      if ((dirtyFlags & 0x6CL) != 0L)
      {
        ObservableInt positionField;
        ObservableField<RankInfo> rankInfoField;
        if (item != null)
        {
          positionField = item.position;
          rankInfoField = item.rankInfo;
        }
        else
        {
          rankInfoField = null;
          positionField = null;
        }
        updateRegistration(2, positionField);
        updateRegistration(3, rankInfoField);
        // A null item or field yields position 0 and a null RankInfo.
        position = positionField != null ? positionField.get() : 0;
        if (rankInfoField != null)
          info = rankInfoField.get();
        else
          info = null;
      }
      else
      {
        position = 0;
        info = null;
      }
      // The album item view model is not registered as an observable, so it is fetched again only
      // when the item is replaced or everything is invalidated (0x60).
      if ((dirtyFlags & 0x60L) != 0L && item != null)
        albumItemViewModel = item.getAlbumItemViewModel();
      else
        albumItemViewModel = null;
    }
    else
    {
      albumItemViewModel = null;
      visibility = 0;
      position = 0;
      columnType = 0;
    }
    if ((dirtyFlags & 0x62L) != 0L)
      this.mboundView1.setVisibility(visibility);
    // The executeBindingsOn call below makes the child apply this model and any of its own pending
    // changes right away.
    if ((dirtyFlags & 0x60L) != 0L)
      this.mboundView4.setViewModel(albumItemViewModel);
    if ((dirtyFlags & 0x71L) != 0L)
      RankInfoViewBindings.bindOperation(this.rankInfo, operation, columnType);
    if ((dirtyFlags & 0x6CL) != 0L)
      RankInfoViewBindings.bindRankPosition(this.rankInfo, position, info);
    // Runs unconditionally, so the child's pending changes are flushed in the same pass as this
    // binding's.
    executeBindingsOn(this.mboundView4);
  }
}
