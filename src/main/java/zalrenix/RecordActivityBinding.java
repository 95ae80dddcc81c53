/*
 * Binds a RadioRecordViewModel to the recording screen: a time ruler, a time label, two image
 * buttons in a bottom panel and six included child bindings that receive view models from it.
 * Inputs are the view model, observables and included bindings registered as local fields 0 to 10,
 * and invalidateAll; each of these sets one bit in dirtyFlags and requests a rebind.
 * executeBindings takes the bits, reads only the view-model fields whose masks are hit, updates
 * the matching views, and then runs each child binding so the values it just handed down are
 * applied in the same pass. Ruler events and button clicks come back through IndexedTimeListener,
 * IndexedTimeSelectListener and ClickHandler, with ids 1 to 4, and are forwarded to the view model
 * or to its recordBottomViewModel.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.tencent.radio.R;
import com.tencent.radio.ugc.model.ObservableTimeFormatter;
import com.tencent.radio.ugc.record.widget.AudioTimeRulerView;

public class RecordActivityBinding extends UgcRecordTimelineBinding implements ClickHandler.ClickCallback, IndexedTimeListener.IndexedTimeCallback, IndexedTimeSelectListener.IndexedTimeSelectCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bits 1 to 1024 follow local fields 0 to 10 in order (for example 4 is recordTime, 8
     * recordState, 32 progressText, 256 panelVisible, 512 mode), 2048 is a new view model and 4096
     * is a full rebind. Bits from 8192 up are set only on the local copy in executeBindings, to
     * record which branch was taken.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final PercentRelativeLayout recordRoot;
    /**
     * This is the include in slot 12; it is invalidated, given the lifecycle owner and executed
     * alongside the five children kept by the superclass.
     */
    @Nullable
    private final RecordRotateSelectBinding selectMicBinding;
    @Nullable
    private final AudioTimeRulerView.OnUpdateListener rulerUpdateListener;
    @NonNull
    private final LinearLayout bottomPanel;
    @NonNull
    private final ImageButton auditionButton;
    @Nullable
    private final View.OnClickListener auditionClickListener;
    @NonNull
    private final ImageButton secondaryButton;
    @Nullable
    private final View.OnClickListener secondaryClickListener;
    @Nullable
    private final AudioTimeRulerView.OnSeekListener rulerSeekListener;

    static {
        // View slot 0, the root, hosts four includes whose bindings go to slots 7, 8, 11 and 12.
        // Slot 6, the ViewAnimator, hosts two includes that go to slots 9 and 10. The names, slots
        // and layout ids are matched by position in each array.
        includedLayouts.setIncludes(0, new String[]{"record_action_bar_title_view", "radio_ugc_captions_panel_layout", "radio_record_bottom", "radio_record_select_mic"}, new int[]{7, 8, 11, 12}, new int[]{R.layout.record_action_bar_title_view, R.layout.radio_ugc_captions_panel_layout, R.layout.radio_record_bottom, R.layout.radio_record_select_mic});
        includedLayouts.setIncludes(6, new String[]{"radio_record_original_layout", "radio_record_layout_script"}, new int[]{9, 10}, new int[]{R.layout.radio_record_original_layout, R.layout.radio_record_layout_script});
    }

    public RecordActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots and creates the included bindings described in
        // includedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }

    private RecordActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 local fields, ids 0 to 10 as handled in onFieldChange. Each cast must match what the
        // layout places in that slot; for example, slot 10 (radio_record_layout_script) is cast to
        // LoadingRecyclerBinding and slot 9 (radio_record_original_layout) to RecordLayoutBinding.
        super(bindingComponent, root, 11, (UgcVolumeContainerBinding) bindings[11], (LengthLimitBinding) bindings[8], (RecordLayoutBinding) bindings[9], (LoadingRecyclerBinding) bindings[10], (ViewAnimator) bindings[6], (AudioTimeRulerView) bindings[1], (TextView) bindings[2], (ViewStateBinding) bindings[7]);
        this.recordRoot = (PercentRelativeLayout) bindings[0];
        this.recordRoot.setTag(null);
        this.selectMicBinding = (RecordRotateSelectBinding) bindings[12];
        // Registers the slot-12 include as a child of this binding.
        setContainedBinding(this.selectMicBinding);
        this.bottomPanel = (LinearLayout) bindings[3];
        this.bottomPanel.setTag(null);
        this.auditionButton = (ImageButton) bindings[4];
        this.auditionButton.setTag(null);
        this.secondaryButton = (ImageButton) bindings[5];
        this.secondaryButton.setTag(null);
        this.animator.setTag(null);
        this.timeRuler.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 go to the ruler listeners and ids 3 and 4 to the two buttons; onItemClick
        // switches on 3 and 4.
        this.rulerUpdateListener = new IndexedTimeSelectListener(this, 2);
        this.auditionClickListener = new ClickHandler(this, 3);
        this.rulerSeekListener = new IndexedTimeListener(this, 1);
        this.secondaryClickListener = new ClickHandler(this, 4);
        // Starts with a full rebind, so the ruler styling and listeners under bit 4096 are applied
        // on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns bit 4096 alone, which hits every mask in executeBindings, and then
            // invalidates each child so that they rebind as well.
            this.dirtyFlags = 4096;
        }
        this.header.invalidateAll();
        this.toolbar.invalidateAll();
        this.volumeBar.invalidateAll();
        this.panel.invalidateAll();
        this.bottomBar.invalidateAll();
        this.selectMicBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding's own bits are set or if any of the six children has work.
        return (((((this.header.hasPendingBindings() || this.toolbar.hasPendingBindings()) || this.volumeBar.hasPendingBindings()) || this.panel.hasPendingBindings()) || this.bottomBar.hasPendingBindings()) || this.selectMicBinding.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 24 is the view-model variable id, the same id passed to notifyPropertyChanged in
        // setViewModel.
        if (24 != variableId) {
            return false;
        }
        setViewModel((RadioRecordViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RadioRecordViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2048 is in every view-model mask (0x1800, 0x1804, 0x1808, 0x1824, 0x1902,
            // 0x1a00), so a new model refreshes every derived value and re-points every observable
            // registration.
            this.dirtyFlags = 2048 | this.dirtyFlags;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each child so they follow this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.volumeBar.setLifecycleOwner(lifecycleOwner);
        this.panel.setLifecycleOwner(lifecycleOwner);
        this.bottomBar.setLifecycleOwner(lifecycleOwner);
        this.selectMicBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 1 is recordBottomViewModel.recording, 2
        // recordTime, 3 recordState, 5 progressText, 8 panelVisible, 9 mode; slots 0, 4, 6, 7 and
        // 10 hold included bindings.
        switch (localFieldId) {
            case 0:
                return onChangeActionBarState((LengthLimitBinding) object, fieldId);
            case 1:
                return onChangeAuditionState((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTimeFormatter((ObservableTimeFormatter) object, fieldId);
            case 3:
                return onChangeRecordMode((ObservableInt) object, fieldId);
            case 4:
                return onChangeRulerModel((ViewStateBinding) object, fieldId);
            case 5:
                return onChangeTitle((ObservableField) object, fieldId);
            case 6:
                return onChangeActionBarTitle((RecordVolumeContainerBinding) object, fieldId);
            case 7:
                return onChangeBottomPanel((RecordLayoutBinding) object, fieldId);
            case 8:
                return onChangeVisibility((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeRecordingTime((ObservableInt) object, fieldId);
            case 10:
                return onChangeLoadingState((LoadingRecyclerBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each handler sets only its own bit and only for fieldId 0. Bits 1, 16, 64, 128 and 1024 from
     * the included-binding slots are not tested by any mask in executeBindings; they only cause
     * another pass.
     */
    private boolean onChangeActionBarState(LengthLimitBinding ActionBarState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeAuditionState(ObservableBoolean AuditionState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTimeFormatter(ObservableTimeFormatter TimeFormatter, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeRecordMode(ObservableInt RecordMode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeRulerModel(ViewStateBinding RulerModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    private boolean onChangeActionBarTitle(RecordVolumeContainerBinding ActionBarTitle, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    private boolean onChangeBottomPanel(RecordLayoutBinding BottomPanel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    private boolean onChangeVisibility(ObservableBoolean Visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    private boolean onChangeRecordingTime(ObservableInt RecordingTime, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    private boolean onChangeLoadingState(LoadingRecyclerBinding LoadingState, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The copy and clear happen together under the lock, so changes made during the pass
            // set new bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CharSequence timeTextGet = null;
        LyricCaptureViewModel captionsViewModel = null;
        int modeGet = 0;
        AudioRulerDataSource audioRulerDataSourceGetAudioRuler = null;
        ReverbSelectViewModel selectMicViewModel = null;
        AudioTimeRulerView.LayoutStrategy audioTimeRulerViewInitializationParamsGetRulerParams = null;
        boolean titleGetIsEmpty = false;
        RecordBottomViewModel recordBottomViewModelGet = null;
        float timeTextMarginTop = 0.0f;
        ActionPresenter titleBarViewModel = null;
        RadioRecordViewModel viewModel = this.viewModel;
        String titleGet;
        Drawable auditionDrawable;
        int bottomPanelVisibility;
        ObservableTimeFormatter timeFormatterR5;
        // 0x1b2e is the union of every bit that feeds a view-model read: 2, 4, 8, 32, 256, 512,
        // 2048 and 4096.
        if ((0x1b2eL & dirtyFlags) != 0) {
            // Child view models and ruler setup objects are read only for a new model or a full
            // rebind. A null model leaves them null, and those nulls are still pushed to the
            // children and the ruler below.
            if ((0x1800L & dirtyFlags) != 0 && viewModel != null) {
                captionsViewModel = viewModel.lyricViewModel;
                audioRulerDataSourceGetAudioRuler = viewModel.waveformModel;
                selectMicViewModel = viewModel.recordTopViewModel;
                audioTimeRulerViewInitializationParamsGetRulerParams = viewModel.rulerInitializer;
                titleBarViewModel = viewModel.recordExtraViewModel;
            }
            if ((0x1804L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    timeFormatterR5 = viewModel.recordTime;
                } else {
                    timeFormatterR5 = null;
                }
                // Points slot 2 at the current model's recordTime, so its changes set bit 4.
                updateRegistration(2, timeFormatterR5);
                if (timeFormatterR5 != null) {
                    timeTextGet = timeFormatterR5.get();
                }
            } else {
                timeFormatterR5 = null;
            }
            // recordState feeds only timeRuler.setMode below.
            if ((0x1808L & dirtyFlags) != 0) {
                ObservableInt viewModelOriginalObservableInt;
                if (viewModel != null) {
                    viewModelOriginalObservableInt = viewModel.recordState;
                } else {
                    viewModelOriginalObservableInt = null;
                }
                updateRegistration(3, viewModelOriginalObservableInt);
                if (viewModelOriginalObservableInt != null) {
                    modeGet = viewModelOriginalObservableInt.get();
                }
            }
            // progressText is read for the content description of timeText.
            if ((0x1824L & dirtyFlags) != 0) {
                ObservableField<String> titleR7;
                if (viewModel != null) {
                    titleR7 = viewModel.progressText;
                } else {
                    titleR7 = null;
                }
                updateRegistration(5, titleR7);
                if (titleR7 != null) {
                    titleGet = titleR7.get();
                } else {
                    titleGet = null;
                }
                // Only a null progressText counts as missing; an empty string is kept and used as
                // the description. Bit 16384 marks the null case so that recordTime is read below.
                titleGetIsEmpty = titleGet == null;
                if ((0x1824L & dirtyFlags) != 0) {
                    if (titleGetIsEmpty) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
            } else {
                titleGet = null;
            }
            // 0x1902 is the model bits plus panelVisible (256) and recording (2), the two
            // observables read from recordBottomViewModel.
            if ((0x1902L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    recordBottomViewModelGet = viewModel.recordBottomViewModel;
                } else {
                    recordBottomViewModelGet = null;
                }
                if ((0x1802L & dirtyFlags) != 0) {
                    ObservableBoolean auditionStateReplayVisible;
                    if (recordBottomViewModelGet != null) {
                        auditionStateReplayVisible = recordBottomViewModelGet.recording;
                    } else {
                        auditionStateReplayVisible = null;
                    }
                    // Re-points slot 1 at the recording flag of the current recordBottomViewModel;
                    // a null bottom model registers null and reads false.
                    updateRegistration(1, auditionStateReplayVisible);
                    boolean auditionStateGet;
                    if (auditionStateReplayVisible != null) {
                        auditionStateGet = auditionStateReplayVisible.get();
                    } else {
                        auditionStateGet = false;
                    }
                    if ((0x1802L & dirtyFlags) != 0) {
                        if (auditionStateGet) {
                            dirtyFlags |= 1048576;
                        } else {
                            dirtyFlags |= 524288;
                        }
                    }
                    // recording true shows ic_ugc_pauseaudition; false, or no bottom model, shows
                    // ic_ugc_audition.
                    if (auditionStateGet) {
                        auditionDrawable = getDrawableFromResource(this.auditionButton, R.drawable.ic_ugc_pauseaudition);
                    } else {
                        auditionDrawable = getDrawableFromResource(this.auditionButton, R.drawable.ic_ugc_audition);
                    }
                } else {
                    auditionDrawable = null;
                }
                if ((0x1900L & dirtyFlags) != 0) {
                    ObservableBoolean recordBottomViewModelRestartEnabled;
                    if (recordBottomViewModelGet != null) {
                        recordBottomViewModelRestartEnabled = recordBottomViewModelGet.panelVisible;
                    } else {
                        recordBottomViewModelRestartEnabled = null;
                    }
                    updateRegistration(8, recordBottomViewModelRestartEnabled);
                    boolean restartEnabledGet;
                    if (recordBottomViewModelRestartEnabled != null) {
                        restartEnabledGet = recordBottomViewModelRestartEnabled.get();
                    } else {
                        restartEnabledGet = false;
                    }
                    if ((0x1900L & dirtyFlags) != 0) {
                        if (restartEnabledGet) {
                            dirtyFlags |= 262144;
                        } else {
                            dirtyFlags |= 131072;
                        }
                    }
                    // The bottom panel is VISIBLE (0) when panelVisible is true, and INVISIBLE (4)
                    // when it is false or when recordBottomViewModel is null.
                    bottomPanelVisibility = restartEnabledGet ? 0 : 4;
                } else {
                    bottomPanelVisibility = 0;
                }
            } else {
                auditionDrawable = null;
                bottomPanelVisibility = 0;
                recordBottomViewModelGet = null;
            }
            if ((0x1a00L & dirtyFlags) != 0) {
                ObservableInt viewModeOriginal;
                if (viewModel != null) {
                    viewModeOriginal = viewModel.mode;
                } else {
                    viewModeOriginal = null;
                }
                updateRegistration(9, viewModeOriginal);
                // True for any non-zero mode; a null mode observable counts as 0.
                boolean viewModeOriginalGetIsEmpty = (viewModeOriginal != null ? viewModeOriginal.get() : 0) != 0;
                if ((0x1a00L & dirtyFlags) != 0) {
                    if (viewModeOriginalGetIsEmpty) {
                        dirtyFlags |= 65536;
                    } else {
                        dirtyFlags |= 32768;
                    }
                }
                if (viewModeOriginalGetIsEmpty) {
                    // Example: mode 0 uses radio_time_clock_margin_top_script, and mode 1 uses
                    // radio_time_clock_margin_top_original.
                    timeTextMarginTop = this.timeText.getResources().getDimension(R.dimen.radio_time_clock_margin_top_original);
                } else {
                    timeTextMarginTop = this.timeText.getResources().getDimension(R.dimen.radio_time_clock_margin_top_script);
                }
            }
        } else {
            auditionDrawable = null;
            titleGet = null;
            bottomPanelVisibility = 0;
            titleBarViewModel = null;
            timeFormatterR5 = null;
            timeTextGet = null;
        }
        // This read is needed when only progressText changed (bit 32). The recordTime block above
        // was skipped, so without it the fallback description would be null. Example: dirty bits
        // 32 with a null title arrive here with timeTextGet still null, and it is filled from
        // recordTime.
        if ((16384 & dirtyFlags) != 0) {
            if (viewModel != null) {
                timeFormatterR5 = viewModel.recordTime;
            }
            updateRegistration(2, timeFormatterR5);
            if (timeFormatterR5 != null) {
                timeTextGet = timeFormatterR5.get();
            }
        }
        // Falls back to the displayed time when no title is set.
        CharSequence contentDescription = (0x1824L & dirtyFlags) != 0 ? titleGetIsEmpty ? timeTextGet : titleGet : null;
        // Child view models are pushed before the executeBindingsOn calls at the end, so each
        // child binds the new values in this same pass.
        if ((0x1800L & dirtyFlags) != 0) {
            this.bottomBar.setViewModel(recordBottomViewModelGet);
            this.selectMicBinding.setViewModel(selectMicViewModel);
            this.toolbar.setViewModel(captionsViewModel);
            this.timeRuler.setLayoutStrategy(audioTimeRulerViewInitializationParamsGetRulerParams);
            this.timeRuler.setRulerAdapter(audioRulerDataSourceGetAudioRuler);
            this.header.setViewState(titleBarViewModel);
        }
        // Gated by the panelVisible bit (256) or a model change.
        if ((0x1900L & dirtyFlags) != 0) {
            this.bottomPanel.setVisibility(bottomPanelVisibility);
        }
        if ((0x1802L & dirtyFlags) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.auditionButton, auditionDrawable);
        }
        // Ruler styling and all four listeners do not depend on the view model, so they are
        // applied only on a full rebind.
        if ((4096 & dirtyFlags) != 0) {
            this.auditionButton.setOnClickListener(this.auditionClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
            this.timeRuler.setRulerColor(ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinL1));
            this.timeRuler.setRulerHeight(this.timeRuler.getResources().getDimension(R.dimen.radio_time_ruler_height));
            this.timeRuler.setRulerPrecision(4);
            this.timeRuler.setRulerSecondWidth(this.timeRuler.getResources().getDimension(R.dimen.radio_time_ruler_second_width));
            this.timeRuler.setRulerSecondaryHeight(0.0f);
            this.timeRuler.setRulerStrokeWidth(1.0f);
            this.timeRuler.setWaveColor(getColorFromResource(this.timeRuler, R.color.radio_time_ruler_line));
            this.timeRuler.setWaveScalePrecision(20);
            this.timeRuler.setRulerGravity(80);
            this.timeRuler.setOnSeekListener(this.rulerSeekListener);
            this.timeRuler.setOnUpdateListener(this.rulerUpdateListener);
        }
        if ((0x1808L & dirtyFlags) != 0) {
            // setMode receives the value of recordState; mode drives only the label margin.
            this.timeRuler.setMode(modeGet);
        }
        if ((0x1a00L & dirtyFlags) != 0) {
            // A change of mode alone (bit 512) moves the label without touching its text.
            ViewBindings.bindMarginTop(this.timeText, timeTextMarginTop);
        }
        if ((0x1804L & dirtyFlags) != 0) {
            // With a null model or a null recordTime, the label text is set to null.
            TextViewBindingAdapter.setText(this.timeText, timeTextGet);
        }
        if ((0x1824L & dirtyFlags) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.timeText.setContentDescription(contentDescription);
            }
        }
        // Children run after this binding's own updates, in this fixed order.
        executeBindingsOn(this.header);
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.volumeBar);
        executeBindingsOn(this.panel);
        executeBindingsOn(this.bottomBar);
        executeBindingsOn(this.selectMicBinding);
    }

    @Override
    public final void onTimeSelected(int sourceId, AudioTimeRulerView timeRuler, long time) {
        // Passes the ruler time to seekRecording unchanged; with no model the event is dropped.
        RadioRecordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.seekRecording(time);
        }
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Id 3 is the audition button (onPauseClicked) and id 4 is the secondary button
        // (onRestartClicked). Each needs both the model and its recordBottomViewModel; otherwise
        // the click is ignored, and any other id does nothing.
        switch (callbackId) {
            case 3: {
                RadioRecordViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    RecordBottomViewModel viewModel2 = viewModel.recordBottomViewModel;
                    if (viewModel2 != null) {
                        viewModel2.onPauseClicked();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                RadioRecordViewModel viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    RecordBottomViewModel viewModel3 = viewModel2.recordBottomViewModel;
                    if (viewModel3 != null) {
                        viewModel3.onRestartClicked();
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onTimeChanged(int sourceId, AudioTimeRulerView timeRuler, long time) {
        RadioRecordViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            // Scales the ruler time by 1000 before onTimeTick, whereas seekRecording gets it
            // unscaled; for example, 12 becomes 12000.
            viewModel.onTimeTick(time * 1000);
        }
    }
}
