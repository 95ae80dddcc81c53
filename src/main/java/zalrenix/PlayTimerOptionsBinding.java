/*
 * Binds a timer-options view model to one root LinearLayout that holds seven TextViews: an off
 * label, four fixed-duration options, a custom option and a dispatch view. Observable changes and
 * setViewModel only set bits in mDirtyFlags under the object lock. executeBindings later takes and
 * clears those bits, recomputes only the texts, colors, click listeners and clickable states whose
 * input bits are set, and writes them to the views. A selected option gets the skinT1 color and is
 * made non-clickable, and while a timer is set its text switches to a hint built from
 * remainingTimeText. Click listeners are cached nested classes that forward taps to the current
 * view model.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Concrete binding for the fields it uses from PlayTimerBinding (rootLayout, the label views,
 * dispatchView, mViewModel); all per-view logic lives in executeBindings.
 */
public class PlayTimerOptionsBinding extends PlayTimerBinding {

    /**
     * Both are null because the layout includes no other layouts and maps no extra view ids, so
     * mapBindings only fills the 8 slots that the private constructor casts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP = null;
    // listeners
    private PlayTimerOptionsBinding.On60MinSelectedListener on60MinSelectedListener;
    private PlayTimerOptionsBinding.DispatchClickListener dispatchClickListener;
    private PlayTimerOptionsBinding.OnCustomSelectedListener onCustomSelectedListener;
    private PlayTimerOptionsBinding.On30MinSelectedListener on30MinSelectedListener;
    private PlayTimerOptionsBinding.OnOffSelectedListener onOffSelectedListener;
    private PlayTimerOptionsBinding.On90MinSelectedListener on90MinSelectedListener;
    private PlayTimerOptionsBinding.On15MinSelectedListener on15MinSelectedListener;
    /**
     * Bits 0x1 to 0x100 mean that local observable fields 0 to 8 changed, 0x200 means a new view
     * model and 0x400 means a full invalidation. Bits above 0x400 only appear in the local copy
     * inside executeBindings. The -1 start value is replaced by 0x400 before the constructor
     * returns.
     */
    private long mDirtyFlags = -1L;

    public PlayTimerOptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Slots 0 to 7 of the resulting array become the root layout and the seven TextViews, in
        // the order they are passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_ID_MAP));

    }

    private PlayTimerOptionsBinding(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // 9 is the number of observable slots, matching the localFieldId values 0 to 8 that
        // onFieldChange handles and updateRegistration uses.
        super(bindingComponent, root, 9

                , (LinearLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]

        );
        // Clears the tags that mapBindings used to find these views, so no view keeps a leftover
        // binding marker.
        this.rootLayout.setTag(null);
        this.offLabelView.setTag(null);
        this.label15MinView.setTag(null);
        this.label30MinView.setTag(null);
        this.label60MinView.setTag(null);
        this.label90MinView.setTag(null);
        this.labelCustomView.setTag(null);
        this.dispatchView.setTag(null);
        // Associates this binding with root.
        setRootTag(root);
        // Must come after the views and the root tag are set up, because it marks everything dirty
        // so that the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit is assigned rather than OR-ed in. Every first-level mask in executeBindings
            // contains 0x400, so this one bit forces every value to be recomputed.
            mDirtyFlags = 0x400L;
        }
        // Runs after the flag is stored and outside the lock, which is the same order setViewModel
        // uses before its own call.
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own bits count; no contained bindings are checked because the
            // layout includes none.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is handled, the same id that setViewModel passes to notifyPropertyChanged.
        // Any other id leaves the state untouched and returns false, so the caller knows the
        // variable is not part of this layout.
        if (24 == variableId) {
            setViewModel((AsmrTimerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AsmrTimerViewModel ViewModel) {
        // The model is stored before the dirty bit is set, so a pass that sees 0x200 reads the new
        // model. A null model is allowed: executeBindings then treats every observable as absent,
        // every flag as false and every listener as null.
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x200 appears in every first-level mask, so a model swap recomputes every value and
            // re-registers the observables it reads.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is90MinSelected, 1 isTimerSet,
        // 2 offLabel, 3 is60MinSelected, 4 isCustomSelected, 5 is15MinSelected, 6 is30MinSelected,
        // 7 remainingTimeText, 8 isOffSelected. Unknown slots return false.
        switch (localFieldId) {
            case 0:
                return onOption0Changed((ObservableBoolean) object, fieldId);
            case 1:
                return onOption1Changed((ObservableBoolean) object, fieldId);
            case 2:
                return onOption2Changed((ObservableField<String>) object, fieldId);
            case 3:
                return onOption3Changed((ObservableBoolean) object, fieldId);
            case 4:
                return onOption4Changed((ObservableBoolean) object, fieldId);
            case 5:
                return onOption5Changed((ObservableBoolean) object, fieldId);
            case 6:
                return onOption6Changed((ObservableBoolean) object, fieldId);
            case 7:
                return onOption7Changed((ObservableField<String>) object, fieldId);
            case 8:
                return onOption8Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler sets one bit, 1 shifted left by its slot, and only for fieldId 0, which signals
     * a change of the whole value. It then returns true so that a rebind follows. Other fieldIds
     * return false and change nothing. Bit 0x1 feeds the 90-minute text, color and clickable
     * state.
     */
    private boolean onOption0Changed(ObservableBoolean Option0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is part of all five option-text masks (0x683, 0x68a, 0x692, 0x6a2, 0x6c2) but of no
     * color mask, so starting or stopping a timer only rewrites option labels.
     */
    private boolean onOption1Changed(ObservableBoolean Option1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 is tested only by mask 0x604, which reads and writes the off label text.
     */
    private boolean onOption2Changed(ObservableField<String> Option2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 drives the 60-minute text (mask 0x68a) and its color, clickable state and listener
     * (mask 0x608).
     */
    private boolean onOption3Changed(ObservableBoolean Option3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 drives the custom option's text (mask 0x692) and color (mask 0x610); the custom
     * listener does not depend on it.
     */
    private boolean onOption4Changed(ObservableBoolean Option4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 drives the 15-minute text (mask 0x6a2) and its color, clickable state and listener
     * (mask 0x620).
     */
    private boolean onOption5Changed(ObservableBoolean Option5, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 drives the 30-minute text (mask 0x6c2) and its color, clickable state and listener
     * (mask 0x640).
     */
    private boolean onOption6Changed(ObservableBoolean Option6, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 is in every option-text mask, so each change of remainingTimeText recomputes all
     * five labels, even though only a selected option with a timer set displays it.
     */
    private boolean onOption7Changed(ObservableField<String> Option7, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x100 is tested only by mask 0x700, which recomputes the off label's color.
     */
    private boolean onOption8Changed(ObservableBoolean Option8, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written then sets fresh bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each local defaults to false, 0 or null. A value whose mask is not hit keeps its
        // default, but it is also never written, because each view write below uses the same mask
        // as the computation that fills it.
        boolean viewModelIs90MinSelected1 = false;
        int AndroidColorString15Min = 0;
        ObservableBoolean viewModelIs90MinSelected = null;
        PlayTimerOptionsBinding.On60MinSelectedListener viewModelOn60MinSelectedAndroidViewView = null;
        boolean viewModelIs60MinSelected1 = false;
        PlayTimerOptionsBinding.DispatchClickListener viewModelDispatchClickAndroidViewView = null;
        boolean label30MinClickable = false;
        boolean viewModelIs90MinSelectedViewModelIsTimerSet = false;
        PlayTimerOptionsBinding.OnCustomSelectedListener viewModelOnCustomSelectedAndroidViewView = null;
        PlayTimerOptionsBinding.On30MinSelectedListener viewModelOn30MinSelectedAndroidViewView = null;
        boolean viewModelIsCustomSelected1 = false;
        boolean label60MinClickable = false;
        boolean label90MinClickable = false;
        int AndroidColorString60Min = 0;
        PlayTimerOptionsBinding.OnOffSelectedListener viewModelOnOffSelectedAndroidViewView = null;
        PlayTimerOptionsBinding.On90MinSelectedListener viewModelOn90MinSelectedAndroidViewView = null;
        PlayTimerOptionsBinding.On15MinSelectedListener viewModelOn15MinSelectedAndroidViewView = null;
        boolean viewModelIs15MinSelected1 = false;
        int AndroidColorString30Min = 0;
        int androidColorStringCustomAndroidColorString = 0;
        boolean label15MinClickable = false;
        int androidColorStringOffAndroidColorString = 0;
        int AndroidColorString90Min = 0;
        String viewModelOffLabel1 = null;
        boolean viewModelIs30MinSelected1 = false;
        boolean viewModelIsTimerSet1 = false;
        // Read once so that the whole pass works from one model, even if setViewModel runs
        // meanwhile.
        AsmrTimerViewModel viewModel = mViewModel;

        // 0x7ff covers all eleven stored bits, so this outer test passes whenever any stored input
        // changed.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x683 is 0x400 | 0x200 | 0x80 | 0x2 | 0x1, which are all the inputs of the 90-minute
            // label text. The same read of is90MinSelected also serves the narrower 0x601 color
            // and click step below.
            if ((dirtyFlags & 0x683L) != 0) {
                // read viewModel.is90MinSelected
                viewModelIs90MinSelected = viewModel != null ? viewModel.is90MinSelected : null;
                // Points slot 0 at the current model's observable so that its later changes reach
                // onOption0Changed. With a null model the slot is given null.
                updateRegistration(0, viewModelIs90MinSelected);


                if (viewModelIs90MinSelected != null) {
                    // read viewModel.is90MinSelected.get()
                    viewModelIs90MinSelected1 = viewModelIs90MinSelected.get();
                }
                if ((dirtyFlags & 0x683L) != 0) {
                    if (viewModelIs90MinSelected1) {
                        // Records in the local copy that 90 minutes is selected. 0x1000000 is one
                        // of the bits in 0x11510000 that later make this pass read isTimerSet.
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (viewModelIs90MinSelected1) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    // A selected option is shown in skinT1 and cannot be tapped again; an
                    // unselected one is shown in skinT2 and stays clickable. Example:
                    // is90MinSelected true gives label90MinClickable false and the skinT1 color.
                    label90MinClickable = !viewModelIs90MinSelected1;
                    AndroidColorString90Min = viewModelIs90MinSelected1
                            ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    // read viewModel::on60MinSelected
                    viewModelOn60MinSelectedAndroidViewView = (on60MinSelectedListener == null ? (on60MinSelectedListener = new PlayTimerOptionsBinding.On60MinSelectedListener()) : on60MinSelectedListener).andSetViewModel(viewModel);
                }
            }
            // 0x600 holds only the model and invalidation bits, because the off, custom and
            // dispatch listeners depend on nothing but the model itself.
            if ((dirtyFlags & 0x600L) != 0) {

                if (viewModel != null) {
                    // read viewModel::onOffSelected
                    viewModelOnOffSelectedAndroidViewView = (onOffSelectedListener == null ? (onOffSelectedListener = new PlayTimerOptionsBinding.OnOffSelectedListener()) : onOffSelectedListener).andSetViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::onCustomSelected
                    viewModelOnCustomSelectedAndroidViewView = (onCustomSelectedListener == null ? (onCustomSelectedListener = new PlayTimerOptionsBinding.OnCustomSelectedListener()) : onCustomSelectedListener).andSetViewModel(viewModel);
                }
                if (viewModel != null) {
                    // read viewModel::dispatchClick
                    viewModelDispatchClickAndroidViewView = (dispatchClickListener == null ? (dispatchClickListener = new PlayTimerOptionsBinding.DispatchClickListener()) : dispatchClickListener).andSetViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {


                // read viewModel.offLabel
                ObservableField<String> viewModelOffLabel = viewModel != null ? viewModel.offLabel : null;

                // Slot 2 follows offLabel. A null model or a null observable leaves
                // viewModelOffLabel1 null, and that null is what later goes to setText.
                updateRegistration(2, viewModelOffLabel);


                if (viewModelOffLabel != null) {
                    // read viewModel.offLabel.get()
                    viewModelOffLabel1 = viewModelOffLabel.get();
                }
            }
            if ((dirtyFlags & 0x68aL) != 0) {


                // read viewModel.is60MinSelected
                ObservableBoolean viewModelIs60MinSelected = viewModel != null ? viewModel.is60MinSelected : null;


                updateRegistration(3, viewModelIs60MinSelected);


                if (viewModelIs60MinSelected != null) {
                    // read viewModel.is60MinSelected.get()
                    viewModelIs60MinSelected1 = viewModelIs60MinSelected.get();
                }
                if ((dirtyFlags & 0x68aL) != 0) {
                    if (viewModelIs60MinSelected1) {
                        // 0x400000 records that 60 minutes is selected, for the later isTimerSet
                        // read.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (viewModelIs60MinSelected1) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    label60MinClickable = !viewModelIs60MinSelected1;
                    AndroidColorString60Min = viewModelIs60MinSelected1
                            ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                }
            }
            if ((dirtyFlags & 0x692L) != 0) {

                ObservableBoolean viewModelIsCustomSelected = null;
                if (viewModel != null) {
                    // read viewModel.isCustomSelected
                    viewModelIsCustomSelected = viewModel.isCustomSelected;
                }
                updateRegistration(4, viewModelIsCustomSelected);


                if (viewModelIsCustomSelected != null) {
                    // read viewModel.isCustomSelected.get()
                    viewModelIsCustomSelected1 = viewModelIsCustomSelected.get();
                }
                if ((dirtyFlags & 0x692L) != 0) {
                    if (viewModelIsCustomSelected1) {
                        // 0x100000 records that the custom option is selected, for the later
                        // isTimerSet read.
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (viewModelIsCustomSelected1) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    androidColorStringCustomAndroidColorString = viewModelIsCustomSelected1
                            ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    // read viewModel::on30MinSelected
                    viewModelOn30MinSelectedAndroidViewView = (on30MinSelectedListener == null ? (on30MinSelectedListener = new PlayTimerOptionsBinding.On30MinSelectedListener()) : on30MinSelectedListener).andSetViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel::on90MinSelected
                    viewModelOn90MinSelectedAndroidViewView = (on90MinSelectedListener == null ? (on90MinSelectedListener = new PlayTimerOptionsBinding.On90MinSelectedListener()) : on90MinSelectedListener).andSetViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel::on15MinSelected
                    viewModelOn15MinSelectedAndroidViewView = (on15MinSelectedListener == null ? (on15MinSelectedListener = new PlayTimerOptionsBinding.On15MinSelectedListener()) : on15MinSelectedListener).andSetViewModel(viewModel);
                }
            }
            if ((dirtyFlags & 0x6a2L) != 0) {


                // read viewModel.is15MinSelected
                ObservableBoolean viewModelIs15MinSelected = viewModel != null ? viewModel.is15MinSelected : null;


                updateRegistration(5, viewModelIs15MinSelected);


                if (viewModelIs15MinSelected != null) {
                    // read viewModel.is15MinSelected.get()
                    viewModelIs15MinSelected1 = viewModelIs15MinSelected.get();
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (viewModelIs15MinSelected1) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x6a2L) != 0) {
                    if (viewModelIs15MinSelected1) {
                        // 0x10000000 records that 15 minutes is selected, for the later isTimerSet
                        // read.
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    AndroidColorString15Min = viewModelIs15MinSelected1
                            ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                    label15MinClickable = !viewModelIs15MinSelected1;
                }
            }
            if ((dirtyFlags & 0x6c2L) != 0) {


                // read viewModel.is30MinSelected
                ObservableBoolean viewModelIs30MinSelected = viewModel != null ? viewModel.is30MinSelected : null;


                updateRegistration(6, viewModelIs30MinSelected);


                if (viewModelIs30MinSelected != null) {
                    // read viewModel.is30MinSelected.get()
                    viewModelIs30MinSelected1 = viewModelIs30MinSelected.get();
                }
                if ((dirtyFlags & 0x6c2L) != 0) {
                    if (viewModelIs30MinSelected1) {
                        // 0x10000 records that 30 minutes is selected, for the later isTimerSet
                        // read.
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    if (viewModelIs30MinSelected1) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    label30MinClickable = !viewModelIs30MinSelected1;
                    AndroidColorString30Min = viewModelIs30MinSelected1
                            ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                }
            }
            // 0x700 is 0x400 | 0x200 | 0x100. Only the off label's color follows isOffSelected;
            // its listener is set in the 0x600 block and is never made non-clickable.
            if ((dirtyFlags & 0x700L) != 0) {


                // read viewModel.isOffSelected
                ObservableBoolean viewModelIsOffSelected = viewModel != null ? viewModel.isOffSelected : null;


                updateRegistration(8, viewModelIsOffSelected);


                boolean viewModelIsOffSelected1 = false;
                if (viewModelIsOffSelected != null) {
                    // read viewModel.isOffSelected.get()
                    viewModelIsOffSelected1 = viewModelIsOffSelected.get();
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if (viewModelIsOffSelected1) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                // Computed on every pass that enters this block, because the block and the later
                // color write use the same 0x700 mask.
                androidColorStringOffAndroidColorString = viewModelIsOffSelected1
                        ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                        : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
            }
        }

        // 0x11510000 is the union of the five selected bits set above: 0x10000 (30), 0x100000
        // (custom), 0x400000 (60), 0x1000000 (90) and 0x10000000 (15). isTimerSet is read, and
        // slot 1 registered, only when this pass found some option selected; otherwise
        // viewModelIsTimerSet1 stays false. Example: only is60MinSelected is true, so 0x400000 is
        // set and isTimerSet is read.
        if ((dirtyFlags & 0x11510000L) != 0) {


            // read viewModel.isTimerSet
            ObservableBoolean viewModelIsTimerSet = viewModel != null ? viewModel.isTimerSet : null;


            updateRegistration(1, viewModelIsTimerSet);


            if (viewModelIsTimerSet != null) {
                // read viewModel.isTimerSet.get()
                viewModelIsTimerSet1 = viewModelIsTimerSet.get();
            }
        }
        // Each option's combined flag is false when the option is not selected, whatever
        // isTimerSet holds. Example: is30MinSelected true and isTimerSet true give true, which
        // sets 0x4000.
        boolean viewModelIs30MinSelectedViewModelIsTimerSet = false;
        if ((dirtyFlags & 0x6c2L) != 0) {


            // read viewModel.is30MinSelected.get() ? viewModel.isTimerSet.get() : false
            viewModelIs30MinSelectedViewModelIsTimerSet = viewModelIs30MinSelected1 ?
                    viewModelIsTimerSet1 : false;
            if ((dirtyFlags & 0x6c2L) != 0) {
                if (viewModelIs30MinSelectedViewModelIsTimerSet) {
                    // 0x4000 is the bit that later makes this pass format the 30-minute hint.
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
        }
        boolean viewModelIsCustomSelectedViewModelIsTimerSet = false;
        if ((dirtyFlags & 0x692L) != 0) {


            // read viewModel.isCustomSelected.get() ? viewModel.isTimerSet.get() : false
            viewModelIsCustomSelectedViewModelIsTimerSet = viewModelIsCustomSelected1 ? viewModelIsTimerSet1 : false;
            if ((dirtyFlags & 0x692L) != 0) {
                if (viewModelIsCustomSelectedViewModelIsTimerSet) {
                    // 0x40000 requests the custom hint text below.
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        boolean viewModelIs60MinSelectedViewModelIsTimerSet = false;
        if ((dirtyFlags & 0x68aL) != 0) {


            // read viewModel.is60MinSelected.get() ? viewModel.isTimerSet.get() : false
            viewModelIs60MinSelectedViewModelIsTimerSet = viewModelIs60MinSelected1 ? viewModelIsTimerSet1 : false;
            if ((dirtyFlags & 0x68aL) != 0) {
                if (viewModelIs60MinSelectedViewModelIsTimerSet) {
                    // 0x4000000000 requests the 60-minute hint text below.
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
        }
        if ((dirtyFlags & 0x683L) != 0) {


            // read viewModel.is90MinSelected.get() ? viewModel.isTimerSet.get() : false
            viewModelIs90MinSelectedViewModelIsTimerSet = viewModelIs90MinSelected1 ? viewModelIsTimerSet1 : false;
            if ((dirtyFlags & 0x683L) != 0) {
                if (viewModelIs90MinSelectedViewModelIsTimerSet) {
                    // 0x4000000 requests the 90-minute hint text below.
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
        }
        boolean viewModelIs15MinSelectedViewModelIsTimerSet = false;
        if ((dirtyFlags & 0x6a2L) != 0) {


            // read viewModel.is15MinSelected.get() ? viewModel.isTimerSet.get() : false
            viewModelIs15MinSelectedViewModelIsTimerSet = viewModelIs15MinSelected1 ?
                    viewModelIsTimerSet1 : false;
            if ((dirtyFlags & 0x6a2L) != 0) {
                if (viewModelIs15MinSelectedViewModelIsTimerSet) {
                    // 0x40000000 requests the 15-minute hint text below.
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        String AndroidStringPlayTimerCustomHintRemainingTimeText = null;
        String AndroidStringPlayTimer60minHintRemainingTimeText = null;
        String AndroidStringPlayTimer90minHintRemainingTimeText = null;
        String AndroidStringPlayTimer30minHintRemainingTimeText = null;
        String AndroidStringPlayTimer15minHintRemainingTimeText = null;
        // 0x4044044000 is the union of those five request bits. remainingTimeText is therefore
        // read, and slot 7 registered, only while some selected option has a timer set.
        if ((dirtyFlags & 0x4044044000L) != 0) {


            // read viewModel.remainingTimeText
            ObservableField<String> viewModelRemainingTimeText = viewModel != null ? viewModel.remainingTimeText : null;

            updateRegistration(7, viewModelRemainingTimeText);


            String remainingTimeText = null;
            if (viewModelRemainingTimeText != null) {
                // read viewModel.remainingTimeText.get()
                remainingTimeText = viewModelRemainingTimeText.get();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                // The custom hint is built with String.format on the resource text. The others
                // pass remainingTimeText to getString as the format argument, so in every case
                // remainingTimeText is the sole argument.
                AndroidStringPlayTimerCustomHintRemainingTimeText = String.format(labelCustomView.getResources().getString(R.string.play_timer_custom_hint), remainingTimeText);
            }
            if ((dirtyFlags & 0x4000000000L) != 0) {
                AndroidStringPlayTimer60minHintRemainingTimeText = label60MinView.getResources().getString(R.string.play_timer_60min_hint, remainingTimeText);
            }
            if ((dirtyFlags & 0x4000000L) != 0) {
                AndroidStringPlayTimer90minHintRemainingTimeText = label90MinView.getResources().getString(R.string.play_timer_90min_hint, remainingTimeText);
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                AndroidStringPlayTimer30minHintRemainingTimeText = label30MinView.getResources().getString(R.string.play_timer_30min_hint, remainingTimeText);
            }
            if ((dirtyFlags & 0x40000000L) != 0) {
                AndroidStringPlayTimer15minHintRemainingTimeText = label15MinView.getResources().getString(R.string.play_timer_15min_hint, remainingTimeText);
            }
        }
        String label30MinText = null;
        if ((dirtyFlags & 0x6c2L) != 0) {
            // the hint with the remaining time is shown only for the selected option while a timer is set
            label30MinText = !viewModelIs30MinSelectedViewModelIsTimerSet ? label30MinView.getResources().getString(R.string.play_timer_30min) : AndroidStringPlayTimer30minHintRemainingTimeText;
        }
        String labelCustomText = null;
        if ((dirtyFlags & 0x692L) != 0) {
            // An option that is selected with no timer set shows its plain resource text. Example:
            // custom selected and isTimerSet false give the play_timer_custom string.
            labelCustomText = viewModelIsCustomSelectedViewModelIsTimerSet ? AndroidStringPlayTimerCustomHintRemainingTimeText : labelCustomView.getResources().getString(R.string.play_timer_custom);
        }
        String label90MinText = null;
        if ((dirtyFlags & 0x683L) != 0) {
            label90MinText = viewModelIs90MinSelectedViewModelIsTimerSet ? AndroidStringPlayTimer90minHintRemainingTimeText : label90MinView.getResources().getString(R.string.play_timer_90min);
        }
        String label15MinText = null;
        if ((dirtyFlags & 0x6a2L) != 0) {
            label15MinText = viewModelIs15MinSelectedViewModelIsTimerSet ? AndroidStringPlayTimer15minHintRemainingTimeText : label15MinView.getResources().getString(R.string.play_timer_15min);
        }
        String label60MinText = null;
        if ((dirtyFlags & 0x68aL) != 0) {
            label60MinText = viewModelIs60MinSelectedViewModelIsTimerSet ? AndroidStringPlayTimer60minHintRemainingTimeText : label60MinView.getResources().getString(R.string.play_timer_60min);
        }
        // Each write below is guarded by the same mask that computed its value, so a view is
        // touched only when one of its inputs changed in this pass.
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(this.offLabelView, viewModelOffLabel1);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            this.offLabelView.setTextColor(androidColorStringOffAndroidColorString);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // With a null model these are null listeners, which replaces any listener set on an
            // earlier pass.
            this.offLabelView.setOnClickListener(viewModelOnOffSelectedAndroidViewView);
            this.labelCustomView.setOnClickListener(viewModelOnCustomSelectedAndroidViewView);
            this.dispatchView.setOnClickListener(viewModelDispatchClickAndroidViewView);
        }
        if ((dirtyFlags & 0x6a2L) != 0) {

            TextViewBindingAdapter.setText(this.label15MinView, label15MinText);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            this.label15MinView.setTextColor(AndroidColorString15Min);
            // setOnClick applies both the listener and the clickable flag, so the duration that is
            // currently selected ignores taps.
            ViewBindingAdapter.setOnClick(this.label15MinView, viewModelOn15MinSelectedAndroidViewView, label15MinClickable);
        }
        if ((dirtyFlags & 0x6c2L) != 0) {

            TextViewBindingAdapter.setText(this.label30MinView, label30MinText);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.label30MinView.setTextColor(AndroidColorString30Min);
            ViewBindingAdapter.setOnClick(this.label30MinView, viewModelOn30MinSelectedAndroidViewView, label30MinClickable);
        }
        if ((dirtyFlags & 0x68aL) != 0) {

            TextViewBindingAdapter.setText(this.label60MinView, label60MinText);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            this.label60MinView.setTextColor(AndroidColorString60Min);
            ViewBindingAdapter.setOnClick(this.label60MinView, viewModelOn60MinSelectedAndroidViewView, label60MinClickable);
        }
        if ((dirtyFlags & 0x683L) != 0) {

            TextViewBindingAdapter.setText(this.label90MinView, label90MinText);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.label90MinView.setTextColor(AndroidColorString90Min);
            ViewBindingAdapter.setOnClick(this.label90MinView, viewModelOn90MinSelectedAndroidViewView, label90MinClickable);
        }
        if ((dirtyFlags & 0x692L) != 0) {

            // The custom option gets only text and color here. Its click listener comes from the
            // 0x600 block and is never turned off by selection, unlike the fixed durations.
            TextViewBindingAdapter.setText(this.labelCustomView, labelCustomText);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            this.labelCustomView.setTextColor(androidColorStringCustomAndroidColorString);
        }
    }
    // Listener Stub Implementations
    public static class On60MinSelectedListener implements View.OnClickListener {
        private AsmrTimerViewModel viewModel;

        /**
         * Stores the model and returns this, or null when value is null, so that the result can go
         * straight to a view as its click listener. In the shown code it is only called with a
         * non-null model.
         */
        public On60MinSelectedListener andSetViewModel(AsmrTimerViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the tapped view to the model. Only a listener that andSetViewModel returned
            // reaches a view, and such a listener has a model set.
            this.viewModel.on60MinSelected(arg0);
        }
    }
    public static class DispatchClickListener implements View.OnClickListener {
        private AsmrTimerViewModel viewModel;

        public DispatchClickListener andSetViewModel(AsmrTimerViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards dispatchView taps. This listener is set as a plain click listener, so
            // dispatchView's clickable state is never changed by selection.
            this.viewModel.dispatchClick(arg0);
        }
    }
    public static class OnCustomSelectedListener implements View.OnClickListener {
        private AsmrTimerViewModel viewModel;

        public OnCustomSelectedListener andSetViewModel(AsmrTimerViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.onCustomSelected(arg0);
        }
    }
    public static class On30MinSelectedListener implements View.OnClickListener {
        private AsmrTimerViewModel viewModel;

        public On30MinSelectedListener andSetViewModel(AsmrTimerViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.on30MinSelected(arg0);
        }
    }
    public static class OnOffSelectedListener implements View.OnClickListener {
        private AsmrTimerViewModel viewModel;

        public OnOffSelectedListener andSetViewModel(AsmrTimerViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards taps on the off label, which stays attached whether or not isOffSelected is
            // true.
            this.viewModel.onOffSelected(arg0);
        }
    }
    public static class On90MinSelectedListener implements View.OnClickListener {
        private AsmrTimerViewModel viewModel;

        public On90MinSelectedListener andSetViewModel(AsmrTimerViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.on90MinSelected(arg0);
        }
    }
    public static class On15MinSelectedListener implements View.OnClickListener {
        private AsmrTimerViewModel viewModel;

        public On15MinSelectedListener andSetViewModel(AsmrTimerViewModel value) {
            this.viewModel = value;
            // Same contract as the other stubs: a non-null model yields this instance, and a null
            // model yields null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.viewModel.on15MinSelected(arg0);
        }
    }
}
