/*
 * Binds one rank list row to a RankVipItemViewModel and passes part of it to an included
 * radio_ranklist_rank_info binding held as moreButtonBinding. Four of the view model's observables
 * (selected, nickname, logo, VIP icon) each have a registration slot and a dirty bit, while
 * setViewModel and invalidateAll set broader bits. b() swaps the bits out under the lock, reads
 * only the observables that a set bit needs, writes the matching views, hands the rank info model
 * to the included binding and then runs that binding too. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also reach the included binding, so the row and its included part act
 * together.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RankListItemBindingImpl extends RankListItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The included layout fills slot 4 of the bindings array and sits inside the view at slot
        // 0, the root.
        sIncludes.setIncludes(0, new String[]{"radio_ranklist_rank_info"}, new int[]{4}, new int[]{R.layout.radio_ranklist_rank_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_person_info, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 selected, 0x2 nickname, 0x4 logo, 0x8 VIP icon, 0x10 included binding changed,
     * 0x20 view model replaced, 0x40 full invalidation. The constructor's invalidateAll leaves
     * only 0x40, which every mask in b() includes.
     */
    private long mDirtyFlags = -1L;

    public RankListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RankListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 observable slots match onFieldChange: 0 to 3 for the view model's observables and
        // 4 for the included binding.
        super(bindingComponent, root, 5, (AsyncImageView) bindings[1], (RankInfoBinding) bindings[4], (ConstraintLayout) bindings[5], (AsyncImageView) bindings[3], (TextView) bindings[2]);
        this.cover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatar.setTag(null);
        this.albumText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // Invalidating the included binding as well means the executeBindingsOn call at the end of
        // b() rebinds all of its views.
        moreButtonBinding.invalidateAll();
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A row still counts as pending while its included binding has unbound changes, even when
        // none of its own bits are set.
        if (moreButtonBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is the view model; other ids are reported as not set.
        if (24 == variableId) {
            setViewModel((RankVipItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankVipItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        moreButtonBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelExpanded((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelRankLogo((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelVipIcon((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeMoreButtonBinding((RankInfoBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelExpanded(ObservableBoolean ViewModelExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelRankLogo(ObservableField<String> ViewModelRankLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVipIcon(ObservableField<String> ViewModelVipIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 has no mask of its own in b(). It only keeps the row pending until b() clears it,
     * and b() runs the included binding on every pass anyway.
     */
    private boolean onChangeMoreButtonBinding(RankInfoBinding MoreButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelVipIconVisibility = 0;
        String viewModelVipIconGet = null;
        RankInfoModel rankInfoViewModel = null;
        String viewModelTitleGet = null;
        ObservableBoolean viewModelExpanded = null;
        int viewModelExpandedPaddingTop = 0;
        RankVipItemViewModel viewModel = this.viewModel;
        String viewModelRankLogoGet;

        // 0x6f covers every bit except 0x10, so a change in the included binding alone skips all
        // reads here.
        if ((dirtyFlags & 0x6fL) != 0) {
            // The rank info model is fetched only when the view model is replaced or everything is
            // invalidated. A null view model passes null to the included binding.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                rankInfoViewModel = viewModel.getRankInfoViewModel();
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelExpanded = viewModel.getSelected();
                }
                updateRegistration(0, viewModelExpanded);
                boolean viewModelExpandedGet;
                if (viewModelExpanded != null) {
                    viewModelExpandedGet = viewModelExpanded.get();
                } else {
                    viewModelExpandedGet = false;
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelExpandedGet) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // A selected row gets a top padding of DisplayUtils.dpToPx(10.0F) on the root; an
                // unselected row or a missing view model gets 0.
                viewModelExpandedPaddingTop = viewModelExpandedGet ? DisplayUtils.dpToPx(10.0F) : 0;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                ObservableField<String> viewModelTitle;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getNickname();
                } else {
                    viewModelTitle = null;
                }
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                ObservableField<String> viewModelRankLogo;
                if (viewModel != null) {
                    viewModelRankLogo = viewModel.getLogo();
                } else {
                    viewModelRankLogo = null;
                }
                updateRegistration(2, viewModelRankLogo);
                if (viewModelRankLogo != null) {
                    viewModelRankLogoGet = viewModelRankLogo.get();
                } else {
                    viewModelRankLogoGet = null;
                }
            } else {
                viewModelRankLogoGet = null;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                ObservableField<String> viewModelVipIcon;
                if (viewModel != null) {
                    viewModelVipIcon = viewModel.getVipIcon();
                } else {
                    viewModelVipIcon = null;
                }
                updateRegistration(3, viewModelVipIcon);
                if (viewModelVipIcon != null) {
                    viewModelVipIconGet = viewModelVipIcon.get();
                } else {
                    viewModelVipIconGet = null;
                }
                // The VIP icon string sets the avatar's visibility through
                // BindingUtils.emptyToGone and is also the image the avatar loads.
                viewModelVipIconVisibility = BindingUtils.emptyToGone(viewModelVipIconGet);
            }
        } else {
            // These are defaults for a pass with none of these bits set. Every view write below
            // uses a mask inside 0x6f, so none of them is applied on such a pass.
            viewModelRankLogoGet = null;
            viewModelExpandedPaddingTop = 0;
            viewModelTitleGet = null;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The circle decorator is set only on full invalidation, because it is a constant that
            // does not depend on the view model.
            ImageBindingAdapter.bindDecorator(this.cover, CircleTransformation.INSTANCE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The logo string, or null when there is no view model, is loaded into the cover.
            ImageBindingAdapter.bindLoad(this.cover, viewModelRankLogoGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.rootLayout, viewModelExpandedPaddingTop);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.moreButtonBinding.setViewModel(rankInfoViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.avatar.setVisibility(viewModelVipIconVisibility);
            ImageBindingAdapter.bindLoad(this.avatar, viewModelVipIconGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.albumText, viewModelTitleGet);
        }
        // Runs the included binding after the setViewModel call above, so it binds the new rank
        // info model in this same pass.
        executeBindingsOn(this.moreButtonBinding);
    }
}
