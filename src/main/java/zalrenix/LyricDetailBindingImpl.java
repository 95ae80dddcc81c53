/*
 * Binds a LyricDetailViewModel to a background image, a lyric view and the root layout's
 * visibility. Five observables taken from the model occupy local slots 0 to 4. Their change
 * callbacks, setViewModel and invalidateAll each set one bit of mDirtyFlags and request a rebind.
 * executeBindings snapshots and clears those bits, then re-reads and re-registers only the
 * observables whose own bit, the model bit 0x20 or the full-refresh bit 0x40 is set, and pushes
 * the values into the views. A null model leaves every value at its default: null, false or 0.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.player.viewmodel.LyricDetailViewModel;
import com.tencent.radio.player.widget.PlayerLyricView;

public class LyricDetailBindingImpl extends LyricDetailBinding  {

    // Included layouts
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with IDs
    @Nullable private static final SparseIntArray sViewsWithIds = null;

    // View Dirty Flags
    private long mDirtyFlags = -1L;

    /**
     * The root view, slot 0, is kept as a field because the visibility binding drives it.
     */
    @NonNull private final ConstraintLayout rootLayout;

    public LyricDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all three slots, 0 to 2, are found by their binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LyricDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields, one for each observable registered in executeBindings.
        super(bindingComponent, root, 5
                , (AsyncImageView) bindings[1]
                , (PlayerLyricView) bindings[2]
        );
        this.backgroundImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lyricView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 on its own is enough, because every mask in executeBindings
                // includes it. The 12 dp line margin is applied only under this bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id that routes to setViewModel; any other id returns false.
        if (24 == variableId) {
            setViewModel((LyricDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable LyricDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x20 makes executeBindings re-read every getter on the model, but it does not
            // reapply the line margin, which needs 0x40.
            mDirtyFlags |= 0x20L;
        }
        // Notifies listeners of this binding's own property id 24 before scheduling the rebind.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Slot to bit: 0 getCoverUrl 0x1, 1 getLyricVisible 0x2, 2 getTabHighlight 0x4, 3
     * getSelectedTab 0x8, 4 getLyric 0x10. These slot numbers must match the updateRegistration
     * calls in executeBindings.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsPlaying((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsExpanded((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelLyricStyle((ObservableField<LyricData>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        // fieldId 0 is the id that ObservableField.set and the Observable primitives report. Any
        // other id is ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(ObservableBoolean ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpanded(ObservableBoolean ViewModelIsExpanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLyricStyle(ObservableField<LyricData> ViewModelLyricStyle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change that arrives mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleGet = null;
        LyricDetailViewModel viewModel = this.viewModel;
        boolean viewModelIsPlayingGet = false;
        BlurTransformation viewModelScheduler = null;
        ObservableField<String> viewModelTitle = null;
        int viewModelIsPlayingVisibility = 0;
        Playback.Listener viewModelPlaybackListener = null;
        ObservableField<LyricData> viewModelLyricStyle = null;
        boolean viewModelIsExpandedGet = false;
        ObservableBoolean viewModelIsPlaying = null;
        ObservableBoolean viewModelIsExpanded = null;
        LyricData viewModelLyricStyleGet = null;
        int viewModelProgressGet = 0;
        ObservableInt viewModelProgress = null;

        // 0x7f covers all seven bits. For example, after setViewModel only 0x20 is set, so the
        // blocks for masks 0x60, 0x61, 0x62, 0x64, 0x68 and 0x70 all run and the whole model is
        // re-read.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x60L) != 0) {

                    // scheduler and playbackListener are plain values, not observables, so they
                    // are refreshed only when the model is replaced or everything is invalidated.
                    if (viewModel != null) {
                        // read viewModel.scheduler
                        viewModelScheduler = viewModel.getScheduler();
                        // read viewModel.playbackListener
                        viewModelPlaybackListener = viewModel.getPlaybackListener();
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getCoverUrl();
                    }
                    // This is called even with null, so the slot 0 listener leaves any previous
                    // observable. A later change to the new observable sets 0x1.
                    updateRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = viewModelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlaying
                        viewModelIsPlaying = viewModel.getLyricVisible();
                    }
                    updateRegistration(1, viewModelIsPlaying);

                    if (viewModelIsPlaying != null) {
                        // read viewModel.isPlaying.get()
                        viewModelIsPlayingGet = viewModelIsPlaying.get();
                    }

                    // read BindingUtils.booleanToVisibility(viewModel.isPlaying.get())
                    viewModelIsPlayingVisibility = BindingUtils.booleanToVisibility(viewModelIsPlayingGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isExpanded
                        viewModelIsExpanded = viewModel.getTabHighlight();
                    }
                    updateRegistration(2, viewModelIsExpanded);

                    if (viewModelIsExpanded != null) {
                        // read viewModel.isExpanded.get()
                        viewModelIsExpandedGet = viewModelIsExpanded.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getSelectedTab();
                    }
                    updateRegistration(3, viewModelProgress);

                    if (viewModelProgress != null) {
                        // read viewModel.progress.get()
                        viewModelProgressGet = viewModelProgress.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.lyricStyle
                        viewModelLyricStyle = viewModel.getLyric();
                    }
                    updateRegistration(4, viewModelLyricStyle);

                    if (viewModelLyricStyle != null) {
                        // read viewModel.lyricStyle.get()
                        viewModelLyricStyleGet = viewModelLyricStyle.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {
            // Receives null when the model or its slot 0 observable is absent.
            AsyncImageViewBindings.bindLoad(this.backgroundImage, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            AsyncImageViewBindings.bindProcessor(this.backgroundImage, viewModelScheduler);
            this.lyricView.setPlaybackListener(viewModelPlaybackListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.rootLayout.setVisibility(viewModelIsPlayingVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The fixed 12 dp margin is applied only under 0x40, meaning on the first bind and
            // after each invalidateAll.
            PlayerLyricBindingAdapters.bindLineMargin(this.lyricView, DisplayUtils.dpToPx(12.0f));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            PlayerLyricBindingAdapters.bindLyric(this.lyricView, viewModelLyricStyleGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The value is negated, so true from getTabHighlight arrives here as false.
            PlayerLyricBindingAdapters.bindLyricStop(this.lyricView, !viewModelIsExpandedGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // Passes 0 when the model or its ObservableInt is null.
            PlayerLyricBindingAdapters.bindPosition(this.lyricView, viewModelProgressGet);
        }
    }
}
