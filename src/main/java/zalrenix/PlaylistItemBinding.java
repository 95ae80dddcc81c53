/*
 * Binds one list row's views to an AlbumItemViewModel through the data-binding runtime. Each
 * observable the row reads is registered under a numbered slot, and that slot's change callback
 * only ORs the slot's bit into mDirtyFlags under the binding's lock, then asks for a rebind.
 * setViewModel and invalidateAll set the new-model and full-refresh bits instead. executeBindings
 * takes and clears the bits, reloads only the observables whose slot, model or refresh bit is set,
 * and derives visibilities, colors and listeners from them. It then writes only the views those
 * values feed and finally runs the three included sub-row bindings. The toggle is two-way: a user
 * change flows back into the model's isSelected field.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

/**
 * Binds a AlbumItemViewModel to a row with a cover, title, subtitle, count,
 * toggle, icons, a nested list and three included sub-description rows. mDirtyFlags bits 0 to 37
 * stand for the observable slots, bit 38 (0x4000000000) for a new model and bit 39 (0x8000000000)
 * for a full invalidate. Higher bits and the second word only record derived branches during
 * executeBindings.
 */
public class PlaylistItemBinding extends ToggleRecyclerAltBinding {
    /**
     * IncludedLayouts sized for the 20 view slots that mapBindings fills for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
    /**
     * Maps the ids of the barrier and the right-extra-function frame to indices 18 and 19. These
     * views carry no binding expressions, so mapBindings can place them in the array for the base
     * class only through this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Root of the row, at index 0; every padding, margin, background, visibility, click and
     * long-click write in executeBindings targets it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Image at index 14; its clicks go to the model's onUnlikeClick and its visibility follows
     * dividerVisible.
     */
    @NonNull
    private final ImageView mboundView14;
    /**
     * Tag strip at index 3, fed the chargeIconMark tag list and shown or hidden by that mark's
     * tag-visible flag.
     */
    @NonNull
    private final MultiTagIconView mboundView3;
    /**
     * Included sub-row bound to descLowerLeft. It is registered through setContainedBinding, and
     * invalidation, lifecycle owner and pending checks are forwarded to it by hand in the methods
     * below.
     */
    @Nullable
    private final PlayTimerPanelBindingBase mboundView15;
    /**
     * Included sub-row bound to descLowerMiddle; its model is set in the same write step as the
     * other two.
     */
    @Nullable
    private final PlayTimerPanelBindingBase mboundView16;
    /**
     * Included sub-row bound to descLowerRight, a plain model field that executeBindings rereads
     * only on a new model or full invalidate.
     */
    @Nullable
    private final PlayTimerPanelBindingBase mboundView17;
    /**
     * Listener objects are created on first need and then kept; each pass with bit 38 or 39 set
     * calls setValue with the current model, so the views keep the same instances across model
     * swaps. This one is attached to arrowLeft and calls onButtonClick.
     */
    private CheckClickListener mViewModelOnButtonClickAndroidViewViewOnClickListener;
    /**
     * Attached to the index 14 image; calls the model's onUnlikeClick.
     */
    private SecondaryClickListener mViewModelOnUnlikeClickAndroidViewViewOnClickListener;
    /**
     * Attached to icon; calls the model's onDownloadClick.
     */
    private MoreClickListener mViewModelOnDownloadClickAndroidViewViewOnClickListener;
    /**
     * Attached as the root's click listener, calling onPrimaryClick; it is rebound whenever slot
     * 3, bit 38 or bit 39 is set.
     */
    private PrimaryClickListener mViewModelOnPrimaryClickAndroidViewViewOnClickListener;
    /**
     * Root long-click listener calling onLongClick; it shares isPrimaryEnabled as its enabled flag
     * with the primary click.
     */
    private LongClickListener mViewModelOnLongClickAndroidViewViewOnLongClickListener;
    /**
     * Attached to cover; calls the model's onMoreClick.
     */
    private ItemClickListener mViewModelOnMoreClickAndroidViewViewOnClickListener;
    /**
     * Inverse listener for the toggle's checked state, installed only on a full invalidate, that
     * copies the button's state into the model's isSelected. Because isSelected is registered at
     * slot 7, that write marks bit 7 and schedules a rebind, which sets the toggle to the state it
     * already shows.
     */
    private InverseBindingListener toggleandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the state the user just produced before touching the model.
            boolean b = PlaylistItemBinding.this.toggle.isChecked();
            AlbumItemViewModel viewModel = PlaylistItemBinding.this.mViewModel;
            // With no model bound, or a model whose isSelected is null, the change stays only in
            // the view and nothing is written back.
            if ((viewModel != null ? true : false)) {
                ObservableBoolean checked = viewModel.isSelected;
                if ((checked != null ? true : false)) {
                    checked.set(b);
                }
            }
        }
    };
    // Dirty bits of the bound observables and derived values; -1 marks everything dirty.
    private long mDirtyFlags = -1;
    /**
     * Second dirty word. Only the local copy inside executeBindings ever receives bits there,
     * recording the highlight and lower-middle branches. After the constructor's invalidateAll
     * this field is zero, and each pass zeroes it again.
     */
    private long mDirtyFlags_1 = -1;

    static {
        // Index 6, the itemLayout container, is the parent of the three includes; all three use
        // the same sub-row layout, placed at child indices 15, 16 and 17.
        sIncludes.setIncludes(6,
                new String[]{"radio_pltr_sub_desc_item", "radio_pltr_sub_desc_item", "radio_pltr_sub_desc_item"},
                new int[]{15, 16, 17}, new int[]{R.layout.radio_pltr_sub_desc_item,
                        R.layout.radio_pltr_sub_desc_item,
                        R.layout.radio_pltr_sub_desc_item});
        sViewsWithIds.put(R.id.text_right_barrier, 18);
        sViewsWithIds.put(R.id.right_extra_function, 19);
    }

    /**
     * Shared by the public constructor: it casts the mapped view array into the base class's named
     * views and this class's extra views. The 38 passed up is the number of observable slots,
     * matching cases 0 to 37 of onFieldChange.
     */
    private PlaylistItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 38
                , (ImageView) bindings[11], (ToggleButton) bindings[12], (ImageView) bindings[10], (ImageView) bindings[7], (AsyncImageView) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[9], (FrameLayout) bindings[19], (TextView) bindings[13], (LinearLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (ImageView) bindings[8], (Barrier) bindings[18]
        );
        // Clears the tags mapBindings used to locate the bound views, so those views carry no tag
        // after binding.
        this.arrowLeft.setTag(null);
        this.toggle.setTag(null);
        this.icon.setTag(null);
        this.rightIcon.setTag(null);
        this.cover.setTag(null);
        this.actionIcon.setTag(null);
        this.recyclerList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (MultiTagIconView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView15 = (PlayTimerPanelBindingBase) bindings[15];
        // Registers the included row as a child binding of this one; the same is done for the
        // other two includes.
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (PlayTimerPanelBindingBase) bindings[16];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (PlayTimerPanelBindingBase) bindings[17];
        setContainedBinding(this.mboundView17);
        this.subtitleText.setTag(null);
        this.itemLayout.setTag(null);
        this.titleText.setTag(null);
        this.countText.setTag(null);
        this.moreIcon.setTag(null);
        // Stores this binding on the root view, where it can be looked up from the root later.
        setRootTag(root);
        // Marks everything for the first full bind; this replaces the -1 initial dirty words with
        // the invalidate bit alone.
        invalidateAll();
    }

    /**
     * Public entry point: mapBindings walks the root and fills a 20-slot array guided by sIncludes
     * and sViewsWithIds, then the private constructor reads that array.
     */
    public PlaylistItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 39 and clears the second word. Every slot's read and write block tests a
        // mask that includes bit 39, so all values are reloaded. The bit-39-only block then
        // installs the drawables and the toggle's inverse listener.
        synchronized (this) {
            mDirtyFlags = 0x8000000000L;
            mDirtyFlags_1 = 0x0L;
        }
        // The included rows keep their own dirty state, so each must be invalidated separately.
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        // Schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Both words are read under the same lock the change callbacks use to set bits; the
        // included rows are asked afterward, outside the lock.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24 is handled; any other id returns false so the caller knows this
        // layout does not take that variable. The argument is cast unchecked, so a non-null value
        // of another type for id 24 throws ClassCastException.
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AlbumItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AlbumItemViewModel ViewModel) {
        // The field is written before the bit is set, so the rebind triggered by the bit sees the
        // new model.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 38 is part of every slot mask in executeBindings, so a new model reloads and
            // re-registers all of its observables. updateRegistration replaces the old model's
            // fields slot by slot.
            mDirtyFlags |= 0x4000000000L;
        }
        // Notifies this binding's own observers that property 24 changed, then requests the
        // rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is handed on to each included row, so their observation follows the
        // same owner as this row.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMLowerRightPlayIconBtnHasTextItemVisible((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeViewModelMLowerRightPlayIconBtnDescGravityLD((ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelMLowerRightPlayIconBtnDescTxStr((ObservableField<CharSequence>) object, fieldId);
            case 3:
                return onChangeViewModelMPlaySelectedClickLD((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelMTitleTxStr((ObservableField<CharSequence>) object, fieldId);
            case 5:
                return onChangeViewModelMLayoutMarginTopLD((ObservableInt) object, fieldId);
            case 6:
                return onChangeViewModelMLayoutMarginLeftLD((ObservableInt) object, fieldId);
            case 7:
                return onChangeViewModelMIsCheckedLD((ObservableBoolean) object, fieldId);
            case 8:
                return onChangeViewModelMAddTxColorChangeLD((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelMIsPlayingLD((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelMLayoutPaddingRightLD((ObservableInt) object, fieldId);
            case 11:
                return onChangeViewModelMLowerLeftPlayIconBtnHasTextItemVisible((ObservableBoolean) object, fieldId);
            case 12:
                return onChangeViewModelMCoverDecoratorLD((ObservableField<DrawableTransformation>) object, fieldId);
            case 13:
                return onChangeViewModelMLowerRightTitleTxSize((ObservableInt) object, fieldId);
            case 14:
                return onChangeViewModelMLayoutPaddingTopLD((ObservableInt) object, fieldId);
            case 15:
                return onChangeViewModelMTitleRightIconSizeLD((ObservableInt) object, fieldId);
            case 16:
                return onChangeViewModelMLowerLeftPlayIconBtnOnClickLD((ObservableField<View.OnClickListener>) object, fieldId);
            case 17:
                return onChangeViewModelMDescTxLineD((ObservableInt) object, fieldId);
            case 18:
                return onChangeViewModelMSubRowMarginD((ObservableInt) object, fieldId);
            case 19:
                return onChangeViewModelMLayoutPaddingLeftLD((ObservableInt) object, fieldId);
            case 20:
                return onChangeViewModelMStatusD((ObservableInt) object, fieldId);
            case 21:
                return onChangeViewModelMHasTextLD((ObservableField<ItemListAdapter>) object, fieldId);
            case 22:
                return onChangeViewModelMAddTxSize((ObservableBoolean) object, fieldId);
            case 23:
                return onChangeViewModelMTitleTextWidth((ObservableInt) object, fieldId);
            case 24:
                return onChangeViewModelMTitleTxLineD((ObservableInt) object, fieldId);
            case 25:
                return onChangeViewModelMPlayUnlikeVisibleLD((ObservableBoolean) object, fieldId);
            case 26:
                return onChangeViewModelMLayoutMarginBottomLD((ObservableInt) object, fieldId);
            case 27:
                return onChangeViewModelMSelectedDateBgColorD((ObservableBoolean) object, fieldId);
            case 28:
                return onChangeViewModelMLowerMiddlePlayIconBtnHasTextItemVisible((ObservableBoolean) object, fieldId);
            case 29:
                return onChangeViewModelMRecyclerVisibleD((ObservableBoolean) object, fieldId);
            case 30:
                return onChangeViewModelMDescTxStrD((ObservableField<String>) object, fieldId);
            case 31:
                return onChangeViewModelMLayoutPrimaryVisibleLD((ObservableBoolean) object, fieldId);
            case 32:
                return onChangeViewModelMIsShowHighLightLD((ObservableBoolean) object, fieldId);
            case 33:
                return onChangeViewModelMLayoutSecondaryEnableLD((ObservableBoolean) object, fieldId);
            case 34:
                return onChangeViewModelMTagListLD((ObservableField<List<MultiTagIconView.TagItem>>) object, fieldId);
            case 35:
                return onChangeViewModelMCoverLD((ObservableField<String>) object, fieldId);
            case 36:
                return onChangeViewModelMTitleTxRightIconStrD((ObservableField<String>) object, fieldId);
            case 37:
                return onChangeViewModelMLowerLeftPlayIconBtnDescTxStr((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 watches descLowerRight's visible flag. A fieldId of 0 means the whole value changed,
     * and only then is bit 0 set. The flag feeds the moreIcon, rightIcon and itemLayout
     * visibilities.
     */
    private boolean onChangeViewModelMLowerRightPlayIconBtnHasTextItemVisible(ObservableBoolean ViewModelMLowerRightPlayIconBtnHasTextItemVisible, int fieldId) {
        if (fieldId == 0) {
            // The lock pairs with the snapshot at the start of executeBindings, so a bit set while
            // a pass is writing views is kept for the next pass.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 watches marginRight; bit 1 makes executeBindings reapply the root's right margin.
     */
    private boolean onChangeViewModelMLowerRightPlayIconBtnDescGravityLD(ObservableInt ViewModelMLowerRightPlayIconBtnDescGravityLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 watches desc; bit 2 resets countText's text together with the visibility derived from
     * that text.
     */
    private boolean onChangeViewModelMLowerRightPlayIconBtnDescTxStr(ObservableField<CharSequence> ViewModelMLowerRightPlayIconBtnDescTxStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 watches isPrimaryEnabled; bit 3 rebinds the root's click and long-click listeners
     * with that flag as their enabled state.
     */
    private boolean onChangeViewModelMPlaySelectedClickLD(ObservableBoolean ViewModelMPlaySelectedClickLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 watches title; bit 4 rebuilds both the title text with its right icon and the title's
     * content description.
     */
    private boolean onChangeViewModelMTitleTxStr(ObservableField<CharSequence> ViewModelMTitleTxStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 watches marginTop, applied as the root's top margin.
     */
    private boolean onChangeViewModelMLayoutMarginTopLD(ObservableInt ViewModelMLayoutMarginTopLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 watches marginLeft, applied as the root's left margin.
     */
    private boolean onChangeViewModelMLayoutMarginLeftLD(ObservableInt ViewModelMLayoutMarginLeftLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 watches isSelected. It drives the toggle's checked state and is also written by the
     * toggle's inverse listener.
     */
    private boolean onChangeViewModelMIsCheckedLD(ObservableBoolean ViewModelMIsCheckedLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 watches isChargeVisible; bit 8 recomputes the title color, skinT13 for true and
     * skinT12 for false.
     */
    private boolean onChangeViewModelMAddTxColorChangeLD(ObservableBoolean ViewModelMAddTxColorChangeLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 watches hasPrimaryButton; bit 9 recomputes the cover's content description, its
     * accessibility importance and actionIcon's visibility.
     */
    private boolean onChangeViewModelMIsPlayingLD(ObservableBoolean ViewModelMIsPlayingLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 watches paddingRight, the root's right padding.
     */
    private boolean onChangeViewModelMLayoutPaddingRightLD(ObservableInt ViewModelMLayoutPaddingRightLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 watches descLowerLeft's visible flag, which takes part in the rightIcon and
     * itemLayout visibilities.
     */
    private boolean onChangeViewModelMLowerLeftPlayIconBtnHasTextItemVisible(ObservableBoolean ViewModelMLowerLeftPlayIconBtnHasTextItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 watches pictureCorner; bit 12 reapplies that value to the cover as both
     * transformation and decoration.
     */
    private boolean onChangeViewModelMCoverDecoratorLD(ObservableField<DrawableTransformation> ViewModelMCoverDecoratorLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 watches paddingBottom, the root's bottom padding.
     */
    private boolean onChangeViewModelMLowerRightTitleTxSize(ObservableInt ViewModelMLowerRightTitleTxSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14 watches paddingTop, the root's top padding.
     */
    private boolean onChangeViewModelMLayoutPaddingTopLD(ObservableInt ViewModelMLayoutPaddingTopLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 watches tintState, passed as the size argument when the title is rebound with its
     * right icon.
     */
    private boolean onChangeViewModelMTitleRightIconSizeLD(ObservableInt ViewModelMTitleRightIconSizeLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 watches imageClickListener, whose value becomes the toggle's click listener; a null
     * value removes the listener.
     */
    private boolean onChangeViewModelMLowerLeftPlayIconBtnOnClickLD(ObservableField<View.OnClickListener> ViewModelMLowerLeftPlayIconBtnOnClickLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 17 watches descLines, countText's maximum line count.
     */
    private boolean onChangeViewModelMDescTxLineD(ObservableInt ViewModelMDescTxLineD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 18 watches subRowMargin, used as the top margin for recyclerList, itemLayout and
     * countText alike.
     */
    private boolean onChangeViewModelMSubRowMarginD(ObservableInt ViewModelMSubRowMarginD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 19 watches paddingLeft, the root's left padding.
     */
    private boolean onChangeViewModelMLayoutPaddingLeftLD(ObservableInt ViewModelMLayoutPaddingLeftLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 watches itemVisibility, written straight to the root's visibility.
     */
    private boolean onChangeViewModelMStatusD(ObservableInt ViewModelMStatusD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 21 watches bottomIconList, whose value becomes recyclerList's adapter.
     */
    private boolean onChangeViewModelMHasTextLD(ObservableField<ItemListAdapter> ViewModelMHasTextLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 22 watches chargeIconMark's tag-visible flag, which shows or hides the index 3 tag
     * strip.
     */
    private boolean onChangeViewModelMAddTxSize(ObservableBoolean ViewModelMAddTxSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 23 watches subtitleWidth, set as subtitleText's width.
     */
    private boolean onChangeViewModelMTitleTextWidth(ObservableInt ViewModelMTitleTextWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 watches titleLines, titleText's maximum line count.
     */
    private boolean onChangeViewModelMTitleTxLineD(ObservableInt ViewModelMTitleTxLineD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25 watches isSecondaryVisible: true gives arrowLeft visibility 0 (VISIBLE), false gives
     * 8 (GONE).
     */
    private boolean onChangeViewModelMPlayUnlikeVisibleLD(ObservableBoolean ViewModelMPlayUnlikeVisibleLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26 watches marginBottom, the root's bottom margin.
     */
    private boolean onChangeViewModelMLayoutMarginBottomLD(ObservableInt ViewModelMLayoutMarginBottomLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 27 watches isHighlighted; bit 27 switches the root background between the skinB9 theme
     * color and transparent.
     */
    private boolean onChangeViewModelMSelectedDateBgColorD(ObservableBoolean ViewModelMSelectedDateBgColorD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 28 watches descLowerMiddle's visible flag, used in all three joint lower-row
     * visibilities.
     */
    private boolean onChangeViewModelMLowerMiddlePlayIconBtnHasTextItemVisible(ObservableBoolean ViewModelMLowerMiddlePlayIconBtnHasTextItemVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 29 watches hasBottomIcon, which sets recyclerList's visibility.
     */
    private boolean onChangeViewModelMRecyclerVisibleD(ObservableBoolean ViewModelMRecyclerVisibleD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 30 watches subtitle; bit 30 resets subtitleText's text and visibility and countText's
     * right margin.
     */
    private boolean onChangeViewModelMDescTxStrD(ObservableField<String> ViewModelMDescTxStrD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 31 watches isSecondaryEnabled: true shows icon, false sets it GONE.
     */
    private boolean onChangeViewModelMLayoutPrimaryVisibleLD(ObservableBoolean ViewModelMLayoutPrimaryVisibleLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 32 watches isVisible, which sets the toggle's visibility.
     */
    private boolean onChangeViewModelMIsShowHighLightLD(ObservableBoolean ViewModelMIsShowHighLightLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 33 watches dividerVisible: true shows the index 14 image, false sets it GONE.
     */
    private boolean onChangeViewModelMLayoutSecondaryEnableLD(ObservableBoolean ViewModelMLayoutSecondaryEnableLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 34 watches chargeIconMark's tag list, handed to the index 3 tag strip.
     */
    private boolean onChangeViewModelMTagListLD(ObservableField<List<MultiTagIconView.TagItem>> ViewModelMTagListLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 35 watches pictureUrl; bit 35 reloads the cover image.
     */
    private boolean onChangeViewModelMCoverLD(ObservableField<String> ViewModelMCoverLD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 36 watches titleRightIconUrl, the icon bound together with the title text.
     */
    private boolean onChangeViewModelMTitleTxRightIconStrD(ObservableField<String> ViewModelMTitleTxRightIconStrD, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 37 watches descLowerLeft's label, which joins the title in the title's content
     * description.
     */
    private boolean onChangeViewModelMLowerLeftPlayIconBtnDescTxStr(ObservableField<String> ViewModelMLowerLeftPlayIconBtnDescTxStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000000L;
            }
            return true;
        }
        return false;
    }

    // Reads the dirty observables from the view model and pushes their values into the views.
    @Override
    public void executeBindings() {
        // Takes both dirty words and zeroes them in one locked step. A change that arrives while
        // views are being written sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        long dirtyFlags_1 = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags_1 = mDirtyFlags_1;
            mDirtyFlags_1 = 0;
        }
        // Locals are declared up front with defaults because each one is assigned only in the
        // branches its mask selects. The write guards in the second half reuse the masks of the
        // reads they depend on.
        int paddingTop = 0;
        ObservableInt marginEndField = null;
        boolean checked = false;
        CheckClickListener arrowClickListener = null;
        String contentDescription = null;
        View.OnClickListener toggleClickListener = null;
        RadioTextTagAdapter listAdapter = null;
        boolean lowerLeftVisible = false;
        int subtitleVisibility = 0;
        int titleRightIconSize = 0;
        CharSequence titleValue = null;
        int importantForAccessibility = 0;
        int downloadVisibility = 0;
        int extraIconVisibility = 0;
        int titleColor = 0;
        DrawableTransformation coverTransformation = null;
        int marginStart = 0;
        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        AlbumItemViewModel viewModel = mViewModel;
        String coverDescription = null;
        int paddingRight = 0;
        String titleRightIcon = null;
        int countMaxLines = 0;
        int actionIconVisibility = 0;
        int marginTop = 0;
        List<MultiTagIconView.TagItem> tagList = null;
        boolean itemClickable = false;
        ObservableBoolean lowerMiddleVisibleField = null;
        ItemClickListener coverClickListener = null;
        MoreClickListener downloadClickListener = null;
        TagViewModel2 lowerRightItem = null;
        int marginEnd;
        int countVisibility;
        SecondaryClickListener extraIconClickListener;
        int paddingLeft;
        int itemVisibility;
        int arrowVisibility;
        int backgroundColor;
        TagViewModel2 lowerMiddleItem;
        boolean lowerMiddleVisible;
        int marginBottom;
        CharSequence countValue;
        boolean tagVisible;
        TagViewModel2 lowerLeftItem;
        int paddingBottom;
        LongClickListener longClickListener;
        int subRowMargin;
        PrimaryClickListener primaryClickListener;
        String coverUrl;
        int titleMaxLines;
        int toggleVisibility;
        int subtitleWidth;
        int countMargin;
        int listVisibility;
        String subtitleValue;
        // 0xffffffffff covers bits 0 to 39: any slot bit, the new-model bit or the invalidate bit.
        // Without one of them, the else branch just gives the values their defaults.
        if ((0xffffffffffL & dirtyFlags) != 0L) {
            // Each slot block tests its own bit together with bits 38 and 39. For example,
            // 0xc000000002 is bit 39, bit 38 and slot 1, so the right margin is reloaded when
            // marginRight changes, when a model is set, or when everything is invalidated.
            if ((0xc000000002L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    marginEndField = viewModel.marginRight;
                }
                // Listens to the field under slot 1, replacing whatever field that slot watched
                // before. A null field just drops the old registration, so a model swap stops
                // updates from the previous model.
                updateRegistration(1, marginEndField);
                if (marginEndField != null) {
                    marginEnd = marginEndField.get();
                } else {
                    marginEnd = 0;
                }
            } else {
                marginEnd = 0;
            }
            if ((0xc000000004L & dirtyFlags) != 0L) {
                ObservableField<CharSequence> countField;
                if (viewModel != null) {
                    countField = viewModel.desc;
                } else {
                    countField = null;
                }
                updateRegistration(2, countField);
                if (countField != null) {
                    countValue = countField.get();
                } else {
                    countValue = null;
                }
                // countText's visibility is computed from the same value as its text, so a changed
                // desc updates both together.
                countVisibility = BindingUtils.toVisibility(countValue);
            } else {
                countValue = null;
                countVisibility = 0;
            }
            // Model-level work that needs no observable: the cached listeners are bound to the
            // current model, and the plain descLowerRight field is read. With no model these stay
            // null, which detaches the four listeners and clears the right sub-row's model at the
            // write stage.
            if ((0xc000000000L & dirtyFlags) != 0L && viewModel != null) {
                CheckClickListener checkListener;
                if (this.mViewModelOnButtonClickAndroidViewViewOnClickListener == null) {
                    checkListener = new CheckClickListener();
                    this.mViewModelOnButtonClickAndroidViewViewOnClickListener = checkListener;
                } else {
                    checkListener = this.mViewModelOnButtonClickAndroidViewViewOnClickListener;
                }
                // setValue returns the listener itself for a non-null model, so the view receives
                // the shared instance.
                arrowClickListener = checkListener.setValue(viewModel);
                SecondaryClickListener secondaryListener;
                if (mViewModelOnUnlikeClickAndroidViewViewOnClickListener == null) {
                    secondaryListener = new SecondaryClickListener();
                    mViewModelOnUnlikeClickAndroidViewViewOnClickListener = secondaryListener;
                } else {
                    secondaryListener = mViewModelOnUnlikeClickAndroidViewViewOnClickListener;
                }
                extraIconClickListener = secondaryListener.setValue(viewModel);
                ItemClickListener itemListener;
                if (mViewModelOnMoreClickAndroidViewViewOnClickListener == null) {
                    itemListener = new ItemClickListener();
                    mViewModelOnMoreClickAndroidViewViewOnClickListener = itemListener;
                } else {
                    itemListener = mViewModelOnMoreClickAndroidViewViewOnClickListener;
                }
                coverClickListener = itemListener.setValue(viewModel);
                MoreClickListener moreListener;
                if (mViewModelOnDownloadClickAndroidViewViewOnClickListener == null) {
                    moreListener = new MoreClickListener();
                    mViewModelOnDownloadClickAndroidViewViewOnClickListener = moreListener;
                } else {
                    moreListener = mViewModelOnDownloadClickAndroidViewViewOnClickListener;
                }
                downloadClickListener = moreListener.setValue(viewModel);
                lowerRightItem = viewModel.descLowerRight;
            } else {
                extraIconClickListener = null;
            }
            // The click listener, the long-click listener and their enabled flag all sit under
            // slot 3's mask, so the write stage reapplies them as one pair of calls.
            if ((0xc000000008L & dirtyFlags) != 0L) {
                ObservableBoolean itemClickableField;
                if (viewModel != null) {
                    itemClickableField = viewModel.isPrimaryEnabled;
                    PrimaryClickListener primaryListener;
                    if (mViewModelOnPrimaryClickAndroidViewViewOnClickListener == null) {
                        primaryListener = new PrimaryClickListener();
                        mViewModelOnPrimaryClickAndroidViewViewOnClickListener = primaryListener;
                    } else {
                        primaryListener = mViewModelOnPrimaryClickAndroidViewViewOnClickListener;
                    }
                    primaryClickListener = primaryListener.setValue(viewModel);
                    LongClickListener longListener;
                    if (mViewModelOnLongClickAndroidViewViewOnLongClickListener == null) {
                        longListener = new LongClickListener();
                        mViewModelOnLongClickAndroidViewViewOnLongClickListener = longListener;
                    } else {
                        longListener = mViewModelOnLongClickAndroidViewViewOnLongClickListener;
                    }
                    longClickListener = longListener.setValue(viewModel);
                } else {
                    longClickListener = null;
                    primaryClickListener = null;
                    itemClickableField = null;
                }
                // Registered even when null, so a model without isPrimaryEnabled stops any
                // listening on the previous field; itemClickable then keeps its false default.
                updateRegistration(3, itemClickableField);
                if (itemClickableField != null) {
                    itemClickable = itemClickableField.get();
                }
            } else {
                longClickListener = null;
                primaryClickListener = null;
            }
            // The title is loaded under a wider mask, 0xf000008010, which adds slots 15, 36 and 37
            // to slot 4. The title-with-icon write and the content-description write both need
            // titleValue, so the title must be present whenever either is redone.
            if ((0xf000008010L & dirtyFlags) != 0L) {
                ObservableField<CharSequence> titleField;
                if (viewModel != null) {
                    titleField = viewModel.title;
                } else {
                    titleField = null;
                }
                updateRegistration(4, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                }
            }
            if ((0xc000000020L & dirtyFlags) != 0L) {
                ObservableInt marginTopField;
                if (viewModel != null) {
                    marginTopField = viewModel.marginTop;
                } else {
                    marginTopField = null;
                }
                updateRegistration(5, marginTopField);
                if (marginTopField != null) {
                    marginTop = marginTopField.get();
                }
            }
            if ((0xc000000040L & dirtyFlags) != 0L) {
                ObservableInt marginStartField;
                if (viewModel != null) {
                    marginStartField = viewModel.marginLeft;
                } else {
                    marginStartField = null;
                }
                updateRegistration(6, marginStartField);
                if (marginStartField != null) {
                    marginStart = marginStartField.get();
                }
            }
            if ((0xc000000080L & dirtyFlags) != 0L) {
                ObservableBoolean checkedField;
                if (viewModel != null) {
                    checkedField = viewModel.isSelected;
                } else {
                    checkedField = null;
                }
                updateRegistration(7, checkedField);
                if (checkedField != null) {
                    checked = checkedField.get();
                }
            }
            if ((0xc000000100L & dirtyFlags) != 0L) {
                ObservableBoolean titleColorChangedField;
                if (viewModel != null) {
                    titleColorChangedField = viewModel.isChargeVisible;
                } else {
                    titleColorChangedField = null;
                }
                updateRegistration(8, titleColorChangedField);
                boolean titleColorChanged;
                if (titleColorChangedField != null) {
                    titleColorChanged = titleColorChangedField.get();
                } else {
                    titleColorChanged = false;
                }
                if ((0xc000000100L & dirtyFlags) != 0L) {
                    if (titleColorChanged) {
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000L;
                    }
                }
                // Resolved from the root's context theme on each pass that needs it: skinT13 when
                // isChargeVisible is true, skinT12 otherwise.
                titleColor = titleColorChanged ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT13)
                        : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT12);
            }
            if ((0xc000000200L & dirtyFlags) != 0L) {
                ObservableBoolean playingField;
                if (viewModel != null) {
                    playingField = viewModel.hasPrimaryButton;
                } else {
                    playingField = null;
                }
                updateRegistration(9, playingField);
                boolean playing;
                if (playingField != null) {
                    playing = playingField.get();
                } else {
                    playing = false;
                }
                if ((0xc000000200L & dirtyFlags) != 0L) {
                    if (playing) {
                        dirtyFlags = 0x200000000000L | dirtyFlags | 0x800000000000000L | 0x2000000000000000L;
                    } else {
                        dirtyFlags = 0x100000000000L | dirtyFlags | 0x400000000000000L | 0x1000000000000000L;
                    }
                }
                // A true hasPrimaryButton gives importance 1 (yes), the play description and a
                // visible actionIcon. False gives importance 2 (no), no description and visibility
                // 8 (GONE).
                importantForAccessibility = playing ? 1 : 2;
                if (playing) {
                    coverDescription = RadioUtil.getString(R.string.play);
                } else {
                    coverDescription = null;
                }
                actionIconVisibility = playing ? 0 : 8;
            }
            // chargeIconMark is a plain field fetched once for both of its observables. The outer
            // mask 0xc400400000 is slots 22 and 34 plus bits 38 and 39, and each inner mask
            // rereads only its own observable.
            if ((0xc400400000L & dirtyFlags) != 0L) {
                TagViewModel tagModel;
                if (viewModel != null) {
                    tagModel = viewModel.chargeIconMark;
                } else {
                    tagModel = null;
                }
                if ((0xc000400000L & dirtyFlags) != 0L) {
                    ObservableBoolean tagVisibleField;
                    if (tagModel != null) {
                        tagVisibleField = tagModel.getTagVisible();
                    } else {
                        tagVisibleField = null;
                    }
                    updateRegistration(22, tagVisibleField);
                    if (tagVisibleField != null) {
                        tagVisible = tagVisibleField.get();
                    } else {
                        tagVisible = false;
                    }
                } else {
                    tagVisible = false;
                }
                if ((0xc400000000L & dirtyFlags) != 0L) {
                    ObservableField<List<MultiTagIconView.TagItem>> tagListField;
                    if (tagModel != null) {
                        tagListField = tagModel.getTagList();
                    } else {
                        tagListField = null;
                    }
                    updateRegistration(34, tagListField);
                    if (tagListField != null) {
                        tagList = tagListField.get();
                    }
                }
            } else {
                tagVisible = false;
            }
            if ((0xc000000400L & dirtyFlags) != 0L) {
                ObservableInt paddingRightField;
                if (viewModel != null) {
                    paddingRightField = viewModel.paddingRight;
                } else {
                    paddingRightField = null;
                }
                updateRegistration(10, paddingRightField);
                if (paddingRightField != null) {
                    paddingRight = paddingRightField.get();
                }
            }
            if ((0xc000001000L & dirtyFlags) != 0L) {
                ObservableField<DrawableTransformation> coverTransformationField;
                if (viewModel != null) {
                    coverTransformationField = viewModel.pictureCorner;
                } else {
                    coverTransformationField = null;
                }
                updateRegistration(12, coverTransformationField);
                if (coverTransformationField != null) {
                    coverTransformation = coverTransformationField.get();
                }
            }
            if ((0xc000002000L & dirtyFlags) != 0L) {
                ObservableInt paddingBottomField;
                if (viewModel != null) {
                    paddingBottomField = viewModel.paddingBottom;
                } else {
                    paddingBottomField = null;
                }
                updateRegistration(13, paddingBottomField);
                if (paddingBottomField != null) {
                    paddingBottom = paddingBottomField.get();
                } else {
                    paddingBottom = 0;
                }
            } else {
                paddingBottom = 0;
            }
            if ((0xc000004000L & dirtyFlags) != 0L) {
                ObservableInt paddingTopField;
                if (viewModel != null) {
                    paddingTopField = viewModel.paddingTop;
                } else {
                    paddingTopField = null;
                }
                updateRegistration(14, paddingTopField);
                if (paddingTopField != null) {
                    paddingTop = paddingTopField.get();
                }
            }
            // Size and icon URL are read together because the title-with-icon write takes both,
            // plus titleValue. The mask 0xd000008010 is bits 39, 38, 36, 15 and 4.
            if ((0xd000008010L & dirtyFlags) != 0L) {
                ObservableInt titleRightIconSizeField;
                ObservableField<String> titleRightIconField;
                if (viewModel != null) {
                    titleRightIconSizeField = viewModel.tintState;
                    titleRightIconField = viewModel.titleRightIconUrl;
                } else {
                    titleRightIconField = null;
                    titleRightIconSizeField = null;
                }
                // Both slots are registered each time this block runs, so both fields stay
                // observed even when only one of them triggered the block.
                updateRegistration(15, titleRightIconSizeField);
                updateRegistration(36, titleRightIconField);
                if (titleRightIconSizeField != null) {
                    titleRightIconSize = titleRightIconSizeField.get();
                }
                if (titleRightIconField != null) {
                    titleRightIcon = titleRightIconField.get();
                }
            }
            if ((0xc000010000L & dirtyFlags) != 0L) {
                ObservableField<View.OnClickListener> toggleClickField;
                if (viewModel != null) {
                    toggleClickField = viewModel.imageClickListener;
                } else {
                    toggleClickField = null;
                }
                updateRegistration(16, toggleClickField);
                if (toggleClickField != null) {
                    toggleClickListener = toggleClickField.get();
                }
            }
            if ((0xc000020000L & dirtyFlags) != 0L) {
                ObservableInt countMaxLinesField;
                if (viewModel != null) {
                    countMaxLinesField = viewModel.descLines;
                } else {
                    countMaxLinesField = null;
                }
                updateRegistration(17, countMaxLinesField);
                if (countMaxLinesField != null) {
                    countMaxLines = countMaxLinesField.get();
                }
            }
            if ((0xc000040000L & dirtyFlags) != 0L) {
                ObservableInt subRowMarginField;
                if (viewModel != null) {
                    subRowMarginField = viewModel.subRowMargin;
                } else {
                    subRowMarginField = null;
                }
                updateRegistration(18, subRowMarginField);
                if (subRowMarginField != null) {
                    subRowMargin = subRowMarginField.get();
                } else {
                    subRowMargin = 0;
                }
            } else {
                subRowMargin = 0;
            }
            if ((0xc000080000L & dirtyFlags) != 0L) {
                ObservableInt paddingLeftField;
                if (viewModel != null) {
                    paddingLeftField = viewModel.paddingLeft;
                } else {
                    paddingLeftField = null;
                }
                updateRegistration(19, paddingLeftField);
                if (paddingLeftField != null) {
                    paddingLeft = paddingLeftField.get();
                } else {
                    paddingLeft = 0;
                }
            } else {
                paddingLeft = 0;
            }
            // The number is passed to setVisibility unchanged; a null field gives 0, which is
            // VISIBLE.
            if ((0xc000100000L & dirtyFlags) != 0L) {
                ObservableInt itemVisibilityField;
                if (viewModel != null) {
                    itemVisibilityField = viewModel.itemVisibility;
                } else {
                    itemVisibilityField = null;
                }
                updateRegistration(20, itemVisibilityField);
                if (itemVisibilityField != null) {
                    itemVisibility = itemVisibilityField.get();
                } else {
                    itemVisibility = 0;
                }
            } else {
                itemVisibility = 0;
            }
            // Adapter and list visibility have separate slots, so swapping the adapter leaves the
            // visibility untouched.
            if ((0xc000200000L & dirtyFlags) != 0L) {
                ObservableField<RadioTextTagAdapter> listAdapterField;
                if (viewModel != null) {
                    listAdapterField = viewModel.bottomIconList;
                } else {
                    listAdapterField = null;
                }
                updateRegistration(21, listAdapterField);
                if (listAdapterField != null) {
                    listAdapter = listAdapterField.get();
                }
            }
            if ((0xc000800000L & dirtyFlags) != 0L) {
                ObservableInt subtitleWidthField;
                if (viewModel != null) {
                    subtitleWidthField = viewModel.subtitleWidth;
                } else {
                    subtitleWidthField = null;
                }
                updateRegistration(23, subtitleWidthField);
                if (subtitleWidthField != null) {
                    subtitleWidth = subtitleWidthField.get();
                } else {
                    subtitleWidth = 0;
                }
            } else {
                subtitleWidth = 0;
            }
            if ((0xc001000000L & dirtyFlags) != 0L) {
                ObservableInt titleMaxLinesField;
                if (viewModel != null) {
                    titleMaxLinesField = viewModel.titleLines;
                } else {
                    titleMaxLinesField = null;
                }
                updateRegistration(24, titleMaxLinesField);
                if (titleMaxLinesField != null) {
                    titleMaxLines = titleMaxLinesField.get();
                } else {
                    titleMaxLines = 0;
                }
            } else {
                titleMaxLines = 0;
            }
            if ((0xc002000000L & dirtyFlags) != 0L) {
                ObservableBoolean arrowVisibleField;
                if (viewModel != null) {
                    arrowVisibleField = viewModel.isSecondaryVisible;
                } else {
                    arrowVisibleField = null;
                }
                updateRegistration(25, arrowVisibleField);
                boolean arrowVisible;
                if (arrowVisibleField != null) {
                    arrowVisible = arrowVisibleField.get();
                } else {
                    arrowVisible = false;
                }
                if ((0xc002000000L & dirtyFlags) != 0L) {
                    if (arrowVisible) {
                        dirtyFlags |= 0x8000000000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000000000L;
                    }
                }
                // 0 is VISIBLE and 8 is GONE; the same mapping is used for icon, actionIcon and
                // the index 14 image below.
                arrowVisibility = arrowVisible ? 0 : 8;
            } else {
                arrowVisibility = 0;
            }
            if ((0xc004000000L & dirtyFlags) != 0L) {
                ObservableInt marginBottomField;
                if (viewModel != null) {
                    marginBottomField = viewModel.marginBottom;
                } else {
                    marginBottomField = null;
                }
                updateRegistration(26, marginBottomField);
                if (marginBottomField != null) {
                    marginBottom = marginBottomField.get();
                } else {
                    marginBottom = 0;
                }
            } else {
                marginBottom = 0;
            }
            if ((0xc008000000L & dirtyFlags) != 0L) {
                ObservableBoolean selectedField;
                if (viewModel != null) {
                    selectedField = viewModel.isHighlighted;
                } else {
                    selectedField = null;
                }
                updateRegistration(27, selectedField);
                boolean selected;
                if (selectedField != null) {
                    selected = selectedField.get();
                } else {
                    selected = false;
                }
                if ((0xc008000000L & dirtyFlags) != 0L) {
                    if (selected) {
                        dirtyFlags_1 |= 2L;
                    } else {
                        dirtyFlags_1 |= 1L;
                    }
                }
                // A highlighted row gets the skinB9 theme color, any other a transparent color
                // from resources; the write stage wraps the value in a drawable for the
                // background.
                backgroundColor = selected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinB9)
                        : RadioUtil.getColor(R.color.transparent);
            } else {
                backgroundColor = 0;
            }
            // Fetches the lower-middle sub-row and registers its visible flag at slot 28. The mask
            // 0xc010000001 also includes slot 0, the lower-right flag, because moreIcon's
            // visibility depends on both.
            if ((0xc010000001L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    lowerMiddleItem = viewModel.descLowerMiddle;
                } else {
                    lowerMiddleItem = null;
                }
                if (lowerMiddleItem != null) {
                    lowerMiddleVisibleField = lowerMiddleItem.getVisible();
                } else {
                    lowerMiddleVisibleField = null;
                }
                updateRegistration(28, lowerMiddleVisibleField);
                if (lowerMiddleVisibleField != null) {
                    lowerMiddleVisible = lowerMiddleVisibleField.get();
                } else {
                    lowerMiddleVisible = false;
                }
                // Bit 43 records a visible middle row and bit 42 a hidden one. Bit 43 later makes
                // the lower-right flag load, because moreIcon needs that flag only when the middle
                // row is visible.
                if ((0xc010000001L & dirtyFlags) != 0L) {
                    if (lowerMiddleVisible) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                if ((0x200000000000000L & dirtyFlags) != 0L) {
                    if (lowerMiddleVisible) {
                        dirtyFlags_1 |= 8L;
                    } else {
                        dirtyFlags_1 |= 4L;
                    }
                }
            } else {
                lowerMiddleItem = null;
                lowerMiddleVisible = false;
            }
            if ((0xc020000000L & dirtyFlags) != 0L) {
                ObservableBoolean listVisibleField;
                if (viewModel != null) {
                    listVisibleField = viewModel.hasBottomIcon;
                } else {
                    listVisibleField = null;
                }
                updateRegistration(29, listVisibleField);
                // A null field counts as false before it is turned into a visibility.
                listVisibility = BindingUtils.toVisibility(listVisibleField != null ? listVisibleField.get() : false);
            } else {
                listVisibility = 0;
            }
            if ((0xc040000000L & dirtyFlags) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.subtitle;
                } else {
                    subtitleField = null;
                }
                updateRegistration(30, subtitleField);
                if (subtitleField != null) {
                    subtitleValue = subtitleField.get();
                } else {
                    subtitleValue = null;
                }
                subtitleVisibility = BindingUtils.toVisibility(subtitleValue);
                // An empty or null subtitle gives countText no right margin; any text gives
                // DisplayUtils.dpToPx(10.0F). Example: subtitle null makes isEmpty true and
                // countMargin 0; subtitle "a" makes it false and countMargin the 10 dp value.
                boolean empty = TextUtils.isEmpty(subtitleValue);
                if ((0xc040000000L & dirtyFlags) != 0L) {
                    if (empty) {
                        dirtyFlags |= 0x20000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                    }
                }
                countMargin = empty ? 0 : DisplayUtils.dpToPx(10.0F);
            } else {
                countMargin = 0;
                subtitleVisibility = 0;
                subtitleValue = null;
            }
            if ((0xc080000000L & dirtyFlags) != 0L) {
                ObservableBoolean downloadVisibleField;
                if (viewModel != null) {
                    downloadVisibleField = viewModel.isSecondaryEnabled;
                } else {
                    downloadVisibleField = null;
                }
                updateRegistration(31, downloadVisibleField);
                boolean downloadVisible;
                if (downloadVisibleField != null) {
                    downloadVisible = downloadVisibleField.get();
                } else {
                    downloadVisible = false;
                }
                if ((0xc080000000L & dirtyFlags) != 0L) {
                    if (downloadVisible) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                downloadVisibility = downloadVisible ? 0 : 8;
            } else {
                downloadVisibility = 0;
            }
            if ((0xc100000000L & dirtyFlags) != 0L) {
                ObservableBoolean toggleVisibleField;
                if (viewModel != null) {
                    toggleVisibleField = viewModel.isVisible;
                } else {
                    toggleVisibleField = null;
                }
                updateRegistration(32, toggleVisibleField);
                toggleVisibility = BindingUtils.toVisibility(toggleVisibleField != null ? toggleVisibleField.get() : false);
            } else {
                toggleVisibility = 0;
            }
            // The lower-left sub-row is fetched under the union of every mask that needs it. That
            // covers its visible flag (slot 11, with 0 and 28 for the joint visibilities) and its
            // label (slot 37, with title slot 4 for the content description).
            if ((0xe010000811L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    lowerLeftItem = viewModel.descLowerLeft;
                } else {
                    lowerLeftItem = null;
                }
                if ((0xc010000801L & dirtyFlags) != 0L) {
                    ObservableBoolean lowerLeftVisibleField;
                    if (lowerLeftItem != null) {
                        lowerLeftVisibleField = lowerLeftItem.getVisible();
                    } else {
                        lowerLeftVisibleField = null;
                    }
                    updateRegistration(11, lowerLeftVisibleField);
                    if (lowerLeftVisibleField != null) {
                        lowerLeftVisible = lowerLeftVisibleField.get();
                    } else {
                        lowerLeftVisible = false;
                    }
                    // Records the lower-left flag in bits 57 and 55 when true, and in bits 56 and
                    // 54 when false. Bit 57 or 54 later triggers the lower-middle reload, and bit
                    // 57 gates the rightIcon formula.
                    if ((0xc010000801L & dirtyFlags) != 0L) {
                        if (lowerLeftVisible) {
                            dirtyFlags = 0x200000000000000L | (0x80000000000000L | dirtyFlags);
                        } else {
                            dirtyFlags = 0x100000000000000L | (0x40000000000000L | dirtyFlags);
                        }
                    }
                } else {
                    lowerLeftVisible = false;
                }
                if ((0xe000000010L & dirtyFlags) != 0L) {
                    ObservableField<String> lowerLeftDescField;
                    if (lowerLeftItem != null) {
                        lowerLeftDescField = lowerLeftItem.getLabel();
                    } else {
                        lowerLeftDescField = null;
                    }
                    updateRegistration(37, lowerLeftDescField);
                    // The title's accessibility text combines the current title with the
                    // lower-left label, or with null when there is no label field. It relies on
                    // titleValue having been loaded above, which the title mask guarantees by
                    // including slot 37.
                    contentDescription = AlbumItemViewModel.buildAccessibilityDesc(titleValue,
                            lowerLeftDescField != null ? lowerLeftDescField.get() : null);
                } else {
                    contentDescription = null;
                }
            } else {
                lowerLeftItem = null;
                lowerLeftVisible = false;
                contentDescription = null;
            }
            if ((0xc200000000L & dirtyFlags) != 0L) {
                ObservableBoolean extraIconVisibleField;
                if (viewModel != null) {
                    extraIconVisibleField = viewModel.dividerVisible;
                } else {
                    extraIconVisibleField = null;
                }
                updateRegistration(33, extraIconVisibleField);
                boolean extraIconVisible;
                if (extraIconVisibleField != null) {
                    extraIconVisible = extraIconVisibleField.get();
                } else {
                    extraIconVisible = false;
                }
                if ((0xc200000000L & dirtyFlags) != 0L) {
                    if (extraIconVisible) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
                extraIconVisibility = extraIconVisible ? 0 : 8;
            } else {
                extraIconVisibility = 0;
            }
            // Only the URL is read here; the image load with its fallback drawable happens in the
            // write stage.
            if ((0xc800000000L & dirtyFlags) != 0L) {
                ObservableField<String> coverUrlField;
                if (viewModel != null) {
                    coverUrlField = viewModel.pictureUrl;
                } else {
                    coverUrlField = null;
                }
                updateRegistration(35, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
        } else {
            // No tracked bit is set, so every value falls back to its default. The derived bits
            // tested below are only set inside the branch above.
            marginBottom = 0;
            countValue = null;
            lowerRightItem = null;
            tagVisible = false;
            lowerLeftItem = null;
            paddingLeft = 0;
            itemVisibility = 0;
            downloadClickListener = null;
            coverClickListener = null;
            lowerMiddleVisibleField = null;
            lowerMiddleItem = null;
            paddingBottom = 0;
            longClickListener = null;
            backgroundColor = 0;
            itemClickable = false;
            subRowMargin = 0;
            tagList = null;
            marginTop = 0;
            primaryClickListener = null;
            arrowVisibility = 0;
            coverUrl = null;
            actionIconVisibility = 0;
            countMaxLines = 0;
            titleMaxLines = 0;
            titleRightIcon = null;
            paddingRight = 0;
            coverDescription = null;
            toggleVisibility = 0;
            subtitleWidth = 0;
            marginStart = 0;
            coverTransformation = null;
            countMargin = 0;
            listVisibility = 0;
            marginEnd = 0;
            extraIconClickListener = null;
            countVisibility = 0;
            lowerMiddleVisible = false;
            subtitleValue = null;
        }
        // Bit 57 or 54 means the lower-left flag was evaluated in this pass. When slot 11 changed
        // alone, the middle block above did not run and lowerMiddleVisible still holds its false
        // default, so the middle row is reloaded here before the joint visibilities use it.
        if ((0x240000000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                lowerMiddleItem = viewModel.descLowerMiddle;
            }
            if (lowerMiddleItem != null) {
                lowerMiddleVisibleField = lowerMiddleItem.getVisible();
            }
            // Registering the same field again keeps slot 28 on it; it does not add a second
            // listener.
            updateRegistration(28, lowerMiddleVisibleField);
            if (lowerMiddleVisibleField != null) {
                lowerMiddleVisible = lowerMiddleVisibleField.get();
            }
            if ((0xc010000001L & dirtyFlags) != 0L) {
                if (lowerMiddleVisible) {
                    dirtyFlags |= 0x80000000000L;
                } else {
                    dirtyFlags |= 0x40000000000L;
                }
            }
            // Bit 57 marks a visible lower-left row. If the middle row is hidden, second-word bit
            // 2 is set, which later makes the lower-right flag load for the rightIcon check.
            if ((0x200000000000000L & dirtyFlags) != 0L) {
                if (lowerMiddleVisible) {
                    dirtyFlags_1 = 8L | dirtyFlags_1;
                } else {
                    dirtyFlags_1 = 4L | dirtyFlags_1;
                }
            }
        }
        boolean leftOrMiddleVisible;
        // A visible left row makes the result true without looking at the middle flag.
        if ((0xc010000801L & dirtyFlags) != 0L) {
            if (lowerLeftVisible) {
                leftOrMiddleVisible = true;
            } else {
                leftOrMiddleVisible = lowerMiddleVisible;
            }
            if ((0xc010000801L & dirtyFlags) != 0L) {
                // Bit 41 records true. Bit 40 records false and later forces the lower-right flag
                // to load, because itemLayout then depends on that flag alone.
                if (leftOrMiddleVisible) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
        } else {
            leftOrMiddleVisible = false;
        }
        boolean lowerRightVisible;
        // The lower-right flag is loaded only when a recorded branch needs it. That is bit 40
        // (left and middle hidden, for itemLayout), bit 43 (middle visible, for moreIcon) or
        // second-word bit 2 (left visible and middle hidden, for rightIcon). Otherwise it stays
        // false and is not re-registered.
        if ((0x90000000000L & dirtyFlags) == 0L && (4L & dirtyFlags_1) == 0L) {
            lowerRightVisible = false;
        } else {
            // descLowerRight is fetched again here because the branch above reads it only when bit
            // 38 or 39 is set.
            if (viewModel != null) {
                lowerRightItem = viewModel.descLowerRight;
            }
            ObservableBoolean lowerRightVisibleField;
            if (lowerRightItem != null) {
                lowerRightVisibleField = lowerRightItem.getVisible();
            } else {
                lowerRightVisibleField = null;
            }
            // Slot 0 is registered in this derived stage, since its flag is needed only for the
            // joint visibilities.
            updateRegistration(0, lowerRightVisibleField);
            if (lowerRightVisibleField != null) {
                lowerRightVisible = lowerRightVisibleField.get();
            } else {
                lowerRightVisible = false;
            }
        }
        // itemLayout shows when left, middle or right is visible; moreIcon needs middle and right;
        // rightIcon needs left, then middle or right. Example: left true, middle false, right true
        // sets bit 57 and second-word bit 2, so right loads, and the three views get toVisibility
        // of true, false and true.
        int itemLayoutVisibility = (0xc010000801L & dirtyFlags) != 0L
                ? BindingUtils.toVisibility(leftOrMiddleVisible ? true : lowerRightVisible) : 0;
        int moreIconVisibility = (0xc010000001L & dirtyFlags) != 0L
                ? BindingUtils.toVisibility(lowerMiddleVisible ? lowerRightVisible : false) : 0;
        int rightIconVisibility = (0xc010000801L & dirtyFlags) != 0L
                ? BindingUtils.toVisibility(!lowerLeftVisible ? false
                : (0x200000000000000L & dirtyFlags) != 0L ? lowerMiddleVisible ? true : lowerRightVisible : false) : 0;
        // Listeners and sub-row models are rewritten only when a model is set or everything is
        // invalidated, because they come from plain model fields or cached listener objects.
        if ((0xc000000000L & dirtyFlags) != 0L) {
            this.arrowLeft.setOnClickListener(arrowClickListener);
            this.icon.setOnClickListener(downloadClickListener);
            this.cover.setOnClickListener(coverClickListener);
            this.mboundView14.setOnClickListener(extraIconClickListener);
            // A null item passed to an included row clears its model; the rows rebind in the
            // executeBindingsOn calls at the end of this pass.
            this.mboundView15.setModel(lowerLeftItem);
            this.mboundView16.setModel(lowerMiddleItem);
            this.mboundView17.setModel(lowerRightItem);
        }
        // Bit 39 alone: the tinted arrow and download drawables and the toggle's inverse listener
        // are installed on full invalidation only, not on a model swap, because none of them reads
        // the model.
        if ((0x8000000000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowLeft,
                    ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.ic_arrow_down_gary, R.attr.skinBt2));
            // No OnCheckedChangeListener is given, only the inverse listener, so user toggles
            // reach the model solely through isSelected.
            CompoundButtonBindingAdapter.setListeners(this.toggle, (CompoundButton.OnCheckedChangeListener) null,
                    toggleandroidCheckedAttrChanged);
            ImageViewBindingAdapter.setImageDrawable(this.icon,
                    ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.ic_download_yellow, R.attr.skinBt1));
        }
        if ((0xc002000000L & dirtyFlags) != 0L) {
            this.arrowLeft.setVisibility(arrowVisibility);
        }
        if ((0xc000000080L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.toggle, checked);
        }
        if ((0xc100000000L & dirtyFlags) != 0L) {
            this.toggle.setVisibility(toggleVisibility);
        }
        if ((0xc000010000L & dirtyFlags) != 0L) {
            this.toggle.setOnClickListener(toggleClickListener);
        }
        if ((0xc080000000L & dirtyFlags) != 0L) {
            this.icon.setVisibility(downloadVisibility);
        }
        // rightIcon and itemLayout share the mask of the three lower visible flags, so they are
        // always written together.
        if ((0xc010000801L & dirtyFlags) != 0L) {
            this.rightIcon.setVisibility(rightIconVisibility);
            this.itemLayout.setVisibility(itemLayoutVisibility);
        }
        // The same pictureCorner value is applied both as the cover's transformation and as its
        // decoration.
        if ((0xc000001000L & dirtyFlags) != 0L) {
            ImageBindingAdapter.setTransformation(this.cover, coverTransformation);
            ImageBindingAdapter.setDecoration(this.cover, coverTransformation);
        }
        if ((0xc000000200L & dirtyFlags) != 0L) {
            // The accessibility writes are guarded by the platform API level the binding runs on.
            if (getBuildSdkInt() >= 4) {
                this.cover.setContentDescription(coverDescription);
            }
            if (getBuildSdkInt() >= 16) {
                this.cover.setImportantForAccessibility(importantForAccessibility);
            }
            this.actionIcon.setVisibility(actionIconVisibility);
        }
        if ((0xc800000000L & dirtyFlags) != 0L) {
            // Loads the URL into the cover, with radio_cover_default passed as the fallback
            // drawable argument; a null URL is passed through as is.
            ImageBindingAdapter.loadImage(this.cover, coverUrl, R.drawable.radio_cover_default);
        }
        if ((0xc020000000L & dirtyFlags) != 0L) {
            this.recyclerList.setVisibility(listVisibility);
        }
        if ((0xc000200000L & dirtyFlags) != 0L) {
            this.recyclerList.setAdapter(listAdapter);
        }
        if ((0xc000040000L & dirtyFlags) != 0L) {
            // One subRowMargin value gives the same top margin to the list, the sub-row container
            // and countText.
            LayoutBindingAdapter.setMarginTop(this.recyclerList, subRowMargin);
            LayoutBindingAdapter.setMarginTop(this.itemLayout, subRowMargin);
            LayoutBindingAdapter.setMarginTop(this.countText, subRowMargin);
        }
        if ((0xc000002000L & dirtyFlags) != 0L) {
            // Root padding, margins, background and visibility each have their own slot, so one
            // changed value causes only its own write.
            ViewBindingAdapter.setPaddingBottom(this.mboundView0, paddingBottom);
        }
        if ((0xc000004000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.mboundView0, paddingTop);
        }
        if ((0xc000000400L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingRight(this.mboundView0, paddingRight);
        }
        if ((0xc000080000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingLeft(this.mboundView0, paddingLeft);
        }
        if ((0xc000000020L & dirtyFlags) != 0L) {
            LayoutBindingAdapter.setMarginTop(this.mboundView0, marginTop);
        }
        if ((0xc004000000L & dirtyFlags) != 0L) {
            LayoutBindingAdapter.setMarginBottom(this.mboundView0, marginBottom);
        }
        if ((0xc000000040L & dirtyFlags) != 0L) {
            LayoutBindingAdapter.setMarginLeft(this.mboundView0, marginStart);
        }
        if ((0xc000000002L & dirtyFlags) != 0L) {
            LayoutBindingAdapter.setMarginRight(this.mboundView0, marginEnd);
        }
        if ((0xc008000000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((0xc000100000L & dirtyFlags) != 0L) {
            this.mboundView0.setVisibility(itemVisibility);
        }
        if ((0xc000000008L & dirtyFlags) != 0L) {
            // isPrimaryEnabled is passed as the enabled argument to both calls; with no model both
            // listeners are null and the flag is false.
            ViewBindingAdapter.setOnClick(this.mboundView0, primaryClickListener, itemClickable);
            ViewBindingAdapter.setOnLongClick(this.mboundView0, longClickListener, itemClickable);
        }
        if ((0xc200000000L & dirtyFlags) != 0L) {
            this.mboundView14.setVisibility(extraIconVisibility);
        }
        if ((0xc400000000L & dirtyFlags) != 0L) {
            // Tag list and tag visibility are written separately, under slots 34 and 22.
            MultiTagIconBindings.bindTagItemList(this.mboundView3, tagList);
        }
        if ((0xc000400000L & dirtyFlags) != 0L) {
            this.mboundView3.setVisibility(BindingUtils.booleanToVisibility(tagVisible));
        }
        if ((0xc040000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleValue);
            this.subtitleText.setVisibility(subtitleVisibility);
            // countText's right margin follows the subtitle because both come from slot 30.
            LayoutBindingAdapter.setMarginRight(this.countText, countMargin);
        }
        if ((0xc000800000L & dirtyFlags) != 0L) {
            this.subtitleText.setWidth(subtitleWidth);
        }
        if ((0xc001000000L & dirtyFlags) != 0L) {
            this.titleText.setMaxLines(titleMaxLines);
        }
        if ((0xc000000100L & dirtyFlags) != 0L) {
            this.titleText.setTextColor(titleColor);
        }
        // Runs on a title, lower-left label, model or invalidate change, and is skipped on
        // platform levels below 4.
        if ((0xe000000010L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.titleText.setContentDescription(contentDescription);
        }
        if ((0xd000008010L & dirtyFlags) != 0L) {
            // Title text, right-icon URL and size are applied in one call, so a change to any of
            // slots 4, 15 or 36 redoes the whole title.
            TextViewBindings.bindRightTextWithIcon(this.titleText, titleValue, titleRightIcon, titleRightIconSize);
        }
        if ((0xc000020000L & dirtyFlags) != 0L) {
            this.countText.setMaxLines(countMaxLines);
        }
        if ((0xc000000004L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countText, countValue);
            this.countText.setVisibility(countVisibility);
        }
        // moreIcon's visibility was derived earlier and is written under the middle and right
        // flags' mask.
        if ((0xc010000001L & dirtyFlags) != 0L) {
            this.moreIcon.setVisibility(moreIconVisibility);
        }
        // The included rows run their own pending bindings last, after their models were set
        // above, so new sub-row models take effect in this same pass.
        executeBindingsOn(this.mboundView15);
        executeBindingsOn(this.mboundView16);
        executeBindingsOn(this.mboundView17);
    }

    /**
     * Click adapter that holds the model. setValue returns null for a null model, so the view gets
     * no listener at all in that case. onClick forwards to onDownloadClick.
     */
    public static class MoreClickListener implements View.OnClickListener {
        private AlbumItemViewModel value;

        public MoreClickListener setValue(AlbumItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is non-null here: executeBindings calls setValue only inside its non-null
            // model branch, before attaching this instance.
            this.value.onDownloadClick(view);
        }
    }

    /**
     * Same pattern for the cover: clicks are forwarded to the model's onMoreClick.
     */
    public static class ItemClickListener implements View.OnClickListener {
        private AlbumItemViewModel value;

        public ItemClickListener setValue(AlbumItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onMoreClick(view);
        }
    }

    /**
     * Long-click adapter whose boolean result is the model's onLongClick result, telling the view
     * whether the press was consumed.
     */
    public static class LongClickListener implements View.OnLongClickListener {
        private AlbumItemViewModel value;

        public LongClickListener setValue(AlbumItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public boolean onLongClick(View view) {
            return this.value.onLongClick(view);
        }
    }

    /**
     * Root click adapter forwarding to onPrimaryClick; whether the root is clickable is applied
     * separately through ViewBindingAdapter.setOnClick.
     */
    public static class PrimaryClickListener implements View.OnClickListener {
        private AlbumItemViewModel value;

        public PrimaryClickListener setValue(AlbumItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPrimaryClick(view);
        }
    }

    /**
     * Forwards clicks on the index 14 image to the model's onUnlikeClick.
     */
    public static class SecondaryClickListener implements View.OnClickListener {
        private AlbumItemViewModel value;

        public SecondaryClickListener setValue(AlbumItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onUnlikeClick(view);
        }
    }

    /**
     * Forwards arrowLeft clicks to the model's onButtonClick.
     */
    public static class CheckClickListener implements View.OnClickListener {
        private AlbumItemViewModel value;

        public CheckClickListener setValue(AlbumItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onButtonClick(view);
        }
    }
}
