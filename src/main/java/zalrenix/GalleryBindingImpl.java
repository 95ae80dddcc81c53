/*
 * Binds a banner carousel to AnchorBannerViewModel in both directions. Going forward, the model's
 * adapter sets the gallery and the indicator's page count and visibility, and currentPosition sets
 * the current page on both views. Going back, the gallery's item-change events reach the model
 * through two routes: the inverse listener writes the item into currentPosition, and the
 * IndexedScrollListener callback calls onPageChanged. Pending work is a bit set: 0x1 means the
 * position fired, 0x2 means a model was set, and 0x4 means a full refresh.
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
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.AutoScrollGallery;
import com.tencent.radio.playback.ui.widget.IndicatorView;

public class GalleryBindingImpl extends GalleryBinding implements IndexedScrollListener.IndexedScrollCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created with id 1 and pointing back at this binding, so item changes arrive in
     * onIndexChanged.
     */
    @Nullable
    private final AutoScrollGallery.ItemChangeListener mCallback0;
    private InverseBindingListener galleryscrollAttrChanged;
    private long mDirtyFlags = -1L;
    public GalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (IndicatorView) bindings[2]
                , (AutoScrollGallery) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        // A null model or a null currentPosition drops the value. Setting the ObservableInt fires
        // slot 0 through onFieldChange, so the next pass pushes the same position back to the
        // gallery and the indicator.
        this.galleryscrollAttrChanged = new InverseBindingListener() {
            @Override
            public void onChange() {
                // write the gallery's current item back into viewModel.currentPosition
                int currentItem = AutoScrollGalleryBindings.readCurrentItemPosition(gallery);
                AnchorBannerViewModel viewModel = GalleryBindingImpl.this.viewModel;
                if (viewModel != null) {
                    ObservableInt viewModelCurrentPosition = viewModel.currentPosition;
                    if (viewModelCurrentPosition != null) {
                        viewModelCurrentPosition.set(currentItem);
                    }
                }
            }
        };
        this.indicatorView.setTag(null);
        this.gallery.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // Built after the views are mapped and before invalidateAll, so the first pass can hand it
        // to the gallery.
        mCallback0 = new IndexedScrollListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit, and only this bit binds the item-change listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Here the viewModel variable id is 7, unlike 24 in the other bindings.
        if (7 == variableId) {
            setViewModel((AnchorBannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnchorBannerViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 makes the next pass re-read both the adapter and the position.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCurrentPosition((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentPosition(ObservableInt ViewModelCurrentPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelCurrentPositionGet = 0;
        int viewModelGalleryAdapterGetCount = 0;
        BannerGalleryAdapter viewModelGalleryAdapter = null;
        AnchorBannerViewModel viewModel = this.viewModel;
        int indicatorVisibility = 0;
        ObservableInt viewModelCurrentPosition = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 means a new model or a full refresh; a position change alone (0x1) does not
            // re-read the adapter.
            if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.galleryAdapter
                    viewModelGalleryAdapter = viewModel.galleryAdapter;
                }


                // read viewModel.galleryAdapter.getCount()
                if (viewModelGalleryAdapter != null) {
                    // The indicator shows only when there is more than one real item. Example: a
                    // count of 1 gives INVISIBLE, which keeps its space, while a count of 3 gives
                    // VISIBLE with three pages. A null adapter counts as 0.
                    viewModelGalleryAdapterGetCount = viewModelGalleryAdapter.getRealCount();
                }
                // read viewModel.galleryAdapter.getCount() > 1
                boolean viewModelGalleryAdapterGetCountJavaLangInteger = (viewModelGalleryAdapterGetCount) > (1);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelGalleryAdapterGetCountJavaLangInteger) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }
                // read viewModel.galleryAdapter.getCount() > 1 ? View.VISIBLE : View.INVISIBLE
                indicatorVisibility = ((viewModelGalleryAdapterGetCountJavaLangInteger) ? (View.VISIBLE) : (View.INVISIBLE));
            }

            if (viewModel != null) {
                // read viewModel.currentPosition
                viewModelCurrentPosition = viewModel.currentPosition;
            }
            // Moves the slot-0 listener to the current ObservableInt; null leaves nothing
            // registered.
            updateRegistration(0, viewModelCurrentPosition);


            if (viewModelCurrentPosition != null) {
                // read viewModel.currentPosition.get()
                viewModelCurrentPositionGet = viewModelCurrentPosition.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.indicatorView.setPageNumber(viewModelGalleryAdapterGetCount);
            this.indicatorView.setVisibility(indicatorVisibility);
            this.gallery.setGalleryAdapter(viewModelGalleryAdapter);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.indicatorView.setCurrentPage(viewModelCurrentPositionGet);
            AutoScrollGalleryBindings.bindCurrentItemPosition(this.gallery, viewModelCurrentPositionGet);
        }
        // Bound only on a full refresh, that is the first pass or invalidateAll, because neither
        // argument changes with the model.
        if ((dirtyFlags & 0x4L) != 0) {
            AutoScrollGalleryBindings.bindItemChangeListener(this.gallery, this.mCallback0, this.galleryscrollAttrChanged);
        }
    }

    @Override
    public final void onIndexChanged(int arg, int index) {
        AnchorBannerViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onPageChanged(index);
        }
    }
}
