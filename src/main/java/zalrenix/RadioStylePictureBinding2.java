/*
 * Binds an ExpandableItemViewModel to a selectable card. Its header is an included child binding,
 * and its expanded list sits in a ViewStub. Selection state recolors the header text and tints and
 * rotates an arrow. The expanded flag shows or hides the stub until it is inflated. The model's
 * card and list sub-models go to the header and, once inflated, to the stub's binding. Clicks on
 * the toggle row call toggle() on the model, while invalidateAll, pending checks and the lifecycle
 * owner are forwarded to the header.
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

/**
 * Binds an ExpandableItemViewModel to a card with an included header layout and a lazily inflated
 * expand area. Dirty bits: 1 expanded, 2 selected, 4 header binding, 8 presenter, 16 full refresh.
 */
public class RadioStylePictureBinding2 extends AlbumItemBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    private                long        dirtyFlags         = -1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final LinearLayout     toggleLayout;
    @NonNull
    private final LinearLayout     selectableLayout;
    @NonNull
    private final TextView         toggleText;
    @NonNull
    private final ImageView        arrowImage;
    @Nullable
    private final View.OnClickListener      toggleClickListener;

    static {
        // The header layout is included under root view 0 and stored at array index 6. The expand
        // stub is found by id at index 5.
        RadioStylePictureBinding2.INCLUDES.setIncludes(0, new String[]{"radio_style_picture_left_text_right_mine_recent"}, new int[]{6}, new int[]{R.layout.radio_style_picture_left_text_right_mine_recent});
        RadioStylePictureBinding2.VIEW_IDS.put(R.id.stub_expand_area, 5);
    }

    public RadioStylePictureBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RadioStylePictureBinding2.mapBindings(bindingComponent, root, 7, RadioStylePictureBinding2.INCLUDES, RadioStylePictureBinding2.VIEW_IDS));
    }

    private RadioStylePictureBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order: 0 root, 1 toggle row, 2 selectable row, 3 toggle text, 4 arrow, 5 stub, 6
        // header binding. 3 is the slot count, and onFieldChange treats slot 2 as the header
        // binding.
        super(bindingComponent, root, 3, (ToggleRecyclerAltBinding) bindings[6], new ViewStubProxy((ViewStub) bindings[5]));
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toggleLayout = (LinearLayout) bindings[1];
        this.toggleLayout.setTag(null);
        this.selectableLayout = (LinearLayout) bindings[2];
        this.selectableLayout.setTag(null);
        this.toggleText = (TextView) bindings[3];
        this.toggleText.setTag(null);
        this.arrowImage = (ImageView) bindings[4];
        this.arrowImage.setTag(null);
        this.expandStub.setContainingBinding(this);
        setRootTag(root);
        // Created once with this binding as its callback, whose method is onItemClick. It is
        // attached to the toggle row only on a full refresh (bit 16), since the listener never
        // changes.
        this.toggleClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        // The header include keeps its own dirty state, so a full refresh must reach it
        // separately. hasPendingBindings likewise reports the header's pending work.
        this.headerInclude.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the viewModel variable id. Other ids return false.
        if (24 == variableId) {
            setViewModel((ExpandableItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ExpandableItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 belongs to masks 24, 25, 26 and 27, so a new model refreshes the sub-models
            // and the expanded and selected state.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner as this one.
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                z = this.onChangeVisibleFlag((ObservableBoolean) object, fieldId);
                break;
            case 1:
                z = this.onChangeArrowFlag((ObservableBoolean) object, fieldId);
                break;
            case 2:
                z = this.onChangeLayoutFlag((ToggleRecyclerAltBinding) object, fieldId);
                break;
        }
        return z;
    }

    private boolean onChangeVisibleFlag(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0 marks a slot: bit 1 for expanded, 2 for selected and 4 for a header
        // binding change. Other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeArrowFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLayoutFlag(ToggleRecyclerAltBinding object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, so changes made during this pass stay set for the
            // next.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean             selected            = false;
        int                 headerTextColor     = 0;
        SimilarRecommendViewModel localSimilarListViewModel = null;
        Drawable            arrowDrawable       = null;
        int                 expandVisibility    = 0;
        ObservableBoolean   expanded            = null;
        AlbumItemViewModel localSimilarCardViewModel = null;
        ExpandableItemViewModel localViewModel       = this.viewModel;
        int                 arrowRotation;
        // 27 = 16 | 8 | 2 | 1. Bit 4 alone (a header change) skips all recomputation and reaches
        // only the calls at the end, which run on every pass.
        if ((27 & dirtyFlags) != 0) {
            // Sub-models are read only on a full refresh or a new model (mask 24), since they come
            // from plain getters with no observable slot.
            if (((24 & dirtyFlags) != 0) && localViewModel != null) {
                localSimilarListViewModel = localViewModel.getSimilarListViewModel();
                localSimilarCardViewModel = localViewModel.getSimilarCardViewModel();
            }
            if ((25 & dirtyFlags) != 0) {
                if (localViewModel != null) {
                    expanded = localViewModel.getExpanded();
                }
                this.updateRegistration(0, expanded);
                // A null model or field counts as not expanded.
                expandVisibility = BindingUtils.booleanToVisibility(expanded != null ? expanded.get() : false);
            }
            if ((26 & dirtyFlags) != 0) {
                ObservableBoolean localBoolean;
                if (localViewModel != null) {
                    localBoolean = localViewModel.getSelected();
                } else {
                    localBoolean = null;
                }
                this.updateRegistration(1, localBoolean);
                if (localBoolean != null) {
                    selected = localBoolean.get();
                }
                if ((26 & dirtyFlags) != 0) {
                    if (selected) {
                        dirtyFlags |= 64 | 256;
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 32 | 128;
                        dirtyFlags |= 512;
                    }
                }
                // Selected uses skinT2 for the text color and arrow tint and rotates the arrow 180
                // degrees. Unselected uses skinT1 and 0 degrees.
                headerTextColor = selected ? ThemeUtils.getSkinColor(this.getRoot().getContext(), R.attr.skinT2) : ThemeUtils.getSkinColor(this.getRoot().getContext(), R.attr.skinT1);
                arrowDrawable = selected ? ThemeUtils.getSkinDrawable(this.getRoot().getContext(), R.drawable.ic_arrow_20down_golden, R.attr.skinT2) : ThemeUtils.getSkinDrawable(this.getRoot().getContext(), R.drawable.ic_arrow_20down_golden, R.attr.skinT1);
                arrowRotation = selected ? 180 : 0;
            } else {
                arrowRotation = 0;
            }
        } else {
            localSimilarCardViewModel = null;
            expandVisibility = 0;
            arrowRotation = 0;
        }
        if ((16 & dirtyFlags) != 0) {
            this.toggleLayout.setOnClickListener(this.toggleClickListener);
        }
        if ((26 & dirtyFlags) != 0) {
            this.selectableLayout.setSelected(selected);
            this.toggleText.setTextColor(headerTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowDrawable);
            // View.setRotation exists only from API 11, so on older builds the arrow stays
            // unrotated.
            if (this.getBuildSdkInt() >= 11) {
                this.arrowImage.setRotation(arrowRotation);
            }
        }
        if ((24 & dirtyFlags) != 0) {
            this.headerInclude.setViewModel(localSimilarCardViewModel);
            // Before inflation there is no stub binding to receive the list model, so it is passed
            // only once the stub is inflated.
            if (this.expandStub.isInflated()) {
                this.expandStub.getBinding().setVariable(24, localSimilarListViewModel);
            }
        }
        // Visibility is set on the ViewStub only before inflation, because inflation replaces the
        // stub in the view hierarchy.
        if (((25 & dirtyFlags) != 0) && !this.expandStub.isInflated()) {
            this.expandStub.getViewStub().setVisibility(expandVisibility);
        }
        // These calls run on every pass regardless of dirty bits: one for the header and, if
        // present, one for the stub's binding.
        this.a(this.headerInclude);
        if (this.expandStub.getBinding() != null) {
            this.a(this.expandStub.getBinding());
        }
    }

    @Override
    public final void onItemClick(int id, View v) {
        // The click id and view are ignored. With no model, the click does nothing.
        ExpandableItemViewModel localViewModel = this.viewModel;
        boolean         hasViewModel = localViewModel != null;
        if (hasViewModel) {
            localViewModel.toggle();
        }
    }
}
