/*
 * Binds the player control panel to a ProgressPresenterBase. Seventeen observable fields from the
 * presenter drive button states, visibilities, texts and seek bar state, and five cached click
 * listeners forward taps to presenter methods. Dirty bits 0x1 through 0x10000 mark a change in the
 * observable registered under local ids 0 to 16, 0x20000 marks a new view model, and 0x40000 marks
 * invalidateAll. Setters and handlers only set bits and request a rebind. executeBindings takes
 * and clears the bits under the instance lock, re-reads and re-registers each affected field, then
 * pushes only the values whose mask matched.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.AsyncAudioButton;
import com.tencent.radio.common.widget.CustomSeekBar;

import java.util.List;

public class PlayerControlBindingImpl2
extends PlayerControlBinding4 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Listener objects are created lazily in executeBindings and re-bound to each new view model,
     * so later passes reuse the same instances.
     */
    private FirstActionListener mViewModelNextClickAndroidViewViewOnClickListener;
    private SecondActionListener mViewModelShareClickAndroi;
    private ThirdActionListener mViewModelClickAndroidViewV;
    private FourthActionListener mViewModelFavoriteClickA;
    private FifthActionListener mViewModelMoreClickAndroidV;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x40000 before any pass
     * runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public PlayerControlBindingImpl2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Nine binding slots, indices 0 through 8, which the private constructor casts to the root
        // and the eight views.
        this(dataBindingComponent, view, PlayerControlBindingImpl2.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PlayerControlBindingImpl2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Index mapping: 1 title, 2 seek bar, 3 subtitle, 4 more, 5 next, 6 play, 7 favorite, 8
        // share. The 17 local fields are the registration ids 0 through 16 used by
        // updateRegistration.
        super(dataBindingComponent, view, 17, (ImageView)bindings[7], (AsyncAudioButton)bindings[6], (ImageView)bindings[5], (TextView)bindings[1], (TextView)bindings[3], (ImageView)bindings[4], (ImageView)bindings[8], (CustomSeekBar)bindings[2]);
        this.favoriteButton.setTag(null);
        this.playButton.setTag(null);
        this.nextButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.moreButton.setTag(null);
        this.shareButton.setTag(null);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.seekBar.setTag(null);
        this.setRootTag(view);
        // Called last so every view field is assigned before the first pass is queued.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Object lock = this;
        synchronized (lock) {
            // 262144 is 0x40000. Assigning it instead of OR-ing is enough because every mask in
            // executeBindings contains 0x40000, so this single bit recomputes and reapplies every
            // view, including the fixed seek bar styling.
            this.mDirtyFlags = 262144L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object lock = this;
        synchronized (lock) {
            // True while any bit is set, including the one left by invalidateAll before the first
            // pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Only variable id 24 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (24 == variableId) {
            this.setViewModel((ProgressPresenterBase)variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable ProgressPresenterBase progressPresenterBase) {
        this.viewModel = progressPresenterBase;
        Object lock = this;
        synchronized (lock) {
            // 0x20000 is in every mask except the styling block's 0x40000. A new view model
            // therefore re-reads all seventeen fields and rebinds all listeners, but leaves the
            // fixed styling alone.
            this.mDirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed;
        // localFieldId is the id given to updateRegistration in executeBindings. Each case hands
        // off to a handler that sets bit 1 << id; for example, id 11 sets 0x800.
        switch (localFieldId) {
            default: {
                changed = false;
                break;
            }
            case 16: {
                changed = this.onChangeSeekBarField16((ObservableField<CustomSeekBar.OnTagClickListener>)observable, fieldId);
                break;
            }
            case 15: {
                changed = this.onChangeBooleanField15((ObservableBoolean)observable, fieldId);
                break;
            }
            case 14: {
                changed = this.onChangeStringField14((ObservableField<String>)observable, fieldId);
                break;
            }
            case 13: {
                changed = this.onChangeBooleanField13((ObservableBoolean)observable, fieldId);
                break;
            }
            case 12: {
                changed = this.onChangeStringField12((ObservableField<String>)observable, fieldId);
                break;
            }
            case 11: {
                changed = this.onChangeFloatField11((ObservableFloat)observable, fieldId);
                break;
            }
            case 10: {
                changed = this.onChangeListField10((ObservableField<List<CustomSeekBar.Tag>>)observable, fieldId);
                break;
            }
            case 9: {
                changed = this.onChangeFloatField9((ObservableFloat)observable, fieldId);
                break;
            }
            case 8: {
                changed = this.onChangeBooleanField8((ObservableBoolean)observable, fieldId);
                break;
            }
            case 7: {
                changed = this.onChangeFloatField7((ObservableFloat)observable, fieldId);
                break;
            }
            case 6: {
                changed = this.onChangeBooleanField6((ObservableBoolean)observable, fieldId);
                break;
            }
            case 5: {
                changed = this.onChangeFloatField5((ObservableFloat)observable, fieldId);
                break;
            }
            case 4: {
                changed = this.onChangeSeekBarStyleField4((ObservableField<CustomSeekBar.OnProgressChangeListener>)observable, fieldId);
                break;
            }
            case 3: {
                changed = this.onChangeIntField3((ObservableInt)observable, fieldId);
                break;
            }
            case 2: {
                changed = this.onChangeIntField2((ObservableInt)observable, fieldId);
                break;
            }
            case 1: {
                changed = this.onChangeStringField1((ObservableField<String>)observable, fieldId);
                break;
            }
            case 0: {
                // This is the last case, so falling out of the switch needs no break.
                changed = this.onChangeBooleanField0((ObservableBoolean)observable, fieldId);
            }
        }
        return changed;
    }

    private boolean onChangeBooleanField0(ObservableBoolean observableBoolean, int fieldId) {
        // Each handler marks its bit only for fieldId 0; any other fieldId returns false and
        // requests no rebind.
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField1(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntField2(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIntField3(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeekBarStyleField4(ObservableField<CustomSeekBar.OnProgressChangeListener> observableField, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFloatField5(ObservableFloat observableFloat, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanField6(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFloatField7(ObservableFloat observableFloat, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanField8(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFloatField9(ObservableFloat observableFloat, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListField10(ObservableField<List<CustomSeekBar.Tag>> observableField, int fieldId) {
        // A change here resets the seek bar's tag list through setTags.
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFloatField11(ObservableFloat observableFloat, int fieldId) {
        // Bit 0x800 belongs to the range end and shares mask 0x60880 with the range start's 0x80,
        // so a change in either bound rebinds the range with both current values.
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField12(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanField13(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStringField14(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBooleanField15(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSeekBarField16(ObservableField<CustomSeekBar.OnTagClickListener> observableField, int fieldId) {
        // Bit 0x10000 feeds mask 0x70000, which re-reads and rebinds the tag click listener.
        if (fieldId == 0) {
            Object lock = this;
            synchronized (lock) {
                this.mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Object lock = this;
        synchronized (lock) {
            // Taking and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults apply when a value's mask did not match or the view model or its field is
        // null. The listener and delegate locals stay null unless the listener block runs.
        boolean nextEnabled = false;
        String subtitle = null;
        float secondaryProgress = 0.0f;
        float rangeStart = 0.0f;
        int nextVisibility = 0;
        FirstActionListener firstActionListener = null;
        boolean favoriteEnabled = false;
        SecondActionListener secondActionListener = null;
        CustomSeekBar.OnProgressChangeListener onProgressChangeListener = null;
        ThirdActionListener thirdActionListener = null;
        View.AccessibilityDelegate accessibilityDelegate = null;
        int moreVisibility = 0;
        ProgressPresenterBase progressPresenterBase = this.viewModel;
        int shareVisibility;
        FifthActionListener fifthActionListener;
        float rangeEnd;
        float progress;
        List tags;
        String fingerprint;
        boolean thumbVisible;
        CustomSeekBar.OnTagClickListener onTagClickListener;
        boolean seekBarEnabled;
        FourthActionListener fourthActionListener;
        String title;
        // 0x7FFFF covers all nineteen bits, so the reads are skipped only when no bit is set.
        if ((0x7FFFFL & dirtyFlags) != 0L) {
            // Each block below pairs one field bit with 0x20000 and 0x40000 and re-reads that
            // field when it or the model changed.
            if ((0x60001L & dirtyFlags) != 0L) {
                ObservableBoolean favoriteEnabledField = null;
                if (progressPresenterBase != null) {
                    // The favorite button's enabled state comes from getPrevVisible.
                    favoriteEnabledField = progressPresenterBase.getPrevVisible();
                }
                // Re-registering slot 0 makes later changes of the current model's field reach
                // onFieldChange; passing null unregisters it, so bit 0x1 is no longer set.
                this.updateRegistration(0, favoriteEnabledField);
                if (favoriteEnabledField != null) {
                    favoriteEnabled = favoriteEnabledField.get();
                }
            }
            if ((0x60002L & dirtyFlags) != 0L) {
                ObservableField<String> subtitleField = null;
                if (progressPresenterBase != null) {
                    // The subtitle text comes from getTotalTimeText.
                    subtitleField = progressPresenterBase.getTotalTimeText();
                }
                this.updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                }
            }
            if ((0x60004L & dirtyFlags) != 0L) {
                ObservableInt moreVisibilityField = null;
                if (progressPresenterBase != null) {
                    // The more button's visibility comes from getSeekBarVisibility; without a
                    // field it stays 0.
                    moreVisibilityField = progressPresenterBase.getSeekBarVisibility();
                }
                this.updateRegistration(2, moreVisibilityField);
                if (moreVisibilityField != null) {
                    moreVisibility = moreVisibilityField.get();
                }
            }
            if ((0x60008L & dirtyFlags) != 0L) {
                ObservableInt shareVisibilityField = null;
                if (progressPresenterBase != null) {
                    // The share button's visibility comes from getDurationVisibility.
                    shareVisibilityField = progressPresenterBase.getDurationVisibility();
                }
                this.updateRegistration(3, shareVisibilityField);
                if (shareVisibilityField != null) {
                    shareVisibility = shareVisibilityField.get();
                } else {
                    shareVisibility = 0;
                }
            } else {
                shareVisibility = 0;
            }
            if ((0x60010L & dirtyFlags) != 0L) {
                // The seek bar change listener is itself observable, so replacing it in the model
                // rebinds it here.
                ObservableField<CustomSeekBar.OnProgressChangeListener> progressChangeListenerField = null;
                if (progressPresenterBase != null) {
                    progressChangeListenerField = progressPresenterBase.getSeekBarListener();
                }
                this.updateRegistration(4, progressChangeListenerField);
                if (progressChangeListenerField != null) {
                    onProgressChangeListener = progressChangeListenerField.get();
                }
            }
            if ((0x60020L & dirtyFlags) != 0L) {
                ObservableFloat secondaryProgressField = null;
                if (progressPresenterBase != null) {
                    // The seek bar's secondary progress comes from getVolume.
                    secondaryProgressField = progressPresenterBase.getVolume();
                }
                this.updateRegistration(5, secondaryProgressField);
                if (secondaryProgressField != null) {
                    secondaryProgress = secondaryProgressField.get();
                }
            }
            // Runs only for a new model or invalidateAll with a non-null model. Otherwise every
            // click listener and the accessibility delegate stay null, and the apply step below
            // clears them from the views.
            if ((0x60000L & dirtyFlags) != 0L && progressPresenterBase != null) {
                if (this.mViewModelNextClickAndroidViewViewOnClickListener == null) {
                    // Created once and reused afterwards.
                    this.mViewModelNextClickAndroidViewViewOnClickListener = new FirstActionListener();
                }
                // bind overwrites the presenter held by the cached listener, so a click after a
                // model change goes to the new model.
                firstActionListener = this.mViewModelNextClickAndroidViewViewOnClickListener.bind(progressPresenterBase);
                if (this.mViewModelShareClickAndroi == null) {
                    this.mViewModelShareClickAndroi = new SecondActionListener();
                }
                secondActionListener = this.mViewModelShareClickAndroi.bind(progressPresenterBase);
                if (this.mViewModelClickAndroidViewV == null) {
                    this.mViewModelClickAndroidViewV = new ThirdActionListener();
                }
                thirdActionListener = this.mViewModelClickAndroidViewV.bind(progressPresenterBase);
                // Read directly, not through an observable, so it is re-read only when the model
                // is set or the binding is invalidated.
                accessibilityDelegate = progressPresenterBase.getAccessibilityDelegate();
                if (this.mViewModelFavoriteClickA == null) {
                    this.mViewModelFavoriteClickA = new FourthActionListener();
                }
                fourthActionListener = this.mViewModelFavoriteClickA.bind(progressPresenterBase);
                if (this.mViewModelMoreClickAndroidV == null) {
                    this.mViewModelMoreClickAndroidV = new FifthActionListener();
                }
                fifthActionListener = this.mViewModelMoreClickAndroidV.bind(progressPresenterBase);
            } else {
                fifthActionListener = null;
                fourthActionListener = null;
            }
            if ((0x60040L & dirtyFlags) != 0L) {
                ObservableBoolean seekBarEnabledField = null;
                if (progressPresenterBase != null) {
                    // The seek bar's enabled state comes from getSeekEnabled; a missing field
                    // disables it.
                    seekBarEnabledField = progressPresenterBase.getSeekEnabled();
                }
                this.updateRegistration(6, seekBarEnabledField);
                if (seekBarEnabledField != null) {
                    seekBarEnabled = seekBarEnabledField.get();
                } else {
                    seekBarEnabled = false;
                }
            } else {
                seekBarEnabled = false;
            }
            if ((0x60880L & dirtyFlags) != 0L) {
                ObservableFloat rangeStartField = null;
                ObservableFloat rangeEndField = null;
                if (progressPresenterBase != null) {
                    // Both bounds are read together so the range is applied as a pair.
                    rangeStartField = progressPresenterBase.getProgressStart();
                    rangeEndField = progressPresenterBase.getProgressEnd();
                }
                this.updateRegistration(7, rangeStartField);
                // The range end is registered under id 11, whose bit 0x800 sits apart from the
                // start's 0x80; both bits are in this block's mask.
                this.updateRegistration(11, rangeEndField);
                if (rangeStartField != null) {
                    rangeStart = rangeStartField.get();
                } else {
                    rangeStart = 0.0f;
                }
                // For example, a start of 0.25 with no end field yields bindRange(seekBar, 0.25,
                // 0.0).
                rangeEnd = rangeEndField != null ? rangeEndField.get() : 0.0f;
            } else {
                rangeEnd = 0.0f;
                rangeStart = 0.0f;
            }
            if ((0x60100L & dirtyFlags) != 0L) {
                ObservableBoolean nextEnabledField = null;
                if (progressPresenterBase != null) {
                    // The next button's enabled state comes from getPauseVisible.
                    nextEnabledField = progressPresenterBase.getPauseVisible();
                }
                this.updateRegistration(8, nextEnabledField);
                if (nextEnabledField != null) {
                    nextEnabled = nextEnabledField.get();
                } else {
                    nextEnabled = false;
                }
            } else {
                nextEnabled = false;
            }
            if ((0x60200L & dirtyFlags) != 0L) {
                ObservableFloat progressField = null;
                if (progressPresenterBase != null) {
                    progressField = progressPresenterBase.getProgress();
                }
                this.updateRegistration(9, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0.0f;
                }
            } else {
                progress = 0.0f;
            }
            if ((0x60400L & dirtyFlags) != 0L) {
                ObservableField<List<CustomSeekBar.Tag>> tagsField = null;
                if (progressPresenterBase != null) {
                    // A null field yields a null tag list, which is passed to setTags as is.
                    tagsField = progressPresenterBase.getSeekTags();
                }
                this.updateRegistration(10, tagsField);
                if (tagsField != null) {
                    tags = tagsField.get();
                } else {
                    tags = null;
                }
            } else {
                tags = null;
            }
            if ((0x61000L & dirtyFlags) != 0L) {
                ObservableField<String> titleField = null;
                if (progressPresenterBase != null) {
                    // The title text comes from getCurrentTimeText.
                    titleField = progressPresenterBase.getCurrentTimeText();
                }
                this.updateRegistration(12, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            if ((0x62000L & dirtyFlags) != 0L) {
                ObservableBoolean nextVisibleField = null;
                if (progressPresenterBase != null) {
                    nextVisibleField = progressPresenterBase.getPlayVisible();
                }
                this.updateRegistration(13, nextVisibleField);
                // A missing field counts as false before the conversion to a visibility value.
                nextVisibility = BindingUtils.booleanToVisibility(nextVisibleField != null ? nextVisibleField.get() : false);
            } else {
                nextVisibility = 0;
            }
            if ((0x64000L & dirtyFlags) != 0L) {
                ObservableField<String> fingerprintField = null;
                if (progressPresenterBase != null) {
                    // The value from getProgramId is later bound to the play button.
                    fingerprintField = progressPresenterBase.getProgramId();
                }
                this.updateRegistration(14, fingerprintField);
                if (fingerprintField != null) {
                    fingerprint = fingerprintField.get();
                } else {
                    fingerprint = null;
                }
            } else {
                fingerprint = null;
            }
            if ((0x68000L & dirtyFlags) != 0L) {
                ObservableBoolean thumbVisibleField = null;
                if (progressPresenterBase != null) {
                    // Thumb visibility comes from getAuditionEnabled.
                    thumbVisibleField = progressPresenterBase.getAuditionEnabled();
                }
                this.updateRegistration(15, thumbVisibleField);
                if (thumbVisibleField != null) {
                    thumbVisible = thumbVisibleField.get();
                } else {
                    thumbVisible = false;
                }
            } else {
                thumbVisible = false;
            }
            if ((0x70000L & dirtyFlags) != 0L) {
                ObservableField<CustomSeekBar.OnTagClickListener> tagClickListenerField = null;
                if (progressPresenterBase != null) {
                    tagClickListenerField = progressPresenterBase.getSeekTagListener();
                }
                this.updateRegistration(16, tagClickListenerField);
                if (tagClickListenerField != null) {
                    onTagClickListener = tagClickListenerField.get();
                } else {
                    onTagClickListener = null;
                }
            } else {
                onTagClickListener = null;
            }
        } else {
            // Reached only when no bit is set; these defaults are never applied, because every
            // mask below fails.
            seekBarEnabled = false;
            shareVisibility = 0;
            onTagClickListener = null;
            rangeEnd = 0.0f;
            fifthActionListener = null;
            progress = 0.0f;
            tags = null;
            fourthActionListener = null;
            fingerprint = null;
            thumbVisible = false;
            title = null;
        }
        // Each view is updated only when its own mask matched, so unchanged values are not pushed
        // again.
        if ((0x60001L & dirtyFlags) != 0L) {
            this.favoriteButton.setEnabled(favoriteEnabled);
        }
        if ((0x60000L & dirtyFlags) != 0L) {
            // Wiring: favorite calls onPrevClick, play calls onPlayClick, next calls onNextClick,
            // more calls onRewindClick and share calls onForwardClick.
            this.favoriteButton.setOnClickListener(fourthActionListener);
            this.playButton.setOnClickListener(thirdActionListener);
            this.nextButton.setOnClickListener(firstActionListener);
            this.moreButton.setOnClickListener(fifthActionListener);
            this.shareButton.setOnClickListener(secondActionListener);
            // Passes the delegate, or null when the model is null.
            SeekBarBindingAdapters.bindAccessibilityDelegate(this.seekBar, accessibilityDelegate);
        }
        if ((0x64000L & dirtyFlags) != 0L) {
            // The play button receives the program id value through FingerprintBindings.
            FingerprintBindings.bindFingerprint(this.playButton, fingerprint);
        }
        if ((0x60100L & dirtyFlags) != 0L) {
            this.nextButton.setEnabled(nextEnabled);
        }
        if ((0x62000L & dirtyFlags) != 0L) {
            // The next button's visibility follows getPlayVisible through booleanToVisibility.
            this.nextButton.setVisibility(nextVisibility);
        }
        if ((0x61000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        if ((0x60002L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((0x60004L & dirtyFlags) != 0L) {
            this.moreButton.setVisibility(moreVisibility);
        }
        if ((0x60008L & dirtyFlags) != 0L) {
            this.shareButton.setVisibility(shareVisibility);
        }
        if ((0x60040L & dirtyFlags) != 0L) {
            this.seekBar.setEnabled(seekBarEnabled);
        }
        // Static seek bar styling, applied only on the initial binding pass.
        if ((0x40000L & dirtyFlags) != 0L) {
            // 0x40000 is set only by invalidateAll, so this block reruns after each invalidateAll
            // call but never for a model or field change.
            this.seekBar.setBarHeight(this.seekBar.getResources().getDimension(R.dimen.radio_play_seekbar_progress_height));
            SeekBarBindingAdapters.bindTagColor(this.seekBar, RadioUtil.getColor2(R.color.white));
            // These DP_1 progress values are overwritten later in the same pass, because masks
            // 0x60200 and 0x60020 also contain 0x40000.
            SeekBarBindingAdapters.bindSecondaryProgress(this.seekBar, DisplayUtils.DP_1);
            SeekBarBindingAdapters.bindProgress(this.seekBar, DisplayUtils.DP_1);
            SeekBarBindingAdapters.bindThumb(this.seekBar, RadioUtil.getDrawable2(R.drawable.player_fragment_seek_bar_thumb));
            SeekBarBindingAdapters.bindTouchArea(this.seekBar, (float) DisplayUtils.DP_10);
            // Theme colours are resolved from the root view's context on every run of this block.
            SeekBarBindingAdapters.bindSeekBarColors(this.seekBar, ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinL5), RadioUtil.getColor2(R.color.radio_seek_bar_progress), ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinL4));
            SeekBarBindingAdapters.bindSeekBarProgressColors(this.seekBar, ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinB24), ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinB25));
        }
        if ((0x60010L & dirtyFlags) != 0L) {
            // A null listener is passed on when the model or its field is null.
            SeekBarBindingAdapters.bindSeekBarChangeListener(this.seekBar, onProgressChangeListener);
        }
        if ((0x70000L & dirtyFlags) != 0L) {
            SeekBarBindingAdapters.bindTagClickListener(this.seekBar, onTagClickListener);
        }
        if ((0x60200L & dirtyFlags) != 0L) {
            // Must stay after the styling block. On an invalidateAll pass both run, and this later
            // call applies the model's progress in place of the DP_1 value.
            SeekBarBindingAdapters.bindProgress(this.seekBar, progress);
        }
        if ((0x60020L & dirtyFlags) != 0L) {
            // Same ordering as progress: the model's secondary progress from getVolume replaces
            // the DP_1 value set above.
            SeekBarBindingAdapters.bindSecondaryProgress(this.seekBar, secondaryProgress);
        }
        if ((0x60400L & dirtyFlags) != 0L) {
            this.seekBar.setTags(tags);
        }
        if ((0x68000L & dirtyFlags) != 0L) {
            SeekBarBindingAdapters.bindThumbVisibility(this.seekBar, thumbVisible);
        }
        if ((0x60880L & dirtyFlags) != 0L) {
            // Called with 0 for any bound whose field is missing; a null model gives start 0 and
            // end 0.
            SeekBarBindingAdapters.bindRange(this.seekBar, rangeStart, rangeEnd);
        }
    }

    /**
     * Routes clicks on the more button to onRewindClick. bind returns null for a null presenter so
     * the view gets no listener; executeBindings calls bind only with a non-null presenter.
     */
    public static class FifthActionListener
    implements View.OnClickListener {
        private ProgressPresenterBase value;

        public FifthActionListener bind(ProgressPresenterBase progressPresenterBase) {
            this.value = progressPresenterBase;
            return progressPresenterBase == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onRewindClick(view);
        }
    }

    /**
     * Routes clicks on the favorite button to onPrevClick. bind stores the presenter and returns
     * this, or null for a null presenter.
     */
    public static class FourthActionListener
    implements View.OnClickListener {
        private ProgressPresenterBase value;

        public FourthActionListener bind(ProgressPresenterBase progressPresenterBase) {
            this.value = progressPresenterBase;
            return progressPresenterBase == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPrevClick(view);
        }
    }

    /**
     * Routes clicks on the play button to onPlayClick, using the presenter stored by the latest
     * bind.
     */
    public static class ThirdActionListener
    implements View.OnClickListener {
        private ProgressPresenterBase value;

        public ThirdActionListener bind(ProgressPresenterBase progressPresenterBase) {
            this.value = progressPresenterBase;
            return progressPresenterBase == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPlayClick(view);
        }
    }

    /**
     * Routes clicks on the share button to onForwardClick, using the presenter stored by the
     * latest bind.
     */
    public static class SecondActionListener
    implements View.OnClickListener {
        private ProgressPresenterBase value;

        public SecondActionListener bind(ProgressPresenterBase progressPresenterBase) {
            this.value = progressPresenterBase;
            return progressPresenterBase == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onForwardClick(view);
        }
    }

    /**
     * Routes clicks on the next button to onNextClick, using the presenter stored by the latest
     * bind.
     */
    public static class FirstActionListener
    implements View.OnClickListener {
        private ProgressPresenterBase value;

        public FirstActionListener bind(ProgressPresenterBase progressPresenterBase) {
            this.value = progressPresenterBase;
            return progressPresenterBase == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onNextClick(view);
        }
    }

}
