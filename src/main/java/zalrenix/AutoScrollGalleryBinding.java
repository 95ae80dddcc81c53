/*
 * Binds a StyleBannerViewModel to an auto-scrolling gallery, its page indicator and the enclosing
 * RelativeLayout. Three ObservableInt fields of the model (padding, currentIndex, count) are
 * watched in local slots 0 to 2. A change sets a dirty bit and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and refreshes only the views those bits cover.
 * Gallery item changes flow back in two ways: through positionListener into currentIndex, and
 * through pageListener, whose callback is onIndexChanged, to onPageSelected.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.playback.ui.widget.IndicatorView;

public class AutoScrollGalleryBinding extends GalleryIndicatorBinding implements IndexedScrollListener.IndexedScrollCallback {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // Dirty bits: 1 = margin, 2 = position, 4 = page number, 8 = view model, 16 = initial binding
    private long dirtyFlags = -1L;

    /**
     * Built in the constructor with this binding as its callback and source id 1.
     */
    @Nullable
    private final AutoScrollGallery.OnItemChangeListener pageListener;

    // Writes the gallery's current position back to the view model
    private InverseBindingListener positionListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            int galleryCurrentItemPosition = AutoScrollGalleryBindings.readCurrentItemPosition(gallery);
            StyleBannerViewModel vm = viewModel;
            boolean vmJavaLangObjectNull = false;
            vmJavaLangObjectNull = vm != null ? true : false;
            boolean vmCurrentIndexJavaLangObjectNull = false;
            // With no model, or a model whose currentIndex is null, the position is dropped.
            if (vmJavaLangObjectNull) {
                ObservableInt vmCurrentIndex = vm.currentIndex;
                vmCurrentIndexJavaLangObjectNull = vmCurrentIndex == null ? false : true;
                if (vmCurrentIndexJavaLangObjectNull) {
                    // ObservableInt.set notifies only on a new value. That marks bit 2, and the
                    // next pass hands the same position back to the gallery and indicator.
                    vmCurrentIndex.set(galleryCurrentItemPosition);
                }

            }

        }
    };

    /**
     * Index 2 of the bindings array is the indicator, 1 the gallery and 0 the root. The tags
     * mapBindings used to find them are cleared before the first full bind is scheduled.
     */
    private AutoScrollGalleryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3, (IndicatorView) bindings[2], (AutoScrollGallery) bindings[1], (RelativeLayout) bindings[0]);
        this.indicator.setTag(null);
        this.gallery.setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.pageListener = new IndexedScrollListener(this, 1);
        this.invalidateAll();
    }

    public AutoScrollGalleryBinding(@Nullable DataBindingComponent bindingComponent,  @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    /**
     * Replaces pending bits with 16 alone. Every mask in executeBindings contains 16, so the next
     * pass rebinds everything, listeners included.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 24 is routed to setViewModel. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (24 == variableId) {
            setViewModel((StyleBannerViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Bit 8 sits in every mask but 16, so the next pass re-reads all fields from the new model.
     * With null, the slots are unregistered and the views get margin 0, page 0, position 0, no
     * adapter and an invisible indicator.
     */
    @Override
    public void setViewModel(@Nullable StyleBannerViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 8L;
        }

        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Slots follow the updateRegistration calls: 0 padding, 1 currentIndex, 2 count. Returning
     * true makes ViewDataBinding request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemCountChanged((ObservableInt) object, fieldId);
            case 1:
                return onPositionChanged((ObservableInt) object, fieldId);
            case 2:
                return onPageNumberChanged((ObservableInt) object, fieldId);
            default:
                break;
        }

        return false;
    }

    /**
     * fieldId 0 is the whole-value change an ObservableInt reports. Slot 0 is the padding field,
     * and bit 1 drives the root's top margin.
     */
    private boolean onItemCountChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onPositionChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onPageNumberChanged(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        int itemCountPadding = 0;
        int pageNumberPageNumber = 0;
        boolean vmCVisibilityImpl = false;
        int vmAPosition = 0;
        int visibility = 0;
        ObservableInt itemCountItemCount = null;
        AutoScrollGallery.GalleryAdapter<?> vmCGalleryAdapter = null;
        ObservableInt pageNumberPageCount = null;
        ObservableInt positionVmA = null;
        long dirtyFlags;
        // Taking and zeroing the bits under the lock lets a change arriving mid-pass set new bits
        // and get its own rebind, rather than being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        StyleBannerViewModel vm = this.viewModel;
        if ((31L & dirtyFlags) != 0L) {
            // Mask 25 is bits 16, 8 and 1. Re-registering slot 0 moves observation to the current
            // model's field, and a null field leaves the margin at 0.
            if ((25L & dirtyFlags) != 0L) {
                if (vm != null) {
                    itemCountItemCount = vm.padding;
                }

                updateRegistration(0, itemCountItemCount);
                if (itemCountItemCount != null) {
                    itemCountPadding = itemCountItemCount.get();
                }
            }

            if ((26L & dirtyFlags) != 0L) {
                if (vm != null) {
                    positionVmA = vm.currentIndex;
                }

                updateRegistration(1, positionVmA);
                if (positionVmA != null) {
                    vmAPosition = positionVmA.get();
                } else {
                    vmAPosition = 0;
                }
            }

            if ((24L & dirtyFlags) != 0L) {
                if (vm != null) {
                    vmCGalleryAdapter = vm.bannerData;
                }

                int cA0Boolean1 = 0;
                if (vmCGalleryAdapter != null) {
                    cA0Boolean1 = vmCGalleryAdapter.getRealCount();
                }

                // The adapter is not observed, so this runs only when the model is set or
                // everything is invalidated. A getRealCount of 3 gives VISIBLE (0), while 1 or no
                // adapter gives INVISIBLE (4), which keeps the indicator's space.
                vmCVisibilityImpl = cA0Boolean1 > 1;
                if ((24L & dirtyFlags) != 0L) {
                    if (vmCVisibilityImpl) {
                        dirtyFlags |= 64L;
                    } else {
                        dirtyFlags |= 32L;
                    }
                }

                if (vmCVisibilityImpl) {
                    visibility = 0;
                } else {
                    visibility = 4;
                }
            }

            if ((28L & dirtyFlags) != 0L) {
                if (vm != null) {
                    pageNumberPageCount = vm.count;
                }

                updateRegistration(2, pageNumberPageCount);
                if (pageNumberPageCount != null) {
                    pageNumberPageNumber = pageNumberPageCount.get();
                }
            }
        }

        if ((24L & dirtyFlags) != 0L) {
            this.indicator.setVisibility(visibility);
            this.gallery.setGalleryAdapter(vmCGalleryAdapter);
        }

        if ((28L & dirtyFlags) != 0L) {
            this.indicator.setPageNumber(pageNumberPageNumber);
        }

        if ((26L & dirtyFlags) != 0L) {
            this.indicator.setCurrentPage(vmAPosition);
            AutoScrollGalleryBindings.bindCurrentItemPosition(this.gallery, vmAPosition);
        }

        // Both gallery listeners are attached only on passes with bit 16: the first bind and each
        // later invalidateAll.
        if ((16L & dirtyFlags) != 0L) {
            AutoScrollGalleryBindings.bindItemChangeListener(this.gallery, this.pageListener, this.positionListener);
        }

        if ((25L & dirtyFlags) != 0L) {
            ViewBindings.bindMarginTop(this.rootLayout, itemCountPadding);
        }

    }

    /**
     * sourceId is not consulted. The index reaches onPageSelected only while a model is set.
     */
    @Override
    public final void onIndexChanged(int sourceId, int callbackArg_0) {
        boolean vmJavaLangObjectNull = false;
        StyleBannerViewModel vm = this.viewModel;
        vmJavaLangObjectNull = vm != null ? true : false;
        if (vmJavaLangObjectNull) {
            vm.onPageSelected(callbackArg_0);
        }

    }
}
