/*
 * Binds a pull-to-refresh screen's views to two models. One feeds the background image (drawable,
 * vertical offset, alpha and visibility) and the divider's click and visibility. The other feeds
 * the recycler's adapter, its listeners and the loading indicator. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears those bits and updates only the views whose mask overlaps
 * them. Bits 0x1 to 0x10 are the five observed fields, 0x20 and 0x40 the two variables, and 0x80 a
 * full refresh included in every mask that updates a view.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.tencent.radio.caidan.viewmodel.CaiDanViewModel;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class CaiDanFragmentBindingImpl extends CaiDanFragmentBinding {
  
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Left null, so no view is looked up by id; mapBindings locates all five through their layout
   * tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.view.View rootDivider;
  // listeners
  private CaiDanClickListener mClickListener;

  public CaiDanFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills five slots: 0 interceptLayout, 1 refreshView, 2 backgroundImage, 3 the
    // divider, 4 loadingView, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CaiDanFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This 5 is the number of observable slots, ids 0 to 4 in onFieldChange and
    // updateRegistration.
    super(bindingComponent, root, 5
        , (com.tencent.radio.common.widget.TouchInterceptableRelativeLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        , (com.tencent.radio.common.widget.FrameLoading) bindings[4]
        , (com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView) bindings[1]
        );
    // Each view's layout tag is cleared once mapBindings has resolved it; the root instead
    // receives this binding through setRootTag.
    this.interceptLayout.setTag(null);
    this.backgroundImage.setTag(null);
    this.loadingView.setTag(null);
    this.rootDivider = (android.view.View) bindings[3];
    this.rootDivider.setTag(null);
    this.refreshView.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views reflect the models without any setter being
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x80 is in every view-update mask. One pass rebinds
        // everything, including setEnableLoadMore, which runs on 0x80 alone.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including bits from setters whose rebind has not run yet.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 18 routes to setViewModel and 24 to setListModel; any other id returns false,
    // telling the caller this layout has no such variable.
    if (18 == variableId) {
      setViewModel((CaiDanViewModel) variable);
    }
    else if (24 == variableId) {
      setListModel((zalrenix.RecommendFragmentVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable CaiDanViewModel ViewModel) {
    this.mCaiDanViewModel = ViewModel;
    synchronized(this) {
      // 0x20 makes every viewModel block run on the next pass, re-reading all four observables and
      // the click listener.
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }
  @Override
  public void setListModel(@Nullable zalrenix.RecommendFragmentVM ViewModel) {
    this.mListModel = ViewModel;
    synchronized(this) {
      // 0x40 selects the list blocks (masks 0xc0 and 0xd0): adapter, listeners and the isLoading
      // registration.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings; an unknown slot
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeProgress((ObservableFloat) object, fieldId);
      case 1 :
        return onChangeBackground((ObservableField<Drawable>) object, fieldId);
      case 2 :
        return onChangeLoading((ObservableBoolean) object, fieldId);
      case 3 :
        return onChangeAlpha((ObservableFloat) object, fieldId);
      case 4 :
        return onChangeRefreshing((ObservableBoolean) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgress(ObservableFloat ViewModelPullDistance, int fieldId) {
    // Only fieldId 0, a change of the observable's whole value, sets the bit; returning true tells
    // the base class a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBackground(ObservableField<Drawable> ViewModelAnimatedDrawable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ObservableBoolean ViewModelShowPendant, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeAlpha(ObservableFloat ViewModelHeaderAlpha, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Slot 4 belongs to the list model, so its bit 0x10 falls in mask 0xd0 rather than in the
   * viewModel masks.
   */
  private boolean onChangeRefreshing(ObservableBoolean ListModelIsLoading, int fieldId) {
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
    synchronized(this) {
      // The flags are taken and zeroed under the lock, so a change arriving during this pass sets
      // fresh bits and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableBoolean listModelIsLoading = null;
    RadioPullToRefreshRecycleView.OnLoadMoreListener listModelLoadMoreListener = null;
    float viewModelHeaderAlphaGet = 0;
    RadioPullToRefreshRecycleView.OnPullEventListener listModelScrollListener = null;
    float viewModelPullDistanceGet = 0;
    RadioPullToRefreshRecycleView.OnRefreshListener listModelRefreshListener = null;
    int pendantVisibilityViewVisible = 0;
    ObservableFloat viewModelHeaderAlpha = null;
    ObservableFloat viewModelPullDistance = null;
    ObservableBoolean viewModelShowPendant = null;
    ObservableField<Drawable> viewModelAnimatedDrawable = null;
    Drawable viewModelAnimatedDrawableGet = null;
    boolean viewModelShowPendantGet = false;
    // Each model is read once into a local; if one is null, every value derived from it keeps its
    // default (null, 0 or false).
    CaiDanViewModel viewModel = mCaiDanViewModel;
    RecommendFragmentAdapter listModelAdapter = null;
    CaiDanClickListener viewModelClickListenerGetClickEvent = null;
    boolean listModelIsLoadingGet = false;
    zalrenix.RecommendFragmentVM listModel = mListModel;

    // 0xaf is the union of every viewModel-related bit, so this whole block is skipped when only
    // list bits are set.
    if ((dirtyFlags & 0xafL) != 0) {


        if ((dirtyFlags & 0xa1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPullDistance()
                    viewModelPullDistance = viewModel.getPullDistance();
                }
                // Registering slot 0 observes the current pullDistance; passing null when
                // viewModel is null drops any earlier registration in that slot.
                updateRegistration(0, viewModelPullDistance);


                if (viewModelPullDistance != null) {
                    // read viewModel.getPullDistance().get()
                    viewModelPullDistanceGet = viewModelPullDistance.get();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getAnimatedDrawable()
                    viewModelAnimatedDrawable = viewModel.getAnimatedDrawable();
                }
                updateRegistration(1, viewModelAnimatedDrawable);


                if (viewModelAnimatedDrawable != null) {
                    // read viewModel.getAnimatedDrawable().get()
                    viewModelAnimatedDrawableGet = viewModelAnimatedDrawable.get();
                }
        }
        // Mask 0xac includes the header-alpha bit because the divider depends on showPendant and
        // alpha together, so an alpha change alone still re-reads showPendant.
        if ((dirtyFlags & 0xacL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getShowPendant()
                    viewModelShowPendant = viewModel.getShowPendant();
                }
                updateRegistration(2, viewModelShowPendant);


                if (viewModelShowPendant != null) {
                    // read viewModel.getShowPendant().get()
                    viewModelShowPendantGet = viewModelShowPendant.get();
                }
        if((dirtyFlags & 0xa4L) != 0) {
            if(viewModelShowPendantGet) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        // 0x2000 records that the pendant is shown; the block at 0x2000 below checks it to decide
        // whether the header alpha must be compared with 1.
        if((dirtyFlags & 0xacL) != 0) {
            if(viewModelShowPendantGet) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }
        // Mask 0xa4 leaves out alpha, so the background image's visibility is recomputed only on
        // pendant, variable or full-refresh changes.
        if((dirtyFlags & 0xa4L) != 0) {
            // read viewModel.getShowPendant().get() ? View.VISIBLE : View.GONE
            pendantVisibilityViewVisible = ((viewModelShowPendantGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getHeaderAlpha()
                    viewModelHeaderAlpha = viewModel.getHeaderAlpha();
                }
                updateRegistration(3, viewModelHeaderAlpha);


                if (viewModelHeaderAlpha != null) {
                    // read viewModel.getHeaderAlpha().get()
                    viewModelHeaderAlphaGet = viewModelHeaderAlpha.get();
                }
        }
        // The listener is created once and reused across binds. With a null viewModel nothing is
        // built, and the divider's click listener is later set to null.
        if ((dirtyFlags & 0xa0L) != 0 && viewModel != null) {
                if(mClickListener == null) {
                     mClickListener =  new CaiDanClickListener();
                }
                viewModelClickListenerGetClickEvent = mClickListener.setValue(viewModel);
        }
    }
    // These four reads are plain getters and a field with no registration, so they refresh only
    // when the list model is set again or on a full refresh.
    if ((dirtyFlags & 0xc0L) != 0) {

            if (listModel != null) {
                // read listModel.getLoadMoreListener()
                listModelLoadMoreListener = listModel.getLoadMoreListener();
                // read listModel.getRefreshListener()
                listModelRefreshListener = listModel.getRefreshListener();
                // read listModel.adapter
                listModelAdapter = listModel.adapter;
                // read listModel.getScrollListener()
                listModelScrollListener = listModel.getScrollListener();
            }
    }
    if ((dirtyFlags & 0xd0L) != 0) {

            if (listModel != null) {
                // read listModel.isLoading
                listModelIsLoading = listModel.isLoading;
            }
            // Slot 4 watches isLoading; toggling it sets 0x10 and reruns just this read and the
            // loading view update.
            updateRegistration(4, listModelIsLoading);


            if (listModelIsLoading != null) {
                // read listModel.isLoading.get()
                listModelIsLoadingGet = listModelIsLoading.get();
            }
    }
    boolean alphaEqualOne = false;

    // Runs only when the pendant is shown in this pass. Alpha is read again because the 0xa8 block
    // may have been skipped: with only bit 0x4 set, that block does not run and the comparison
    // would otherwise use 0. The comparison is exact float equality, so 0.99 gives false.
    if ((dirtyFlags & 0x2000L) != 0) {

            if (viewModel != null) {
                // read viewModel.getHeaderAlpha()
                viewModelHeaderAlpha = viewModel.getHeaderAlpha();
            }
            updateRegistration(3, viewModelHeaderAlpha);


            if (viewModelHeaderAlpha != null) {
                // read viewModel.getHeaderAlpha().get()
                viewModelHeaderAlphaGet = viewModelHeaderAlpha.get();
            }


            // read viewModel.getHeaderAlpha().get() == 1
            alphaEqualOne = (viewModelHeaderAlphaGet) == (1);
    }
    int rootDividerVisibility = 0;

    if ((dirtyFlags & 0xacL) != 0) {

            // the divider is only shown while the pendant is shown and the header is fully opaque
            if (!viewModelShowPendantGet) {
                alphaEqualOne = false;
            }
        if((dirtyFlags & 0xacL) != 0) {
            if(alphaEqualOne) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
            // Example: pendant shown with alpha 1.0 gives VISIBLE; alpha 0.5, or a hidden pendant
            // at any alpha, gives GONE.
            rootDividerVisibility = ((alphaEqualOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }

    // View updates run after all reads, each guarded by the same mask as the read that produced
    // its value, so a skipped read never overwrites a view with a default.
    if ((dirtyFlags & 0xa4L) != 0) {
        this.backgroundImage.setVisibility(pendantVisibilityViewVisible);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
                // Receives false when the list model or its isLoading is null.
                FrameLoadingBindings.bindShowLoading(this.loadingView, listModelIsLoadingGet);
    }
    if ((dirtyFlags & 0xacL) != 0) {
        this.rootDivider.setVisibility(rootDividerVisibility);
    }
    if ((dirtyFlags & 0xa0L) != 0) {
        // A null listener from setValue removes any click listener set earlier.
        this.rootDivider.setOnClickListener(viewModelClickListenerGetClickEvent);
    }
    if ((dirtyFlags & 0xc0L) != 0) {
        // The adapter and the three listeners are replaced together; a null list model passes null
        // for each.
        this.refreshView.setAdapter(listModelAdapter);
        RadioPullToRefreshRecycleViewBindings.bindOnLoadMore(this.refreshView, listModelLoadMoreListener);
        this.refreshView.setOnPullEventListener(listModelScrollListener);
        this.refreshView.setOnRefreshListener(listModelRefreshListener);
    }
    if ((dirtyFlags & 0xa2L) != 0) {
        ImageViewBindingAdapter.setImageDrawable(this.backgroundImage, viewModelAnimatedDrawableGet);
    }
    if ((dirtyFlags & 0x80L) != 0) {
                // Load-more is enabled only on a full refresh, not on later model changes.
                this.refreshView.setEnableLoadMore(true);
    }
    if ((dirtyFlags & 0xa1L) != 0) {
        // setTranslationY and setAlpha need API level 11, hence the SDK check here and below.
        if (getBuildSdkInt() >= 11) {
            this.backgroundImage.setTranslationY(viewModelPullDistanceGet);
        }
    }
    if ((dirtyFlags & 0xa8L) != 0) {
        if (getBuildSdkInt() >= 11) {
            this.backgroundImage.setAlpha(viewModelHeaderAlphaGet);
        }
    }
  }
  // Listener Stub Implementations
  public static class CaiDanClickListener implements android.view.View.OnClickListener {
    private CaiDanViewModel value;
    /**
     * Returning null for a null model means a listener is attached only while it has a model to
     * forward to.
     */
    public CaiDanClickListener setValue(CaiDanViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the clicked view to the model stored at the last bind.
      this.value.onPendantClick(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
