/*
 * Binds a storage settings layout of twenty mapped views to a ShareLevelViewModel through Android
 * data binding. The constructor casts each mapped view and marks the whole binding dirty. After
 * that, setViewModel and the nine observable-change callbacks OR bits into mDirtyFlags.
 * executeBindings takes and clears those bits, re-reads only the view-model fields whose bits are
 * set, re-registers their observers, and pushes texts, margins, progress, visibility and click
 * listeners to the views. Bits 0x1 to 0x100 stand for the observed fields in slots 0 to 8, 0x200
 * for the view-model variable and 0x400 for a full invalidation.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Extends RadioSettingSubscribeChooseLimitBinding, which holds the viewModel field and the
 * mLevel1Container view that this class fills and binds.
 */
public class RadioSettingStorageBinding extends RadioSettingSubscribeChooseLimitBinding {

    /**
     * Both tables are null because this layout has no included layouts and no views found by id,
     * so mapBindings locates all twenty views from the layout's binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    /**
     * Clicks go to onLevel5Click of the view model, through ClickListenerF.
     */
    @NonNull
    private final android.widget.FrameLayout mOpenContainer;
    /**
     * Shows optionLabel6 of the view model, observed in slot 8.
     */
    @NonNull
    private final android.widget.TextView mPathLabel;
    /**
     * Gets the storage text margin as its bottom margin only when the level is 3.
     */
    @NonNull
    private final android.widget.FrameLayout mTotalContainer;
    /**
     * Clicks go to onLevel2Click of the view model, through ClickListenerA.
     */
    @NonNull
    private final android.widget.FrameLayout mClearContainer;
    /**
     * Shows optionLabel5 of the view model, observed in slot 6.
     */
    @NonNull
    private final android.widget.TextView mSpaceLabel;
    /**
     * Gets the storage text margin as its bottom margin only when the level is 4.
     */
    @NonNull
    private final android.widget.FrameLayout mTitleContainer;
    /**
     * Shows the view model's progress value, observed in slot 4, and reports user changes to the
     * view model, which is set as its change listener.
     */
    @NonNull
    private final android.widget.SeekBar mProgressBar;
    /**
     * Gets the storage text margin as its top margin for every level except 6.
     */
    @NonNull
    private final android.widget.FrameLayout mSpaceContainer;
    /**
     * Clicks go to onLevel6Click of the view model, through ClickListenerE.
     */
    @NonNull
    private final android.widget.FrameLayout mExportContainer;
    /**
     * Clicks go to onLevel3Click of the view model, through ClickListenerD.
     */
    @NonNull
    private final android.widget.FrameLayout mMoveContainer;
    /**
     * Shows optionLabel4 of the view model, observed in slot 5.
     */
    @NonNull
    private final android.widget.TextView mCacheLabel;
    /**
     * Clicks go to onLevel4Click of the view model, through ClickListenerC.
     */
    @NonNull
    private final android.widget.FrameLayout mDeleteContainer;
    /**
     * Shows optionLabel2 of the view model, observed in slot 1.
     */
    @NonNull
    private final android.widget.TextView mUsedLabel;
    /**
     * Shows optionLabel1 of the view model, observed in slot 0.
     */
    @NonNull
    private final android.widget.TextView mTotalLabel;
    /**
     * Gets the storage text margin as its bottom margin only when the level is 5.
     */
    @NonNull
    private final android.widget.FrameLayout mPathContainer;
    /**
     * Gets the storage text margin as its top margin for every level except 1.
     */
    @NonNull
    private final android.widget.FrameLayout mCacheContainer;
    /**
     * Gets the storage text margin as its bottom margin only when the level is 2.
     */
    @NonNull
    private final android.widget.FrameLayout mUsedContainer;
    /**
     * Shows optionLabel3 of the view model, observed in slot 2.
     */
    @NonNull
    private final android.widget.TextView mTitleLabel;
    /**
     * There is one listener per clickable container. Each is created on the first bind with a
     * non-null view model and afterwards only re-pointed at the current view model through
     * setValue.
     */
    private ClickListenerA mClickListenerA;
    private ClickListenerB mClickListenerB;
    private ClickListenerC mClickListenerC;
    private ClickListenerD mClickListenerD;
    private ClickListenerE mClickListenerE;
    private ClickListenerF mClickListenerF;
    /**
     * Starts as -1, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x400. It is read and written only inside synchronized (this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Maps the twenty views under root into an array indexed by binding position and hands it to
     * the private constructor.
     */
    public RadioSettingStorageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Binding index 13 goes to the superclass as its level-1 container, and the other nineteen
     * indexes fill this class's fields. The 9 is the number of observable slots, matching cases 0
     * to 8 of onFieldChange.
     */
    private RadioSettingStorageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (android.widget.FrameLayout) bindings[13]
        );
        // Each view's tag is cleared once the view is taken, since the tag only served to find the
        // view during mapping.
        this.mLevel1Container.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCacheContainer = (android.widget.FrameLayout) bindings[1];
        this.mCacheContainer.setTag(null);
        this.mCacheLabel = (android.widget.TextView) bindings[10];
        this.mCacheLabel.setTag(null);
        this.mPathContainer = (android.widget.FrameLayout) bindings[11];
        this.mPathContainer.setTag(null);
        this.mPathLabel = (android.widget.TextView) bindings[12];
        this.mPathLabel.setTag(null);
        this.mClearContainer = (android.widget.FrameLayout) bindings[14];
        this.mClearContainer.setTag(null);
        this.mMoveContainer = (android.widget.FrameLayout) bindings[15];
        this.mMoveContainer.setTag(null);
        this.mDeleteContainer = (android.widget.FrameLayout) bindings[16];
        this.mDeleteContainer.setTag(null);
        this.mOpenContainer = (android.widget.FrameLayout) bindings[17];
        this.mOpenContainer.setTag(null);
        this.mExportContainer = (android.widget.FrameLayout) bindings[18];
        this.mExportContainer.setTag(null);
        this.mProgressBar = (android.widget.SeekBar) bindings[19];
        this.mProgressBar.setTag(null);
        this.mSpaceLabel = (android.widget.TextView) bindings[2];
        this.mSpaceLabel.setTag(null);
        this.mSpaceContainer = (android.widget.FrameLayout) bindings[3];
        this.mSpaceContainer.setTag(null);
        this.mUsedLabel = (android.widget.TextView) bindings[4];
        this.mUsedLabel.setTag(null);
        this.mUsedContainer = (android.widget.FrameLayout) bindings[5];
        this.mUsedContainer.setTag(null);
        this.mTotalLabel = (android.widget.TextView) bindings[6];
        this.mTotalLabel.setTag(null);
        this.mTotalContainer = (android.widget.FrameLayout) bindings[7];
        this.mTotalContainer.setTag(null);
        this.mTitleLabel = (android.widget.TextView) bindings[8];
        this.mTitleLabel.setTag(null);
        this.mTitleContainer = (android.widget.FrameLayout) bindings[9];
        this.mTitleContainer.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones flags with 0x400 and schedules the first executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of OR-ing it, dropping any narrower pending bits. Nothing is lost by
     * this, because every mask tested in executeBindings contains 0x400, so the next pass re-reads
     * and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * True from construction or any change notification until executeBindings takes and clears the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 24, the view model; any other id returns false so the caller can
     * tell the variable does not belong to this layout. A non-null value of another type under id
     * 24 makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((ShareLevelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x200 is covered by every mask in executeBindings, so a new view model, or null, makes
     * the next pass re-read and re-register all nine fields and update every view.
     * notifyPropertyChanged(24) tells observers of this binding that the variable changed, and
     * requestRebind schedules the pass.
     */
    @Override
    public void setViewModel(@Nullable ShareLevelViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Called when an observable registered with updateRegistration changes. localFieldId is the
     * slot given at registration; for example, slot 3 is the level ObservableInt and routes to
     * onChangeStatusField. Unknown slots return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeTitleField((androidx.databinding.ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onChangeSubtitleField((androidx.databinding.ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onChangeValueField((androidx.databinding.ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onChangeStatusField((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 4: {
                return onChangeProgressField((androidx.databinding.ObservableInt) object, fieldId);
            }
            case 5: {
                return onChangeSummaryField((androidx.databinding.ObservableField<String>) object, fieldId);
            }
            case 6: {
                return onChangeHintField((androidx.databinding.ObservableField<String>) object, fieldId);
            }
            case 7: {
                return onChangeEnabledField((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 8: {
                return onChangeErrorField((androidx.databinding.ObservableField<String>) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Marks slot 0 (optionLabel1) with bit 0x1 only when fieldId is 0, the id an observable field
     * reports when its whole value changes. Returning true lets the base class schedule a rebind;
     * any other fieldId is ignored.
     */
    private boolean onChangeTitleField(androidx.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 1 (optionLabel2), using bit 0x2.
     */
    private boolean onChangeSubtitleField(androidx.databinding.ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 2 (optionLabel3), using bit 0x4.
     */
    private boolean onChangeValueField(androidx.databinding.ObservableField<String> ViewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 3 (level), using bit 0x8; a level change makes the next pass recompute
     * all six margins.
     */
    private boolean onChangeStatusField(androidx.databinding.ObservableInt ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 4 (progress), using bit 0x10.
     */
    private boolean onChangeProgressField(androidx.databinding.ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 5 (optionLabel4), using bit 0x20.
     */
    private boolean onChangeSummaryField(androidx.databinding.ObservableField<String> ViewModelSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 6 (optionLabel5), using bit 0x40.
     */
    private boolean onChangeHintField(androidx.databinding.ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 7 (selected), using bit 0x80.
     */
    private boolean onChangeEnabledField(androidx.databinding.ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for slot 8 (optionLabel6), using bit 0x100.
     */
    private boolean onChangeErrorField(androidx.databinding.ObservableField<String> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads each value whose own bit, or 0x200 or 0x400, is set.
     * Then it writes those values to the views under the same masks, so a view is touched only
     * when its source may have changed.
     */
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change notified while this method
        // runs then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or a field is null: texts become null,
        // listeners null, progress 0, and the level counts as 0.
        java.lang.String viewModelTitle = null;
        android.view.View.OnClickListener viewModelOnLevel2ClickAndroidViewDataBindingAdapterCommonOnClickListeneA = null;
        android.view.View.OnClickListener viewModelOnLevel1ClickAndroidViewDataBindingAdapterCommonOnClickListeneB = null;
        int viewModelProgressGetViewModelProgress = 0;
        android.view.View.OnClickListener viewModelOnLevel4ClickAndroidViewDataBindingAdapterCommonOnClickListeneC = null;
        java.lang.String viewModelValue = null;
        java.lang.String viewModelSummary = null;
        android.view.View.OnClickListener viewModelOnLevel3ClickAndroidViewDataBindingAdapterCommonOnClickListeneD = null;
        android.view.View.OnClickListener viewModelOnLevel6ClickAndroidViewDataBindingAdapterCommonOnClickListeneE = null;
        android.view.View.OnClickListener viewModelOnLevel5ClickAndroidViewDataBindingAdapterCommonOnClickListeneF = null;
        float cacheMarginTop = 0;
        float pathMarginBottom = 0;
        float spaceMarginTop = 0;
        float usedMarginBottom = 0;
        float totalMarginBottom = 0;
        float titleMarginBottom = 0;
        java.lang.String viewModelHint = null;
        java.lang.String viewModelSubtitle = null;
        java.lang.String viewModelError = null;
        // Taking a local copy means every read in this pass uses one view model, even if
        // setViewModel replaces the field meanwhile.
        ShareLevelViewModel viewModel1 = viewModel;
        int booleanToVisibleViewModelEnabled = 0;

        // 0x7ff covers all eleven flag bits, so this read phase is skipped only when nothing is
        // dirty.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Re-read when optionLabel1 changed (0x1), or when the view model was set or
            // everything was invalidated (0x600).
            if ((dirtyFlags & 0x601L) != 0) {
                androidx.databinding.ObservableField<String> viewModelTitleField = null;
                if (viewModel1 != null) {
                    // read viewModel.title
                    viewModelTitleField = viewModel1.optionLabel1;
                }
                // updateRegistration moves the slot-0 observer to the current field, or drops it
                // when the field is null, so later changes to this field come back through
                // onFieldChange as slot 0.
                updateRegistration(0, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                androidx.databinding.ObservableField<String> viewModelSubtitleField = null;
                if (viewModel1 != null) {
                    // read viewModel.subtitle
                    viewModelSubtitleField = viewModel1.optionLabel2;
                }
                updateRegistration(1, viewModelSubtitleField);
                if (viewModelSubtitleField != null) {
                    viewModelSubtitle = viewModelSubtitleField.get();
                }
            }
            // Listeners are refreshed only on a new view model or a full invalidation. With a null
            // view model all six stay null, and the write phase removes the containers' click
            // handlers.
            if ((dirtyFlags & 0x600L) != 0) {
                if (viewModel1 != null) {
                    // Created once and reused; setValue points it at the current view model and
                    // returns it.
                    if (mClickListenerA == null) {
                        mClickListenerA = new ClickListenerA();
                    }
                    viewModelOnLevel2ClickAndroidViewDataBindingAdapterCommonOnClickListeneA = mClickListenerA.setValue(viewModel1);
                }
                if (viewModel1 != null) {
                    if (mClickListenerD == null) {
                        mClickListenerD = new ClickListenerD();
                    }
                    viewModelOnLevel3ClickAndroidViewDataBindingAdapterCommonOnClickListeneD = mClickListenerD.setValue(viewModel1);
                }
                if (viewModel1 != null) {
                    if (mClickListenerC == null) {
                        mClickListenerC = new ClickListenerC();
                    }
                    viewModelOnLevel4ClickAndroidViewDataBindingAdapterCommonOnClickListeneC = mClickListenerC.setValue(viewModel1);
                }
                if (viewModel1 != null) {
                    if (mClickListenerE == null) {
                        mClickListenerE = new ClickListenerE();
                    }
                    viewModelOnLevel6ClickAndroidViewDataBindingAdapterCommonOnClickListeneE = mClickListenerE.setValue(viewModel1);
                }
                if (viewModel1 != null) {
                    if (mClickListenerB == null) {
                        mClickListenerB = new ClickListenerB();
                    }
                    viewModelOnLevel1ClickAndroidViewDataBindingAdapterCommonOnClickListeneB = mClickListenerB.setValue(viewModel1);
                }
                if (viewModel1 != null) {
                    if (mClickListenerF == null) {
                        mClickListenerF = new ClickListenerF();
                    }
                    viewModelOnLevel5ClickAndroidViewDataBindingAdapterCommonOnClickListeneF = mClickListenerF.setValue(viewModel1);
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                androidx.databinding.ObservableField<String> viewModelValueField = null;
                if (viewModel1 != null) {
                    // read viewModel.value
                    viewModelValueField = viewModel1.optionLabel3;
                }
                updateRegistration(2, viewModelValueField);
                if (viewModelValueField != null) {
                    viewModelValue = viewModelValueField.get();
                }
            }
            // The level ObservableInt, read as 0 when missing, decides six margins. For example,
            // level 5 gives the path container its bottom margin, and because 5 is neither 6 nor 1
            // it also gives the space and cache containers their top margins; the used, title and
            // total containers get 0.
            if ((dirtyFlags & 0x608L) != 0) {
                androidx.databinding.ObservableInt viewModelStatusField = null;
                int viewModelStatus = 0;
                if (viewModel1 != null) {
                    // read viewModel.status
                    viewModelStatusField = viewModel1.level;
                }
                updateRegistration(3, viewModelStatusField);
                if (viewModelStatusField != null) {
                    viewModelStatus = viewModelStatusField.get();
                }

                // each container gets its margin only for certain status values
                boolean hasPathMarginBottom = viewModelStatus == 5;
                boolean hasSpaceMarginTop = viewModelStatus != 6;
                boolean hasUsedMarginBottom = viewModelStatus == 2;
                boolean hasCacheMarginTop = viewModelStatus != 1;
                boolean hasTitleMarginBottom = viewModelStatus == 4;
                boolean hasTotalMarginBottom = viewModelStatus == 3;
                if ((dirtyFlags & 0x608L) != 0) {
                    if (hasPathMarginBottom) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (hasSpaceMarginTop) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (hasUsedMarginBottom) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (hasCacheMarginTop) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (hasTitleMarginBottom) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x608L) != 0) {
                    if (hasTotalMarginBottom) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // Each chosen margin is the same storage text margin dimension, read in pixels
                // through the container's resources; margins not chosen are 0.
                if (hasPathMarginBottom) {
                    // read @dimen/radio_setting_storage_text_margin_bottom
                    pathMarginBottom = mPathContainer.getResources().getDimension(R.dimen.radio_setting_storage_text_margin_bottom);
                } else {
                    pathMarginBottom = 0;
                }
                if (hasSpaceMarginTop) {
                    // read @dimen/radio_setting_storage_text_margin_bottom
                    spaceMarginTop = this.mSpaceContainer.getResources().getDimension(R.dimen.radio_setting_storage_text_margin_bottom);
                } else {
                    spaceMarginTop = 0;
                }
                if (hasUsedMarginBottom) {
                    // read @dimen/radio_setting_storage_text_margin_bottom
                    usedMarginBottom = mUsedContainer.getResources().getDimension(R.dimen.radio_setting_storage_text_margin_bottom);
                } else {
                    usedMarginBottom = 0;
                }
                if (hasCacheMarginTop) {
                    // read @dimen/radio_setting_storage_text_margin_bottom
                    cacheMarginTop = this.mCacheContainer.getResources().getDimension(R.dimen.radio_setting_storage_text_margin_bottom);
                } else {
                    cacheMarginTop = 0;
                }
                if (hasTitleMarginBottom) {
                    // read @dimen/radio_setting_storage_text_margin_bottom
                    titleMarginBottom = mTitleContainer.getResources().getDimension(R.dimen.radio_setting_storage_text_margin_bottom);
                } else {
                    titleMarginBottom = 0;
                }
                if (hasTotalMarginBottom) {
                    // read @dimen/radio_setting_storage_text_margin_bottom
                    totalMarginBottom = mTotalContainer.getResources().getDimension(R.dimen.radio_setting_storage_text_margin_bottom);
                } else {
                    totalMarginBottom = 0;
                }
            }
            // Slot 4 holds the progress ObservableInt. Its value feeds the seek bar and stays 0
            // when the view model is null.
            if ((dirtyFlags & 0x610L) != 0) {
                androidx.databinding.ObservableInt viewModelProgressField = null;
                if (viewModel1 != null) {
                    // read viewModel.progress
                    viewModelProgressField = viewModel1.progress;
                }
                updateRegistration(4, viewModelProgressField);
                if (viewModelProgressField != null) {
                    viewModelProgressGetViewModelProgress = viewModelProgressField.get();
                }
            }
            // Slot 5 holds optionLabel4, which the write phase puts into the cache label.
            if ((dirtyFlags & 0x620L) != 0) {
                androidx.databinding.ObservableField<String> viewModelSummaryField = null;
                if (viewModel1 != null) {
                    // read viewModel.summary
                    viewModelSummaryField = viewModel1.optionLabel4;
                }
                updateRegistration(5, viewModelSummaryField);
                if (viewModelSummaryField != null) {
                    viewModelSummary = viewModelSummaryField.get();
                }
            }
            // Slot 6 holds optionLabel5, which the write phase puts into the space label.
            if ((dirtyFlags & 0x640L) != 0) {
                androidx.databinding.ObservableField<String> viewModelHintField = null;
                if (viewModel1 != null) {
                    // read viewModel.hint
                    viewModelHintField = viewModel1.optionLabel5;
                }
                updateRegistration(6, viewModelHintField);
                if (viewModelHintField != null) {
                    viewModelHint = viewModelHintField.get();
                }
            }
            // Slot 7 holds the selected ObservableBoolean. A missing field counts as false before
            // being turned into the root layout's visibility value.
            if ((dirtyFlags & 0x680L) != 0) {
                androidx.databinding.ObservableBoolean viewModelEnabledField = null;
                if (viewModel1 != null) {
                    // read viewModel.enabled
                    viewModelEnabledField = viewModel1.selected;
                }
                updateRegistration(7, viewModelEnabledField);
                // read BindingUtils.booleanToVisible(viewModel.enabled)
                booleanToVisibleViewModelEnabled = BindingUtils.booleanToVisibility(viewModelEnabledField != null ? viewModelEnabledField.get() : false);
            }
            // Slot 8 holds optionLabel6, which the write phase puts into the path label.
            if ((dirtyFlags & 0x700L) != 0) {
                androidx.databinding.ObservableField<String> viewModelErrorField = null;
                if (viewModel1 != null) {
                    // read viewModel.error
                    viewModelErrorField = viewModel1.optionLabel6;
                }
                updateRegistration(8, viewModelErrorField);
                if (viewModelErrorField != null) {
                    viewModelError = viewModelErrorField.get();
                }
            }
        }
        // Write phase. Level-1 clicks go to the superclass's container from binding index 13. The
        // view model itself is passed as the seek bar's change listener, so ShareLevelViewModel
        // has to implement SeekBar.OnSeekBarChangeListener.
        if ((dirtyFlags & 0x600L) != 0) {
            this.mLevel1Container.setOnClickListener(viewModelOnLevel1ClickAndroidViewDataBindingAdapterCommonOnClickListeneB);
            this.mClearContainer.setOnClickListener(viewModelOnLevel2ClickAndroidViewDataBindingAdapterCommonOnClickListeneA);
            this.mMoveContainer.setOnClickListener(viewModelOnLevel3ClickAndroidViewDataBindingAdapterCommonOnClickListeneD);
            this.mDeleteContainer.setOnClickListener(viewModelOnLevel4ClickAndroidViewDataBindingAdapterCommonOnClickListeneC);
            this.mOpenContainer.setOnClickListener(viewModelOnLevel5ClickAndroidViewDataBindingAdapterCommonOnClickListeneF);
            this.mExportContainer.setOnClickListener(viewModelOnLevel6ClickAndroidViewDataBindingAdapterCommonOnClickListeneE);
            this.mProgressBar.setOnSeekBarChangeListener(viewModel1);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.mRootLayout.setVisibility(booleanToVisibleViewModelEnabled);
        }
        // All six margins are passed to ViewBindings together whenever the level, the view model
        // or the whole binding changed, including margins that stay 0.
        if ((dirtyFlags & 0x608L) != 0) {
            ViewBindings.bindMarginTop(this.mCacheContainer, cacheMarginTop);
            ViewBindings.bindMarginBottom(mPathContainer, pathMarginBottom);
            ViewBindings.bindMarginTop(this.mSpaceContainer, spaceMarginTop);
            ViewBindings.bindMarginBottom(mUsedContainer, usedMarginBottom);
            ViewBindings.bindMarginBottom(mTotalContainer, totalMarginBottom);
            ViewBindings.bindMarginBottom(mTitleContainer, titleMarginBottom);
        }
        // TextViewBindingAdapter.setText leaves a view alone when its text is already equal, so
        // repeated passes do not reset unchanged labels.
        if ((dirtyFlags & 0x620L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mCacheLabel, viewModelSummary);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mPathLabel, viewModelError);
        }
        // SeekBarBindingAdapter.setProgress skips the call when the bar already shows that value.
        if ((dirtyFlags & 0x610L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.mProgressBar, viewModelProgressGetViewModelProgress);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSpaceLabel, viewModelHint);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mUsedLabel, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTotalLabel, viewModelTitle);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleLabel, viewModelValue);
        }
    }

    /**
     * Forwards clicks on the clear container to onLevel2Click. setValue returns null for a null
     * view model, so any listener it hands out always holds a non-null value for onClick to call.
     */
    public static class ClickListenerA implements android.view.View.OnClickListener {
        private ShareLevelViewModel value;

        public ClickListenerA setValue(ShareLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLevel2Click(arg0);
        }
    }
    /**
     * Forwards clicks on the superclass's level-1 container to onLevel1Click; same null rule in
     * setValue.
     */
    public static class ClickListenerB implements android.view.View.OnClickListener {
        private ShareLevelViewModel value;

        public ClickListenerB setValue(ShareLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLevel1Click(arg0);
        }
    }
    /**
     * Forwards clicks on the delete container to onLevel4Click; same null rule in setValue.
     */
    public static class ClickListenerC implements android.view.View.OnClickListener {
        private ShareLevelViewModel value;

        public ClickListenerC setValue(ShareLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLevel4Click(arg0);
        }
    }
    /**
     * Forwards clicks on the move container to onLevel3Click; same null rule in setValue.
     */
    public static class ClickListenerD implements android.view.View.OnClickListener {
        private ShareLevelViewModel value;

        public ClickListenerD setValue(ShareLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLevel3Click(arg0);
        }
    }
    /**
     * Forwards clicks on the export container to onLevel6Click; same null rule in setValue.
     */
    public static class ClickListenerE implements android.view.View.OnClickListener {
        private ShareLevelViewModel value;

        public ClickListenerE setValue(ShareLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLevel6Click(arg0);
        }
    }
    /**
     * Forwards clicks on the open container to onLevel5Click; same null rule in setValue.
     */
    public static class ClickListenerF implements android.view.View.OnClickListener {
        private ShareLevelViewModel value;

        public ClickListenerF setValue(ShareLevelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLevel5Click(arg0);
        }
    }
}
