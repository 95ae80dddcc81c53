/*
 * Binds an audio-effect settings panel to an AudioEffectViewModel. Four effect tiles (vocal, live,
 * surround, bass) take their icon, text colors, background, selected state and content description
 * from the view model's currentEffect, and a header and body are shown or hidden from
 * effectEnabled. setViewModel, invalidateAll and changes to the two observed fields, delivered
 * through onFieldChange, only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and redraws only the groups they select. An included setting-item
 * binding is invalidated, queried, given the lifecycle owner and executed with this one, and it
 * receives the view model's effect switch.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.media.IAudioPlayer;
import com.tencent.radio.R;

public class AudioEffectSettingBinding extends AudioEffectSettingBindingBase {

    /**
     * Describes the one included layout: slot 0, the root, contains radio_setting_item_layout, and
     * its binding lands at index 19 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 20 to 24 of the bindings array, so mapBindings can place these views
     * by id; they are the views passed to the superclass constructor from those slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root, header and body layouts. The header and body are always shown or hidden together,
     * using the visibility computed from effectEnabled.
     */
    @NonNull
    private final LinearLayout mLayoutRoot;
    @NonNull
    private final LinearLayout mLayoutHeader;
    @NonNull
    private final LinearLayout mLayoutBody;
    /**
     * Tile children. Each one is re-imaged or recolored in executeBindings whenever mask 0xd is
     * dirty, which covers the current effect, the view model and a full refresh.
     */
    @NonNull
    private final ImageView mIconVocalClean;
    @NonNull
    private final TextView mTextVocal;
    @NonNull
    private final TextView mDescVocal;
    @NonNull
    private final ImageView mIconLive;
    @NonNull
    private final TextView mTextLive;
    @NonNull
    private final TextView mDescLive;
    @NonNull
    private final ImageView mIconSurround;
    @NonNull
    private final TextView mTextSurround;
    @NonNull
    private final TextView mDescSurround;
    @NonNull
    private final ImageView mIconBass;
    @NonNull
    private final TextView mDescBass;
    @NonNull
    private final TextView mTextBass;
    /**
     * Click listeners are created lazily on the first bind that has a non-null view model. After
     * that they are reused, and later binds only swap the view model they forward to.
     */
    private SurroundClickListener mSurroundClickListener;
    private BassClickListener mBassClickListener;
    private VocalClickListener mVocalClickListener;
    private LiveClickListener mLiveClickListener;
    /**
     * Child binding taken from slot 19. Its invalidation, pending state, lifecycle owner and
     * execution all follow this binding's.
     */
    @Nullable
    private final RadioSettingItemBinding mIncludedSettingItem;
    // bit 0: current effect, bit 1: effect enabled, bit 2: view model, bit 3: invalidate all
    private long mDirtyFlags;

    /**
     * mapBindings walks the root view and fills a 25-slot array using sIncludes and sViewsWithIds.
     * The private constructor then picks each view out of that array by index.
     */
    public AudioEffectSettingBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes,
                sViewsWithIds));
    }

    private AudioEffectSettingBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 is currentEffect and slot 1 is
        // effectEnabled, matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2, (TextView) bindings[22], (View) bindings[23], (View) bindings[24],
                (View) bindings[21], (ImageView) bindings[20], (LinearLayout) bindings[6],
                (LinearLayout) bindings[11], (LinearLayout) bindings[15], (LinearLayout) bindings[2]);
        // Sets every bit first. invalidateAll at the end narrows this to 8, which still makes the
        // first executeBindings compute every group, because 8 falls inside masks 0xd, 0xc and
        // 0xe.
        this.mDirtyFlags = -1L;
        this.mIncludedSettingItem = (RadioSettingItemBinding) bindings[19];
        // Registers the included item as a child of this binding with the data binding library.
        setContainedBinding(this.mIncludedSettingItem);
        this.mLayoutRoot = (bindings[0] != null ?
                (LinearLayout) bindings[0] : null);
        this.mLayoutRoot.setTag(null);
        this.mLayoutHeader = (bindings[1] != null ?
                (LinearLayout) bindings[1] : null);
        this.mLayoutHeader.setTag(null);
        this.mLayoutBody = (bindings[10] != null ?
                (LinearLayout) bindings[10] : null);
        this.mLayoutBody.setTag(null);
        this.mIconVocalClean = (bindings[12] != null ?
                (ImageView) bindings[12] : null);
        this.mIconVocalClean.setTag(null);
        this.mTextVocal = (bindings[13] != null ?
                (TextView) bindings[13] : null);
        this.mTextVocal.setTag(null);
        this.mDescVocal = (bindings[14] != null ?
                (TextView) bindings[14] : null);
        this.mDescVocal.setTag(null);
        this.mIconLive = (bindings[16] != null ?
                (ImageView) bindings[16] : null);
        this.mIconLive.setTag(null);
        this.mTextLive = (bindings[17] != null ?
                (TextView) bindings[17] : null);
        this.mTextLive.setTag(null);
        this.mDescLive = (bindings[18] != null ?
                (TextView) bindings[18] : null);
        this.mDescLive.setTag(null);
        this.mIconSurround = (bindings[3] != null ?
                (ImageView) bindings[3] : null);
        this.mIconSurround.setTag(null);
        this.mTextSurround = (bindings[4] != null ?
                (TextView) bindings[4] : null);
        this.mTextSurround.setTag(null);
        this.mDescSurround = (bindings[5] != null ?
                (TextView) bindings[5] : null);
        this.mDescSurround.setTag(null);
        this.mIconBass = (bindings[7] != null ?
                (ImageView) bindings[7] : null);
        this.mIconBass.setTag(null);
        this.mDescBass = (bindings[8] != null ?
                (TextView) bindings[8] : null);
        this.mDescBass.setTag(null);
        this.mTextBass = (bindings[9] != null ?
                (TextView) bindings[9] : null);
        this.mTextBass.setTag(null);
        this.mBassLayout.setTag(null);
        this.mVocalLayout.setTag(null);
        this.mLiveLayout.setTag(null);
        this.mSurroundLayout.setTag(null);
        // Ties the root view to this binding so the library can look the binding up from the view.
        setRootTag(root);
        // Schedules the first full bind. No view value is written until executeBindings runs.
        invalidateAll();
    }

    static {
        // Sized to 25 to match the slot count that the constructor passes to mapBindings.
        int i = 25;
        sIncludes = new ViewDataBinding.IncludedLayouts(i);
        sIncludes.setIncludes(0,
                new String[]{"radio_setting_item_layout"},
                new int[]{19},
                new int[]{R.layout.radio_setting_item_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_super_sound, 20);
        sViewsWithIds.put(R.id.divider_line, 21);
        sViewsWithIds.put(R.id.audio_effect_dev, 22);
        sViewsWithIds.put(R.id.diver2, 23);
        sViewsWithIds.put(R.id.diver3, 24);
    }

    @Override
    public void invalidateAll() {
        // Assigns bit 3 rather than OR-ing it in. Narrower bits need not be kept, because every
        // mask tested in executeBindings contains 8.
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // The included item is invalidated as well, so a full refresh also redraws it.
        this.mIncludedSettingItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending when any local dirty bit is set, or when the included item has pending work
            // of its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mIncludedSettingItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException at the cast,
        // and any other id returns false.
        if (24 == variableId) {
            setViewModel((AudioEffectViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AudioEffectViewModel ViewModel) {
        // The field is stored before the bit is set so that the next executeBindings reads the new
        // model. Bit 2 lies in all three group masks, so flags of 4 redraw the tiles (4 & 0xd),
        // the listeners (4 & 0xc) and the visibility (4 & 0xe).
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding is given the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.mIncludedSettingItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration. Slots other than 0 and 1
        // request no rebind.
        switch (localFieldId) {
            case 0:
                return onEffectFieldChanged((ObservableField<IAudioPlayer.AudioEffect>) object, fieldId);
            case 1:
                return onHeaderVisibleChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0 lies only in mask 0xd, so an effect change redraws the four tiles and leaves the
     * listeners (0xc) and visibility (0xe) alone. Returning true asks the library to schedule a
     * rebind; any other fieldId returns false and changes nothing.
     */
    private boolean onEffectFieldChanged(ObservableField<IAudioPlayer.AudioEffect> ViewModelCurrentEffect, int fieldId) {
        boolean refreshRequired = true;
        // 0 is the id of a change to the whole observable
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        }
        else {
            refreshRequired = false;
        }
        return refreshRequired;
    }

    /**
     * Bit 1 lies only in mask 0xe, so toggling effectEnabled re-runs just the header and body
     * visibility step. Any other fieldId is ignored.
     */
    private boolean onHeaderVisibleChanged(ObservableBoolean ViewModelEffectEnabled, int fieldId) {
        boolean refreshRequired = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
        }
        else {
            refreshRequired = false;
        }
        return refreshRequired;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change that arrives while views are being
        // written sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults are what a group receives when the view model, or the field it reads, is
        // null.
        int vocalTextColor = 0;
        boolean liveSelected = false;
        String vocalDescription = null;
        ObservableField<IAudioPlayer.AudioEffect> currentEffect = null;
        SurroundClickListener surroundClickListener = null;
        Drawable vocalBackground = null;
        int liveTextColor = 0;
        boolean bassSelected = false;
        int bassTextColor = 0;
        Drawable bassBackground = null;
        SettingItemViewModel effectSwitch = null;
        boolean vocalSelected = false;
        BassClickListener bassClickListener = null;
        VocalClickListener vocalClickListener = null;
        int vocalDescColor = 0;
        String liveDescription = null;
        Drawable surroundIcon = null;
        Drawable surroundBackground = null;
        LiveClickListener liveClickListener = null;
        String bassDescription = null;
        int surroundDescColor = 0;
        Drawable bassIcon = null;
        int liveDescColor = 0;
        Drawable liveBackground = null;
        Drawable vocalIcon = null;
        boolean surroundSelected = false;
        Drawable liveIcon = null;
        int surroundTextColor = 0;
        String surroundDescription = null;
        AudioEffectViewModel viewModel = this.mViewModel;
        // Declared without a value, so each branch below must assign it to satisfy Java's
        // definite-assignment rule.
        int effectVisibility;
        int bassDescColor;
        // When no bit is set, every computation is skipped. No view is touched either, because
        // each write below is also guarded by a mask.
        if ((dirtyFlags & 0xfL) != 0L) {
            // Tile group, computed when the current effect, the view model or a full refresh is
            // dirty.
            if ((dirtyFlags & 0xdL) != 0L) {
                if (viewModel != null) {
                    currentEffect = viewModel.currentEffect;
                }
                // Observes the field as local slot 0, so later changes to it come back through
                // onFieldChange case 0. The value passed is null when there is no view model.
                updateRegistration(0, currentEffect);
                IAudioPlayer.AudioEffect effect = null;
                if (currentEffect != null) {
                    effect = currentEffect.get();
                }
                // A null field or a null value leaves all four flags false, so every tile is drawn
                // in its normal state. At most one flag can be true. The live tile is selected by
                // the STUDIO effect.
                liveSelected = effect == IAudioPlayer.AudioEffect.STUDIO;
                bassSelected = effect == IAudioPlayer.AudioEffect.BASS;
                vocalSelected = effect == IAudioPlayer.AudioEffect.VOCAL;
                surroundSelected = effect == IAudioPlayer.AudioEffect.SURROUND;
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (liveSelected) {
                        dirtyFlags |= 0x800L | 0x80000L | 0x80000000L | 0x200000000L | 0x2000000000L;
                    }
                    else {
                        dirtyFlags |= 0x400L | 0x40000L | 0x40000000L | 0x100000000L | 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (bassSelected) {
                        dirtyFlags |= 0x2000L | 0x8000L | 0x2000000L | 0x20000000L | 0x200000000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L | 0x4000L | 0x1000000L | 0x10000000L | 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (vocalSelected) {
                        dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x20000L | 0x800000000L;
                    }
                    else {
                        dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x10000L | 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0xdL) != 0L) {
                    if (surroundSelected) {
                        dirtyFlags |= 0x200000L | 0x800000L | 0x8000000L | 0x8000000000L | 0x80000000000L;
                    }
                    else {
                        dirtyFlags |= 0x100000L | 0x400000L | 0x4000000L | 0x4000000000L | 0x40000000000L;
                    }
                }
                // Worked case for effect BASS. bassSelected is true, so the bass tile gets
                // radio_B1_new for its text and description, the selected stroke background, the
                // bass_selected icon and a content description string. The other three tiles get
                // radio_color_white_a40p, the normal background and icon, and a null content
                // description.
                liveTextColor = liveSelected ? getColorFromResource(this.mTextLive, R.color.radio_B1_new) :
                        getColorFromResource(this.mTextLive, R.color.radio_color_white_a40p);
                // Only the selected tile gets a content description string; unselected tiles get
                // null.
                liveDescription = liveSelected ?
                        this.mLiveLayout.getResources().getString(R.string.audio_effect_live_desc) :
                        null;
                liveDescColor = liveSelected ? getColorFromResource(this.mDescLive, R.color.radio_B1_new) :
                        getColorFromResource(this.mDescLive, R.color.radio_color_white_a40p);
                liveBackground = liveSelected ? getDrawableFromResource(this.mLiveLayout, R.drawable.radio_stroke_selected_audio_effect_rectangle_bg) :
                        getDrawableFromResource(this.mLiveLayout, R.drawable.radio_stroke_nomal_audio_effect_rectangle_bg);
                liveIcon = liveSelected ? getDrawableFromResource(this.mIconLive, R.drawable.radio_player_effect_setting_live_selected) :
                        getDrawableFromResource(this.mIconLive, R.drawable.radio_player_effect_setting_live_normal);
                bassTextColor = bassSelected ? getColorFromResource(this.mTextBass, R.color.radio_B1_new) :
                        getColorFromResource(this.mTextBass, R.color.radio_color_white_a40p);
                bassBackground = bassSelected ? getDrawableFromResource(this.mBassLayout, R.drawable.radio_stroke_selected_audio_effect_rectangle_bg) :
                        getDrawableFromResource(this.mBassLayout, R.drawable.radio_stroke_nomal_audio_effect_rectangle_bg);
                bassDescription = bassSelected ? this.mBassLayout.getResources()
                        .getString(R.string.audio_effect_bass) :
                        null;
                bassIcon = bassSelected ? getDrawableFromResource(this.mIconBass, R.drawable.radio_player_effect_setting_bass_selected) :
                        getDrawableFromResource(this.mIconBass, R.drawable.radio_player_effect_setting_bass_normal);
                if (bassSelected) {
                    bassDescColor = getColorFromResource(this.mDescBass, R.color.radio_B1_new);
                }
                else {
                    bassDescColor = getColorFromResource(this.mDescBass, R.color.radio_color_white_a40p);
                }
                vocalTextColor = vocalSelected ? getColorFromResource(this.mTextVocal, R.color.radio_B1_new) :
                        getColorFromResource(this.mTextVocal, R.color.radio_color_white_a40p);
                vocalDescription = vocalSelected ? this.mVocalLayout.getResources()
                        .getString(R.string.audio_effect_vocal) :
                        null;
                vocalBackground = vocalSelected ? getDrawableFromResource(this.mVocalLayout, R.drawable.radio_stroke_selected_audio_effect_rectangle_bg) :
                        getDrawableFromResource(this.mVocalLayout, R.drawable.radio_stroke_nomal_audio_effect_rectangle_bg);
                vocalDescColor = vocalSelected ? getColorFromResource(this.mDescVocal, R.color.radio_B1_new) :
                        getColorFromResource(this.mDescVocal, R.color.radio_color_white_a40p);
                vocalIcon = vocalSelected ? getDrawableFromResource(this.mIconVocalClean, R.drawable.radio_player_effect_setting_cleansound_selected) :
                        getDrawableFromResource(this.mIconVocalClean, R.drawable.radio_player_effect_setting_cleansound_normal);
                surroundIcon = surroundSelected ? getDrawableFromResource(this.mIconSurround, R.drawable.radio_player_effect_setting_panorama_selected) :
                        getDrawableFromResource(this.mIconSurround, R.drawable.radio_player_effect_setting_panorama_normal);
                surroundBackground = surroundSelected ? getDrawableFromResource(this.mSurroundLayout, R.drawable.radio_stroke_selected_audio_effect_rectangle_bg) :
                        getDrawableFromResource(this.mSurroundLayout, R.drawable.radio_stroke_nomal_audio_effect_rectangle_bg);
                surroundDescColor = surroundSelected ? getColorFromResource(this.mDescSurround, R.color.radio_B1_new) :
                        getColorFromResource(this.mDescSurround, R.color.radio_color_white_a40p);
                if (surroundSelected) {
                    surroundTextColor = getColorFromResource(this.mTextSurround, R.color.radio_B1_new);
                }
                else {
                    surroundTextColor = getColorFromResource(this.mTextSurround, R.color.radio_color_white_a40p);
                }
                surroundDescription = surroundSelected ? this.mSurroundLayout.getResources()
                        .getString(R.string.audio_effect_surround) :
                        null;
            }
            else {
                // These values never reach a view on this path, because the tile writes are
                // guarded by the same 0xd mask. The assignment only satisfies definite assignment
                // for bassDescColor.
                bassDescColor = 0;
                surroundDescription = null;
            }
            // The listener group needs bit 2 or bit 3 and a non-null view model. Each listener is
            // created once and then re-aimed by setValue, which returns the listener itself here
            // because viewModel is non-null.
            if ((dirtyFlags & 0xcL) != 0L && viewModel != null) {
                if (this.mSurroundClickListener == null) {
                    this.mSurroundClickListener = new SurroundClickListener();
                }
                surroundClickListener = this.mSurroundClickListener.setValue(viewModel);
                // Passed to the included setting item in the write step below.
                effectSwitch = viewModel.getEffectSwitch();
                if (this.mBassClickListener == null) {
                    this.mBassClickListener = new BassClickListener();
                }
                bassClickListener = this.mBassClickListener.setValue(viewModel);
                if (this.mVocalClickListener == null) {
                    this.mVocalClickListener = new VocalClickListener();
                }
                vocalClickListener = this.mVocalClickListener.setValue(viewModel);
                if (this.mLiveClickListener == null) {
                    this.mLiveClickListener = new LiveClickListener();
                }
                liveClickListener = this.mLiveClickListener.setValue(viewModel);
            }
            else {
                // Without a view model, every listener and effectSwitch stay null. The writes
                // below then remove the tiles' click listeners and clear the included item's view
                // model.
                liveClickListener = null;
            }
            // Visibility group, computed when effectEnabled, the view model or a full refresh is
            // dirty.
            if ((dirtyFlags & 0xeL) != 0L) {
                ObservableBoolean effectEnabled = null;
                if (viewModel != null) {
                    effectEnabled = viewModel.effectEnabled;
                }
                // Observes effectEnabled as local slot 1, so its changes come back through
                // onFieldChange case 1.
                updateRegistration(1, effectEnabled);
                boolean enabled = false;
                if (effectEnabled != null) {
                    enabled = effectEnabled.get();
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (enabled) {
                        dirtyFlags |= 0x20000000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. A missing view model or field counts as
                // disabled, which hides the header and body.
                effectVisibility = enabled ? 0 : 8;
            }
            else {
                // Never written to a view, because the visibility writes use the same 0xe guard.
                effectVisibility = 0;
            }
        }
        else {
            // Nothing is dirty here. These values only satisfy definite assignment, and every
            // write below is skipped.
            bassDescColor = 0;
            effectVisibility = 0;
            surroundTextColor = 0;
        }
        // Writes happen only after all values are computed, and each group is written under the
        // same mask that computed it.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.mIncludedSettingItem.setViewModel(effectSwitch);
            this.mBassLayout.setOnClickListener(bassClickListener);
            this.mVocalLayout.setOnClickListener(vocalClickListener);
            this.mLiveLayout.setOnClickListener(liveClickListener);
            this.mSurroundLayout.setOnClickListener(surroundClickListener);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            this.mLayoutHeader.setVisibility(effectVisibility);
            this.mLayoutBody.setVisibility(effectVisibility);
        }
        // All four tiles are rewritten together, so the previously selected tile is reset at the
        // same moment the new one is highlighted.
        if ((dirtyFlags & 0xdL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.mIconVocalClean, vocalIcon);
            this.mTextVocal.setTextColor(vocalTextColor);
            this.mDescVocal.setTextColor(vocalDescColor);
            ImageViewBindingAdapter.setImageDrawable(this.mIconLive, liveIcon);
            this.mTextLive.setTextColor(liveTextColor);
            this.mDescLive.setTextColor(liveDescColor);
            ImageViewBindingAdapter.setImageDrawable(this.mIconSurround, surroundIcon);
            this.mTextSurround.setTextColor(surroundTextColor);
            this.mDescSurround.setTextColor(surroundDescColor);
            ImageViewBindingAdapter.setImageDrawable(this.mIconBass, bassIcon);
            this.mDescBass.setTextColor(bassDescColor);
            this.mTextBass.setTextColor(bassTextColor);
            ViewBindingAdapter.setBackground(this.mBassLayout, bassBackground);
            ViewBindings.bindSelected((View) this.mBassLayout, bassSelected);
            ViewBindingAdapter.setBackground(this.mVocalLayout, vocalBackground);
            ViewBindings.bindSelected((View) this.mVocalLayout, vocalSelected);
            ViewBindingAdapter.setBackground(this.mLiveLayout, liveBackground);
            ViewBindings.bindSelected((View) this.mLiveLayout, liveSelected);
            ViewBindingAdapter.setBackground(this.mSurroundLayout, surroundBackground);
            ViewBindings.bindSelected((View) this.mSurroundLayout, surroundSelected);
            // Content descriptions are set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mBassLayout.setContentDescription(bassDescription);
                this.mVocalLayout.setContentDescription(vocalDescription);
                this.mLiveLayout.setContentDescription(liveDescription);
                this.mSurroundLayout.setContentDescription(surroundDescription);

            }
        }
        // Runs the included item's pending bindings in this same pass, so the effect switch set
        // above is applied now rather than waiting for a separate rebind.
        executeBindingsOn(this.mIncludedSettingItem);

    }

    /**
     * Click target for the live tile. It forwards to onStudioClicked, matching the STUDIO effect
     * that selects this tile.
     */
    public static class LiveClickListener
            implements View.OnClickListener {
        private AudioEffectViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onStudioClicked(arg0);
        }

        /**
         * Stores the view model and returns this listener, or returns null when given null, so the
         * caller installs no listener.
         */
        public LiveClickListener setValue(AudioEffectViewModel value) {
            this.viewModel = value;
            return this.viewModel == null ? null : this;
        }
    }


    /**
     * Forwards vocal-tile clicks to onVocalClicked on the view model last passed to setValue.
     */
    public static class VocalClickListener
            implements View.OnClickListener {
        private AudioEffectViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onVocalClicked(arg0);
        }

        public VocalClickListener setValue(AudioEffectViewModel value) {
            this.viewModel = value;
            return this.viewModel == null ? null : this;
        }
    }


    /**
     * Forwards bass-tile clicks to onBassClicked on the view model last passed to setValue.
     */
    public static class BassClickListener
            implements View.OnClickListener {
        private AudioEffectViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onBassClicked(arg0);
        }

        public BassClickListener setValue(AudioEffectViewModel value) {
            this.viewModel = value;
            return this.viewModel == null ? null : this;
        }
    }


    /**
     * Forwards surround-tile clicks to onSurroundClicked on the view model last passed to
     * setValue.
     */
    public static class SurroundClickListener
            implements View.OnClickListener {
        private AudioEffectViewModel viewModel;

        @Override
        public void onClick(View arg0) {
            this.viewModel.onSurroundClicked(arg0);
        }

        public SurroundClickListener setValue(AudioEffectViewModel value) {
            this.viewModel = value;
            return this.viewModel == null ? null : this;
        }
    }
}
