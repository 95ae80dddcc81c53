/*
 * Keeps a panel of timer option TextViews in step with a TimerPanelViewModel through Android data
 * binding. setViewModel and the eleven observable callbacks only set bits in dirtyFlags and ask
 * for a rebind. executeBindings later takes and clears those bits under the lock, reads only the
 * observables those bits touch, and pushes text, colour, visibility and click state to the views.
 * Each of the six selectable options shows either its plain label or a hint formatted with
 * remainingText, and a checked option gets skinT1 text. Small cached listener objects forward view
 * clicks to the view model.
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
import com.tencent.radio.common.widget.CommonLine;

public class RadioPlayerStubNewTimerBinding extends PlayTimerPanelBinding2
{

    /**
     * No included layouts and no id-only views are declared, so mapBindings finds the ten views
     * only through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Kept here rather than passed to the superclass; its visibility follows timerEnabled,
     * together with currentShowText.
     */
    @NonNull
    private final CommonLine commonLine;
    /**
     * One bit per pending change. Bits 0 to 10 match the observable slots handled in
     * onFieldChange: 0 modeMatched, 1 min60Checked, 2 timerEnabled, 3 min15Checked, 4
     * min90Checked, 5 offLabel, 6 customChecked, 7 currentShowChecked, 8 min30Checked, 9
     * remainingText and 10 offChecked. Bit 11 (0x800) marks a new view model and bit 12 (0x1000) a
     * full refresh. Higher bits appear only in the local copy inside executeBindings.
     */
    private long dirtyFlags;
    /**
     * Each listener is created lazily in executeBindings the first time a model is present and is
     * then reused; later rebinds only swap the view model it forwards to.
     */
    private CurrentShowClickListener currentShowListener;
    private CustomClickListener customListener;
    private MainTextClickListener mainTextListener;
    private NinetyMinClickListener ninetyMinListener;
    private FifteenMinClickListener fifteenMinListener;
    private SixtyMinClickListener sixtyMinListener;
    private ToggleClickListener toggleListener;
    private ThirtyMinClickListener thirtyMinListener;

    /**
     * Collects the ten tagged views under the root into an array and hands them to the private
     * constructor.
     */
    public RadioPlayerStubNewTimerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view)
    {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * The count 11 passed up is the number of observable slots, which matches ids 0 to 10 used by
     * updateRegistration and onFieldChange. Index 3 of bindings is the CommonLine kept by this
     * class, and the other nine entries go to the superclass in the order it takes them.
     */
    private RadioPlayerStubNewTimerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        super(bindingComponent, view, 11, (LinearLayout)bindings[0], (TextView)bindings[1], (TextView)bindings[2], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[6], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[9]);
        // Any nonzero value makes hasPendingBindings report true until invalidateAll below
        // replaces it with the full-refresh bit.
        dirtyFlags = -1L;
        // The binding tags are needed only for mapBindings to locate the views, so each one is
        // cleared once its view has been found.
        timerPanel.setTag(null);
        commonLine = (CommonLine)bindings[3];
        commonLine.setTag(null);
        mainTextView.setTag(null);
        currentShowText.setTag(null);
        fifteenMinText.setTag(null);
        thirtyMinText.setTag(null);
        sixtyMinText.setTag(null);
        ninetyMinText.setTag(null);
        customText.setTag(null);
        toggleText.setTag(null);
        // Associates the root view with this binding so the binding can be found from the view.
        setRootTag(view);
        // Forces a first executeBindings that writes every view, even before any view model has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 12 alone is enough because every first-level mask in executeBindings includes
            // 0x1000, so every section recomputes. Assigning rather than OR-ing is fine because a
            // full refresh already covers any bits that were pending.
            dirtyFlags = 4096L;
        }
        requestRebind();
    }

    /**
     * True from the moment any change bit is set until executeBindings takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings()
    {
        boolean flag;
        synchronized (this)
        {
            flag = dirtyFlags != 0L;
        }
        return flag;
    }

    /**
     * Only variable id 24, the view model, is accepted; any other id returns false and leaves the
     * binding unchanged. A value of another type under id 24 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean flag;
        flag = true;
        if (24 == variableId)
        {
            setViewModel((TimerPanelViewModel)variable);
        } else
        {
            flag = false;
        }
        return flag;
    }

    /**
     * A null model is allowed. On the next pass every observable slot is registered with null,
     * labels fall back to their plain strings, colours to skinT2, listeners to null, and
     * commonLine and currentShowText become GONE.
     */
    @Override
    public void setViewModel(@Nullable TimerPanelViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 0x800 appears in every first-level mask, so a new model recomputes and rewrites
            // every view property.
            dirtyFlags |= 2048L;
        }
        // Observers of property 24 are notified before the rebind is scheduled, so anything
        // watching the binding itself sees the new model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Dispatches an observable change by its slot, which is the first argument given to
     * updateRegistration, to a handler that sets the matching dirty bit. Returning true lets the
     * base class schedule a rebind, and an unknown slot reports no change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed;
        switch (localFieldId)
        {
            case 0:
                changed = onChangeBoolean0((ObservableBoolean)object, fieldId);
                break;
            case 1:
                changed = onChangeBoolean1((ObservableBoolean)object, fieldId);
                break;
            case 2:
                changed = onChangeBoolean2((ObservableBoolean)object, fieldId);
                break;
            case 3:
                changed = onChangeBoolean3((ObservableBoolean)object, fieldId);
                break;
            case 4:
                changed = onChangeBoolean4((ObservableBoolean)object, fieldId);
                break;
            case 5:
                changed = onChangeString5((ObservableField)object, fieldId);
                break;
            case 6:
                changed = onChangeBoolean6((ObservableBoolean)object, fieldId);
                break;
            case 7:
                changed = onChangeBoolean7((ObservableBoolean)object, fieldId);
                break;
            case 8:
                changed = onChangeBoolean8((ObservableBoolean)object, fieldId);
                break;
            case 9:
                changed = onChangeString9((ObservableField)object, fieldId);
                break;
            case 10:
                changed = onChangeBoolean10((ObservableBoolean)object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    /**
     * Slot 0, modeMatched. Field id 0 means the whole value changed, which is what
     * ObservableBoolean.set reports; any other id is ignored and returns false. Bit 0x1 is in all
     * six label masks, so every option can switch between its plain text and its hint.
     */
    private boolean onChangeBoolean0(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 1L;
            }
        }
        return flag;
    }

    /**
     * Slot 1, min60Checked: bit 0x2 refreshes the 60-minute label, colour, click state and
     * listener.
     */
    private boolean onChangeBoolean1(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 2L;
            }
        }
        return flag;
    }

    /**
     * Slot 2, timerEnabled: bit 0x4 reaches only the visibility block for commonLine and
     * currentShowText.
     */
    private boolean onChangeBoolean2(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 4L;
            }
        }
        return flag;
    }

    /**
     * Slot 3, min15Checked: bit 0x8 refreshes the 15-minute label, colour, click state and
     * listener.
     */
    private boolean onChangeBoolean3(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 8L;
            }
        }
        return flag;
    }

    /**
     * Slot 4, min90Checked: bit 0x10 refreshes the 90-minute label, colour, click state and
     * listener.
     */
    private boolean onChangeBoolean4(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 0x10L;
            }
        }
        return flag;
    }

    /**
     * Slot 5, offLabel: bit 0x20 only rewrites the text of mainTextView.
     */
    private boolean onChangeString5(ObservableField<String> observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 0x20L;
            }
        }
        return flag;
    }

    /**
     * Slot 6, customChecked: bit 0x40 refreshes the custom option's label and colour.
     */
    private boolean onChangeBoolean6(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 0x40L;
            }
        }
        return flag;
    }

    /**
     * Slot 7, currentShowChecked: bit 0x80 refreshes the current show label, colour, click state
     * and listener.
     */
    private boolean onChangeBoolean7(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 0x80L;
            }
        }
        return flag;
    }

    /**
     * Slot 8, min30Checked: bit 0x100 refreshes the 30-minute label, colour, click state and
     * listener.
     */
    private boolean onChangeBoolean8(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 0x100L;
            }
        }
        return flag;
    }

    /**
     * Slot 9, remainingText: bit 0x200 is in all six label masks but in no colour mask, so a
     * change to the remaining text rewrites labels only.
     */
    private boolean onChangeString9(ObservableField<String> observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 0x200L;
            }
        }
        return flag;
    }

    /**
     * Slot 10, offChecked: bit 0x400 only recolours mainTextView.
     */
    private boolean onChangeBoolean10(ObservableBoolean observable, int fieldId)
    {
        boolean flag = true;
        if (fieldId != 0)
        {
            flag = false;
        } else
        {
            synchronized (this)
            {
                dirtyFlags |= 0x400L;
            }
        }
        return flag;
    }

    /**
     * Works in three stages. First it reads each observable whose slot or model changed and
     * derives colours, visibility, click state and listeners. Next it combines the checked flags
     * with modeMatched to decide which labels need a hint, and fetches remainingText only if one
     * does. Last it writes each view property only when its mask meets the dirty bits. Branch
     * results are OR-ed into the local copy of dirtyFlags as high bits, so later stages can test
     * them the same way.
     */
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // A value left at its default is written to a view only when its mask is dirty, so a
        // default never overwrites a view whose inputs did not change.
        boolean sixtyMinSelected = false;
        int currentShowVisibility = 0;
        boolean thirtyMinClickable = false;
        boolean showSixtyMinHint = false;
        CustomClickListener customClick = null;
        boolean sixtyMinClickable = false;
        boolean showFifteenMinHint = false;
        MainTextClickListener mainTextClick = null;
        NinetyMinClickListener ninetyMinClick = null;
        FifteenMinClickListener fifteenMinClick = null;
        int currentShowColor = 0;
        int customColor = 0;
        int mainTextColor = 0;
        TimerPanelViewModel viewModel = this.viewModel;
        boolean ninetyMinSelected = false;
        int fifteenMinColor = 0;
        SixtyMinClickListener sixtyMinClick = null;
        ToggleClickListener toggleClick = null;
        boolean currentShowSelected = false;
        boolean currentShowClickable = false;
        ThirtyMinClickListener thirtyMinClick = null;
        boolean customSelected = false;
        boolean ninetyMinClickable = false;
        int sixtyMinColor = 0;
        boolean fifteenMinSelected = false;
        int thirtyMinColor = 0;
        boolean fifteenMinClickable = false;
        int ninetyMinColor = 0;
        String mainText = null;
        CurrentShowClickListener currentShowClick;
        boolean thirtyMinSelected;
        // Bits 0 to 12 cover every observable slot, the model and a full refresh; if none is set,
        // all reads are skipped and nothing later is written.
        if ((0x1fffL & dirtyFlags) != 0L)
        {
            // Rebuilt when currentShowChecked changes as well as the model, because the listener
            // is written together with colour and clickability under the same mask 0x1880. With no
            // model it stays null, which clears the handler.
            if ((0x1880L & dirtyFlags) != 0L && viewModel != null)
            {
                CurrentShowClickListener currentShowImpl;
                if (currentShowListener == null)
                {
                    currentShowImpl = new CurrentShowClickListener();
                    currentShowListener = currentShowImpl;
                } else
                {
                    currentShowImpl = currentShowListener;
                }
                currentShowClick = currentShowImpl.setViewModel(viewModel);
            } else
            {
                currentShowClick = null;
            }
            // Mask 0x1a03 covers modeMatched, min60Checked, remainingText, the model and a full
            // refresh, which are all the inputs of the 60-minute label.
            if ((0x1a03L & dirtyFlags) != 0L)
            {
                ObservableBoolean sixtyMinObservable;
                if (viewModel != null)
                {
                    sixtyMinObservable = viewModel.min60Checked;
                } else
                {
                    sixtyMinObservable = null;
                }
                // Registering slot 1 against the current model's field moves the subscription when
                // the model changes; passing null drops it.
                updateRegistration(1, sixtyMinObservable);
                if (sixtyMinObservable != null)
                {
                    sixtyMinSelected = sixtyMinObservable.get();
                }
                // 0x400000 records that this option is checked, and it is one of the bits in the
                // modeMatched mask further down; modeMatched is therefore read only when some
                // option is checked.
                if ((0x1a03L & dirtyFlags) != 0L)
                {
                    if (sixtyMinSelected)
                    {
                        dirtyFlags |= 0x400000L;
                    } else
                    {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((0x1802L & dirtyFlags) != 0L)
                {
                    if (sixtyMinSelected)
                    {
                        dirtyFlags |= 0x400000000000L;
                    } else
                    {
                        dirtyFlags |= 0x200000000000L;
                    }
                }
                // Example: min60Checked becomes true, which sets bit 0x2. The 60-minute text turns
                // skinT1 and stops being clickable, so the already chosen preset cannot be chosen
                // again; an unchecked preset keeps skinT2 and stays clickable.
                if ((0x1802L & dirtyFlags) != 0L)
                {
                    sixtyMinClickable = !sixtyMinSelected;
                    sixtyMinColor = sixtyMinSelected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                }
            }
            // The main, custom and toggle listeners depend on the model alone, so only bits 0x800
            // and 0x1000 rebuild them.
            if ((0x1800L & dirtyFlags) != 0L && viewModel != null)
            {
                CustomClickListener customImpl;
                if (this.customListener == null)
                {
                    customImpl = new CustomClickListener();
                    this.customListener = customImpl;
                } else
                {
                    customImpl = this.customListener;
                }
                customClick = customImpl.setViewModel(viewModel);
                MainTextClickListener mainTextImpl;
                if (mainTextListener == null)
                {
                    mainTextImpl = new MainTextClickListener();
                    mainTextListener = mainTextImpl;
                } else
                {
                    mainTextImpl = mainTextListener;
                }
                mainTextClick = mainTextImpl.setViewModel(viewModel);
                ToggleClickListener toggleImpl;
                if (toggleListener == null)
                {
                    toggleImpl = new ToggleClickListener();
                    toggleListener = toggleImpl;
                } else
                {
                    toggleImpl = toggleListener;
                }
                toggleClick = toggleImpl.setViewModel(viewModel);
            }
            if ((0x1804L & dirtyFlags) != 0L)
            {
                ObservableBoolean currentShowVisibleObservable;
                if (viewModel != null)
                {
                    currentShowVisibleObservable = viewModel.timerEnabled;
                } else
                {
                    currentShowVisibleObservable = null;
                }
                updateRegistration(2, currentShowVisibleObservable);
                boolean currentShowVisible;
                if (currentShowVisibleObservable != null)
                {
                    currentShowVisible = currentShowVisibleObservable.get();
                } else
                {
                    currentShowVisible = false;
                }
                if ((0x1804L & dirtyFlags) != 0L)
                {
                    if (currentShowVisible)
                    {
                        dirtyFlags |= 0x100000L;
                    } else
                    {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; a false value or a missing model hides
                // both commonLine and currentShowText.
                currentShowVisibility = currentShowVisible ? 0 : 8;
            }
            // Rebuilt on min90Checked too, because the listener is written together with colour
            // and clickability under mask 0x1810.
            if ((0x1810L & dirtyFlags) != 0L && viewModel != null)
            {
                NinetyMinClickListener ninetyMinImpl;
                if (this.ninetyMinListener == null)
                {
                    ninetyMinImpl = new NinetyMinClickListener();
                    this.ninetyMinListener = ninetyMinImpl;
                } else
                {
                    ninetyMinImpl = this.ninetyMinListener;
                }
                ninetyMinClick = ninetyMinImpl.setViewModel(viewModel);
            }
            // Same reason for the 15-minute listener under mask 0x1808.
            if ((0x1808L & dirtyFlags) != 0L && viewModel != null)
            {
                FifteenMinClickListener fifteenMinImpl;
                if (fifteenMinListener == null)
                {
                    fifteenMinImpl = new FifteenMinClickListener();
                    fifteenMinListener = fifteenMinImpl;
                } else
                {
                    fifteenMinImpl = fifteenMinListener;
                }
                fifteenMinClick = fifteenMinImpl.setViewModel(viewModel);
            }
            // Same pattern as the 60-minute block for slot 3; here 0x1000000 is the checked-branch
            // bit tested by the modeMatched mask.
            if ((0x1a09L & dirtyFlags) != 0L)
            {
                ObservableBoolean fifteenMinObservable;
                if (viewModel != null)
                {
                    fifteenMinObservable = viewModel.min15Checked;
                } else
                {
                    fifteenMinObservable = null;
                }
                updateRegistration(3, fifteenMinObservable);
                if (fifteenMinObservable != null)
                {
                    fifteenMinSelected = fifteenMinObservable.get();
                }
                if ((0x1a09L & dirtyFlags) != 0L)
                {
                    if (fifteenMinSelected)
                    {
                        dirtyFlags |= 0x1000000L;
                    } else
                    {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((0x1808L & dirtyFlags) != 0L)
                {
                    if (fifteenMinSelected)
                    {
                        dirtyFlags |= 0x400000000L;
                    } else
                    {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((0x1808L & dirtyFlags) != 0L)
                {
                    fifteenMinColor = fifteenMinSelected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                    fifteenMinClickable = !fifteenMinSelected;
                }
            }
            // Slot 4 follows the same pattern, with 0x10000000000 as its checked-branch bit in the
            // modeMatched mask.
            if ((0x1a11L & dirtyFlags) != 0L)
            {
                ObservableBoolean ninetyMinObservable;
                if (viewModel != null)
                {
                    ninetyMinObservable = viewModel.min90Checked;
                } else
                {
                    ninetyMinObservable = null;
                }
                updateRegistration(4, ninetyMinObservable);
                if (ninetyMinObservable != null)
                {
                    ninetyMinSelected = ninetyMinObservable.get();
                }
                if ((0x1a11L & dirtyFlags) != 0L)
                {
                    if (ninetyMinSelected)
                    {
                        dirtyFlags |= 0x10000000000L;
                    } else
                    {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                if ((0x1810L & dirtyFlags) != 0L)
                {
                    if (ninetyMinSelected)
                    {
                        dirtyFlags |= 0x10000000000000L;
                    } else
                    {
                        dirtyFlags |= 0x8000000000000L;
                    }
                }
                if ((0x1810L & dirtyFlags) != 0L)
                {
                    ninetyMinClickable = !ninetyMinSelected;
                    ninetyMinColor = ninetyMinSelected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                }
            }
            // Independent of the sixty block above; only bits 0x2, 0x800 and 0x1000 rebuild this
            // listener.
            if ((0x1802L & dirtyFlags) != 0L && viewModel != null)
            {
                SixtyMinClickListener sixtyMinImpl;
                if (sixtyMinListener == null)
                {
                    sixtyMinImpl = new SixtyMinClickListener();
                    sixtyMinListener = sixtyMinImpl;
                } else
                {
                    sixtyMinImpl = sixtyMinListener;
                }
                sixtyMinClick = sixtyMinImpl.setViewModel(viewModel);
            }
            // offLabel is used as mainTextView's text without any formatting; with no model the
            // text becomes null.
            if ((0x1820L & dirtyFlags) != 0L)
            {
                ObservableField<String> mainTextObservable;
                if (viewModel != null)
                {
                    mainTextObservable = viewModel.offLabel;
                } else
                {
                    mainTextObservable = null;
                }
                updateRegistration(5, mainTextObservable);
                if (mainTextObservable != null)
                {
                    mainText = mainTextObservable.get();
                } else
                {
                    mainText = null;
                }
            } else
            {
                mainText = null;
            }
            // Unlike the timed presets, custom gets a colour but no clickability flag, and its
            // listener is set by plain setOnClickListener under 0x1800.
            if ((0x1a41L & dirtyFlags) != 0L)
            {
                ObservableBoolean customObservable;
                if (viewModel != null)
                {
                    customObservable = viewModel.customChecked;
                } else
                {
                    customObservable = null;
                }
                updateRegistration(6, customObservable);
                if (customObservable != null)
                {
                    customSelected = customObservable.get();
                }
                if ((0x1840L & dirtyFlags) != 0L)
                {
                    if (customSelected)
                    {
                        dirtyFlags |= 0x10000000L;
                    } else
                    {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((0x1a41L & dirtyFlags) != 0L)
                {
                    if (customSelected)
                    {
                        // 0x4000000000 is custom's checked-branch bit in the modeMatched mask.
                        dirtyFlags |= 0x4000000000L;
                    } else
                    {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((0x1840L & dirtyFlags) != 0L)
                {
                    customColor = customSelected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                }
            }
            // Rebuilt on min30Checked too, because the listener is written together with colour
            // and clickability under mask 0x1900.
            if ((0x1900L & dirtyFlags) != 0L && viewModel != null)
            {
                ThirtyMinClickListener thirtyMinImpl;
                if (thirtyMinListener == null)
                {
                    thirtyMinImpl = new ThirtyMinClickListener();
                    thirtyMinListener = thirtyMinImpl;
                } else
                {
                    thirtyMinImpl = thirtyMinListener;
                }
                thirtyMinClick = thirtyMinImpl.setViewModel(viewModel);
            }
            // currentShowChecked sets this option's colour and clickability and is used again
            // later to narrow timerActive for the current show hint.
            if ((0x1a81L & dirtyFlags) != 0L)
            {
                ObservableBoolean currentShowObservable;
                if (viewModel != null)
                {
                    currentShowObservable = viewModel.currentShowChecked;
                } else
                {
                    currentShowObservable = null;
                }
                updateRegistration(7, currentShowObservable);
                if (currentShowObservable != null)
                {
                    currentShowSelected = currentShowObservable.get();
                }
                if ((0x1880L & dirtyFlags) != 0L)
                {
                    if (currentShowSelected)
                    {
                        dirtyFlags |= 0x4000000L;
                    } else
                    {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((0x1a81L & dirtyFlags) != 0L)
                {
                    if (currentShowSelected)
                    {
                        dirtyFlags |= 0x1000000000000L;
                    } else
                    {
                        dirtyFlags |= 0x800000000000L;
                    }
                }
                if ((0x1880L & dirtyFlags) != 0L)
                {
                    currentShowColor = currentShowSelected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                    currentShowClickable = !currentShowSelected;
                } else
                {
                    // When only label inputs changed, clickable falls back to false, but the write
                    // under 0x1880 is then skipped, so the view keeps its previous click state.
                    currentShowClickable = false;
                }
            } else
            {
                currentShowClickable = false;
            }
            // Same pattern for slot 8. When the colour mask is clean, the colour is reset to 0,
            // but the write under 0x1900 is skipped as well.
            if ((0x1b01L & dirtyFlags) != 0L)
            {
                ObservableBoolean thirtyMinObservable;
                if (viewModel != null)
                {
                    thirtyMinObservable = viewModel.min30Checked;
                } else
                {
                    thirtyMinObservable = null;
                }
                updateRegistration(8, thirtyMinObservable);
                if (thirtyMinObservable != null)
                {
                    thirtyMinSelected = thirtyMinObservable.get();
                } else
                {
                    thirtyMinSelected = false;
                }
                if ((0x1b01L & dirtyFlags) != 0L)
                {
                    if (thirtyMinSelected)
                    {
                        dirtyFlags |= 0x10000L;
                    } else
                    {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((0x1900L & dirtyFlags) != 0L)
                {
                    if (thirtyMinSelected)
                    {
                        dirtyFlags |= 0x4000000000000L;
                    } else
                    {
                        dirtyFlags |= 0x2000000000000L;
                    }
                }
                if ((0x1900L & dirtyFlags) != 0L)
                {
                    thirtyMinClickable = !thirtyMinSelected;
                    thirtyMinColor = thirtyMinSelected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1)
                            : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                } else
                {
                    thirtyMinColor = 0;
                }
            } else
            {
                thirtyMinSelected = false;
                thirtyMinColor = 0;
            }
            // offChecked only picks mainTextView's colour: skinT1 when checked, and skinT2 when
            // unchecked or when there is no model.
            if ((0x1c00L & dirtyFlags) != 0L)
            {
                ObservableBoolean mainTextSelectedObservable;
                if (viewModel != null)
                {
                    mainTextSelectedObservable = viewModel.offChecked;
                } else
                {
                    mainTextSelectedObservable = null;
                }
                updateRegistration(10, mainTextSelectedObservable);
                boolean mainTextSelected;
                if (mainTextSelectedObservable != null)
                {
                    mainTextSelected = mainTextSelectedObservable.get();
                } else
                {
                    mainTextSelected = false;
                }
                if ((0x1c00L & dirtyFlags) != 0L)
                {
                    if (mainTextSelected)
                    {
                        dirtyFlags |= 0x100000000L;
                    } else
                    {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                mainTextColor = mainTextSelected ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
            }
        } else
        {
            // No observable bit is dirty, so no high bit gets set either and every write below is
            // skipped.
            thirtyMinSelected = false;
            fifteenMinSelected = false;
            customSelected = false;
            currentShowSelected = false;
            currentShowClick = null;
        }
        boolean timerActive;
        // The mask is the union of the six checked-branch bits. modeMatched is read and registered
        // in slot 0 only if some option was found checked in this pass; otherwise timerActive is
        // false and slot 0 keeps its previous registration.
        if ((0x1014001410000L & dirtyFlags) != 0L)
        {
            ObservableBoolean timerActiveObservable;
            if (viewModel != null)
            {
                timerActiveObservable = viewModel.modeMatched;
            } else
            {
                timerActiveObservable = null;
            }
            updateRegistration(0, timerActiveObservable);
            if (timerActiveObservable != null)
            {
                timerActive = timerActiveObservable.get();
            } else
            {
                timerActive = false;
            }
        } else
        {
            timerActive = false;
        }
        boolean showThirtyMinHint;
        // A preset shows its hint only when it is checked and modeMatched is true. Example:
        // min30Checked true and modeMatched true give showThirtyMinHint true and bit 0x4000, which
        // later pulls in remainingText. If modeMatched is false, the plain 30-minute label is
        // kept.
        if ((0x1b01L & dirtyFlags) != 0L)
        {
            if (thirtyMinSelected)
            {
                showThirtyMinHint = timerActive;
            } else
            {
                showThirtyMinHint = false;
            }
            if ((0x1b01L & dirtyFlags) != 0L)
            {
                if (showThirtyMinHint)
                {
                    dirtyFlags |= 0x4000L;
                } else
                {
                    dirtyFlags |= 0x2000L;
                }
            }
        } else
        {
            showThirtyMinHint = false;
        }
        // Same rule for sixty, with 0x40000000 marking that its hint is needed.
        if ((0x1a03L & dirtyFlags) != 0L)
        {
            if (sixtyMinSelected)
            {
                showSixtyMinHint = timerActive;
            } else
            {
                showSixtyMinHint = false;
            }
            if ((0x1a03L & dirtyFlags) != 0L)
            {
                if (showSixtyMinHint)
                {
                    dirtyFlags |= 0x40000000L;
                } else
                {
                    dirtyFlags |= 0x20000000L;
                }
            }
        }
        // Same rule for fifteen, with 0x100000000000 marking that its hint is needed.
        if ((0x1a09L & dirtyFlags) != 0L)
        {
            if (fifteenMinSelected)
            {
                showFifteenMinHint = timerActive;
            } else
            {
                showFifteenMinHint = false;
            }
            if ((0x1a09L & dirtyFlags) != 0L)
            {
                if (showFifteenMinHint)
                {
                    dirtyFlags |= 0x100000000000L;
                } else
                {
                    dirtyFlags |= 0x80000000000L;
                }
            }
        }
        boolean showCustomHint;
        // Same rule for custom, with 0x40000 marking that its hint is needed.
        if ((0x1a41L & dirtyFlags) != 0L)
        {
            if (customSelected)
            {
                showCustomHint = timerActive;
            } else
            {
                showCustomHint = false;
            }
            if ((0x1a41L & dirtyFlags) != 0L)
            {
                if (showCustomHint)
                {
                    dirtyFlags |= 0x40000L;
                } else
                {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else
        {
            showCustomHint = false;
        }
        boolean showNinetyMinHint;
        // Same rule for ninety, with 0x40000000000 marking that its hint is needed.
        if ((0x1a11L & dirtyFlags) != 0L)
        {
            if (ninetyMinSelected)
            {
                showNinetyMinHint = timerActive;
            } else
            {
                showNinetyMinHint = false;
            }
            if ((0x1a11L & dirtyFlags) != 0L)
            {
                if (showNinetyMinHint)
                {
                    dirtyFlags |= 0x40000000000L;
                } else
                {
                    dirtyFlags |= 0x20000000000L;
                }
            }
        } else
        {
            showNinetyMinHint = false;
        }
        // From here on timerActive also requires the current show option to be selected
        if ((0x1a81L & dirtyFlags) != 0L)
        {
            if (!currentShowSelected)
            {
                timerActive = false;
            }
            // 0x1000000000 marks that the current show hint is needed and is one of the bits in
            // the remainingText mask below.
            if ((0x1a81L & dirtyFlags) != 0L)
            {
                if (timerActive)
                {
                    dirtyFlags |= 0x1000000000L;
                } else
                {
                    dirtyFlags |= 0x800000000L;
                }
            }
        } else
        {
            // Without current show bits its label is not computed, so the narrowed value is not
            // needed.
            timerActive = false;
        }
        String customHint;
        String sixtyMinHint;
        String ninetyMinHint;
        String thirtyMinHint;
        String currentShowHint;
        String fifteenMinHint;
        // The mask is the union of the six hint-needed bits, so remainingText is read and
        // registered in slot 9 only when at least one hint is built in this pass.
        if ((0x141040044000L & dirtyFlags) != 0L)
        {
            ObservableField<String> remainingObservable;
            if (viewModel != null)
            {
                remainingObservable = viewModel.remainingText;
            } else
            {
                remainingObservable = null;
            }
            updateRegistration(9, remainingObservable);
            String remaining;
            if (remainingObservable != null)
            {
                remaining = remainingObservable.get();
            } else
            {
                remaining = null;
            }
            // Each hint is built only for the option whose hint-needed bit is set. Custom and
            // current show apply String.format to the raw resource string, while the presets pass
            // remaining as the format argument of getString, which formats it the same way.
            customHint = (0x40000L & dirtyFlags) != 0L
                    ? String.format(customText.getResources().getString(R.string.play_timer_custom_hint), remaining) : null;
            sixtyMinHint = (0x40000000L & dirtyFlags) != 0L ? sixtyMinText.getResources().getString(R.string.play_timer_60min_hint, remaining) : null;
            ninetyMinHint = (0x40000000000L & dirtyFlags) != 0L ? ninetyMinText.getResources().getString(R.string.play_timer_90min_hint, remaining) : null;
            thirtyMinHint = (0x4000L & dirtyFlags) != 0L ? thirtyMinText.getResources().getString(R.string.play_timer_30min_hint, remaining) : null;
            currentShowHint = (0x1000000000L & dirtyFlags) != 0L
                    ? String.format(currentShowText.getResources().getString(R.string.play_timer_current_show_hint), remaining) : null;
            fifteenMinHint = (0x100000000000L & dirtyFlags) != 0L ? fifteenMinText.getResources().getString(R.string.play_timer_15min_hint, remaining) : null;
        } else
        {
            fifteenMinHint = null;
            currentShowHint = null;
            thirtyMinHint = null;
            ninetyMinHint = null;
            sixtyMinHint = null;
            customHint = null;
        }
        // Each label is computed only under its own mask, and a null result there is never written
        // because the matching setText block is skipped too. Example: with fifteen unchecked the
        // plain 15-minute string is used even while modeMatched is true.
        String thirtyMinLabel = (0x1b01L & dirtyFlags) != 0L ? !showThirtyMinHint ? thirtyMinText.getResources().getString(R.string.play_timer_30min) : thirtyMinHint : null;
        String customLabel = (0x1a41L & dirtyFlags) != 0L ? showCustomHint ? customHint : customText.getResources().getString(R.string.play_timer_custom) : null;
        String sixtyMinLabel = (0x1a03L & dirtyFlags) != 0L ? showSixtyMinHint ? sixtyMinHint : sixtyMinText.getResources().getString(R.string.play_timer_60min) : null;
        // Here timerActive already requires both modeMatched and currentShowChecked.
        String currentShowLabel = (0x1a81L & dirtyFlags) != 0L ? timerActive ? currentShowHint : currentShowText.getResources().getString(R.string.play_timer_current_show)
                : null;
        String ninetyMinLabel = (0x1a11L & dirtyFlags) != 0L ? showNinetyMinHint ? ninetyMinHint : ninetyMinText.getResources().getString(R.string.play_timer_90min) : null;
        String fifteenMinLabel = (0x1a09L & dirtyFlags) != 0L ? showFifteenMinHint ? fifteenMinHint : fifteenMinText.getResources().getString(R.string.play_timer_15min) : null;
        // View writes start here, and each block is gated by the same mask used to compute its
        // value, so properties whose inputs did not change are left alone.
        if ((0x1804L & dirtyFlags) != 0L)
        {
            commonLine.setVisibility(currentShowVisibility);
            currentShowText.setVisibility(currentShowVisibility);
        }
        if ((0x1820L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(mainTextView, mainText);
        }
        if ((0x1c00L & dirtyFlags) != 0L)
        {
            mainTextView.setTextColor(mainTextColor);
        }
        if ((0x1800L & dirtyFlags) != 0L)
        {
            // A null listener, which is the case with no model, removes the click handler.
            mainTextView.setOnClickListener(mainTextClick);
            customText.setOnClickListener(customClick);
            toggleText.setOnClickListener(toggleClick);
        }
        if ((0x1a81L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(currentShowText, currentShowLabel);
        }
        if ((0x1880L & dirtyFlags) != 0L)
        {
            currentShowText.setTextColor(currentShowColor);
            // setOnClick sets the listener and then the clickable flag, so the checked option
            // keeps its listener but ignores taps while the others remain clickable.
            ViewBindingAdapter.setOnClick(currentShowText, currentShowClick, currentShowClickable);
        }
        if ((0x1a09L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(fifteenMinText, fifteenMinLabel);
        }
        if ((0x1808L & dirtyFlags) != 0L)
        {
            fifteenMinText.setTextColor(fifteenMinColor);
            // The 15-minute option applies the same listener-then-clickable rule.
            ViewBindingAdapter.setOnClick(fifteenMinText, fifteenMinClick, fifteenMinClickable);
        }
        if ((0x1b01L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(thirtyMinText, thirtyMinLabel);
        }
        if ((0x1900L & dirtyFlags) != 0L)
        {
            thirtyMinText.setTextColor(thirtyMinColor);
            // The 30-minute option applies the same listener-then-clickable rule.
            ViewBindingAdapter.setOnClick(thirtyMinText, thirtyMinClick, thirtyMinClickable);
        }
        if ((0x1a03L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(sixtyMinText, sixtyMinLabel);
        }
        if ((0x1802L & dirtyFlags) != 0L)
        {
            sixtyMinText.setTextColor(sixtyMinColor);
            // The 60-minute option applies the same listener-then-clickable rule.
            ViewBindingAdapter.setOnClick(sixtyMinText, sixtyMinClick, sixtyMinClickable);
        }
        if ((0x1a11L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(ninetyMinText, ninetyMinLabel);
        }
        if ((0x1810L & dirtyFlags) != 0L)
        {
            ninetyMinText.setTextColor(ninetyMinColor);
            // The 90-minute option applies the same listener-then-clickable rule.
            ViewBindingAdapter.setOnClick(ninetyMinText, ninetyMinClick, ninetyMinClickable);
        }
        if ((0x1a41L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(customText, customLabel);
        }
        if ((0x1840L & dirtyFlags) != 0L)
        {
            // Custom gets only its colour here; its text and listener were written under their own
            // masks above.
            customText.setTextColor(customColor);
        }
    }

    /**
     * Forwards clicks on currentShowText to onCurrentShowClicked of the model last passed to
     * setViewModel.
     */
    public static class CurrentShowClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onCurrentShowClicked(view);
        }

        public CurrentShowClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            // Returns null for a null model, so the caller can hand the result straight to the
            // view and clear its handler.
            return viewModel == null ? null : this;
        }
    }


    /**
     * Forwards clicks on customText to onCustomClicked, with the same null-model return rule in
     * setViewModel.
     */
    public static class CustomClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onCustomClicked(view);
        }

        public CustomClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }


    /**
     * Forwards clicks on mainTextView to onOffClicked of the stored model.
     */
    public static class MainTextClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onOffClicked(view);
        }

        public MainTextClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }


    /**
     * Forwards clicks on ninetyMinText to on90MinClicked of the stored model.
     */
    public static class NinetyMinClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.on90MinClicked(view);
        }

        public NinetyMinClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }


    /**
     * Forwards clicks on fifteenMinText to on15MinClicked of the stored model.
     */
    public static class FifteenMinClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.on15MinClicked(view);
        }

        public FifteenMinClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }


    /**
     * Forwards clicks on sixtyMinText to on60MinClicked of the stored model.
     */
    public static class SixtyMinClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.on60MinClicked(view);
        }

        public SixtyMinClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }


    /**
     * Forwards clicks on thirtyMinText to on30MinClicked of the stored model.
     */
    public static class ThirtyMinClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.on30MinClicked(view);
        }

        public ThirtyMinClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }


    /**
     * Forwards clicks on toggleText to onViewClicked of the stored model; it is rebuilt only when
     * the model changes or on a full refresh.
     */
    public static class ToggleClickListener
        implements View.OnClickListener
    {

        private TimerPanelViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            viewModel.onViewClicked(view);
        }

        public ToggleClickListener setViewModel(TimerPanelViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
    }

}
