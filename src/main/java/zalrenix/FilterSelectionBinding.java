/*
 * Binds a DismissViewModel's observable fields to the views of a filter-selection page, which the
 * superclass holds, plus its own root and filter container. Setting the view model or a change in
 * any registered observable ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, re-reads only the observables whose masks are hit, and re-registers
 * listeners on them. From those values it derives the visibilities, alpha, loading height, bottom
 * padding and dismiss listener, then runs the included binding last.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class FilterSelectionBinding extends CoordinatorPageBinding {
    /**
     * Declares one include: binding slot 5 (the frame) hosts category_filter_recycler_view as slot
     * 8, within the 13 slots mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created on the first rebind that sees a non-null view model, then reused and pointed at each
     * later view model.
     */
    private ClickHandler clickHandler;
    // Bits 0-6 track the observed fields, bit 7 the view model and bit 8 a full rebind.
    private long dirtyFlags = -1;
    @NonNull
    private final FrameLayout filterContainer;
    @NonNull
    private final RelativeLayout rootLayout;

    public static class ClickHandler implements View.OnClickListener {
        private DismissViewModel viewModel;

        /**
         * Returns null for a null view model, so the caller installs no listener instead of one
         * that would hit a null field in onClick.
         */
        public ClickHandler setViewModel(DismissViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // In this class a handler is only handed out after a non-null view model was stored,
            // so viewModel is set whenever this runs.
            this.viewModel.onDismissClick(arg0);
        }
    }

    static {
        sIncludes.setIncludes(5, new String[]{"category_filter_recycler_view"}, new int[]{8}, new int[]{R.layout.category_filter_recycler_view});
        sViewsWithIds.put(R.id.coordinator_layout, 9);
        sViewsWithIds.put(R.id.scroll_filtered_selection, 10);
        sViewsWithIds.put(R.id.filtered_selection, 11);
        sViewsWithIds.put(R.id.arrow_down, 12);
    }

    public FilterSelectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 13-entry array, indexed by the
        // slot numbers used below and in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FilterSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, matching ids 0 to 6 in onFieldChange;
        // the cast order fixes which slot becomes which superclass view.
        super(bindingComponent, root, 7, (ImageView) bindings[12], (RadioCoordinatorLayout) bindings[9], (LinearLayout) bindings[2], (LinearLayout) bindings[11], (RelativeLayout) bindings[3], (FrameLoading) bindings[7], (RadioPullToRefreshRecycleView) bindings[6], (HorizontalScrollView) bindings[10], (LinearLayout) bindings[4], (RecyclerBaseBinding) bindings[8], (FrameLayout) bindings[5]);
        // Tags used to locate bound views are cleared once the views are mapped.
        this.mContainer.setTag(null);
        this.mHeader.setTag(null);
        this.mLoading.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterContainer = (FrameLayout) bindings[1];
        this.filterContainer.setTag(null);
        this.mRefreshView.setTag(null);
        this.mTabsContainer.setTag(null);
        this.mFrame.setTag(null);
        setRootTag(root);
        // Sets bit 8, which every mask in executeBindings contains, so the first pass evaluates
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 already forces every mask, so any other bits would
            // add nothing.
            this.dirtyFlags = 256;
        }
        // The included binding is invalidated too, so a full rebind also refreshes it.
        this.mIncludeTopBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including bit 4, which no mask in executeBindings tests.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.mIncludeTopBar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted and routed to setViewModel; any other id leaves state
        // untouched and returns false.
        if (24 == variableId) {
            setViewModel((DismissViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DismissViewModel viewModel) {
        // Bit 7 is in every mask in executeBindings, so a new view model re-reads and re-registers
        // all of its observables.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.mIncludeTopBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration for each observable: 0 alpha, 1
        // position, 2 visible, 3 showMore, 5 showHint, 6 selected, and 4 the included binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelAlpha((ObservableFloat) object, fieldId);
            case 1:
                return onChangeViewModelIndex((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeIncludedLayout((RecyclerBaseBinding) object, fieldId);
            case 5:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelSelected((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelAlpha(ObservableFloat ViewModelAlpha, int fieldId) {
        // fieldId 0 is the notification that the observable's value as a whole changed; any other
        // id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIndex(ObservableInt ViewModelIndex, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeIncludedLayout(RecyclerBaseBinding IncludedLayout, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // No mask in executeBindings contains bit 4, so this bit only makes hasPendingBindings
            // report true.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeViewModelSelected(ObservableBoolean ViewModelSelected, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean headerCondition = false;
        ObservableFloat viewModelAlpha = null;
        ClickHandler dismissClickListener = null;
        boolean viewModelExpandedGet = false;
        int viewModelIndexGet = 0;
        float viewModelAlphaGet = 0.0f;
        int miniPlayHeight = 0;
        int loadingVisibility = 0;
        boolean viewModelSelectedGet = false;
        DismissViewModel viewModel = this.mViewModel;
        ObservableBoolean viewModelSelected;
        // 495 is every bit from 0 to 8 except bit 4.
        if ((495 & dirtyFlags) != 0) {
            // 385 is alpha, the view model or a full rebind; every mask here pairs its field bits
            // with 128 and 256 in the same way.
            if ((385 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelAlpha = viewModel.alpha;
                }
                // Re-registering with the current observable moves the listener off the previous
                // view model's field; a null observable leaves id 0 with none.
                updateRegistration(0, viewModelAlpha);
                if (viewModelAlpha != null) {
                    viewModelAlphaGet = viewModelAlpha.get();
                }
            }
            if ((386 & dirtyFlags) != 0) {
                ObservableInt viewModelIndex;
                if (viewModel != null) {
                    viewModelIndex = viewModel.position;
                } else {
                    viewModelIndex = null;
                }
                updateRegistration(1, viewModelIndex);
                if (viewModelIndex != null) {
                    viewModelIndexGet = viewModelIndex.get();
                }
            }
            // With a null view model dismissClickListener stays null, and the tabs container is
            // given a null listener further down.
            if ((384 & dirtyFlags) != 0 && viewModel != null) {
                if (this.clickHandler == null) {
                    this.clickHandler = new ClickHandler();
                }
                dismissClickListener = this.clickHandler.setViewModel(viewModel);
            }
            // 460 covers selected, expanded and visible, since the header visibility depends on
            // all three.
            if ((460 & dirtyFlags) != 0) {
                ObservableBoolean viewModelExpanded;
                if (viewModel != null) {
                    viewModelExpanded = viewModel.showMore;
                } else {
                    viewModelExpanded = null;
                }
                updateRegistration(3, viewModelExpanded);
                if (viewModelExpanded != null) {
                    viewModelExpandedGet = viewModelExpanded.get();
                }
                if ((460 & dirtyFlags) != 0) {
                    // The bits from 2048 upward are local branch markers that never reach the
                    // field: 4096 means expanded is true. Only 4096, 33554432 and 262144 are
                    // tested later.
                    if (viewModelExpandedGet) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((456 & dirtyFlags) != 0) {
                    if (viewModelExpandedGet) {
                        dirtyFlags |= 67108864;
                    } else {
                        dirtyFlags |= 33554432;
                    }
                }
            }
            if ((416 & dirtyFlags) != 0) {
                ObservableBoolean viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.showHint;
                } else {
                    viewModelLoading = null;
                }
                updateRegistration(5, viewModelLoading);
                boolean viewModelLoadingGet;
                if (viewModelLoading != null) {
                    viewModelLoadingGet = viewModelLoading.get();
                } else {
                    viewModelLoadingGet = false;
                }
                if ((416 & dirtyFlags) != 0) {
                    if (viewModelLoadingGet) {
                        dirtyFlags |= 16777216;
                    } else {
                        dirtyFlags |= 8388608;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                loadingVisibility = viewModelLoadingGet ? 0 : 8;
            }
            if ((456 & dirtyFlags) != 0) {
                if (viewModel != null) {
                    viewModelSelected = viewModel.selected;
                } else {
                    viewModelSelected = null;
                }
                updateRegistration(6, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if ((456 & dirtyFlags) != 0) {
                    if (viewModelSelectedGet) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((448 & dirtyFlags) != 0) {
                    if (viewModelSelectedGet) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
                if ((448 & dirtyFlags) != 0) {
                    // While selected, the refresh view is padded at the bottom by the mini bar
                    // height; otherwise the padding is 0.
                    miniPlayHeight = viewModelSelectedGet ? ResourceUtils.getDimensionPixelSize2(R.dimen.mini_bar_height) : 0;
                }
            } else {
                viewModelSelected = null;
            }
        } else {
            viewModelSelected = null;
        }
        boolean notSelected;
        // 33558528 is 4096 | 33554432. Selected is read here when expanded is true, or when
        // expanded is false with bits 3, 6, 7 or 8 dirty. Example: only bit 2 dirty with expanded
        // true sets 4096 but skips the 456 block, so selected is first read here.
        if ((33558528 & dirtyFlags) != 0) {
            if (viewModel != null) {
                viewModelSelected = viewModel.selected;
            }
            updateRegistration(6, viewModelSelected);
            if (viewModelSelected != null) {
                viewModelSelectedGet = viewModelSelected.get();
            }
            if ((456 & dirtyFlags) != 0) {
                if (viewModelSelectedGet) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            if ((448 & dirtyFlags) != 0) {
                if (viewModelSelectedGet) {
                    dirtyFlags |= 1048576;
                } else {
                    dirtyFlags |= 524288;
                }
            }
            if ((4096 & dirtyFlags) != 0) {
                // notSelected matters only when expanded is true; otherwise it stays false.
                notSelected = !viewModelSelectedGet;
            } else {
                notSelected = false;
            }
        } else {
            notSelected = false;
        }
        if ((460 & dirtyFlags) != 0) {
            if (!viewModelExpandedGet) {
                notSelected = false;
            }
            if ((460 & dirtyFlags) != 0) {
                if (notSelected) {
                    dirtyFlags |= 262144;
                } else {
                    dirtyFlags |= 131072;
                }
            }
            // headerCondition ends up as expanded && !selected.
            headerCondition = notSelected;
        }
        int containerVisibility;
        if ((456 & dirtyFlags) != 0) {
            boolean expandedOrSelected;
            if (viewModelExpandedGet) {
                expandedOrSelected = true;
            } else {
                expandedOrSelected = viewModelSelectedGet;
            }
            if ((456 & dirtyFlags) != 0) {
                if (expandedOrSelected) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            // The container is hidden whenever expanded or selected is true.
            containerVisibility = expandedOrSelected ? 8 : 0;
        } else {
            containerVisibility = 0;
        }
        int filterContainerVisibility;
        if ((456 & dirtyFlags) != 0) {
            if (viewModelSelectedGet) {
                // From here viewModelExpandedGet means expanded || selected; no later line reads
                // it as plain expanded.
                viewModelExpandedGet = true;
            }
            if ((456 & dirtyFlags) != 0) {
                if (viewModelExpandedGet) {
                    dirtyFlags |= 16384;
                } else {
                    dirtyFlags |= 8192;
                }
            }
            // 4 is View.INVISIBLE, which keeps the filter container's space in the layout, unlike
            // GONE.
            filterContainerVisibility = viewModelExpandedGet ? 4 : 0;
        } else {
            filterContainerVisibility = 0;
        }
        boolean viewModelVisibleGet;
        // Bit 262144 is set only when headerCondition is true, so visible is read and
        // re-registered only then; otherwise the id 2 registration is left as it was.
        if ((262144 & dirtyFlags) != 0) {
            ObservableBoolean viewModelVisible;
            if (viewModel != null) {
                viewModelVisible = viewModel.visible;
            } else {
                viewModelVisible = null;
            }
            updateRegistration(2, viewModelVisible);
            if (viewModelVisible != null) {
                viewModelVisibleGet = viewModelVisible.get();
            } else {
                viewModelVisibleGet = false;
            }
        } else {
            viewModelVisibleGet = false;
        }
        int headerVisibility;
        if ((460 & dirtyFlags) != 0) {
            // The header shows only for expanded && !selected && visible. Example: expanded true,
            // selected false, visible true gives VISIBLE. With selected true, notSelected is
            // false, visible is not read, and the header is GONE.
            if (!headerCondition) {
                viewModelVisibleGet = false;
            }
            if ((460 & dirtyFlags) != 0) {
                if (viewModelVisibleGet) {
                    dirtyFlags |= 4194304;
                } else {
                    dirtyFlags |= 2097152;
                }
            }
            headerVisibility = viewModelVisibleGet ? 0 : 8;
        } else {
            headerVisibility = 0;
        }
        // View.setAlpha exists only from API 11, so older builds skip the alpha.
        if ((385 & dirtyFlags) != 0 && getBuildSdkInt() >= 11) {
            this.mContainer.setAlpha(viewModelAlphaGet);
        }
        if ((456 & dirtyFlags) != 0) {
            this.mContainer.setVisibility(containerVisibility);
            this.filterContainer.setVisibility(filterContainerVisibility);
        }
        if ((460 & dirtyFlags) != 0) {
            this.mHeader.setVisibility(headerVisibility);
        }
        if ((416 & dirtyFlags) != 0) {
            this.mLoading.setVisibility(loadingVisibility);
        }
        if ((386 & dirtyFlags) != 0) {
            // The loading view's height is bound from the view model's position value.
            ViewBindings.bindHeight(this.mLoading, viewModelIndexGet);
        }
        if ((448 & dirtyFlags) != 0) {
            ViewBindingAdapter.setPaddingBottom(this.mRefreshView, miniPlayHeight);
        }
        if ((384 & dirtyFlags) != 0) {
            // Passing null here when the view model is null removes any earlier dismiss listener.
            this.mTabsContainer.setOnClickListener(dismissClickListener);
        }
        // The included binding runs its own pending bindings after this one's views are set.
        executeBindingsOn(this.mIncludeTopBar);
    }
}
