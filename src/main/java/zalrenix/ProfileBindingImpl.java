/*
 * Binds the gift-sender rank screen to AnchorGiftSenderRankViewModel. The loading flag drives the
 * FrameLoading view, and mineRankText and mineRankVisible set the text and visibility of one
 * TextView. Pending work is a bit set: 0x1 means the rank text fired, 0x2 means loading fired, 0x4
 * means rank visibility fired, 0x8 means a model was set, and 0x10 means a full refresh. The
 * setter and the observable callbacks OR in bits and request a rebind; executeBindings consumes
 * them and re-reads, and re-registers, only the observables whose mask matched.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView;

public class ProfileBindingImpl extends AnchorGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // loading_layout lands in slot 3 and is passed up as emptyContainer; the gift list lands
        // in slot 4 and becomes listView.
        sViewsWithIds.put(R.id.loading_layout, 3);
        sViewsWithIds.put(R.id.anchor_profile_gift_list, 4);
    }

    /**
     * Shows the mineRankText value; it is set to GONE when mineRankVisible is false.
     */
    @NonNull
    private final TextView mboundView2;
    private long mDirtyFlags = -1L;

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the loading view at 1, the rank TextView at 2, and the two
        // id-mapped views at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for rank text, 1 for loading and 2 for rank visibility.
        super(bindingComponent, root, 3
                , (RadioNestedScrollListView) bindings[4]
                , (FrameLoading) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[0]
        );
        this.loadingView.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // contentContainer is slot 0, which is the root itself.
        this.contentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 appears in every mask, so the first pass sets every view.
            mDirtyFlags = 0x10L;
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
        // 24 is the viewModel variable id; any other id returns false.
        if (24 == variableId) {
            setViewModel((AnchorGiftSenderRankViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnchorGiftSenderRankViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x8 is in all three masks, so a new model re-registers all of its observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMineRankText((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelMineRankVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMineRankText(ObservableField<CharSequence> ViewModelMineRankText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMineRankVisible(ObservableBoolean ViewModelMineRankVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock; bits set during binding wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewModelMineRankVisibleGet = false;
        boolean viewModelViewModelLoadingGet = false;
        CharSequence viewModelViewModelMineRankTextGet = null;
        ObservableField<CharSequence> viewModelMineRankText = null;
        AnchorGiftSenderRankViewModel viewModel = this.viewModel;
        int viewModelMineRankVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean viewModelLoading = null;
        ObservableBoolean viewModelMineRankVisible = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means the rank text fired, a new model was set, or a full refresh is due.
            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mineRankText
                    viewModelMineRankText = viewModel.getMineRankText();
                }
                updateRegistration(0, viewModelMineRankText);


                if (viewModelMineRankText != null) {
                    // read viewModel.mineRankText.get()
                    viewModelViewModelMineRankTextGet = viewModelMineRankText.get();
                }
            }
            // 0x1a covers loading, a new model or a full refresh; a null model or field passes
            // false.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelViewModelLoadingGet = viewModelLoading.get();
                }
            }
            // 0x1c covers rank visibility, a new model or a full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mineRankVisible
                    viewModelMineRankVisible = viewModel.getMineRankVisible();
                }
                updateRegistration(2, viewModelMineRankVisible);


                if (viewModelMineRankVisible != null) {
                    // read viewModel.mineRankVisible.get()
                    viewModelViewModelMineRankVisibleGet = viewModelMineRankVisible.get();
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModelViewModelMineRankVisibleGet) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.mineRankVisible ? View.VISIBLE : View.GONE
                viewModelMineRankVisibleViewVISIBLEViewGONE = ((viewModelViewModelMineRankVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, viewModelViewModelLoadingGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, viewModelViewModelMineRankTextGet);
        }
        // GONE rather than INVISIBLE, so the hidden text takes no space. Example: setting
        // mineRankVisible to false fires slot 2 and sets 0x4, so only the 0x1c steps run; the view
        // becomes GONE while its text and the loading view stay as they were.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.mboundView2.setVisibility(viewModelMineRankVisibleViewVISIBLEViewGONE);
        }
    }
}
