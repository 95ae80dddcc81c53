/*
 * Binds a RunningChunkListViewModel's observable point and chunk lists to the table's graph view.
 * Bits 0 and 1 mark changes in the point and chunk lists, bit 2 a new view model and bit 3 a full
 * invalidation. Any set bit makes executeBindings re-register both lists and hand both to
 * RunningBindingAdapters.bindChunkAndPointList, so each pass redraws the graph from the complete
 * current data.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.running.model.RunningPoint;
import com.tencent.radio.running.model.RunningChunk;
import com.tencent.radio.running.ui.RunningTableGraphView;

public class RunningTableGraphBinding extends RunningTableBinding
{

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  @Nullable
  private static final SparseIntArray VIEWS_BY_ID = null;
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  public RunningTableGraphBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // Maps 2 views: slot 0 is the root LinearLayout and slot 1 the graph view.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 2, INCLUDES, VIEWS_BY_ID));
  }

  private RunningTableGraphBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // 2 observable slots: 0 for the point list and 1 for the chunk list.
    super(paramDataBindingComponent, paramView, 2, (RunningTableGraphView)paramArrayOfObject[1]);
    this.rootLayout = ((LinearLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.graphView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 3 is inside the 0xF mask, so the first pass binds the graph even before a model is
      // set.
      this.mDirtyFlags = 8L;
    }
    requestRebind();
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
    boolean bool = true;
    if (24 == paramInt)
      setRunningData((RunningChunkListViewModel)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setRunningData(@Nullable RunningChunkListViewModel paramRunningChunkListViewModel)
  {
    this.runningData = paramRunningChunkListViewModel;
    synchronized (this)
    {
      // Bit 2 lies within the single 0xF mask, so a new model rebinds both lists.
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    switch (paramInt1)
    {
    case 0:
      return onChangePointList((ObservableArrayList)paramObject, paramInt2);
    case 1:
      return onChangeChunkList((ObservableArrayList)paramObject, paramInt2);
    default:
      return false;
    }
  }

  private boolean onChangePointList(ObservableArrayList<RunningPoint> paramObservableArrayList, int paramInt)
  {
    // Only notifications carrying id 0 mark the bit and return true, which is what asks for a
    // rebind.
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

  private boolean onChangeChunkList(ObservableArrayList<RunningChunk> paramObservableArrayList, int paramInt)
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

  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    RunningChunkListViewModel runningData = this.runningData;
    ObservableArrayList<RunningChunk> chunks;
    ObservableArrayList<RunningPoint> points;
    // 0xF covers all four bits, so any change, even to one list, re-reads both lists from the
    // model.
    if ((dirtyFlags & 0xFL) != 0L)
    {
      if (runningData != null)
      {
        points = runningData.points;
        chunks = runningData.chunks;
      }
      else
      {
        chunks = null;
        points = null;
      }
      // Both slots move to the current model's lists; a null model empties them, so an old model's
      // lists stop triggering rebinds.
      updateRegistration(0, points);
      updateRegistration(1, chunks);
    }
    else
    {
      chunks = null;
      points = null;
    }
    // Chunks come before points in the adapter's arguments, the reverse of the slot order.
    if ((dirtyFlags & 0xFL) != 0L)
      RunningBindingAdapters.bindChunkAndPointList(this.graphView, chunks, points);
  }
}
