/*
 * Binds a MarkingTimeViewModel to a player control layout made of a play/pause button, position
 * and duration text, a title line, a thumb label and a seek bar. Setting the model, or changing
 * any of its six observable fields (show name, playing, progress ratio, duration, left margin,
 * position), sets a bit in mDirtyFlags and requests a rebind. executeBindings then snapshots and
 * clears those bits and re-applies only the view properties whose bits are set. Three small
 * listener classes are created once, cached in fields, and pointed at the current model on each
 * rebind, so clicks follow a replaced model.
 */
package zalrenix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.lyric.widget.LyricViewSingleLine;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.CustomSeekBar;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;

public class PlayerControlBinding3 extends PlayerControlBinding2 {

    /**
     * Each listener is created on first use in executeBindings and reused on later rebinds. It
     * holds the model last passed to its setValue.
     */
    private PlayClickListener playClickListener;
    private PauseClickListener pauseClickListener;
    private JumpClickListener jumpClickListener;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = null;
    }

    /**
     * Bit layout: 0x1 showName, 0x2 playing, 0x4 progressRatio, 0x8 duration, 0x10 marginLeft,
     * 0x20 positionSeconds, 0x40 the model itself, 0x80 full invalidation. The bits 0x100 to 0x800
     * are only added to the local copy inside executeBindings. The constructor's invalidateAll
     * call replaces the -1 start value with 0x80.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final MarqueeAbleTextView mboundView1;

    @NonNull
    private final TextView mboundView2;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        // These views are found by resource id into slots 8, 9 and 10 of the 11-element view
        // array, after slots 0 to 7 used by the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_info_layout, 8);
        sViewsWithIds.put(R.id.lyric_view, 9);
        sViewsWithIds.put(R.id.seek_bar_layout, 10);
    }

    public PlayerControlBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout under root and fills an array of 11 views (indices 0 to
        // 10), which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlayerControlBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots and matches localFieldIds 0 to 5 in onFieldChange.
        // Array slots 3 to 10 go to superclass fields, and slots 0 to 2 are kept here.
        super(bindingComponent, root, 6
                , (ImageButton) bindings[3]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (LyricViewSingleLine) bindings[9]
                , (CustomSeekBar) bindings[5]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                );
        // Bound views have their lookup tags cleared once they are mapped. setRootTag then links
        // the root view back to this binding.
        this.playButton.setTag(null);
        this.currentTimeView.setTag(null);
        this.totalTimeView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (MarqueeAbleTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the static seek bar
        // styling is applied even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x80 is set, but every mask tested in executeBindings includes 0x80 (for
                // example 0xc1 and 0xe0), so a full invalidation re-runs every section.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the stored flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the id of the player model. Any other id is left unhandled and reported with
        // false.
        if (24 == variableId) {
            setPlayerViewModel((MarkingTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPlayerViewModel(@Nullable MarkingTimeViewModel playerViewModel) {
        this.playerViewModel = playerViewModel;
        synchronized(this) {
            // 0x40 is in every section mask. A new model, or null, therefore rebinds all
            // model-derived views and moves every field registration to the new model's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 showName, 1
        // playing, 2 progressRatio, 3 duration, 4 marginLeft, 5 positionSeconds. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0: {
                return updateFieldRegistration((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return updateBooleanRegistration((ObservableBoolean) object, fieldId);
            }
            case 2: {
                return updateFloatRegistration((ObservableFloat) object, fieldId);
            }
            case 3: {
                return updatePositionRegistration((ObservableInt) object, fieldId);
            }
            case 4: {
                return updateModeRegistration((ObservableInt) object, fieldId);
            }
            case 5: {
                return updateTotalRegistration((ObservableInt) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole observable value, marks 0x1 dirty. Other field ids
     * return false and trigger nothing. The five methods below apply the same rule to bits 0x2
     * through 0x20.
     */
    private boolean updateFieldRegistration(ObservableField<String> f, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean updateBooleanRegistration(ObservableBoolean f, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean updateFloatRegistration(ObservableFloat f, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean updatePositionRegistration(ObservableInt f, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean updateModeRegistration(ObservableInt f, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean updateTotalRegistration(ObservableInt f, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock. Changes arriving while binding
            // runs then set fresh bits and get their own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int headerOffset = 0;
        ObservableField<String> showName = null;
        Drawable playButtonDrawable = null;
        String audioPositionText = null;
        Context context = null;
        int skinL4Color = 0;
        int skinL5Color = 0;
        MarkingTimeViewModel playerViewModel = this.playerViewModel;
        Resources res;
        // Resources are needed only for the skin colours, which are read in the 0xc0 section
        // below. res is therefore non-null whenever that section runs.
        if ((dirtyFlags & 0xc0L) != 0L) {
            res = getRoot().getContext().getResources();
        } else {
            res = null;
        }
        String audioDurationText;
        boolean isPlaying;
        JumpClickListener jumpListener;
        String showNameText;
        float progress;
        String thumbText;
        // 0xff covers every stored bit. With none set, each local keeps its default and no view is
        // touched.
        if ((dirtyFlags & 0xffL) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (playerViewModel != null) {
                    showName = playerViewModel.showName;
                }
                // Registering slot 0, even with null, drops the listener on a previous model's
                // showName. After that, the old model's changes no longer mark this binding dirty.
                updateRegistration(0, showName);
                if (showName != null) {
                    showNameText = showName.get();
                } else {
                    showNameText = null;
                }
            } else {
                showNameText = null;
            }
            // The jump listener and seek bar colours depend only on which model is bound, not on
            // its fields. They are refreshed only on 0x40 or 0x80.
            if ((dirtyFlags & 0xc0L) != 0L) {
                if (playerViewModel != null) {
                    context = playerViewModel.getContext();
                    JumpClickListener listener;
                    if (this.jumpClickListener == null) {
                        listener = new JumpClickListener();
                        this.jumpClickListener = listener;
                    } else {
                        listener = this.jumpClickListener;
                    }
                    jumpListener = listener.setValue(playerViewModel);
                } else {
                    jumpListener = null;
                }
                // The theme attribute ids are looked up with the model's context, which stays null
                // when no model is bound.
                int skinL5ResId = ThemeUtils.getSkinAttrResId(context, R.attr.skinL5);
                int skinL4ResId = ThemeUtils.getSkinAttrResId(context, R.attr.skinL4);
                if (res != null) {
                    skinL5Color = res.getColor(skinL5ResId);
                    skinL4Color = res.getColor(skinL4ResId);
                }
            } else {
                jumpListener = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableBoolean isPlayingField;
                if (playerViewModel != null) {
                    isPlayingField = playerViewModel.playing;
                } else {
                    isPlayingField = null;
                }
                updateRegistration(1, isPlayingField);
                if (isPlayingField != null) {
                    isPlaying = isPlayingField.get();
                } else {
                    isPlaying = false;
                }
                // Example: if only playing changed to true, dirtyFlags is 0x2. This adds 0x200 and
                // 0x800, the pause listener is built below, and only the play button is rebound.
                // If playing is false, 0x100 and 0x400 are added and the play listener is used
                // instead.
                if ((dirtyFlags & 0xc2L) != 0L) {
                    if (isPlaying) {
                        dirtyFlags = 0x800L | (0x200L | dirtyFlags);
                    } else {
                        dirtyFlags = 0x400L | (0x100L | dirtyFlags);
                    }
                }
                playButtonDrawable = isPlaying
                        ? getDrawableFromResource(playButton, R.drawable.ic_start_stop)
                        : getDrawableFromResource(playButton, R.drawable.ic_start_layer);
            } else {
                isPlaying = false;
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableFloat progressField;
                if (playerViewModel != null) {
                    progressField = playerViewModel.progressRatio;
                } else {
                    progressField = null;
                }
                updateRegistration(2, progressField);
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0.0F;
                }
            } else {
                progress = 0.0F;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableInt audioDuration;
                if (playerViewModel != null) {
                    audioDuration = playerViewModel.duration;
                } else {
                    audioDuration = null;
                }
                updateRegistration(3, audioDuration);
                // A missing duration field is formatted as 0. The resulting text is shown in
                // titleView further down.
                audioDurationText = TimeFormatUtils.formatDuration(audioDuration != null ? audioDuration.get() : 0);
            } else {
                audioDurationText = null;
            }
            // marginLeft sets the left margin of the thumb label at the end of this method. A
            // missing field gives 0.
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableInt headeroffset;
                if (playerViewModel != null) {
                    headeroffset = playerViewModel.marginLeft;
                } else {
                    headeroffset = null;
                }
                updateRegistration(4, headeroffset);
                if (headeroffset != null) {
                    headerOffset = headeroffset.get();
                } else {
                    headerOffset = 0;
                }
            } else {
                headerOffset = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableInt audioPosition;
                if (playerViewModel != null) {
                    audioPosition = playerViewModel.positionSeconds;
                } else {
                    audioPosition = null;
                }
                updateRegistration(5, audioPosition);
                audioPositionText = TimeFormatUtils.formatDuration(audioPosition != null ? audioPosition.get() : 0);
                // The position text is formatted once and used twice: on its own in totalTimeView,
                // and inside the thumb label's string resource.
                thumbText = RadioUtil.getFormattedString(R.string.radio_marking_time_thumb_text, new Object[]{audioPositionText});
            } else {
                thumbText = null;
            }
        } else {
            // These defaults never reach a view, because every setter below checks a mask that
            // none of these bits satisfy.
            isPlaying = false;
            audioDurationText = null;
            skinL5Color = 0;
            jumpListener = null;
            skinL4Color = 0;
            showNameText = null;
            progress = 0.0F;
            thumbText = null;
        }
        PlayClickListener playListener;
        // 0x400 is set only when playing is false, so the play listener is built only then, and
        // only if a model is present.
        if ((dirtyFlags & 0x400L) != 0L && playerViewModel != null) {
            PlayClickListener listener;
            if (playClickListener == null) {
                listener = new PlayClickListener();
                playClickListener = listener;
            } else {
                listener = playClickListener;
            }
            playListener = listener.setValue(playerViewModel);
        } else {
            playListener = null;
        }
        View.OnClickListener playButtonListener;
        // 0x800 is set only when playing is true, so the pause listener is built only in that case
        // and only with a model.
        if ((dirtyFlags & 0x800L) != 0L && playerViewModel != null) {
            PauseClickListener listener;
            if (pauseClickListener == null) {
                listener = new PauseClickListener();
                pauseClickListener = listener;
            } else {
                listener = pauseClickListener;
            }
            playButtonListener = listener.setValue(playerViewModel);
        } else {
            playButtonListener = null;
        }
        // while playing the button pauses, otherwise it starts playback
        if ((dirtyFlags & 0xc2L) != 0L) {
            if (!isPlaying) {
                playButtonListener = playListener;
            }
        } else {
            // This null is never applied, because the setter block below is guarded by the same
            // 0xc2 mask.
            playButtonListener = null;
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.playButton.setOnClickListener(playButtonListener);
            ImageViewBindingAdapter.setImageDrawable(this.playButton, playButtonDrawable);
        }
        // currentTimeView clicks go to onClickJump. The seek bar change listener and colours are
        // rebound with the model, and a null model passes null to bindSeekBarChangeListener.
        if ((dirtyFlags & 0xc0L) != 0L) {
            this.currentTimeView.setOnClickListener(jumpListener);
            SeekBarBindingAdapters.bindSeekBarChangeListener(this.seekBar, playerViewModel);
            SeekBarBindingAdapters.bindSeekBarColors(this.seekBar, skinL5Color, getColorFromResource(this.seekBar, R.color.radio_seek_bar_progress), skinL4Color);
        }
        // totalTimeView receives the position text and the thumb label receives the formatted
        // thumb string. Both come from the 0x20 section.
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.totalTimeView, audioPositionText);
            TextViewBindingAdapter.setText(this.mboundView2, thumbText);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            // titleView shows the formatted duration from the 0x8 section.
            TextViewBindingAdapter.setText(this.titleView, audioDurationText);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, showNameText);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            LayoutBindings.bindMarginLeftPx(this.mboundView2, headerOffset);
        }
        // This styling runs only on full invalidation, since nothing here depends on the model: a
        // 2dp bar, the progress colour as the tag colour, the gold thumb and a 10dp touch area.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.seekBar.setBarHeight(DisplayUtils.dpToPx(2.0F));
            SeekBarBindingAdapters.bindTagColor(this.seekBar, getColorFromResource(this.seekBar, R.color.radio_seek_bar_progress));
            SeekBarBindingAdapters.bindThumb(this.seekBar, getDrawableFromResource(this.seekBar, R.drawable.piont_thumb_gold));
            SeekBarBindingAdapters.bindTouchArea(this.seekBar, (float) DisplayUtils.DP_10);
        }
        // progress is the model's progressRatio, or 0.0 when there is no model or no field.
        if ((dirtyFlags & 0xc4L) != 0L) {
            SeekBarBindingAdapters.bindProgress(this.seekBar, progress);
        }
    }
    // Listener Stub Implementations
    public static class JumpClickListener implements View.OnClickListener {
        private MarkingTimeViewModel value;
        /**
         * Returns null for a null model, so the view gets no click listener. Otherwise it returns
         * this, with the cached instance now pointing at the latest model. The other two listener
         * classes behave the same way.
         */
        public JumpClickListener setValue(MarkingTimeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Dispatches to the model held from the last setValue. executeBindings attaches this
            // listener only after setValue returned a non-null result.
            this.value.onClickJump(arg0);
        }
    }
    public static class PauseClickListener implements View.OnClickListener {
        private MarkingTimeViewModel value;
        public PauseClickListener setValue(MarkingTimeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickPause(arg0);
        }
    }
    public static class PlayClickListener implements View.OnClickListener {
        private MarkingTimeViewModel value;
        public PlayClickListener setValue(MarkingTimeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClickPlay(arg0);
        }
    }
}
