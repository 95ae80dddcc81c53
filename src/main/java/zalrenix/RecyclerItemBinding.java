/*
 * Binds a RecyclerViewModel2 to a ConstraintLayout holding a RecyclerView and a divider view.
 * Setting the view model sets bit 1, and a full invalidation sets bit 2. When either bit is
 * present, executeBindings asks the view model for a fresh item decoration, layout manager and
 * adapter and applies them to the RecyclerView. No observables are registered, so onFieldChange
 * never marks anything dirty.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;

public class RecyclerItemBinding
  extends RecyclerBinding4
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;
  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1L;
  
  static
  {
    SparseIntArray localSparseIntArray = new SparseIntArray();
    VIEWS_WITH_IDS = localSparseIntArray;
    // The head_card_bg view is found by id rather than by a binding tag, and this map puts it in
    // slot 2 of the mapped array, where it becomes the divider.
    localSparseIntArray.put(R.id.head_card_bg, 2);
  }
  
  public RecyclerItemBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    // There are three slots: the root at 0, the RecyclerView at 1 and the id-mapped view at 2.
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 3, INCLUDES, VIEWS_WITH_IDS));
  }
  
  private RecyclerItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // Zero observable slots are declared, which matches the absence of any updateRegistration
    // call.
    super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[2], (RecyclerView)paramArrayOfObject[1]);
    this.rootLayout = ((ConstraintLayout)paramArrayOfObject[0]);
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long l;
    synchronized (this)
    {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    RecyclerViewModel2 localRecyclerViewModel2 = this.viewModel;
    RecyclerView.ItemDecoration localItemDecoration;
    LinearLayoutManager localLayoutManager;
    SearchRankWordAdapter localSearchRankWordAdapter;
    // 0x3 covers both bits. With a null view model all three values stay null, so the following
    // calls clear the decoration, layout manager and adapter.
    if (((l & 0x3) != 0L) && (localRecyclerViewModel2 != null))
    {
      localItemDecoration = localRecyclerViewModel2.createItemDecoration();
      localSearchRankWordAdapter = localRecyclerViewModel2.getAdapter();
      localLayoutManager = localRecyclerViewModel2.createLayoutManager();
    }
    else
    {
      localLayoutManager = null;
      localSearchRankWordAdapter = null;
      localItemDecoration = null;
    }
    if ((l & 0x3) != 0L)
    {
      // The decoration is bound before the layout manager and adapter are replaced.
      RecyclerViewBindings.bindItemDecoration(this.recyclerView, localItemDecoration);
      this.recyclerView.setLayoutManager(localLayoutManager);
      this.recyclerView.setAdapter(localSearchRankWordAdapter);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.dirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 2 is inside mask 0x3, so the first pass after construction applies the list setup even
      // before a view model arrives.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    // No observable was registered, so no field change can require a rebind.
    return false;
  }
  
  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    // 24 matches the id used in setViewModel; any other id returns false.
    if (24 == paramInt) {
      setViewModel((RecyclerViewModel2)paramObject);
    } else {
      bool = false;
    }
    return bool;
  }
  
  @Override
  public void setViewModel(@Nullable RecyclerViewModel2 paramRecyclerViewModel2)
  {
    this.viewModel = paramRecyclerViewModel2;
    synchronized (this)
    {
      // Bit 1 is the only flag that setting the view model contributes to mask 0x3.
      this.dirtyFlags |= 1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
}
