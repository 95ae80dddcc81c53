package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Binds one rank row: the status text (text, color and visibility), the subtitle, and two icons.
 * Bits 0x1 to 0x40 follow the slot order title, icon, showFlag, hideFlag, rankColor, badgeIcon,
 * subtitle. 0x80 is a replaced view model and 0x100 a full invalidate.
 */
public class RankInfoBinding extends ContentBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The status container has an id but no expression, so it is found by id and lands in slot
        // 5.
        sViewsWithIds.put(R.id.rank_status_container, 5);
    }

    public RankInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the bound views, and 5 is the id-mapped container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RankInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots, numbered 0 to 6 as in onFieldChange.
        super(bindingComponent, root, 7
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                );
        this.mIdentifier.setTag(null);
        this.mIdentifierIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mStatus.setTag(null);
        this.mSubTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone forces every branch, since every mask includes it. It is also the
                // only bit that reapplies the subtitle color.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RankInfoModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankInfoModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n. For example, slot 4 (rankColor) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeMViewModelIcon((ObservableField<Drawable>) object, fieldId);
            case 2 :
                return onChangeMViewModelShowFlag((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeMViewModelHideFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeMViewModelRankColor((ObservableInt) object, fieldId);
            case 5 :
                return onChangeMViewModelBadgeIcon((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeMViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelTitle(ObservableField<String> mViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelIcon(ObservableField<Drawable> mViewModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelShowFlag(ObservableBoolean mViewModelShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelHideFlag(ObservableBoolean mViewModelHideFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelRankColor(ObservableInt mViewModelRankColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelBadgeIcon(ObservableField<Drawable> mViewModelBadgeIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelSubtitle(ObservableField<String> mViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made during this pass start
        // another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelTitleGet = null;
        Drawable modelBadgeIconGet = null;
        RankInfoModel viewModel = mViewModel;
        String modelSubtitleGet = null;
        int androidDatabindingViewDataBindingSafeUnboxModelShowFlagViewVISIBLEViewINVISIBLE = 0;
        Drawable modelIconGet = null;
        int androidDatabindingViewDataBindingSafeUnboxModelShowFlagViewINVISIBLEViewVISIBLE = 0;
        ObservableField<Drawable> modelBadgeIcon = null;
        int androidDatabindingViewDataBindingSafeUnboxModelHideFlagViewVISIBLEViewGONE = 0;
        ObservableField<String> modelTitle = null;
        ObservableField<Drawable> modelIcon = null;
        ObservableBoolean modelShowFlag = null;
        ObservableBoolean modelHideFlag = null;
        ObservableInt modelRankColor = null;
        int modelRankColorGet = 0;
        boolean androidDatabindingViewDataBindingSafeUnboxModelShowFlagGet3 = false;
        boolean androidDatabindingViewDataBindingSafeUnboxModelHideFlagGet = false;
        ObservableField<String> modelSubtitle = null;

        // 0x1ff covers all nine source bits.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the field's own bit plus 0x80 and 0x100. For example, 0x181 is 0x1 |
            // 0x80 | 0x100.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    modelTitle = viewModel.getVariationText();
                }
                // Moves the slot 0 listener to the current title object, or drops it when the
                // model or title is null.
                updateRegistration(0, modelTitle);
                if (modelTitle != null) {
                    // read viewModel.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    modelIcon = viewModel.getVariationDrawable();
                }
                updateRegistration(1, modelIcon);
                if (modelIcon != null) {
                    // read viewModel.icon.get()
                    modelIconGet = modelIcon.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showFlag
                    modelShowFlag = viewModel.getTop3Flag();
                }
                updateRegistration(2, modelShowFlag);
                if (modelShowFlag != null) {
                    // read viewModel.showFlag.get()
                    androidDatabindingViewDataBindingSafeUnboxModelShowFlagGet3 = modelShowFlag.get();
                }
                if((dirtyFlags & 0x184L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelShowFlagGet3) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.showFlag.get() ? View.INVISIBLE : View.VISIBLE
                    androidDatabindingViewDataBindingSafeUnboxModelShowFlagViewINVISIBLEViewVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxModelShowFlagGet3) ? (View.INVISIBLE) : (View.VISIBLE));
                    // read viewModel.showFlag.get() ? View.VISIBLE : View.INVISIBLE
                    androidDatabindingViewDataBindingSafeUnboxModelShowFlagViewVISIBLEViewINVISIBLE = ((androidDatabindingViewDataBindingSafeUnboxModelShowFlagGet3) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hideFlag
                    modelHideFlag = viewModel.getVariationUp();
                }
                updateRegistration(3, modelHideFlag);
                if (modelHideFlag != null) {
                    // read viewModel.hideFlag.get()
                    androidDatabindingViewDataBindingSafeUnboxModelHideFlagGet = modelHideFlag.get();
                }
                if((dirtyFlags & 0x188L) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelHideFlagGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read viewModel.hideFlag.get() ? View.VISIBLE : View.GONE
                    androidDatabindingViewDataBindingSafeUnboxModelHideFlagViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxModelHideFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rankColor
                    modelRankColor = viewModel.getVariationColor();
                }
                updateRegistration(4, modelRankColor);
                if (modelRankColor != null) {
                    // read viewModel.rankColor.get()
                    modelRankColorGet = modelRankColor.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.badgeIcon
                    modelBadgeIcon = viewModel.getRankDrawable();
                }
                updateRegistration(5, modelBadgeIcon);
                if (modelBadgeIcon != null) {
                    // read viewModel.badgeIcon.get()
                    modelBadgeIconGet = modelBadgeIcon.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    modelSubtitle = viewModel.getRankText();
                }
                updateRegistration(6, modelSubtitle);
                if (modelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    modelSubtitleGet = modelSubtitle.get();
                }
            }
        }
        // showFlag drives two opposite states. When true, the identifier is VISIBLE and the
        // subtitle INVISIBLE; when false, the reverse. INVISIBLE keeps each view's layout space.
        if ((dirtyFlags & 0x184L) != 0) {
            this.mIdentifier.setVisibility(androidDatabindingViewDataBindingSafeUnboxModelShowFlagViewVISIBLEViewINVISIBLE);
            this.mSubTitle.setVisibility(androidDatabindingViewDataBindingSafeUnboxModelShowFlagViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The badge icon goes into mIdentifier, and the plain icon goes into mIdentifierIcon.
            ImageViewBindingAdapter.setImageDrawable(this.mIdentifier, modelBadgeIconGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mIdentifierIcon, modelIconGet);
        }
        // With no model or no rankColor the value is 0, which as an ARGB color is fully
        // transparent.
        if ((dirtyFlags & 0x190L) != 0) {
            this.mStatus.setTextColor(modelRankColorGet);
        }
        // hideFlag true makes the status VISIBLE; false makes it GONE and frees its space.
        if ((dirtyFlags & 0x188L) != 0) {
            this.mStatus.setVisibility(androidDatabindingViewDataBindingSafeUnboxModelHideFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The title observable is shown in mStatus.
            TextViewBindingAdapter.setText(this.mStatus, modelTitleGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // The color is resolved from the theme attribute only on a full invalidate, so a skin
            // change needs invalidateAll to take effect here.
            this.mSubTitle.setTextColor(ThemeUtils.getSkinColor(getRoot().getContext(), R.attr.skinC4));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.mSubTitle, modelSubtitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
