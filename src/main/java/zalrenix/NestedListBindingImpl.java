/*
 * Binds a HotWordsRankPresenter to a layout made of a root ConstraintLayout, a RecyclerView and an
 * included RecyclerBinding4. Setters and observable callbacks only set bits in dirtyFlags under
 * the object lock and request a rebind. executeBindings later snapshots and clears those bits,
 * then touches only the views whose inputs changed. Bit 1 is the presenter's visible flag, 2 the
 * child binding, 4 a new presenter and 8 a full invalidation. The child binding is invalidated
 * together with this one and executed at the end of every pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class NestedListBindingImpl
  extends NestedListBinding
{
  @NonNull
  private final ConstraintLayout rootLayout;
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  private long dirtyFlags = -1L;
  
  static
  {
    // Slot 0, the root, holds one include built from the child rank layout, and its binding is
    // stored at index 2 of the mapped array.
    INCLUDES.setIncludes(0, new String[] { "radio_search_hot_words_child_rank_layout" }, new int[] { 2 }, new int[] { R.layout.radio_search_hot_words_child_rank_layout });
    VIEWS_WITH_IDS = null;
  }
  
  public NestedListBindingImpl(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // mapBindings fills a three-element array: the root at 0, the RecyclerView at 1 and the
    // included child binding at 2.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private NestedListBindingImpl(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 2 passed up is the number of observable slots: 0 for the visible flag and 1 for the
    // child binding.
    super(paramDataBindingComponent, paramView, 2, (RecyclerBinding4)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[1]);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    // Clears the tags used while mapping these views; setRootTag then links the root view to this
    // binding.
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    // Replaces the initial -1 flag value with bit 8, so the first pass sets up every view.
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      // Copying and clearing the flags inside the lock means a change flagged during this pass
      // schedules another pass instead of being lost.
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    ObservableBoolean localEnabled = null;
    RecyclerView.ItemDecoration localItemDecoration = null;
    SearchRankTabAdapter localTabAdapter = null;
    HotWordsRankPresenter localHotWordsRankPresenter = this.viewModel;
    int visibility;
    LinearLayoutManager localLayoutManager;
    // 0xD covers bits 1, 4 and 8. If only the visible flag changes, dirty is 1: 1 & 0xD = 1 but 1
    // & 0xC = 0, so only the root visibility is updated.
    if ((l & 0xD) != 0L)
    {
      if (localHotWordsRankPresenter != null) {
        localEnabled = localHotWordsRankPresenter.getVisible();
      }
      // The ObservableBoolean is registered even when null, so its later changes reach
      // onFieldChange as field 0. A missing presenter or flag reads as false.
      updateRegistration(0, localEnabled);
      visibility = BindingUtils.booleanToVisibility(localEnabled != null ? localEnabled.get() : false);
      // 0xC covers bits 4 and 8, so the decoration, layout manager and adapter are rebuilt only
      // for a new presenter or a full invalidation. A null presenter leaves all three null, which
      // clears the list setup.
      if (((l & 0xC) != 0L) && (localHotWordsRankPresenter != null))
      {
        localItemDecoration = localHotWordsRankPresenter.createItemDecoration();
        localTabAdapter = localHotWordsRankPresenter.getTabAdapter();
        localLayoutManager = localHotWordsRankPresenter.createLayoutManager();
      }
      else
      {
        localLayoutManager = null;
      }
    }
    else
    {
      visibility = 0;
      localLayoutManager = null;
    }
    if ((l & 0xD) != 0L) {
      this.rootLayout.setVisibility(visibility);
    }
    if ((l & 0xC) != 0L)
    {
      RecyclerViewBindings.bindItemDecoration(this.recyclerView, localItemDecoration);
      this.recyclerView.setLayoutManager(localLayoutManager);
      this.recyclerView.setAdapter(localTabAdapter);
    }
    // Runs the included child's pending bindings after this binding's own views are set.
    executeBindingsOn(this.childBinding);
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    boolean bool = true;
    synchronized (this)
    {
      // Returns true while any of this binding's own bits are set; otherwise the child's pending
      // state decides the result.
      if (this.dirtyFlags != 0L) {
        return bool;
      }
    }
    if (!this.childBinding.hasPendingBindings()) {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 lies in both masks used by executeBindings, so every view branch runs on the next
      // pass.
      this.dirtyFlags = 8L;
    }
    // The included child is invalidated as well, so it also rebinds completely.
    this.childBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // Field ids match the updateRegistration slots; an unknown id returns false, so no rebind
    // follows.
    switch (paramInt1)
    {
    case 0: 
      return onChangeEnabled((ObservableBoolean)paramObject, paramInt2);
    case 1: 
      return onChangeChildBinding((RecyclerBinding4)paramObject, paramInt2);
    default: 
      return false;
    }
  }
  
  private boolean onChangeEnabled(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    // Only property id 0, a change to the whole observable, sets bit 1. Other property ids return
    // false.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }
  
  private boolean onChangeChildBinding(RecyclerBinding4 paramRecyclerBinding4, int paramInt)
  {
    if (paramInt == 0)
    {
      synchronized (this)
      {
        // Bit 2 lies outside both masks in executeBindings, so it only keeps hasPendingBindings
        // true until the next pass clears it.
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 24 is the same id that setViewModel passes to notifyPropertyChanged. Any other id returns
    // false to report that it was not handled.
    if (24 == paramInt) {
      setViewModel((HotWordsRankPresenter)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable HotWordsRankPresenter paramHotWordsRankPresenter)
  {
    this.viewModel = paramHotWordsRankPresenter;
    synchronized (this)
    {
      // Bit 4 falls in both masks, so a new presenter refreshes both the visibility and the list
      // setup.
      this.dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
  
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    // Forwarded so the included child binding observes the same lifecycle owner.
    this.childBinding.setLifecycleOwner(paramLifecycleOwner);
  }
}
