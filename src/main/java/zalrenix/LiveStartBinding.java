/*
 * Binds a live-start layout to an AvLiveCreateViewModel. A new model, or a change in one of its
 * six observable fields, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * reads and clears those bits and updates only the views whose inputs changed. The constructor
 * pulls the views out of the inflated root, installs a two-way title link and a per-keystroke
 * watcher, and calls invalidateAll so the first pass runs every block. Until a model is set, every
 * click listener is null and every flag reads as false. Six small listener classes forward view
 * clicks to model methods.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;

/**
 * Implements IndexedTextCallback so that titleTextWatcher can call back into onTextChanged2 on
 * each edit.
 */
public class LiveStartBinding extends CommentInputBinding implements IndexedTextWatcher.IndexedTextCallback {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 12 and 13 of the bindings array; the constructor fills slots 0 to
     * 11 separately.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener instances are created lazily in executeBindings and reused on every later pass,
     * each rebound to the current view model.
     */
    private LiveStartBinding.StartClickListener startClickListener;
    private LiveStartBinding.BookClickListener bookClickListener;
    private LiveStartBinding.CameraClickListener cameraClickListener;
    private LiveStartBinding.BackClickListener backClickListener;
    private LiveStartBinding.SwitchClickListener switchClickListener;
    private LiveStartBinding.StopClickListener stopClickListener;
    /**
     * Inverse side of the two-way title binding: copies the editCommentInput text into the model's
     * title field.
     */
    private InverseBindingListener viewModelTextListener;
    /**
     * Bit set of pending changes. Bits 1, 2, 4, 8, 16 and 32 stand for observable slots 0 to 5, 64
     * for a new view model and 128 for invalidateAll. Every read and write is guarded by
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final AsyncImageView coverImage;
    @NonNull
    private final ImageView videoModeButton;
    @NonNull
    private final ImageView startButton;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final ImageView cameraButton;
    @NonNull
    private final RelativeLayout stopLayout;
    @NonNull
    private final TextView statusText;
    /**
     * Created with index 1, which reaches onTextChanged2 unchanged.
     */
    @Nullable
    private final TextViewBindingAdapter.OnTextChanged titleTextWatcher;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.camera_type, 13);
    }

    /**
     * Fed by mapBindings. The bindings array holds 14 views by slot, and 6 is the number of
     * observable slots that onFieldChange handles.
     */
    private LiveStartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6, (ImageView) bindings[8], (FrameLayout) bindings[13], (ImageView) bindings[2], (LinearLayout) bindings[12], (AsyncImageView) bindings[5], (ExtendEditText) bindings[3]);
        this.viewModelTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Writes the text back only when both the model and its title field are non-null;
                // otherwise the edit is not stored in the model.
                String callbackArg0 = TextViewBindingAdapter.getTextString(LiveStartBinding.this.editCommentInput);
                AvLiveCreateViewModel viewModelGetTitle = LiveStartBinding.this.viewModel;
                boolean viewModelGetTitleJavaLangObjectNull = (viewModelGetTitle != null);
                if (viewModelGetTitleJavaLangObjectNull) {
                    ObservableField<String> viewModelTitle = viewModelGetTitle.getTitle();

                    boolean viewModelTitleJavaLangObjectNull = (viewModelTitle != null);
                    if (viewModelTitleJavaLangObjectNull) {

                        viewModelTitle.set(callbackArg0);
                    }
                }
            }
        };
        this.mDirtyFlags = -1L;
        // Each view's tag is cleared here, after mapBindings has located the views.
        this.imgSampleIcon.setTag(null);
        this.closeButton.setTag(null);
        this.avatarView.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (AsyncImageView) bindings[1];
        this.coverImage.setTag(null);
        this.videoModeButton = (ImageView) bindings[10];
        this.videoModeButton.setTag(null);
        this.startButton = (ImageView) bindings[11];
        this.startButton.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.cameraButton = (ImageView) bindings[6];
        this.cameraButton.setTag(null);
        this.stopLayout = (RelativeLayout) bindings[7];
        this.stopLayout.setTag(null);
        this.statusText = (TextView) bindings[9];
        this.statusText.setTag(null);
        this.editCommentInput.setTag(null);
        setRootTag(root);
        this.titleTextWatcher = new IndexedTextWatcher(this, 1);
        // Marks everything dirty so that the first executeBindings runs every block, including the
        // one-time setup guarded by bit 128.
        invalidateAll();

    }

    public LiveStartBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {

        // 14 is the total slot count and matches indices 0 to 13 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));

    }


    /**
     * Replaces any pending bits with 128 alone. Every mask in executeBindings includes 128, so
     * this still refreshes every view on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // True while any bit is set, whether from a field change, a new model or
            // invalidateAll.
            return this.mDirtyFlags != 0L;

        }
    }

    /**
     * Variable id 24 is the view model. Any other id is not handled and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (24 == variableId) {

            setViewModel((AvLiveCreateViewModel) variable);

        } else {

            handled = false;

        }

        return handled;

    }

    /**
     * Stores the model and sets bit 64. Because 64 is in every mask of executeBindings, each block
     * re-reads the model, re-registers its observables and rebinds listeners. A null model is
     * accepted and leaves listeners null and flags false on the next pass.
     */
    @Override
    public void setViewModel(@Nullable AvLiveCreateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        // Reports a change of bindable id 24 to observers of this binding, then schedules a
        // binding pass.
        this.notifyPropertyChanged(24);
        super.requestRebind();

    }

    /**
     * Called when an observable registered in slot localFieldId changes; routes to a handler that
     * sets that slot's dirty bit. Returns true only when the handler accepted fieldId. An unknown
     * slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            // executeBindings registers the start-time field in slot 0, the title in slot 1,
            // canSubmit in 2, the cover path in 3, frontCamera in 4 and publicFlag in 5.
            case 0:
                result = this.onChangeTitle((ObservableField) object, fieldId);
                break;
            case 1:
                result = this.onChangeSubtitle((ObservableField) object, fieldId);
                break;
            case 2:
                result = this.onChangeLiveFlag((ObservableBoolean) object, fieldId);
                break;
            case 3:
                result = this.onChangeStatus((ObservableField) object, fieldId);
                break;
            case 4:
                result = this.onChangeCameraFlag((ObservableBoolean) object, fieldId);
                break;
            case 5:
                result = this.onChangeVideoFlag((ObservableBoolean) object, fieldId);
        }

        return result;
    }

    /**
     * Only fieldId 0 marks the slot dirty. Any other id returns false and sets no bit.
     */
    private boolean onChangeTitle(ObservableField<String> titleObservableField, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }

            result = true;
        }

        return result;
    }

    /**
     * Same pattern for slot 1, setting bit 2.
     */
    private boolean onChangeSubtitle(ObservableField<String> subtitleObservableField, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }

            result = true;
        }

        return result;
    }

    /**
     * Slot 2, bit 4.
     */
    private boolean onChangeLiveFlag(ObservableBoolean liveFlagObservableBoolean, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }

            result = true;
        }

        return result;
    }

    /**
     * Slot 3, bit 8.
     */
    private boolean onChangeStatus(ObservableField<String> statusObservableField, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }

            result = true;
        }

        return result;
    }

    /**
     * Slot 4, bit 16.
     */
    private boolean onChangeCameraFlag(ObservableBoolean cameraFlagObservableBoolean, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }

            result = true;
        }

        return result;
    }

    /**
     * Slot 5, bit 32.
     */
    private boolean onChangeVideoFlag(ObservableBoolean videoFlagObservableBoolean, int fieldId) {
        boolean result = false;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }

            result = true;
        }

        return result;
    }

    /**
     * Runs in two phases. First it computes new values only for the groups whose mask bits are
     * set, registering each observable so that later changes reach onFieldChange. Then it writes
     * those values into the views under the same masks, so groups that did not change keep their
     * current view state.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        // Flags are copied and zeroed under the lock. A change that arrives while binding sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ObservableField<String> startTimeField = null;
        Drawable videoBackground = null;
        boolean publicFlag = false;
        Drawable startDrawable = null;
        LiveStartBinding.StartClickListener closeClickListener = null;
        int stopLayoutVisibility = 0;
        LiveStartBinding.BookClickListener publicToggleClickListener = null;
        String startButtonContentDescription = null;
        String titleCountText = null;
        String titleString = null;
        BitmapTransform bitmapTransform = null;
        int cameraButtonVisibility = 0;
        LiveStartBinding.CameraClickListener switchCameraClickListener = null;
        LiveStartBinding.BackClickListener confirmClickListener = null;
        float cameraButtonAlpha = 0.0F;
        Drawable cameraBackground = null;
        LiveStartBinding.SwitchClickListener showTipClickListener = null;
        LiveStartBinding.StopClickListener pickTimeClickListener = null;
        float startButtonAlpha = 0.0F;
        Drawable startBackground = null;
        AvLiveCreateViewModel viewModel = this.viewModel;
        String startTimeString;
        String coverPathString;
        String cameraButtonContentDescription;
        String videoModeButtonContentDescription;

        // 255 covers bits 1 through 128. When none is set, the else branch gives the shared locals
        // empty defaults.
        if ((dirtyFlags & 255L) != 0L) {
            // 193 is 128, 64 and 1: a full refresh, a new model or a start-time change.
            if ((dirtyFlags & 193L) != 0L) {
                if (viewModel != null) {
                    startTimeField = viewModel.getStartTime();
                }
                // Points slot 0 at this field, or at nothing when it is null, so that later
                // changes arrive as localFieldId 0.
                updateRegistration(0, startTimeField);
                if (startTimeField != null) {
                    startTimeString = startTimeField.get();
                } else {
                    startTimeString = null;
                }
                // Null and empty strings both count as empty and select the normal rather than the
                // selected order-time icon. For example, a null start time shows
                // btn_ordertime_normal_gray and sets statusText to null.
                boolean startTimeEmpty = TextUtils.isEmpty(startTimeString);
                if ((dirtyFlags & 193L) != 0L) {
                    if (startTimeEmpty) {
                        dirtyFlags |= 134217728L;
                    } else {
                        dirtyFlags |= 67108864L;
                    }
                }
                startBackground = startTimeEmpty ? getDrawableFromResource(this.imgSampleIcon, R.drawable.btn_ordertime_normal_gray)
                        : getDrawableFromResource(this.imgSampleIcon, R.drawable.btn_ordertime_selected_gray);
            } else {
                startTimeString = null;
            }

            // 192 fires only on a full refresh or a new model. The listeners and appoint mode are
            // read straight from the model rather than from an observable.
            if ((dirtyFlags & 192L) != 0L) {
                boolean isAppointModeBoolean;
                // Each listener is created once and rebound to the current model. Its setViewModel
                // returns the listener itself, and that return value is what the view receives.
                if (viewModel != null) {
                    LiveStartBinding.StartClickListener startListener;
                    if (this.startClickListener == null) {
                        startListener = new LiveStartBinding.StartClickListener();
                        this.startClickListener = startListener;
                    } else {
                        startListener = this.startClickListener;
                    }
                    closeClickListener = startListener.setViewModel(viewModel);
                    isAppointModeBoolean = viewModel.isAppointMode();
                    LiveStartBinding.BookClickListener bookListener;
                    if (this.bookClickListener == null) {
                        bookListener = new LiveStartBinding.BookClickListener();
                        this.bookClickListener = bookListener;
                    } else {
                        bookListener = this.bookClickListener;
                    }
                    publicToggleClickListener = bookListener.setViewModel(viewModel);
                    bitmapTransform = viewModel.createCoverCropParam();
                    LiveStartBinding.CameraClickListener cameraListener;
                    if (this.cameraClickListener == null) {
                        cameraListener = new LiveStartBinding.CameraClickListener();
                        this.cameraClickListener = cameraListener;
                    } else {
                        cameraListener = this.cameraClickListener;
                    }
                    switchCameraClickListener = cameraListener.setViewModel(viewModel);
                    LiveStartBinding.BackClickListener backListener;
                    if (this.backClickListener == null) {
                        backListener = new LiveStartBinding.BackClickListener();
                        this.backClickListener = backListener;
                    } else {
                        backListener = this.backClickListener;
                    }
                    confirmClickListener = backListener.setViewModel(viewModel);
                    LiveStartBinding.SwitchClickListener switchListener;
                    if (this.switchClickListener == null) {
                        switchListener = new LiveStartBinding.SwitchClickListener();
                        this.switchClickListener = switchListener;
                    } else {
                        switchListener = this.switchClickListener;
                    }
                    showTipClickListener = switchListener.setViewModel(viewModel);
                    LiveStartBinding.StopClickListener stopListener;
                    if (this.stopClickListener == null) {
                        stopListener = new LiveStartBinding.StopClickListener();
                        this.stopClickListener = stopListener;
                    } else {
                        stopListener = this.stopClickListener;
                    }
                    pickTimeClickListener = stopListener.setViewModel(viewModel);
                } else {
                    // Without a model, appoint mode reads as false, so the layout falls back to
                    // live mode and every listener stays null.
                    isAppointModeBoolean = false;
                }

                if ((dirtyFlags & 192L) != 0L) {
                    if (isAppointModeBoolean) {
                        dirtyFlags = dirtyFlags | 2048L | 8192L | 32768L | 131072L;
                    } else {
                        dirtyFlags = dirtyFlags | 1024L | 4096L | 16384L | 65536L;
                    }
                }

                // Appoint mode shows the start-order drawable, makes stopLayout visible (0) and
                // hides the camera button (8, gone). Live mode does the reverse and shows the
                // start-live drawable.
                startDrawable = isAppointModeBoolean ? getDrawableFromResource(this.startButton, R.drawable.btn_startorder_solidgold)
                        : getDrawableFromResource(this.startButton, R.drawable.btn_startlive_solidgold);
                stopLayoutVisibility = isAppointModeBoolean ? 0 : 8;
                startButtonContentDescription = isAppointModeBoolean
                        ? this.startButton.getResources().getString(R.string.av_live_start_book_content_desc)
                        : this.startButton.getResources().getString(R.string.av_live_start_live_content_desc);
                cameraButtonVisibility = isAppointModeBoolean ? 8 : 0;
            }

            // 194 adds bit 2, the title slot.
            if ((dirtyFlags & 194L) != 0L) {
                ObservableField<String> titleField;
                if (viewModel != null) {
                    titleField = viewModel.getTitle();
                } else {
                    titleField = null;
                }
                updateRegistration(1, titleField);
                if (titleField != null) {
                    titleString = titleField.get();
                }
                // The counter shows the current length against the fixed limit 15, the same value
                // setMaxLength uses below. For example, the title hello gives arguments 5 and 15,
                // and a null title gives 0 and 15.
                int titleLength = titleString != null ? titleString.length() : 0;
                titleCountText = this.titleText.getResources().getString(R.string.av_title_text_left, Integer.valueOf(titleLength), Integer.valueOf(15));
            }

            // 196 adds bit 4, the canSubmit slot.
            if ((dirtyFlags & 196L) != 0L) {
                ObservableBoolean canSubmit;
                if (viewModel != null) {
                    canSubmit = viewModel.getCanSubmit();
                } else {
                    canSubmit = null;
                }
                updateRegistration(2, canSubmit);
                boolean canSubmitGet;
                if (canSubmit != null) {
                    canSubmitGet = canSubmit.get();
                } else {
                    canSubmitGet = false;
                }
                if ((dirtyFlags & 196L) != 0L) {
                    if (canSubmitGet) {
                        dirtyFlags |= 33554432L;
                    } else {
                        dirtyFlags |= 16777216L;
                    }
                }
                // Only the start button's alpha reflects canSubmit: 1.0 when true, and 0.5 when
                // false or when the field is null.
                startButtonAlpha = canSubmitGet ? 1.0F : 0.5F;
            }

            // 200 adds bit 8, the cover-path slot.
            if ((dirtyFlags & 200L) != 0L) {
                ObservableField<String> coverPathField;
                if (viewModel != null) {
                    coverPathField = viewModel.getCoverPath();
                } else {
                    coverPathField = null;
                }
                updateRegistration(3, coverPathField);
                if (coverPathField != null) {
                    coverPathString = coverPathField.get();
                } else {
                    coverPathString = null;
                }
            } else {
                coverPathString = null;
            }

            // 208 adds bit 16. A null field reads as false and selects the back-camera icon and
            // description.
            if ((dirtyFlags & 208L) != 0L) {
                ObservableBoolean frontCamera;
                if (viewModel != null) {
                    frontCamera = viewModel.getFrontCamera();
                } else {
                    frontCamera = null;
                }
                updateRegistration(4, frontCamera);
                boolean cameraFlagGet;
                if (frontCamera != null) {
                    cameraFlagGet = frontCamera.get();
                } else {
                    cameraFlagGet = false;
                }
                if ((dirtyFlags & 208L) != 0L) {
                    if (cameraFlagGet) {
                        dirtyFlags = 2097152L | dirtyFlags | 536870912L;
                    } else {
                        dirtyFlags = 1048576L | dirtyFlags | 268435456L;
                    }
                }
                if (cameraFlagGet) {
                    cameraBackground = getDrawableFromResource(this.cameraButton, R.drawable.btn_frontcamera_gray);
                } else {
                    cameraBackground = getDrawableFromResource(this.cameraButton, R.drawable.btn_backcamera_gray);
                }
                cameraButtonContentDescription = cameraFlagGet
                        ? this.cameraButton.getResources().getString(R.string.av_live_front_camera_content_desc)
                        : this.cameraButton.getResources().getString(R.string.av_live_back_camera_content_desc);
            } else {
                cameraButtonContentDescription = null;
                cameraBackground = null;
            }

            // 224 adds bit 32. publicFlag drives three outputs: the video or audio mode icon,
            // whether the camera button is enabled, and its alpha. False, including a null field,
            // gives the audio icon and a disabled camera button at 0.5 alpha.
            if ((dirtyFlags & 224L) != 0L) {
                ObservableBoolean publicFlagField;
                if (viewModel != null) {
                    publicFlagField = viewModel.getPublicFlag();
                } else {
                    publicFlagField = null;
                }
                updateRegistration(5, publicFlagField);
                if (publicFlagField != null) {
                    publicFlag = publicFlagField.get();
                } else {
                    publicFlag = false;
                }
                if ((dirtyFlags & 224L) != 0L) {
                    if (publicFlag) {
                        dirtyFlags = 512L | dirtyFlags | 524288L | 8388608L;
                    } else {
                        dirtyFlags = 256L | dirtyFlags | 262144L | 4194304L;
                    }
                }
                videoBackground = publicFlag ? getDrawableFromResource(this.videoModeButton, R.drawable.btn_video_mode_gray)
                        : getDrawableFromResource(this.videoModeButton, R.drawable.btn_audio_mode_gray);
                cameraButtonAlpha = publicFlag ? 1.0F : 0.5F;
                videoModeButtonContentDescription = publicFlag
                        ? this.videoModeButton.getResources().getString(R.string.av_live_video_live_content_desc)
                        : this.videoModeButton.getResources().getString(R.string.av_live_audio_live_content_desc);
            } else {
                videoModeButtonContentDescription = null;
            }
        } else {
            cameraButtonContentDescription = null;
            coverPathString = null;
            startBackground = null;
            startButtonAlpha = 0.0F;
            videoModeButtonContentDescription = null;
            pickTimeClickListener = null;
            startTimeString = null;
        }

        // Second phase: each block writes the values computed above under the same mask.
        if ((dirtyFlags & 193L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.imgSampleIcon, startBackground);
            TextViewBindingAdapter.setText(this.statusText, startTimeString);
        }

        if ((dirtyFlags & 192L) != 0L) {
            // When there is no model these listeners are null, which removes click handling from
            // the views.
            this.closeButton.setOnClickListener(closeClickListener);
            this.avatarView.setOnClickListener(showTipClickListener);
            ImageBindingAdapter.bindProcessor(this.coverImage, bitmapTransform);
            this.videoModeButton.setOnClickListener(publicToggleClickListener);
            this.startButton.setOnClickListener(confirmClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.startButton, startDrawable);
            this.cameraButton.setOnClickListener(switchCameraClickListener);
            this.cameraButton.setVisibility(cameraButtonVisibility);
            this.stopLayout.setOnClickListener(pickTimeClickListener);
            this.stopLayout.setVisibility(stopLayoutVisibility);
            // Content descriptions are set only on API 4 and later, and setAlpha below only on API
            // 11 and later, the levels where those View methods appeared.
            if (getBuildSdkInt() >= 4) {
                this.startButton.setContentDescription(startButtonContentDescription);
            }
        }

        if ((dirtyFlags & 200L) != 0L) {
            // The same cover path is loaded into both avatarView and coverImage.
            ImageBindingAdapter.bindLoad(this.avatarView, coverPathString);
            ImageBindingAdapter.bindLoad(this.coverImage, coverPathString);
        }

        // Bit 128 is set only by invalidateAll. This setup runs on the first pass and on each
        // later full invalidation: a black foreground colour over the cover, a 15-character input
        // limit and the text listeners.
        if ((dirtyFlags & 128L) != 0L) {
            ImageBindingAdapter.bindForegroundDrawable(this.coverImage, ResourceUtils.getDrawable2(R.color.radio_color_black_a40p));
            this.editCommentInput.setMaxLength(15);
            // Installs the per-keystroke watcher and the inverse title listener together; no
            // before-change or after-change callbacks are used.
            TextViewBindingAdapter.setTextWatcher(this.editCommentInput, (TextViewBindingAdapter.BeforeTextChanged) null, this.titleTextWatcher, (TextViewBindingAdapter.AfterTextChanged) null, this.viewModelTextListener);
        }

        if ((dirtyFlags & 224L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.videoModeButton, videoBackground);
            // The camera button is enabled only when publicFlag is true.
            this.cameraButton.setEnabled(publicFlag);
            if (getBuildSdkInt() >= 4) {
                this.videoModeButton.setContentDescription(videoModeButtonContentDescription);
            }
            if (getBuildSdkInt() >= 11) {
                this.cameraButton.setAlpha(cameraButtonAlpha);
            }
        }

        if ((dirtyFlags & 196L) != 0L && getBuildSdkInt() >= 11) {
            this.startButton.setAlpha(startButtonAlpha);
        }

        if ((dirtyFlags & 194L) != 0L) {
            // The model title is pushed into the edit box here, while viewModelTextListener pushes
            // user edits back into the title field.
            TextViewBindingAdapter.setText(this.titleText, titleCountText);
            TextViewBindingAdapter.setText(this.editCommentInput, titleString);
        }

        if ((dirtyFlags & 208L) != 0L) {
            if (getBuildSdkInt() >= 4) {
                this.cameraButton.setContentDescription(cameraButtonContentDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.cameraButton, cameraBackground);
        }
    }

    /**
     * Called by titleTextWatcher on each text change. The index, always 1 from the constructor, is
     * not read. The new text goes to updateSubmitState only when both the model and the text are
     * non-null.
     */
    @Override
    public final void onTextChanged2(int index, CharSequence titleStringToStringNewText, int start, int before, int count) {
        AvLiveCreateViewModel viewModel = this.viewModel;
        boolean viewModelNull = (viewModel != null);
        if (viewModelNull && titleStringToStringNewText != null) {

            String title = titleStringToStringNewText.toString();

            viewModel.updateSubmitState(titleStringToStringNewText.toString());
        }
    }

    /**
     * Attached to stopLayout; forwards clicks to onPickTimeClick. Each listener class below has
     * the same shape and holds one model.
     */
    public static class StopClickListener implements View.OnClickListener {
        private AvLiveCreateViewModel value;

        /**
         * Returns null for a null model, so the view gets no listener. executeBindings attaches
         * listeners only through this return value.
         */
        public LiveStartBinding.StopClickListener setViewModel(AvLiveCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPickTimeClick(view);
        }
    }

    /**
     * Attached to avatarView; forwards clicks to onShowTipClick.
     */
    public static class SwitchClickListener implements View.OnClickListener {
        private AvLiveCreateViewModel value;

        public LiveStartBinding.SwitchClickListener setViewModel(AvLiveCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onShowTipClick(view);
        }
    }

    /**
     * Attached to startButton; forwards clicks to onConfirmClick.
     */
    public static class BackClickListener implements View.OnClickListener {
        private AvLiveCreateViewModel value;

        public LiveStartBinding.BackClickListener setViewModel(AvLiveCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onConfirmClick(view);
        }
    }

    /**
     * Attached to cameraButton; forwards clicks to onSwitchCameraClick.
     */
    public static class CameraClickListener implements View.OnClickListener {
        private AvLiveCreateViewModel value;

        public LiveStartBinding.CameraClickListener setViewModel(AvLiveCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSwitchCameraClick(view);
        }
    }

    /**
     * Attached to videoModeButton; forwards clicks to onPublicToggleClick.
     */
    public static class BookClickListener implements View.OnClickListener {
        private AvLiveCreateViewModel value;

        public LiveStartBinding.BookClickListener setViewModel(AvLiveCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onPublicToggleClick(view);
        }
    }

    /**
     * Attached to closeButton; forwards clicks to onCloseClick.
     */
    public static class StartClickListener implements View.OnClickListener {
        private AvLiveCreateViewModel value;

        public LiveStartBinding.StartClickListener setViewModel(AvLiveCreateViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View fromViewModel) {
            this.value.onCloseClick(fromViewModel);
        }
    }
}
