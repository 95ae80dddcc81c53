/*
 * Binds a purchase-area item layout to a BuyItemSelectPurchaseAreaVM. It finds the layout's views
 * and two included count-down layouts, watches 27 observable fields of the view model, and writes
 * their values into the views: visibility, width, height, margins, text, text color, selection
 * state, content descriptions and click listeners. Three things set bits in a pair of dirty masks
 * under a lock: a change to an observable, a new view model, or invalidateAll. requestRebind then
 * schedules executeBindings, which takes and clears the masks, recomputes only the values whose
 * bits are set, and writes only the affected views. Clicks go through small reusable listener
 * classes that forward to the view model's handlers.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.pay.ui.viewmodel.BuyItemSelectPurchaseAreaVM;

/**
 * Dirty bits 0 to 26 match the local observable slots handled in onFieldChange, where bit n is 1L
 * << n. Bit 27 (0x8000000) marks a new view model and bit 28 (0x10000000) a full invalidation.
 * Higher bits, and the extra mask, are set only inside executeBindings. They record which branch
 * of a boolean was taken, so later steps compute just that branch.
 */
public class PurchaseAreaItemBinding extends BuyItemSelectPurchaseAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 32 binding slots. The LinearLayouts in slots 17 and 4 each include
        // radio_count_down_layout, whose bindings land in slots 31 and 30 and become mCountDownTop
        // and mCountDownBottom.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(17, new String[]{"radio_count_down_layout"}, new int[]{31}, new int[]{R.layout.radio_count_down_layout});
        sIncludes.setIncludes(4, new String[]{"radio_count_down_layout"}, new int[]{30}, new int[]{R.layout.radio_count_down_layout});
        // Null means mapBindings collects only tagged views and the two includes, and no views by
        // plain id.
        sViewsWithIds = null;
    }

    /**
     * Root frame; its height is 143.5 dp when the vip entry is enabled and 78.5 dp otherwise.
     */
    @NonNull
    private final FrameLayout mFrameRoot;

    /**
     * Its visibility is driven by the inverse of the view model's loading flag.
     */
    @NonNull
    private final LinearLayout mLayoutRoot;

    /**
     * Option 2's frame. It gets the option 2 click, is clickable only while hasNextTen is true,
     * and takes the shared itemWidth.
     */
    @NonNull
    private final FrameLayout mFrameTypeA;

    @NonNull
    private final TextView mTextA;

    @NonNull
    private final TextView mTextB;

    /**
     * Option 3's frame. It is clickable only while hasNextThirty is true, and its visibility comes
     * from the combined member-free and limited-free flags.
     */
    @NonNull
    private final FrameLayout mFrameB;

    @NonNull
    private final TextView mTextC;

    @NonNull
    private final TextView mTextD;

    /**
     * Vip frame. It is shown only when a free option is visible and defaultVisible is false, and
     * it shares the free click listener with mFrameG.
     */
    @NonNull
    private final FrameLayout mFrameC;

    @NonNull
    private final LinearLayout mLayoutC;

    /**
     * Child binding for the count-down layout included in mLayoutC. It receives the view model's
     * memberView and is invalidated, rebound and given the lifecycle owner together with this
     * binding.
     */
    @Nullable
    private final AbstractTitleBinding mCountDownTop;

    @NonNull
    private final TextView mTextE;

    @NonNull
    private final TextView mTextF;

    /**
     * Option 4's frame. Its visibility follows purchaseAvailable, and its left margin is 5 dp when
     * the vip frame is shown.
     */
    @NonNull
    private final FrameLayout mFrameD;

    @NonNull
    private final TextView mTextG;

    @NonNull
    private final TextView mTextH;

    /**
     * Option 5's frame. Its visibility follows defaultVisible, its left margin is 5 dp when
     * purchase is available, and it is clickable only while hasRemain is true.
     */
    @NonNull
    private final FrameLayout mFrameE;

    @NonNull
    private final TextView mTextI;

    @NonNull
    private final TextView mTextJ;

    /**
     * Option 6's frame; it receives the option 6 click and the shared width.
     */
    @NonNull
    private final FrameLayout mFrameF;

    @NonNull
    private final TextView mTextL;

    @NonNull
    private final TextView mTextK;

    /**
     * Free-area frame. It is shown when member free or limited free is visible, and it gets the
     * same click listener as mFrameC.
     */
    @NonNull
    private final FrameLayout mFrameG;

    @NonNull
    private final LinearLayout mLayoutG;

    /**
     * Child binding for the count-down layout included in mLayoutG. It is handled exactly like
     * mCountDownTop and receives the same memberView.
     */
    @Nullable
    private final AbstractTitleBinding mCountDownBottom;

    @NonNull
    private final TextView mTextM;

    @NonNull
    private final TextView mTextN;

    /**
     * Option 1's frame; it moves 5 dp to the right when the free area is shown.
     */
    @NonNull
    private final FrameLayout mFrameH;

    @NonNull
    private final TextView mTextO;

    @NonNull
    private final TextView mTextP;

    /**
     * Listener instances are created lazily in executeBindings and then reused. Each rebind points
     * them at the current view model through bindViewModel.
     */
    private ClickListenerA mListenerA;

    private ClickListenerB mListenerB;

    private ClickListenerC mListenerC;

    private ClickListenerD mListenerD;

    private ClickListenerE mListenerE;

    private ClickListenerF mListenerF;

    private ClickListenerG mListenerG;

    private ClickListenerH mListenerH;
    /**
     * Pending-change bits 0 to 63. The field starts at -1 until invalidateAll in the constructor
     * replaces it with only the full-invalidation bit 0x10000000.
     */
    private long mDirtyFlags = -1;
    /**
     * Only the initial -1 and the 0 written by invalidateAll and executeBindings ever reach this
     * field. The overflow bits themselves live in a local copy during executeBindings.
     */
    private long mDirtyFlagsExtra = -1;

    /**
     * mapBindings walks root and collects the 32 binding slots, the views plus the two included
     * layouts, into an array that the private constructor unpacks by index.
     */
    public PurchaseAreaItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private PurchaseAreaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 27 is the number of local observable slots, 0 to 26, used by updateRegistration and
        // onFieldChange. Slots 29 and 2 become the inherited loading and content views.
        super(bindingComponent, root, 27
                , (FrameLoading) bindings[(29 )]
                , (LinearLayout) bindings[(2 )]
        );
        // Each view's binding tag is cleared once the view has been taken from its slot, so the
        // view keeps no marker that mapBindings relied on.
        this.loading.setTag(null);
        this.mFrameRoot = (FrameLayout) bindings[(0 )];
        this.mFrameRoot.setTag(null);
        this.mLayoutRoot = (LinearLayout) bindings[(1 )];
        this.mLayoutRoot.setTag(null);
        this.mFrameTypeA = (FrameLayout) bindings[(10 )];
        this.mFrameTypeA.setTag(null);
        this.mTextA = (TextView) bindings[(11 )];
        this.mTextA.setTag(null);
        this.mTextB = (TextView) bindings[(12 )];
        this.mTextB.setTag(null);
        this.mFrameB = (FrameLayout) bindings[(13 )];
        this.mFrameB.setTag(null);
        this.mTextC = (TextView) bindings[(14 )];
        this.mTextC.setTag(null);
        this.mTextD = (TextView) bindings[(15 )];
        this.mTextD.setTag(null);
        this.mFrameC = (FrameLayout) bindings[(16 )];
        this.mFrameC.setTag(null);
        this.mLayoutC = (LinearLayout) bindings[(17 )];
        this.mLayoutC.setTag(null);
        this.mCountDownTop = (AbstractTitleBinding) bindings[(31 )];
        // setContainedBinding makes the included binding report to this one, so its rebind
        // requests are routed through this binding.
        setContainedBinding(mCountDownTop);
        this.mTextE = (TextView) bindings[(18 )];
        this.mTextE.setTag(null);
        this.mTextF = (TextView) bindings[(19 )];
        this.mTextF.setTag(null);
        this.mFrameD = (FrameLayout) bindings[(20 )];
        this.mFrameD.setTag(null);
        this.mTextG = (TextView) bindings[(21 )];
        this.mTextG.setTag(null);
        this.mTextH = (TextView) bindings[(22 )];
        this.mTextH.setTag(null);
        this.mFrameE = (FrameLayout) bindings[(23 )];
        this.mFrameE.setTag(null);
        this.mTextI = (TextView) bindings[(24 )];
        this.mTextI.setTag(null);
        this.mTextJ = (TextView) bindings[(25 )];
        this.mTextJ.setTag(null);
        this.mFrameF = (FrameLayout) bindings[(26 )];
        this.mFrameF.setTag(null);
        this.mTextK = (TextView) bindings[(27 )];
        this.mTextK.setTag(null);
        this.mTextL = (TextView) bindings[(28 )];
        this.mTextL.setTag(null);
        this.mFrameG = (FrameLayout) bindings[(3 )];
        this.mFrameG.setTag(null);
        this.mLayoutG = (LinearLayout) bindings[(4 )];
        this.mLayoutG.setTag(null);
        this.mCountDownBottom = (AbstractTitleBinding) bindings[(30 )];
        setContainedBinding(mCountDownBottom);
        this.mTextM = (TextView) bindings[(5 )];
        this.mTextM.setTag(null);
        this.mTextN = (TextView) bindings[(6 )];
        this.mTextN.setTag(null);
        this.mFrameH = (FrameLayout) bindings[(7 )];
        this.mFrameH.setTag(null);
        this.mTextO = (TextView) bindings[(8 )];
        this.mTextO.setTag(null);
        this.mTextP = (TextView) bindings[(9 )];
        this.mTextP.setTag(null);
        this.content.setTag(null);
        // setRootTag links root to this binding so it can be found from the view. invalidateAll
        // then marks everything dirty and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 28 is enough. Every top-level mask in executeBindings includes
            // 0x10000000, and every higher bit is derived from those masks, so a full pass
            // follows.
            mDirtyFlags = 0x10000000L;
            mDirtyFlagsExtra = 0;
        }
        // The included count-down bindings are invalidated too, so a full refresh reaches them;
        // requestRebind then schedules executeBindings.
        mCountDownBottom.invalidateAll();
        mCountDownTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if either local mask holds a bit, or if either included binding
            // still has its own pending work.
            if (mDirtyFlags != 0 || mDirtyFlagsExtra != 0) {
                return true;
            }
        }
        return mCountDownBottom.hasPendingBindings() || mCountDownTop.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the id this binding uses for its view model, and setViewModel notifies with it as
        // well. Any other id is reported as not set by returning false.
        if (24 == variableId) {
            setViewModel((BuyItemSelectPurchaseAreaVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyItemSelectPurchaseAreaVM viewModel) {
        // Bit 27 is part of every view-model-dependent mask in executeBindings, so every field is
        // read again from the new model and registered again. notifyPropertyChanged(24) tells
        // observers of this binding that the view model changed.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8000000l;
        }
        notifyPropertyChanged(24);
        // requestRebind schedules executeBindings instead of running it now, so several changes
        // before the next frame collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner, so any lifecycle-bound observation in them
        // follows it too.
        super.setLifecycleOwner(lifecycleOwner);
        mCountDownBottom.setLifecycleOwner(lifecycleOwner);
        mCountDownTop.setLifecycleOwner(lifecycleOwner);
    }

    // A fieldId of 0 means that the whole observable has changed.
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings. Each case
        // casts to the type registered there and sets bit 1L << localFieldId. Example: a change to
        // viewModel.memberFreeVisible, registered in slot 10, arrives as case 10 and sets 0x400.
        // An unknown slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onFlag0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onFlag1Changed((ObservableBoolean) object, fieldId);
            case 2:
                return onFlag2Changed((ObservableBoolean) object, fieldId);
            case 3:
                return onFlag3Changed((ObservableField<String>) object, fieldId);
            case 4:
                return onFlag4Changed((ObservableBoolean) object, fieldId);
            case 5:
                return onFlag5Changed((ObservableBoolean) object, fieldId);
            case 6:
                return onFlag6Changed((ObservableBoolean) object, fieldId);
            case 7:
                return onFlag7Changed((ObservableBoolean) object, fieldId);
            case 8:
                return onFlag8Changed((ObservableBoolean) object, fieldId);
            case 9:
                return onFlag9Changed((ObservableBoolean) object, fieldId);
            case 10:
                return onFlag10Changed((ObservableBoolean) object, fieldId);
            case 11:
                return onFlag11Changed((ObservableBoolean) object, fieldId);
            case 12:
                return onFlag12Changed((ObservableBoolean) object, fieldId);
            case 13:
                return onFlag13Changed((ObservableBoolean) object, fieldId);
            case 14:
                return onFlag14Changed((ObservableBoolean) object, fieldId);
            case 15:
                return onFlag15Changed((ObservableField<String>) object, fieldId);
            case 16:
                return onFlag16Changed((ObservableBoolean) object, fieldId);
            case 17:
                return onFlag17Changed((ObservableBoolean) object, fieldId);
            case 18:
                return onFlag18Changed((ObservableBoolean) object, fieldId);
            case 19:
                return onFlag19Changed((ObservableBoolean) object, fieldId);
            case 20:
                return onFlag20Changed((ObservableInt) object, fieldId);
            case 21:
                return onFlag21Changed((ObservableField<String>) object, fieldId);
            case 22:
                return onFlag22Changed((ObservableBoolean) object, fieldId);
            case 23:
                return onFlag23Changed((ObservableBoolean) object, fieldId);
            case 24:
                return onFlag24Changed((ObservableBoolean) object, fieldId);
            case 25:
                return onFlag25Changed((ObservableBoolean) object, fieldId);
            case 26:
                return onFlag26Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onFlag0Changed(ObservableBoolean observableBoolean, int fieldId) {
        // Only a whole-object notification marks the slot dirty. A change reported for a specific
        // property id returns false and causes no rebind, and every onFlagNChanged below follows
        // the same rule.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0 pairs with viewModel.purchaseAvailable.
                mDirtyFlags |= 0x1l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag1Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag2Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds viewModel.tipText, a string field; its bit 0x8 also triggers the vip
     * description block.
     */
    private boolean onFlag3Changed(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag4Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag5Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag6Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag7Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag8Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag9Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 holds memberFreeVisible. Its bit 0x400 is part of masks 0x18000400, 0x19000400 and
     * 0x1b000400, which drive the whole free area.
     */
    private boolean onFlag10Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag11Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag12Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag13Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag14Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag15Changed(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag16Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag17Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag18Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag19Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 20 holds itemWidth, the only int field; its bit 0x100000 resizes all eight option
     * frames.
     */
    private boolean onFlag20Changed(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag21Changed(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag22Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        return false;
    }

    private boolean onFlag23Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 24 holds limitedFreeVisible. Its bit 0x1000000 appears only inside the combined masks
     * 0x19000400 and 0x1b000400.
     */
    private boolean onFlag24Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 25 holds defaultVisible. Its bit 0x2000000 drives mFrameE's visibility and is part of
     * the vip frame mask 0x1b000400.
     */
    private boolean onFlag25Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000000l;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 26 holds hasNextTen; bit 0x4000000 refreshes option 2's click state and text color.
     */
    private boolean onFlag26Changed(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000000l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // holds the flag bits that no longer fit into dirtyFlags
        long dirtyFlagsExtra;
        // Both masks are copied and cleared under the lock. A change arriving while views are
        // being written therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlagsExtra = mDirtyFlagsExtra;
            mDirtyFlagsExtra = 0;
        }
        // The locals start at 0, false or null. A view is written only when its mask matches, so
        // an uncomputed default is never applied, while a null view model leaves the computed
        // values at these defaults.
        int option6AvailableVisibility = 0;
        boolean memberFreeHidden = false;
        boolean hasNextThirty = false;
        int vipEntryVisibility = 0;
        ObservableBoolean purchaseAvailableField = null;
        int purchaseAvailableVisibility = 0;
        int defaultVisibility = 0;
        String tipText = null;
        boolean memberFreeVisible = false;
        int purchaseAvailableMargin = 0;
        boolean option3Selected = false;
        int option3AvailableVisibility = 0;
        CountdownTipViewModel memberView = null;
        ClickListenerB option4ClickListener = null;
        String option2Description = null;
        boolean option1Selected = false;
        boolean hasRemain = false;
        boolean hasNextTen = false;
        int hasNextTenColor = 0;
        boolean option6Selected = false;
        int hasNextThirtyColor = 0;
        int option5AvailableVisibility = 0;
        boolean option5Selected = false;
        BuyItemSelectPurchaseAreaVM viewModel = this.viewModel;
        String option5Description = null;
        int itemWidth = 0;
        int option4AvailableVisibility = 0;
        int vipEntryHeight = 0;
        boolean isLoading = false;
        String option3Description = null;
        int vipLimitVisibility = 0;
        ClickListenerD option5ClickListener = null;
        int couponOptionVisibility = 0;
        int option2AvailableVisibility = 0;
        ClickListenerF option2ClickListener = null;
        ClickListenerG option3ClickListener = null;
        ClickListenerH option6ClickListener = null;
        ClickListenerA option1ClickListener;
        boolean option2Selected;
        int layoutVisibility;
        boolean vipOptionSelected;
        String option1Description;
        int hasRemainColor;
        boolean option4Selected;
        boolean defaultVisible;
        ObservableField<String> tipTextField;
        ObservableField<String> titleTextField;
        String titleText;
        ObservableField<String> subtitleTextField;
        String subtitleText;
        ObservableBoolean defaultVisibleField;

        // 0x1fffffff covers bits 0 to 28, every bit that can arrive from outside this method. If
        // none is set, no derived bit can be set either.
        if ((dirtyFlags & 0x1fffffffL) != 0) {
            // Each block tests its own slot bit together with 0x18000000, meaning a new view model
            // or a full invalidation, so unrelated changes skip it. Example: dirtyFlags 0x2 enters
            // the 0x18000002 block but not this 0x18000001 one.
            if ((dirtyFlags & 0x18000001L) != 0) {
                if (viewModel != null) {
                    purchaseAvailableField = viewModel.purchaseAvailable;
                }
                // updateRegistration runs even when the field is null. It removes the listener
                // from the observable previously held in slot 0 and attaches one to the current
                // field, which routes later changes to onFlag0Changed.
                updateRegistration(0, purchaseAvailableField);
                boolean purchaseAvailable;
                if (purchaseAvailableField != null) {
                    purchaseAvailable = purchaseAvailableField.get();
                } else {
                    purchaseAvailable = false;
                }
                if ((dirtyFlags & 0x18000001L) != 0) {
                    if (purchaseAvailable) {
                        dirtyFlags = dirtyFlags | 0x400000000l | 0x4000000000l;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200000000l | 0x2000000000l;
                    }
                }
                // When purchase is available, mFrameD is shown and mFrameE gets a 5 dp left
                // margin. Otherwise mFrameD is gone and the margin is 0.
                purchaseAvailableVisibility = purchaseAvailable ? View.VISIBLE : View.GONE;
                purchaseAvailableMargin = purchaseAvailable ? DisplayUtils.dpToPx(5.0f) : 0;
            }
            // These values come straight from the view model object, so they are rebuilt only on
            // bit 27 or 28. With a null view model, option1ClickListener is set to null and the
            // others keep their null defaults, which detaches those clicks.
            if (((dirtyFlags & 0x18000000L) != 0) && (viewModel != null)) {
                // bindViewModel points the kept listener at viewModel and creates it on first use.
                option1ClickListener = (((mListenerA == null) ? (mListenerA = new ClickListenerA()) : mListenerA).bindViewModel(viewModel));
                memberView = viewModel.memberView;
                option4ClickListener = (((mListenerB == null) ? (mListenerB = new ClickListenerB()) : mListenerB).bindViewModel(viewModel));
                option6ClickListener = (((mListenerH == null) ? (mListenerH = new ClickListenerH()) : mListenerH).bindViewModel(viewModel));
            } else {
                option1ClickListener = null;
            }
            if ((dirtyFlags & 0x18000002L) != 0) {
                ObservableBoolean option3AvailableField = (viewModel != null) ? viewModel.option3Available : null;
                updateRegistration(1, option3AvailableField);
                // A missing field counts as false before it is converted to a visibility value.
                option3AvailableVisibility = BindingUtils.toVisibility(option3AvailableField != null ? option3AvailableField.get() : false);
            }
            if ((dirtyFlags & 0x18000004L) != 0) {
                ObservableBoolean option5SelectedField = (viewModel != null) ? viewModel.option5Selected : null;
                updateRegistration(2, option5SelectedField);
                if (option5SelectedField != null) {
                    option5Selected = option5SelectedField.get();
                }
                if ((dirtyFlags & 0x18000004L) != 0) {
                    if (option5Selected) {
                        dirtyFlags |= 0x10000000000000l;
                    } else {
                        dirtyFlags |= 0x8000000000000l;
                    }
                }
                // When selected, the description is the buy_item_selected_title_desc format
                // applied to option 5's title string; otherwise it is the plain title. Options 1,
                // 2 and 3 follow the same pattern below with their own titles.
                option5Description = option5Selected
                        ? RadioUtil.getFormattedString(R.string.buy_item_selected_title_desc,
                                new Object[]{RadioUtil.getString(R.string.buy_item_select_purchase_title5)})
                        : mTextI.getResources().getString(R.string.buy_item_select_purchase_title5);
            }
            if ((dirtyFlags & 0x18000008L) != 0) {
                // tipText may be read again after this block. When only vipOptionSelected changed,
                // this block is skipped, yet the vip descriptions still need the text.
                tipTextField = (viewModel != null) ? viewModel.tipText : null;
                updateRegistration(3, tipTextField);
                if (tipTextField != null) {
                    tipText = tipTextField.get();
                }
            } else {
                tipTextField = null;
            }
            if ((dirtyFlags & 0x18000010L) != 0) {
                ObservableBoolean option2AvailableField = (viewModel != null) ? viewModel.option2Available : null;
                updateRegistration(4, option2AvailableField);
                option2AvailableVisibility = BindingUtils.toVisibility(option2AvailableField != null ? option2AvailableField.get() : false);
            }
            if ((dirtyFlags & 0x18000020L) != 0) {
                ObservableBoolean option5AvailableField = (viewModel != null) ? viewModel.option5Available : null;
                updateRegistration(5, option5AvailableField);
                option5AvailableVisibility = BindingUtils.toVisibility(option5AvailableField != null ? option5AvailableField.get() : false);
            }
            if ((dirtyFlags & 0x18000040L) != 0) {
                ObservableBoolean option6AvailableField = (viewModel != null) ? viewModel.option6Available : null;
                updateRegistration(6, option6AvailableField);
                option6AvailableVisibility = BindingUtils.toVisibility(option6AvailableField != null ? option6AvailableField.get() : false);
            }
            if ((dirtyFlags & 0x18000080L) != 0) {
                ObservableBoolean option4AvailableField = (viewModel != null) ? viewModel.option4Available : null;
                updateRegistration(7, option4AvailableField);
                option4AvailableVisibility = BindingUtils.toVisibility(option4AvailableField != null ? option4AvailableField.get() : false);
            }
            if ((dirtyFlags & 0x18000100L) != 0) {
                ObservableBoolean hasNextThirtyField;
                if (viewModel != null) {
                    // hasNextThirty decides whether mFrameB is clickable and picks mTextC's color:
                    // attribute skinT7 when true, skinT13 when false. The option 3 listener is
                    // rebound under the same bit.
                    hasNextThirtyField = viewModel.hasNextThirty;
                    option3ClickListener = (((mListenerG == null) ? (mListenerG = new ClickListenerG()) : mListenerG).bindViewModel(viewModel));
                } else {
                    option3ClickListener = null;
                    hasNextThirtyField = null;
                }
                updateRegistration(8, hasNextThirtyField);
                if (hasNextThirtyField != null) {
                    hasNextThirty = hasNextThirtyField.get();
                }
                if ((dirtyFlags & 0x18000100L) != 0) {
                    if (hasNextThirty) {
                        dirtyFlags |= 0x4000000000000l;
                    } else {
                        dirtyFlags |= 0x2000000000000l;
                    }
                }
                hasNextThirtyColor = hasNextThirty
                        ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT7)
                        : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT13);
            }
            if ((dirtyFlags & 0x18000200L) != 0) {
                ObservableBoolean couponOptionSelectedField = (viewModel != null) ? viewModel.couponOptionSelected : null;
                updateRegistration(9, couponOptionSelectedField);
                // mTextP's visibility follows couponOptionSelected.
                couponOptionVisibility = BindingUtils.toVisibility(couponOptionSelectedField != null ? couponOptionSelectedField.get() : false);
            }
            if ((dirtyFlags & 0x1b000400L) != 0) {
                // memberFreeVisible is read for three masks: its own slot, 0x19000400 (adding
                // limitedFreeVisible) and 0x1b000400 (also adding defaultVisible). The free area,
                // the option 1 margin and the vip frame all combine these flags.
                ObservableBoolean memberFreeVisibleField = (viewModel != null) ? viewModel.memberFreeVisible : null;
                updateRegistration(10, memberFreeVisibleField);
                if (memberFreeVisibleField != null) {
                    memberFreeVisible = memberFreeVisibleField.get();
                }
                // Bit 0x1000000000 requests the vip-free listener and 0x800000000 the limited-free
                // listener. Only the one matching memberFreeVisible is built further down.
                if ((dirtyFlags & 0x18000400L) != 0) {
                    if (memberFreeVisible) {
                        dirtyFlags |= 0x1000000000l;
                    } else {
                        dirtyFlags |= 0x800000000l;
                    }
                }
                // Bit 0x80000000000, set when member free is not visible, later makes the code
                // read limitedFreeVisible for the combined free flag.
                if ((dirtyFlags & 0x1b000400L) != 0) {
                    if (memberFreeVisible) {
                        dirtyFlags |= 0x100000000000l;
                    } else {
                        dirtyFlags |= 0x80000000000l;
                    }
                }
                if ((dirtyFlags & 0x19000400L) != 0) {
                    // When member free is hidden, extra bit 0x1 is set, which later makes
                    // limitedFreeVisible be read and inverted. Otherwise bit 63 of dirtyFlags is
                    // set.
                    memberFreeHidden = !memberFreeVisible;
                    if ((dirtyFlags & 0x19000400L) != 0) {
                        if (memberFreeHidden) {
                            dirtyFlagsExtra |= 0x1l;
                        } else {
                            dirtyFlags |= 0x8000000000000000l;
                        }
                    }
                }
            }
            if ((dirtyFlags & 0x18000800L) != 0) {
                ObservableBoolean vipEntryEnabledField = (viewModel != null) ? viewModel.vipEntryEnabled : null;
                updateRegistration(11, vipEntryEnabledField);
                boolean vipEntryEnabled;
                if (vipEntryEnabledField != null) {
                    vipEntryEnabled = vipEntryEnabledField.get();
                } else {
                    vipEntryEnabled = false;
                }
                if ((dirtyFlags & 0x18000800L) != 0) {
                    if (vipEntryEnabled) {
                        dirtyFlags |= 0x40000000000000l;
                    } else {
                        dirtyFlags |= 0x20000000000000l;
                    }
                }
                vipEntryVisibility = BindingUtils.toVisibility(vipEntryEnabled);
                // With the vip entry enabled, the root frame is 143.5 dp tall; otherwise it is
                // 78.5 dp. The content view's visibility follows the same flag.
                vipEntryHeight = vipEntryEnabled ? DisplayUtils.dpToPx(143.5f) : DisplayUtils.dpToPx(78.5f);
            }
            // This block is also entered when tipText changes (0x8). The vip description chooses
            // between tipText and its formatted form by this flag, and bit 0x100000000000000 marks
            // the selected case.
            if ((dirtyFlags & 0x18001008L) != 0) {
                ObservableBoolean vipOptionSelectedField = (viewModel != null) ? viewModel.vipOptionSelected : null;
                updateRegistration(12, vipOptionSelectedField);
                if (vipOptionSelectedField != null) {
                    vipOptionSelected = vipOptionSelectedField.get();
                } else {
                    vipOptionSelected = false;
                }
                if ((dirtyFlags & 0x18001008L) != 0) {
                    if (vipOptionSelected) {
                        dirtyFlags |= 0x100000000000000l;
                    } else {
                        dirtyFlags |= 0x80000000000000l;
                    }
                }
            } else {
                vipOptionSelected = false;
            }
            if ((dirtyFlags & 0x18002000L) != 0) {
                ObservableBoolean vipLimitShownField = (viewModel != null) ? viewModel.vipLimitShown : null;
                updateRegistration(13, vipLimitShownField);
                vipLimitVisibility = BindingUtils.toVisibility(vipLimitShownField != null ? vipLimitShownField.get() : false);
            } else {
                vipLimitVisibility = 0;
            }
            if ((dirtyFlags & 0x18004000L) != 0) {
                ObservableBoolean hasRemainField;
                if (viewModel != null) {
                    // hasRemain makes mFrameE clickable and picks mTextI's color: skinT7 when
                    // true, skinT13 otherwise. The option 5 listener is rebound under the same
                    // bit.
                    hasRemainField = viewModel.hasRemain;
                    option5ClickListener = (((mListenerD == null) ? (mListenerD = new ClickListenerD()) : mListenerD).bindViewModel(viewModel));
                } else {
                    option5ClickListener = null;
                    hasRemainField = null;
                }
                updateRegistration(14, hasRemainField);
                if (hasRemainField != null) {
                    hasRemain = hasRemainField.get();
                }
                if ((dirtyFlags & 0x18004000L) != 0) {
                    if (hasRemain) {
                        dirtyFlags |= 0x1000000000000000l;
                    } else {
                        dirtyFlags |= 0x800000000000000l;
                    }
                }
                hasRemainColor = hasRemain
                        ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT7)
                        : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT13);
            } else {
                hasRemainColor = 0;
            }
            if ((dirtyFlags & 0x18008000L) != 0) {
                titleTextField = (viewModel != null) ? viewModel.titleText : null;
                updateRegistration(15, titleTextField);
                titleText = (titleTextField != null) ? titleTextField.get() : null;
            } else {
                titleTextField = null;
                titleText = null;
            }
            // This block is also entered when subtitleText changes (0x200000). Option 6's
            // description is the raw subtitle, or the formatted subtitle when selected, which is
            // marked by bit 0x40000000.
            if ((dirtyFlags & 0x18210000L) != 0) {
                ObservableBoolean option6SelectedField = (viewModel != null) ? viewModel.option6Selected : null;
                updateRegistration(16, option6SelectedField);
                if (option6SelectedField != null) {
                    option6Selected = option6SelectedField.get();
                } else {
                    option6Selected = false;
                }
                if ((dirtyFlags & 0x18210000L) != 0) {
                    if (option6Selected) {
                        dirtyFlags |= 0x40000000l;
                    } else {
                        dirtyFlags |= 0x20000000l;
                    }
                }
            } else {
                option6Selected = false;
            }
            // This block is also entered when titleText changes (0x8000). Option 4's description
            // is the raw title, or the formatted title when selected, which is marked by bit
            // 0x100000000.
            if ((dirtyFlags & 0x18028000L) != 0) {
                ObservableBoolean option4SelectedField = (viewModel != null) ? viewModel.option4Selected : null;
                updateRegistration(17, option4SelectedField);
                if (option4SelectedField != null) {
                    option4Selected = option4SelectedField.get();
                } else {
                    option4Selected = false;
                }
                if ((dirtyFlags & 0x18028000L) != 0) {
                    if (option4Selected) {
                        dirtyFlags |= 0x100000000l;
                    } else {
                        dirtyFlags |= 0x80000000l;
                    }
                }
            } else {
                option4Selected = false;
            }
            if ((dirtyFlags & 0x18040000L) != 0) {
                ObservableBoolean option1SelectedField = (viewModel != null) ? viewModel.option1Selected : null;
                updateRegistration(18, option1SelectedField);
                if (option1SelectedField != null) {
                    option1Selected = option1SelectedField.get();
                } else {
                    option1Selected = false;
                }
                if ((dirtyFlags & 0x18040000L) != 0) {
                    if (option1Selected) {
                        dirtyFlags |= 0x4000000000000000l;
                    } else {
                        dirtyFlags |= 0x2000000000000000l;
                    }
                }
                option1Description = option1Selected
                        ? RadioUtil.getFormattedString(R.string.buy_item_selected_title_desc,
                                new Object[]{RadioUtil.getString(R.string.buy_item_select_purchase_title1)})
                        : mTextO.getResources().getString(R.string.buy_item_select_purchase_title1);
            } else {
                option1Description = null;
                option1Selected = false;
            }
            if ((dirtyFlags & 0x18080000L) != 0) {
                ObservableBoolean option3SelectedField = (viewModel != null) ? viewModel.option3Selected : null;
                updateRegistration(19, option3SelectedField);
                if (option3SelectedField != null) {
                    option3Selected = option3SelectedField.get();
                }
                if ((dirtyFlags & 0x18080000L) != 0) {
                    if (option3Selected) {
                        dirtyFlags |= 0x400000000000000l;
                    } else {
                        dirtyFlags |= 0x200000000000000l;
                    }
                }
                option3Description = option3Selected
                        ? RadioUtil.getFormattedString(R.string.buy_item_selected_title_desc,
                                new Object[]{RadioUtil.getString(R.string.buy_item_select_purchase_title3)})
                        : mTextC.getResources().getString(R.string.buy_item_select_purchase_title3);
            } else {
                option3Description = null;
            }
            if ((dirtyFlags & 0x18100000L) != 0) {
                ObservableInt itemWidthField = (viewModel != null) ? viewModel.itemWidth : null;
                updateRegistration(20, itemWidthField);
                // The same width is applied to all eight option frames; a null view model gives
                // width 0.
                itemWidth = (itemWidthField != null) ? itemWidthField.get() : 0;
            } else {
                itemWidth = 0;
            }
            if ((dirtyFlags & 0x18200000L) != 0) {
                subtitleTextField = (viewModel != null) ? viewModel.subtitleText : null;
                updateRegistration(21, subtitleTextField);
                subtitleText = (subtitleTextField != null) ? subtitleTextField.get() : null;
            } else {
                subtitleTextField = null;
                subtitleText = null;
            }
            if ((dirtyFlags & 0x18400000L) != 0) {
                ObservableBoolean loadingField = (viewModel != null) ? viewModel.loading : null;
                updateRegistration(22, loadingField);
                if (loadingField != null) {
                    isLoading = loadingField.get();
                } else {
                    isLoading = false;
                }
                // The main layout gets its visibility from !isLoading, while the loading view
                // receives isLoading itself.
                layoutVisibility = BindingUtils.toVisibility(!isLoading);
            } else {
                layoutVisibility = 0;
                isLoading = false;
            }
            if ((dirtyFlags & 0x18800000L) != 0) {
                ObservableBoolean option2SelectedField = (viewModel != null) ? viewModel.option2Selected : null;
                updateRegistration(23, option2SelectedField);
                if (option2SelectedField != null) {
                    option2Selected = option2SelectedField.get();
                } else {
                    option2Selected = false;
                }
                if ((dirtyFlags & 0x18800000L) != 0) {
                    if (option2Selected) {
                        dirtyFlags |= 0x40000000000l;
                    } else {
                        dirtyFlags |= 0x20000000000l;
                    }
                }
                option2Description = option2Selected
                        ? RadioUtil.getFormattedString(R.string.buy_item_selected_title_desc,
                                new Object[]{RadioUtil.getString(R.string.buy_item_select_purchase_title2)})
                        : mTextA.getResources().getString(R.string.buy_item_select_purchase_title2);
            } else {
                option2Selected = false;
                option2Description = null;
            }
            // 0x1c000000 is bit 26 plus the view-model and invalidate bits. The option 2 listener
            // is rebound here, and hasNextTen makes mFrameTypeA clickable and picks mTextA's
            // color.
            if ((dirtyFlags & 0x1c000000L) != 0) {
                ObservableBoolean hasNextTenField;
                if (viewModel != null) {
                    option2ClickListener = (((mListenerF == null) ? (mListenerF = new ClickListenerF()) : mListenerF).bindViewModel(viewModel));
                    hasNextTenField = viewModel.hasNextTen;
                } else {
                    hasNextTenField = null;
                    option2ClickListener = null;
                }
                updateRegistration(26, hasNextTenField);
                if (hasNextTenField != null) {
                    hasNextTen = hasNextTenField.get();
                } else {
                    hasNextTen = false;
                }
                if ((dirtyFlags & 0x1c000000L) != 0) {
                    if (hasNextTen) {
                        dirtyFlags |= 0x400000000000l;
                    } else {
                        dirtyFlags |= 0x200000000000l;
                    }
                }
                hasNextTenColor = hasNextTen
                        ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT7)
                        : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT13);
            } else {
                hasNextTenColor = 0;
                hasNextTen = false;
            }
            if ((dirtyFlags & 0x1a000000L) != 0) {
                defaultVisibleField = (viewModel != null) ? viewModel.defaultVisible : null;
                updateRegistration(25, defaultVisibleField);
                if (defaultVisibleField != null) {
                    defaultVisible = defaultVisibleField.get();
                } else {
                    defaultVisible = false;
                }
                // defaultVisible sets mFrameE's visibility, and further down it hides the vip
                // frame when true.
                defaultVisibility = BindingUtils.toVisibility(defaultVisible);
            } else {
                defaultVisibleField = null;
                defaultVisible = false;
            }
        } else {
            // With no bit in 0x1fffffff, no view block below can match, so these resets only
            // satisfy Java's definite-assignment rule.
            option6ClickListener = null;
            option2Selected = false;
            option3ClickListener = null;
            defaultVisibleField = null;
            layoutVisibility = 0;
            option2AvailableVisibility = 0;
            vipOptionSelected = false;
            subtitleTextField = null;
            option1Description = null;
            hasRemainColor = 0;
            couponOptionVisibility = 0;
            option4Selected = false;
            titleTextField = null;
            titleText = null;
            defaultVisible = false;
            subtitleText = null;
            tipTextField = null;
            tipText = null;
            option1ClickListener = null;
        }
        String tipDescription;
        // This runs when either branch of vipOptionSelected was recorded. tipText is fetched again
        // so it is present even if this pass entered only through the vip selection bit. The
        // formatted tip is built only for the selected branch.
        if ((dirtyFlags & 0x180000000000000l) != 0) {
            if (viewModel != null) {
                tipTextField = viewModel.tipText;
            }
            updateRegistration(3, tipTextField);
            if (tipTextField != null) {
                tipText = tipTextField.get();
            }
            if ((dirtyFlags & 0x100000000000000l) != 0) {
                tipDescription = RadioUtil.getFormattedString(R.string.buy_item_selected_title_desc, new Object[]{tipText});
            } else {
                tipDescription = null;
            }
        } else {
            tipDescription = null;
        }
        String titleDescription;
        // Bits 0x100000000 and 0x80000000 are the two branches of option4Selected. The title is
        // read again and wrapped in the selected format only for the first.
        if ((dirtyFlags & 0x180000000l) != 0) {
            if (viewModel != null) {
                titleTextField = viewModel.titleText;
            }
            updateRegistration(15, titleTextField);
            if (titleTextField != null) {
                titleText = titleTextField.get();
            }
            titleDescription = (dirtyFlags & 0x100000000l) != 0
                    ? RadioUtil.getFormattedString(R.string.buy_item_selected_title_desc, new Object[]{titleText}) : null;
        } else {
            titleDescription = null;
        }
        ClickListenerC limitedFreeClickListener;
        // This listener is built only when member free is not visible and a view model is bound;
        // it forwards clicks to onLimitedFreeClick.
        if (((dirtyFlags & 0x800000000l) != 0) && (viewModel != null)) {
            limitedFreeClickListener = (((mListenerC == null) ? (mListenerC = new ClickListenerC()) : mListenerC).bindViewModel(viewModel));
        } else {
            limitedFreeClickListener = null;
        }
        ClickListenerE vipFreeClickListener;
        // This listener is built only when member free is visible; it forwards clicks to
        // onVipFreeClick.
        if (((dirtyFlags & 0x1000000000l) != 0) && (viewModel != null)) {
            vipFreeClickListener = (((mListenerE == null) ? (mListenerE = new ClickListenerE()) : mListenerE).bindViewModel(viewModel));
        } else {
            vipFreeClickListener = null;
        }
        String subtitleDescription;
        // 0x60000000 covers both branches of option6Selected; only the selected one gets a
        // formatted subtitle.
        if ((dirtyFlags & 0x60000000l) != 0) {
            if (viewModel != null) {
                subtitleTextField = viewModel.subtitleText;
            }
            updateRegistration(21, subtitleTextField);
            if (subtitleTextField != null) {
                subtitleText = subtitleTextField.get();
            }
            subtitleDescription = (dirtyFlags & 0x40000000l) != 0
                    ? RadioUtil.getFormattedString(R.string.buy_item_selected_title_desc, new Object[]{subtitleText}) : null;
        } else {
            subtitleDescription = null;
        }
        boolean limitedFreeHidden;
        boolean freeVisible;
        // limitedFreeVisible is needed only when member free is hidden, recorded as 0x80000000000
        // or extra bit 0x1; otherwise both results stay false. Example: memberFreeVisible false
        // and limitedFreeVisible true gives freeVisible true and limitedFreeHidden false.
        if ((dirtyFlags & 0x80000000000l) == 0 && (dirtyFlagsExtra & 0x1l) == 0) {
            freeVisible = false;
            limitedFreeHidden = false;
        } else {
            ObservableBoolean limitedFreeVisibleField = (viewModel != null) ? viewModel.limitedFreeVisible : null;
            updateRegistration(24, limitedFreeVisibleField);
            if (limitedFreeVisibleField != null) {
                freeVisible = limitedFreeVisibleField.get();
            } else {
                freeVisible = false;
            }
            // limitedFreeHidden takes the inverse of limitedFreeVisible only when extra bit 0x1
            // shows member free hidden.
            limitedFreeHidden = (dirtyFlagsExtra & 0x1l) != 0 ? !freeVisible : false;
        }
        // Each description is the formatted text when the option is selected and the raw text
        // otherwise. Outside the mask the value is null and the view is not written.
        String option6ContentDescription = (dirtyFlags & 0x18210000l) != 0 ? (option6Selected ? subtitleDescription : subtitleText) : null;
        String option4ContentDescription = (dirtyFlags & 0x18028000l) != 0 ? (option4Selected ? titleDescription : titleText) : null;
        View.OnClickListener freeClickListener;
        if ((dirtyFlags & 0x18000400l) != 0) {
            // mFrameC and mFrameG share this listener: the vip-free one when member free is
            // visible, the limited-free one otherwise.
            freeClickListener = memberFreeVisible ? vipFreeClickListener : limitedFreeClickListener;
        } else {
            freeClickListener = null;
        }
        int option1Margin;
        int freeAreaVisibility;
        if ((dirtyFlags & 0x1b000400l) != 0) {
            // either the member free or the limited free option is shown
            if (memberFreeVisible) {
                freeVisible = true;
            }
            // Worked case: memberFreeVisible true forces freeVisible true, so bit 0x1000000000000
            // and extra bit 0x4 are set. The free area is then shown and option 1 gets its 5 dp
            // margin.
            if ((dirtyFlags & 0x19000400l) != 0) {
                if (freeVisible) {
                    dirtyFlags = 0x1000000000000l | dirtyFlags;
                } else {
                    dirtyFlags = 0x800000000000l | dirtyFlags;
                }
            }
            if ((dirtyFlags & 0x1b000400l) != 0) {
                if (freeVisible) {
                    // Extra bit 0x4 means the free area is shown and makes defaultVisible be read
                    // below for the vip frame; 0x2 records the opposite branch.
                    dirtyFlagsExtra |= 0x4l;
                } else {
                    dirtyFlagsExtra |= 0x2l;
                }
            }
            if ((dirtyFlags & 0x19000400l) != 0) {
                freeAreaVisibility = BindingUtils.toVisibility(freeVisible);
                // When the free area is shown, mFrameH moves 5 dp right; otherwise its left margin
                // is 0.
                option1Margin = freeVisible ? DisplayUtils.dpToPx(5.0f) : 0;
            } else {
                option1Margin = 0;
                freeAreaVisibility = 0;
            }
        } else {
            option1Margin = 0;
            freeVisible = false;
            freeAreaVisibility = 0;
        }
        String vipOptionDescription;
        if ((dirtyFlags & 0x18001008l) != 0) {
            // mTextE and mTextM get the formatted tip when the vip option is selected and the raw
            // tip otherwise.
            vipOptionDescription = vipOptionSelected ? tipDescription : tipText;
        } else {
            vipOptionDescription = null;
        }
        // toVisibility receives true only when member free is hidden and limitedFreeHidden is
        // true, that is when neither free option is visible. mFrameB uses this value.
        int memberFreeFrameVisibility = (dirtyFlags & 0x19000400l) != 0
                ? BindingUtils.toVisibility(memberFreeHidden ? limitedFreeHidden : false) : 0;
        boolean vipFrameShown;
        // defaultVisible is read again only when the free area is shown, and the vip frame is
        // shown when it is false. Without a view model the field is null and the earlier local
        // decides.
        if ((dirtyFlagsExtra & 0x4l) != 0) {
            if (viewModel != null) {
                defaultVisibleField = viewModel.defaultVisible;
            }
            updateRegistration(25, defaultVisibleField);
            vipFrameShown = defaultVisibleField != null ? !defaultVisibleField.get() : !defaultVisible;
        } else {
            vipFrameShown = false;
        }
        int option4Margin;
        int vipFrameVisibility;
        if ((dirtyFlags & 0x1b000400l) != 0) {
            // A hidden free area always hides the vip frame, so vipFrameShown equals freeVisible
            // && !defaultVisible. Example: member free visible and defaultVisible false shows the
            // frame and gives mFrameD a 5 dp left margin.
            if (!freeVisible) {
                vipFrameShown = false;
            }
            if ((dirtyFlags & 0x1b000400l) != 0) {
                if (vipFrameShown) {
                    dirtyFlags |= 0x10000000000l;
                } else {
                    dirtyFlags |= 0x8000000000l;
                }
            }
            option4Margin = vipFrameShown ? DisplayUtils.dpToPx(5.0f) : 0;
            vipFrameVisibility = BindingUtils.toVisibility(vipFrameShown);
        } else {
            vipFrameVisibility = 0;
            option4Margin = 0;
        }
        // From here on, values are written to views, each group guarded by the mask used to
        // compute it, so only views whose inputs changed are touched.
        if ((dirtyFlags & 0x18400000l) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loading, isLoading);
            this.mLayoutRoot.setVisibility(layoutVisibility);
        }
        if ((dirtyFlags & 0x18000800l) != 0) {
            ViewBindings.bindHeight(this.mFrameRoot, vipEntryHeight);
            this.content.setVisibility(vipEntryVisibility);
        }
        if ((dirtyFlags & 0x18100000l) != 0) {
            ViewBindings.bindWidth(this.mFrameTypeA, itemWidth);
            ViewBindings.bindWidth(this.mFrameB, itemWidth);
            ViewBindings.bindWidth(this.mFrameC, itemWidth);
            ViewBindings.bindWidth(this.mFrameD, itemWidth);
            ViewBindings.bindWidth(this.mFrameE, itemWidth);
            ViewBindings.bindWidth(this.mFrameF, itemWidth);
            ViewBindings.bindWidth(this.mFrameG, itemWidth);
            ViewBindings.bindWidth(this.mFrameH, itemWidth);
        }
        if ((dirtyFlags & 0x1c000000l) != 0) {
            // The androidx setOnClick sets both the listener and the clickable flag. mFrameTypeA
            // therefore ignores taps while hasNextTen is false, even with a listener attached.
            ViewBindingAdapter.setOnClick(this.mFrameTypeA, option2ClickListener, hasNextTen);
            this.mTextA.setTextColor(hasNextTenColor);
        }
        if ((dirtyFlags & 0x18800000l) != 0) {
            this.mTextA.setSelected(option2Selected);
            // Content descriptions are set only when getBuildSdkInt() reports at least 4; the same
            // guard is repeated for every description below.
            if (getBuildSdkInt() >= 4) {
                this.mTextA.setContentDescription(option2Description);
            }
        }
        if ((dirtyFlags & 0x18000010l) != 0) {
            this.mTextB.setVisibility(option2AvailableVisibility);
        }
        if ((dirtyFlags & 0x19000400l) != 0) {
            // mFrameB's visibility, mFrameG's visibility and mFrameH's margin all derive from the
            // member-free and limited-free flags, so they share the 0x19000400 mask.
            this.mFrameB.setVisibility(memberFreeFrameVisibility);
            this.mFrameG.setVisibility(freeAreaVisibility);
            ViewBindings.bindMarginLeft(this.mFrameH, option1Margin);
        }
        if ((dirtyFlags & 0x18000100l) != 0) {
            ViewBindingAdapter.setOnClick(this.mFrameB, option3ClickListener, hasNextThirty);
            this.mTextC.setTextColor(hasNextThirtyColor);
        }
        if ((dirtyFlags & 0x18080000l) != 0) {
            this.mTextC.setSelected(option3Selected);
            if (getBuildSdkInt() >= 4) {
                this.mTextC.setContentDescription(option3Description);
            }
        }
        if ((dirtyFlags & 0x18000002l) != 0) {
            this.mTextD.setVisibility(option3AvailableVisibility);
        }
        if ((dirtyFlags & 0x18000400l) != 0) {
            // Both free frames carry the same listener, which is null when no view model is bound.
            this.mFrameC.setOnClickListener(freeClickListener);
            this.mFrameG.setOnClickListener(freeClickListener);
        }
        if ((dirtyFlags & 0x1b000400l) != 0) {
            // This group is also re-evaluated when defaultVisible changes, hence the wider
            // 0x1b000400 mask.
            this.mFrameC.setVisibility(vipFrameVisibility);
            ViewBindings.bindMarginLeft(this.mFrameD, option4Margin);
        }
        if ((dirtyFlags & 0x18001000l) != 0) {
            // Both layouts that hold a count-down include take the same vip selection state.
            this.mLayoutC.setSelected(vipOptionSelected);
            this.mLayoutG.setSelected(vipOptionSelected);
        }
        if ((dirtyFlags & 0x18000000l) != 0) {
            // These values come straight from the view model object rather than from an
            // observable, so only a new view model or a full invalidation rewrites them.
            this.mCountDownTop.setItem(memberView);
            this.mFrameD.setOnClickListener(option4ClickListener);
            this.mFrameF.setOnClickListener(option6ClickListener);
            this.mCountDownBottom.setItem(memberView);
            this.mFrameH.setOnClickListener(option1ClickListener);
        }
        if ((dirtyFlags & 0x18000008l) != 0) {
            // mTextE and mTextM always show the same tip text.
            TextViewBindingAdapter.setText(this.mTextE, tipText);
            TextViewBindingAdapter.setText(this.mTextM, tipText);
        }
        if ((dirtyFlags & 0x18001008l) != 0 && getBuildSdkInt() >= 4) {
            this.mTextE.setContentDescription(vipOptionDescription);
            this.mTextM.setContentDescription(vipOptionDescription);
        }
        if ((dirtyFlags & 0x18002000l) != 0) {
            this.mTextF.setVisibility(vipLimitVisibility);
            this.mTextN.setVisibility(vipLimitVisibility);
        }
        if ((dirtyFlags & 0x18000001l) != 0) {
            // mFrameD's visibility follows purchaseAvailable, while its left margin is set in the
            // vip frame group above.
            this.mFrameD.setVisibility(purchaseAvailableVisibility);
            ViewBindings.bindMarginLeft(this.mFrameE, purchaseAvailableMargin);
        }
        if ((dirtyFlags & 0x18008000l) != 0) {
            TextViewBindingAdapter.setText(this.mTextG, titleText);
        }
        if ((dirtyFlags & 0x18020000l) != 0) {
            // The selection of mTextG depends only on bit 0x20000, while its description also
            // depends on titleText.
            this.mTextG.setSelected(option4Selected);
        }
        if ((dirtyFlags & 0x18028000l) != 0 && getBuildSdkInt() >= 4) {
            this.mTextG.setContentDescription(option4ContentDescription);
        }
        if ((dirtyFlags & 0x18000080l) != 0) {
            this.mTextH.setVisibility(option4AvailableVisibility);
        }
        if ((dirtyFlags & 0x1a000000l) != 0) {
            this.mFrameE.setVisibility(defaultVisibility);
        }
        if ((dirtyFlags & 0x18004000l) != 0) {
            ViewBindingAdapter.setOnClick(this.mFrameE, option5ClickListener, hasRemain);
            this.mTextI.setTextColor(hasRemainColor);
        }
        if ((dirtyFlags & 0x18000004l) != 0) {
            this.mTextI.setSelected(option5Selected);
            if (getBuildSdkInt() >= 4) {
                this.mTextI.setContentDescription(option5Description);
            }
        }
        if ((dirtyFlags & 0x18000020l) != 0) {
            this.mTextJ.setVisibility(option5AvailableVisibility);
        }
        if ((dirtyFlags & 0x18200000l) != 0) {
            TextViewBindingAdapter.setText(this.mTextK, subtitleText);
        }
        if ((dirtyFlags & 0x18010000l) != 0) {
            this.mTextK.setSelected(option6Selected);
        }
        if ((dirtyFlags & 0x18210000l) != 0 && getBuildSdkInt() >= 4) {
            this.mTextK.setContentDescription(option6ContentDescription);
        }
        if ((dirtyFlags & 0x18000040l) != 0) {
            this.mTextL.setVisibility(option6AvailableVisibility);
        }
        if ((dirtyFlags & 0x18040000l) != 0) {
            this.mTextO.setSelected(option1Selected);
            if (getBuildSdkInt() >= 4) {
                this.mTextO.setContentDescription(option1Description);
            }
        }
        if ((dirtyFlags & 0x18000200l) != 0) {
            this.mTextP.setVisibility(couponOptionVisibility);
        }
        // The included bindings run after this binding's own writes, so they apply the memberView
        // just handed to them through setItem.
        executeBindingsOn(mCountDownBottom);
        executeBindingsOn(mCountDownTop);
    }
    /**
     * Forwards a click to onOption1Click with the clicked view. One instance is kept in mListenerA
     * and pointed at the current view model on each rebind.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onOption1Click(arg0);
        }
        public ClickListenerA bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            // Returning null for a null view model makes the binding attach no listener instead of
            // one with no model; the other listener classes do the same.
            return this.mViewModel == null ? null : this;
        }
    }
    /**
     * Forwards mFrameD clicks to onOption4Click; the binding rebuilds it only on a new view model
     * or a full invalidation.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onOption4Click(arg0);
        }
        public ClickListenerB bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            return this.mViewModel == null ? null : this;
        }
    }
    /**
     * Forwards clicks on mFrameC and mFrameG to onLimitedFreeClick; it is attached only while
     * member free is not visible.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onLimitedFreeClick(arg0);
        }
        public ClickListenerC bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            return this.mViewModel == null ? null : this;
        }
    }
    /**
     * Forwards mFrameE clicks to onOption5Click; the frame responds only while hasRemain is true.
     */
    public static class ClickListenerD implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onOption5Click(arg0);
        }
        public ClickListenerD bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            return this.mViewModel == null ? null : this;
        }
    }
    /**
     * Forwards clicks on mFrameC and mFrameG to onVipFreeClick; it is attached only while member
     * free is visible.
     */
    public static class ClickListenerE implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onVipFreeClick(arg0);
        }
        public ClickListenerE bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            return this.mViewModel == null ? null : this;
        }
    }
    /**
     * Forwards mFrameTypeA clicks to onOption2Click; the frame responds only while hasNextTen is
     * true.
     */
    public static class ClickListenerF implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onOption2Click(arg0);
        }
        public ClickListenerF bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            return this.mViewModel == null ? null : this;
        }
    }
    /**
     * Forwards mFrameB clicks to onOption3Click; the frame responds only while hasNextThirty is
     * true.
     */
    public static class ClickListenerG implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onOption3Click(arg0);
        }
        public ClickListenerG bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            return this.mViewModel == null ? null : this;
        }
    }
    /**
     * Forwards mFrameF clicks to onOption6Click; it is rebound only on a new view model or a full
     * invalidation.
     */
    public static class ClickListenerH implements android.view.View.OnClickListener{
        private BuyItemSelectPurchaseAreaVM mViewModel;
        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onOption6Click(arg0);
        }
        public ClickListenerH bindViewModel(BuyItemSelectPurchaseAreaVM viewModel1) {
            this.mViewModel = viewModel1;
            return this.mViewModel == null ? null : this;
        }
    }
}
