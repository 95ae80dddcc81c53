/*
 * Binds an expandable row to an ExpandableItemViewModel. The model's selected flag drives the
 * header's toggle state, title color, arrow tint and arrow rotation. Its card model feeds the
 * included picture-and-text block, its expanded flag sets the stub's visibility, and its
 * similar-list model goes to the stub's binding once that is inflated. A header click reaches
 * onItemClick through ClickHandler and calls toggle on the model; changes to the observed booleans
 * come back through onFieldChange as dirty bits. The bits are 1 for the expanded flag (local id
 * 0), 2 for the selected flag (local id 1), 4 for the include, 8 for the model and 16 for a full
 * invalidation. executeBindings recomputes only the groups whose mask hits.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class ExpandableItemBinding extends ExpandStubBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final ImageView arrowIcon;
    @Nullable
    private final View.OnClickListener clickListener;
    @NonNull
    private final LinearLayout headerLayout;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final LinearLayout toggleLayout;
    private long mDirtyFlags;

    static {
        // Seven slots: root 0, header 1, toggle area 2, title 3, arrow 4, stub 5 and the include
        // 6.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.setIncludes(0, new String[]{"radio_style_picture_left_text_right_layout"}, new int[]{6}, new int[]{R.layout.radio_style_picture_left_text_right_layout});
        VIEW_IDS = new SparseIntArray();
        // The stub is found by its view id rather than by a binding tag and is stored at slot 5.
        VIEW_IDS.put(R.id.stub_expand_area, 5);
    }

    public ExpandableItemBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 7, INCLUDES, VIEW_IDS));
    }

    private ExpandableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 3 matches local ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3, (PictureLeftTextRightBinding) bindings[6], new ViewStubProxy((ViewStub) bindings[5]));
        // All bits start set, and invalidateAll at the end of the constructor narrows them to 16.
        this.mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.toggleLayout = (LinearLayout) bindings[2];
        this.toggleLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.arrowIcon = (ImageView) bindings[4];
        this.arrowIcon.setTag(null);
        this.expandStub.setContainingBinding(this);
        setRootTag(root);
        // The listener is created once with source id 1. It is attached to the header only on a
        // full pass (bit 16).
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask tested in executeBindings (16, 24, 25, 26, 27), so a
            // full invalidation recomputes and reapplies every group.
            this.mDirtyFlags = 16L;
        }
        this.commentInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (!this.commentInclude.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the view-model id; the same id is used below to push the similar-list model into
        // the stub's binding.
        if (24 == variableId) {
            setViewModel((ExpandableItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ExpandableItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of masks 24, 25 and 26, so a new model refreshes everything except the
            // click listener.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.commentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStubVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeCommentInclude((PictureLeftTextRightBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeStubVisible(ObservableBoolean observableBoolean, int fieldId) {
        // Only field id 0 marks the bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpanded(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentInclude(PictureLeftTextRightBinding pictureLeftTextRightBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean viewModelSelectedGet = false;
        int titleColor = 0;
        SimilarRecommendViewModel viewModelSimilarViewModel = null;
        Drawable arrowIcon_getContext_ic_arrow_20down_golden_skinT2 = null;
        int viewModelExpandedGet = 0;
        ObservableBoolean viewModelExpanded = null;
        AlbumItemViewModel viewModelCommentViewModel = null;
        ExpandableItemViewModel viewModel = this.viewModel;
        int arrowRotation;
        // Mask 27 covers every bit except 4. A change only inside the include (bit 4) therefore
        // takes the else branch, and none of the later writes run, because no later mask contains
        // 4.
        if ((27 & dirtyFlags) != 0) {
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                viewModelSimilarViewModel = viewModel.getSimilarListViewModel();
                viewModelCommentViewModel = viewModel.getSimilarCardViewModel();
            }
            if ((dirtyFlags & 25) != 0) {
                if (viewModel != null) {
                    viewModelExpanded = viewModel.getExpanded();
                }
                // Observing the expanded flag under local id 0 routes its changes to bit 1.
                // Passing null when there is no model drops any earlier listener.
                updateRegistration(0, viewModelExpanded);
                // A missing model or flag is treated as false before it is converted to a
                // visibility value.
                viewModelExpandedGet = BindingUtils.booleanToVisibility(viewModelExpanded != null ? viewModelExpanded.get() : false);
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableBoolean viewModelSelected;
                if (viewModel != null) {
                    viewModelSelected = viewModel.getSelected();
                } else {
                    viewModelSelected = null;
                }
                // The selected flag is observed under local id 1, so its changes set bit 2.
                updateRegistration(1, viewModelSelected);
                if (viewModelSelected != null) {
                    viewModelSelectedGet = viewModelSelected.get();
                }
                if ((dirtyFlags & 26) != 0) {
                    if (viewModelSelectedGet) {
                        dirtyFlags |= 64 | 256 | 1024;
                    } else {
                        dirtyFlags |= 32 | 128 | 512;
                    }
                }
                if (viewModelSelectedGet) {
                    // Selected rows use theme attribute skinT2 and unselected rows use skinT1, for
                    // both the title color and the arrow tint below.
                    titleColor = ThemeUtils.getColorByAttr(getRoot().getContext(), R.attr.skinT2);
                } else {
                    titleColor = ThemeUtils.getColorByAttr(getRoot().getContext(), R.attr.skinT1);
                }
                if (viewModelSelectedGet) {
                    arrowIcon_getContext_ic_arrow_20down_golden_skinT2 = ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.ic_arrow_20down_golden, R.attr.skinT2);
                } else {
                    arrowIcon_getContext_ic_arrow_20down_golden_skinT2 = ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.ic_arrow_20down_golden, R.attr.skinT1);
                }
                // the arrow points up while selected
                if (viewModelSelectedGet) {
                    arrowRotation = 180;
                } else {
                    arrowRotation = 0;
                }
            } else {
                // This default is never applied, because the rotation is written only under mask
                // 26, the same mask that computes it.
                arrowRotation = 0;
            }
        } else {
            viewModelCommentViewModel = null;
            viewModelExpandedGet = 0;
            arrowRotation = 0;
        }
        if ((dirtyFlags & 16) != 0) {
            // The click listener only needs attaching on a full pass, since it never changes.
            this.headerLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 26) != 0) {
            this.toggleLayout.setSelected(viewModelSelectedGet);
            this.titleView.setTextColor(titleColor);
            ImageViewBindingAdapter.setImageDrawable(this.arrowIcon, arrowIcon_getContext_ic_arrow_20down_golden_skinT2);
            // View.setRotation exists only from API level 11.
            if (getBuildSdkInt() >= 11) {
                this.arrowIcon.setRotation(arrowRotation);
            }
        }
        if ((dirtyFlags & 24) != 0) {
            this.commentInclude.setViewModel(viewModelCommentViewModel);
            // The stub's binding exists only after inflation, so until then the similar-list model
            // is not delivered.
            if (this.expandStub.isInflated()) {
                this.expandStub.getBinding().setVariable(24, viewModelSimilarViewModel);
            }
        }
        // Making a ViewStub visible inflates it and replaces it in the hierarchy. After that,
        // isInflated is true and this branch stops touching the stub.
        if ((dirtyFlags & 25) != 0 && !this.expandStub.isInflated()) {
            this.expandStub.getViewStub().setVisibility(viewModelExpandedGet);
        }
        // Runs after the include received its new model, so it binds that model in this same pass.
        executeBindingsOn(this.commentInclude);
        if (this.expandStub.getBinding() != null) {
            executeBindingsOn(this.expandStub.getBinding());
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg) {
        boolean z;
        // With no model set, a click does nothing.
        ExpandableItemViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            viewModel.toggle();
        }
    }
}
