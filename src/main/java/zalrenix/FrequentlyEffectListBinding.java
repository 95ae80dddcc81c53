/*
 * Binds an AtmospherePresenter to a frame that holds a loading view, an included header layout and
 * a RecyclerView. setViewModel and the observable callbacks set bits in dirtyFlags and request a
 * rebind, and executeBindings snapshots and clears those bits, then pushes only the affected
 * values to the views. Bit 1 marks the included header, bit 2 the observed loading flag, bit 4 a
 * new presenter and bit 8 a full invalidation. The header gets the presenter's soundPanelPresenter
 * and is executed last, and its lifecycle owner and pending state follow this binding.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;

public class FrequentlyEffectListBinding extends PlayTimerPanelBinding
{
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);

  @Nullable
  private static final SparseIntArray viewIds;
  private long dirtyFlags = -1L;

  @NonNull
  private final FrameLoading loadingView;

  static
  {
    // The included header layout sits inside the view at slot 1 of the mapped bindings, and its
    // binding is stored in slot 4, which the constructor casts to RecyclerBaseBinding2.
    includedLayouts.setIncludes(1, new String[] { "radio_frequently_effect_layout" }, new int[] { 4 }, new int[] { R.layout.radio_frequently_effect_layout });
    viewIds = null;
  }

  public FrequentlyEffectListBinding(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
  {
    this(paramDataBindingComponent, paramView, mapBindings(paramDataBindingComponent, paramView, 5, includedLayouts, viewIds));
  }

  private FrequentlyEffectListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
  {
    // The 2 passed on is the count of observed local fields, matching the two cases handled in
    // onFieldChange.
    super(paramDataBindingComponent, paramView, 2, (FrameLayout)paramArrayOfObject[0], (LinearLayout)paramArrayOfObject[1], (RecyclerBaseBinding2)paramArrayOfObject[4], (RecyclerView)paramArrayOfObject[3]);
    // Clears the binding tags that mapBindings read to locate these views.
    this.frameLayout.setTag(null);
    this.contentLayout.setTag(null);
    this.loadingView = ((FrameLoading)paramArrayOfObject[2]);
    this.loadingView.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 8 is inside both masks 0xC and 0xE, so the next executeBindings rewrites every view;
      // the constructor relies on this to replace the initial -1.
      this.dirtyFlags = 8L;
    }
    this.headerView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    boolean bool1 = true;
    synchronized (this)
    {
      if (this.dirtyFlags != 0L)
      {
        return bool1;
      }
    }
    // With no local changes pending, the answer comes from the header binding.
    if (!this.headerView.hasPendingBindings())
    {
      bool1 = false;
    }
    return bool1;
  }

  @Override
  public boolean setVariable(int paramInt, @Nullable Object paramObject)
  {
    boolean bool = true;
    if (24 == paramInt)
      setViewModel((AtmospherePresenter)paramObject);
    else
      bool = false;
    return bool;
  }

  @Override
  public void setViewModel(@Nullable AtmospherePresenter paramAtmospherePresenter)
  {
    this.viewModel = paramAtmospherePresenter;
    synchronized (this)
    {
      this.dirtyFlags |= 4L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner)
  {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.headerView.setLifecycleOwner(paramLifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2)
  {
    boolean bool;
    switch (paramInt1)
    {
    case 0:
      bool = onChangeEffectLayout((RecyclerBaseBinding2)paramObject, paramInt2);
      break;
    case 1:
      bool = onChangeLoading((ObservableBoolean)paramObject, paramInt2);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  private boolean onChangeEffectLayout(RecyclerBaseBinding2 paramRecyclerBaseBinding2, int paramInt)
  {
    boolean bool;
    // Only a whole-object notification (property id 0) marks the binding dirty; other property ids
    // return false and cause no rebind.
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 1L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  private boolean onChangeLoading(ObservableBoolean paramObservableBoolean, int paramInt)
  {
    boolean bool;
    if (paramInt == 0)
    {
      synchronized (this)
      {
        this.dirtyFlags |= 2L;
        bool = true;
      }
    }
    else
    {
      bool = false;
    }
    return bool;
  }

  @Override
  public void executeBindings()
  {
    long l1;
    synchronized (this)
    {
      // The flags are copied and cleared under the lock, so changes arriving during binding set
      // fresh bits for the next pass.
      l1 = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    SoundPanelPresenter soundPanelPresenter = null;
    RecyclerView.Adapter adapter = null;
    boolean bool = false;
    LinearLayoutManager layoutManager = null;
    ObservableBoolean loading = null;
    AtmospherePresenter localAtmospherePresenter = this.viewModel;
    // 0xE covers bits 2, 4 and 8. For example, a loading change alone gives flags 2, which
    // re-reads loading here but fails the 0xC test, so the adapter, layout manager and header
    // model stay untouched.
    if ((l1 & 0xEL) != 0L)
    {
      if ((l1 & 0xCL) != 0L && localAtmospherePresenter != null)
      {
        soundPanelPresenter = localAtmospherePresenter.soundPanelPresenter;
        adapter = localAtmospherePresenter.getAdapter();
        layoutManager = localAtmospherePresenter.createLayoutManager();
      }
      if (localAtmospherePresenter != null)
        loading = localAtmospherePresenter.loading;
      // Moves field id 1's listener onto the current loading observable and drops it from any
      // previous one; a null presenter unregisters it.
      updateRegistration(1, loading);
      if (loading != null)
        bool = loading.get();
    }
    else
    {
      layoutManager = null;
    }
    if ((l1 & 0xCL) != 0L)
    {
      this.headerView.setListModel(soundPanelPresenter);
      this.recyclerView.setAdapter(adapter);
      this.recyclerView.setLayoutManager(layoutManager);
    }
    if ((l1 & 0xEL) != 0L)
      FrameLoadingBindings.bindShowLoading(this.loadingView, bool);
    // Runs the header's own pending bindings after its list model was set above.
    executeBindingsOn(this.headerView);
  }
}
