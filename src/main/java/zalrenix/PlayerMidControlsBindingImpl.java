/*
 * Binds a PlayerMultiPanelViewModel to the six views of the player's middle control row: speed and
 * time icons with their captions, a like icon and a collect icon. Setting the model, or a change
 * in any of its six observables, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings
 * later takes a snapshot of those bits and refreshes only the views whose masks they hit. Each
 * observable is re-registered under a fixed local field id. Click listeners are cached in fields
 * and rebound to the current model rather than recreated on each pass.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class PlayerMidControlsBindingImpl extends PlayerMidControlsBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each listener instance is created on the first binding that has a model and then reused;
     * later passes only rebind it to the current model.
     */
    private MidActionClickListener actionListener;
    private MidSpeedClickListener speedListener;
    private MidTimeClickListener timeListener;
    private MidCollectClickListener collectListener;
    /**
     * One bit per input: 0x1 speedSet, 0x2 speedText, 0x4 timeSet, 0x8 timeText, 0x10 likeVisible,
     * 0x20 collected, 0x40 playerInfo, 0x80 full invalidation. The initial -1 is narrowed to 0x80
     * by the constructor's invalidateAll. The flags are always read and written under
     * synchronized(this), so a change that lands during executeBindings is not lost.
     */
    private long mDirtyFlags = -1L;

    public PlayerMidControlsBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings collects the root plus six child views into a seven-slot array, with slot 0
        // the root ConstraintLayout; neither an include table nor an id table is needed, so both
        // static tables are null.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, PlayerMidControlsBindingImpl.sIncludes, PlayerMidControlsBindingImpl.sViewsWithIds));
    }

    private PlayerMidControlsBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 6 is the number of observable fields this binding can register; slots 1 to 6 become
        // the superclass view fields, so their order must match the superclass constructor's
        // parameters.
        super(dataBindingComponent, view, 6, (TextView)array[3], (ImageView)array[1], (ImageView)array[5], (TextView)array[6], (ImageView)array[2], (ImageView)array[4]);
        (this.rootLayout = (ConstraintLayout)array[0]).setTag(null);
        // Tags are cleared after mapBindings has read them, and setRootTag then ties the root view
        // back to this binding.
        this.speedText.setTag(null);
        this.likeIcon.setTag(null);
        this.speedIcon.setTag(null);
        this.timeText.setTag(null);
        this.timeIcon.setTag(null);
        this.collectIcon.setTag(null);
        this.setRootTag(view);
        // Forces a full first binding, so every view gets a value (null text, false-based
        // visibility, no listener) even if no model is ever set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x80 is set, but it is part of every mask in executeBindings, so the next
            // pass refreshes every view.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // 39 is the same variable id that setPlayerInfo passes to notifyPropertyChanged; any other
        // id is rejected by returning false.
        if (39 == n) {
            this.setPlayerInfo((PlayerMultiPanelViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setPlayerInfo(@Nullable final PlayerMultiPanelViewModel playerInfo) {
        // The field is assigned before the dirty bit is set, so executeBindings reads the new
        // model; 0x40 is in every mask, so swapping the model refreshes all views, listeners and
        // observable registrations.
        this.playerInfo = playerInfo;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id given to updateRegistration in executeBindings, 0 for speedSet
        // through 5 for collected; returning true lets ViewDataBinding schedule a rebind, and
        // false ignores the event.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeSpeedSet((ObservableBoolean)o, n2);
            }
            case 1: {
                return this.onChangeSpeedText((ObservableField<CharSequence>)o, n2);
            }
            case 2: {
                return this.onChangeTimeSet((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onChangeTimeText((ObservableField<CharSequence>)o, n2);
            }
            case 4: {
                return this.onChangeLikeVisible((ObservableBoolean)o, n2);
            }
            case 5: {
                return this.onChangeCollectSet((ObservableBoolean)o, n2);
            }
        }
    }

    private boolean onChangeSpeedSet(final ObservableBoolean observableBoolean, final int n) {
        // Only property id 0, a whole-object change, marks the field dirty; the other five
        // handlers follow the same pattern, each with its own bit.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSpeedText(final ObservableField<CharSequence> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeSet(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTimeText(final ObservableField<CharSequence> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLikeVisible(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCollectSet(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and schedules another pass instead of being wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableBoolean speedSet = null;
        CharSequence speedTextValue = null;
        int likeVisibility = 0;
        MidActionClickListener actionClick = null;
        MidSpeedClickListener speedClick = null;
        MidTimeClickListener timeClick = null;
        Drawable speedDrawable = null;
        MidCollectClickListener collectClick = null;
        Drawable timeDrawable = null;
        final PlayerMultiPanelViewModel playerInfo = this.playerInfo;
        int speedSetVisibility = 0;
        int timeSetVisibility;
        Drawable collectDrawable;
        CharSequence timeTextValue;
        // 0xFF covers every bit a setter or observable can set; when none is set, the else branch
        // gives the locals neutral values, and every setter below is skipped because each mask is
        // a subset of 0xFF.
        if ((0xFFL & mDirtyFlags) != 0L) {
            // 0xC1 means full invalidation, a model change or a speedSet change. Example: only
            // speedSet flips, so flags = 0x1; 0xC1 & 0x1 is nonzero and the speed icon and speed
            // caption visibility are redone, while 0xC2 & 0x1 and 0xC8 & 0x1 are zero, so both
            // text blocks are skipped.
            if ((0xC1L & mDirtyFlags) != 0L) {
                if (playerInfo != null) {
                    speedSet = playerInfo.getSpeedSet();
                }
                // Re-registering under id 0 moves the change listener to the current model's
                // observable; passing null when there is no model drops the old registration.
                this.updateRegistration(0, speedSet);
                boolean speedSetValue;
                if (speedSet != null) {
                    speedSetValue = speedSet.get();
                }
                else {
                    speedSetValue = false;
                }
                if ((0xC1L & mDirtyFlags) != 0L) {
                    if (speedSetValue) {
                        mDirtyFlags |= 0x800L;
                    }
                    else {
                        mDirtyFlags |= 0x400L;
                    }
                }
                // A set speed switches the speed icon background to its setted drawable; the same
                // boolean later drives the speed caption's visibility.
                speedDrawable = speedSetValue ? getDrawableFromResource(this.speedIcon, R.drawable.ic_player_mid_speed_setted) : getDrawableFromResource(this.speedIcon, R.drawable.ic_player_mid_speed);
                speedSetVisibility = BindingConverters.toVisibility(speedSetValue);
            }
            // Listeners depend only on the model, so they are rebound only on a model change or
            // full invalidation; with no model the click locals stay null and the views' listeners
            // are cleared below.
            if ((0xC0L & mDirtyFlags) != 0L && playerInfo != null) {
                MidActionClickListener actionListener;
                if (this.actionListener == null) {
                    actionListener = new MidActionClickListener();
                    this.actionListener = actionListener;
                }
                else {
                    actionListener = this.actionListener;
                }
                // bind returns the same cached instance pointed at the new model, so the view
                // keeps one listener object across model swaps.
                actionClick = actionListener.bind(playerInfo);
                MidSpeedClickListener speedListener;
                if (this.speedListener == null) {
                    speedListener = new MidSpeedClickListener();
                    this.speedListener = speedListener;
                }
                else {
                    speedListener = this.speedListener;
                }
                speedClick = speedListener.bind(playerInfo);
                MidTimeClickListener timeListener;
                if (this.timeListener == null) {
                    timeListener = new MidTimeClickListener();
                    this.timeListener = timeListener;
                }
                else {
                    timeListener = this.timeListener;
                }
                timeClick = timeListener.bind(playerInfo);
                MidCollectClickListener collectListener;
                if (this.collectListener == null) {
                    collectListener = new MidCollectClickListener();
                    this.collectListener = collectListener;
                }
                else {
                    collectListener = this.collectListener;
                }
                collectClick = collectListener.bind(playerInfo);
            }
            if ((0xC2L & mDirtyFlags) != 0L) {
                ObservableField<CharSequence> speedTextField;
                if (playerInfo != null) {
                    speedTextField = playerInfo.getSpeedText();
                }
                else {
                    speedTextField = null;
                }
                this.updateRegistration(1, speedTextField);
                // If the model has no speedText field, speedTextValue stays null and the speed
                // caption is cleared.
                if (speedTextField != null) {
                    speedTextValue = speedTextField.get();
                }
            }
            if ((0xC4L & mDirtyFlags) != 0L) {
                ObservableBoolean timeSet;
                if (playerInfo != null) {
                    timeSet = playerInfo.getTimeSet();
                }
                else {
                    timeSet = null;
                }
                this.updateRegistration(2, timeSet);
                boolean timeSetValue;
                if (timeSet != null) {
                    timeSetValue = timeSet.get();
                }
                else {
                    timeSetValue = false;
                }
                if ((0xC4L & mDirtyFlags) != 0L) {
                    if (timeSetValue) {
                        mDirtyFlags |= 0x2000L;
                    }
                    else {
                        mDirtyFlags |= 0x1000L;
                    }
                }
                // Same scheme as speed: timeSet picks the time icon background, and
                // timeSetVisibility later controls the time caption.
                timeDrawable = timeSetValue ? getDrawableFromResource(this.timeIcon, R.drawable.ic_player_mid_time_setted) : getDrawableFromResource(this.timeIcon, R.drawable.ic_player_mid_time);
                timeSetVisibility = BindingConverters.toVisibility(timeSetValue);
            }
            else {
                timeSetVisibility = 0;
            }
            if ((0xC8L & mDirtyFlags) != 0L) {
                ObservableField<CharSequence> timeTextField;
                if (playerInfo != null) {
                    timeTextField = playerInfo.getTimeText();
                }
                else {
                    timeTextField = null;
                }
                this.updateRegistration(3, timeTextField);
                if (timeTextField != null) {
                    timeTextValue = timeTextField.get();
                }
                else {
                    timeTextValue = null;
                }
            }
            else {
                timeTextValue = null;
            }
            if ((0xD0L & mDirtyFlags) != 0L) {
                ObservableBoolean likeVisible;
                if (playerInfo != null) {
                    likeVisible = playerInfo.getLikeVisible();
                }
                else {
                    likeVisible = null;
                }
                this.updateRegistration(4, likeVisible);
                // A missing likeVisible field counts as false before it is converted to a
                // visibility value.
                likeVisibility = BindingConverters.toVisibility(likeVisible != null ? likeVisible.get() : false);
            }
            else {
                likeVisibility = 0;
            }
            if ((0xE0L & mDirtyFlags) != 0L) {
                ObservableBoolean collected;
                if (playerInfo != null) {
                    collected = playerInfo.getCollected();
                }
                else {
                    collected = null;
                }
                this.updateRegistration(5, collected);
                boolean collectedValue;
                if (collected != null) {
                    collectedValue = collected.get();
                }
                else {
                    collectedValue = false;
                }
                if ((0xE0L & mDirtyFlags) != 0L) {
                    if (collectedValue) {
                        mDirtyFlags |= 0x200L;
                    }
                    else {
                        mDirtyFlags |= 0x100L;
                    }
                }
                // The collected state picks the background for likeIcon, not collectIcon;
                // collectIcon only gets a click listener in this binding.
                collectDrawable = collectedValue ? getDrawableFromResource(this.likeIcon, R.drawable.ic_player_mid_collected) : getDrawableFromResource(this.likeIcon, R.drawable.ic_player_mid_collect);
            }
            else {
                collectDrawable = null;
            }
        }
        else {
            speedSetVisibility = 0;
            timeSetVisibility = 0;
            timeDrawable = null;
            timeTextValue = null;
            collectClick = null;
            speedDrawable = null;
            collectDrawable = null;
        }
        // View writes are grouped by the same masks as the reads above, so each view is touched
        // only when one of its inputs changed.
        if ((0xC4L & mDirtyFlags) != 0L) {
            this.timeText.setVisibility(timeSetVisibility);
            ViewBindingAdapter.setBackground(this.timeIcon, timeDrawable);
        }
        if ((0xC2L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.speedText, speedTextValue);
        }
        if ((0xD0L & mDirtyFlags) != 0L) {
            // The likeVisible flag sets the visibility of both likeIcon and speedIcon.
            this.likeIcon.setVisibility(likeVisibility);
            this.speedIcon.setVisibility(likeVisibility);
        }
        if ((0xC0L & mDirtyFlags) != 0L) {
            // speedClick is a MidSpeedClickListener, whose onClick calls onLikeIconClick, and
            // actionClick calls onSpeedIconClick, so each icon reaches the model handler named
            // after it.
            this.likeIcon.setOnClickListener(speedClick);
            this.speedIcon.setOnClickListener(actionClick);
            this.timeIcon.setOnClickListener(timeClick);
            this.collectIcon.setOnClickListener(collectClick);
        }
        if ((0xE0L & mDirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.likeIcon, collectDrawable);
        }
        if ((0xC1L & mDirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.speedIcon, speedDrawable);
            this.speedText.setVisibility(speedSetVisibility);
        }
        if ((0xC8L & mDirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
        }
    }

    /**
     * Each nested listener holds one model reference and forwards clicks to a single model
     * handler; bind returns null for a null model, so setOnClickListener would clear the view's
     * listener instead of installing one with no target.
     */
    public static class MidCollectClickListener implements View.OnClickListener
    {
        private PlayerMultiPanelViewModel value;

        public MidCollectClickListener bind(final PlayerMultiPanelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // In this binding, bind is only called with a non-null model, and only its result is
            // installed, so value is set when a click arrives.
            this.value.onCollectIconClick(view);
        }
    }

    public static class MidTimeClickListener implements View.OnClickListener
    {
        private PlayerMultiPanelViewModel value;

        public MidTimeClickListener bind(final PlayerMultiPanelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.value.onTimeIconClick(view);
        }
    }

    public static class MidSpeedClickListener implements View.OnClickListener
    {
        private PlayerMultiPanelViewModel value;

        public MidSpeedClickListener bind(final PlayerMultiPanelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // Clicks through this class reach onLikeIconClick, and executeBindings attaches it to
            // likeIcon.
            this.value.onLikeIconClick(view);
        }
    }

    public static class MidActionClickListener implements View.OnClickListener
    {
        private PlayerMultiPanelViewModel value;

        public MidActionClickListener bind(final PlayerMultiPanelViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            // Clicks through this class reach onSpeedIconClick, and executeBindings attaches it to
            // speedIcon.
            this.value.onSpeedIconClick(view);
        }
    }
}
