/*
 * Keeps the mini player item views in step with an AlbumItemViewModel. setCoverModel and the eight
 * onChange handlers only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * and clears the bits in one locked step. It re-reads only the observable fields whose bit, or the
 * model or full-bind bit, is set, re-registers for their changes and writes only the views those
 * values feed. Two click listeners are created once and re-pointed at whichever model is current.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

/**
 * Binds a AlbumItemViewModel to the mini player item views. Each of the eight
 * observed fields owns one dirty bit, so a change to one field rebinds only the views that depend
 * on it.
 */
public class MiniPlayerItemBinding extends CoverItemBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Both listener fields are created on the first bind that has a non-null model. After that
     * they are reused, and each later bind only re-points them at the current model.
     */
    private CoverClickListener mRootClickListener;
    private PlayClickListener mPlayClickListener;
    // One bit per observed field; 0x100 marks the bound model, 0x200 the first full bind.
    private long mDirtyFlags;
    /**
     * Root view of the mapped layout (slot 0); it gets the listener that forwards to the model's
     * onPrimaryClick.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * View in slot 2; it shows the tag list and the small-size flag, both read from the model's
     * chargeIconMark.
     */
    @NonNull
    private final MultiTagIconView tagIconView;

    /**
     * Maps the hierarchy into six slots: 0 root, 1 cover, 2 tag icon, 3 duration text, 4 title,
     * and 5 the play button, which is found by id through sViewsWithIds.
     */
    public MiniPlayerItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, MiniPlayerItemBinding.sIncludes, MiniPlayerItemBinding.sViewsWithIds));
    }

    private MiniPlayerItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The count 8 is the number of observable slots, matching localFieldId 0 to 7 in
        // onFieldChange. The base class receives the cover, title, play button and duration views.
        super(bindingComponent, root, 8, (AsyncImageView) bindings[1], (TextView) bindings[4], (ImageView) bindings[5], (TextView) bindings[3]);
        // All bits are set only briefly; invalidateAll below narrows this to the full-bind bit
        // 0x200, which every mask in executeBindings contains.
        this.mDirtyFlags = -1L;
        // The mapped views carry layout-assigned tags that are used only to locate them during
        // mapping, and those tags are cleared here.
        this.coverImage.setTag((Object)null);
        this.titleView.setTag((Object)null);
        (this.rootLayout = (ConstraintLayout) bindings[0]).setTag((Object)null);
        (this.tagIconView = (MultiTagIconView) bindings[2]).setTag((Object)null);
        this.durationView.setTag((Object)null);
        // Stores this binding on the root view so it can be looked up from that view.
        this.setRootTag(root);
        // Schedules the first bind. Only 0x200 is set at that point, and that bit alone makes
        // every field be read and every view be written.
        this.invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x200 rather than adding to them. Because every mask in
     * executeBindings includes 0x200, the next pass rewrites every view.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    /**
     * True from a change notification or an invalidation until the next executeBindings clears the
     * bits.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 24 is handled, and it goes to setCoverModel. Any other id returns false so
     * the caller knows it was not taken. A value of the wrong type fails the cast.
     */
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            this.setCoverModel((AlbumItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x100, which every field mask contains, so the next pass reads each field from the
     * new model and re-registers for its observables. A null model leaves all values at their
     * defaults and clears both click listeners.
     */
    @Override
    public void setCoverModel(@Nullable final AlbumItemViewModel coverModel) {
        this.mCoverModel = coverModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        // Observers of this binding hear of property 24 before the rebind is requested.
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings. A true result makes
     * the base class request a rebind, and unknown slots return false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return this.onChangeItemTitle((ObservableField<CharSequence>) object, fieldId);
            }
            case 1: {
                return this.onChangeItemSubtitle((ObservableField<CharSequence>) object, fieldId);
            }
            case 2: {
                return this.onChangeCover((ObservableField<DrawableTransformation>) object, fieldId);
            }
            case 3: {
                return this.onChangeCount((ObservableInt) object, fieldId);
            }
            case 4: {
                return this.onChangeTags((ObservableField<List<MultiTagIconView.TagItem>>) object, fieldId);
            }
            case 5: {
                return this.onChangeText((ObservableField<String>) object, fieldId);
            }
            case 6: {
                return this.onChangeLabel((ObservableField<String>) object, fieldId);
            }
            case 7: {
                return this.onChangeFlag((ObservableBoolean) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * In this handler and the seven like it, only fieldId 0 (a change of the whole value) sets the
     * slot's bit; any other id returns false and nothing is rebound. The bits by slot are title
     * 0x1, subtitle 0x2, pictureCorner 0x4, tintState 0x8, tags 0x10, pictureUrl 0x20,
     * titleRightIconUrl 0x40 and the small-size flag 0x80.
     */
    private boolean onChangeItemTitle(final ObservableField<CharSequence> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeItemSubtitle(final ObservableField<CharSequence> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCover(final ObservableField<DrawableTransformation> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 holds the model's tintState. Its bit 0x8 belongs to the 0x34A mask that drives the
     * duration text.
     */
    private boolean onChangeCount(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTags(final ObservableField<List<MultiTagIconView.TagItem>> ObservableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeText(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLabel(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFlag(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * The bits are copied and cleared under the lock. A change that arrives while views are being
     * written therefore sets fresh bits for the following pass and is not lost. Values are
     * gathered first, then views are written in a second phase that uses the same masks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String rightIcon = null;
        ObservableField<CharSequence> itemTitle = null;
        ObservableField<String> itemSubtitle = null;
        CoverClickListener rootClickListener = null;
        List<MultiTagIconView.TagItem> value = null;
        int value2 = 0;
        CharSequence subtitle = null;
        PlayClickListener playClickListener = null;
        ObservableInt count = null;
        CharSequence title = null;
        ObservableField<String> titleRightIcon = null;
        final AlbumItemViewModel coverModel = this.mCoverModel;
        boolean flag = false;
        DrawableTransformation decorator = null;
        String coverUrl = null;
        // 0x3ff covers all ten bits. When none is set nothing is read, and every view block below
        // is skipped as well.
        if ((0x3ffL & dirtyFlags) != 0x0L) {
            // Mask 0x301 is the title bit plus the model and full-bind bits. For example, after
            // only setCoverModel, dirtyFlags is 0x100; 0x100 & 0x301 is non-zero, so the title is
            // read again.
            if ((dirtyFlags & 0x301L) != 0x0L) {
                if (coverModel != null) {
                    itemTitle = coverModel.title;
                }
                // Registration runs even when itemTitle is null. Passing null drops the listener
                // on whatever field a previous model had in this slot.
                this.updateRegistration(0, itemTitle);
                if (itemTitle != null) {
                    title = itemTitle.get();
                }
            }
            // Subtitle, tintState and titleRightIconUrl share mask 0x34A (0x2, 0x8 and 0x40 plus
            // 0x300) because one call at the end uses all three. For example, a change to
            // tintState alone gives 0x8, and 0x8 & 0x34A is non-zero, so all three values are
            // re-read and passed on together.
            if ((dirtyFlags & 0x34AL) != 0x0L) {
                if (coverModel != null) {
                    itemSubtitle = coverModel.subtitle;
                    count = coverModel.tintState;
                    titleRightIcon = coverModel.titleRightIconUrl;
                }
                this.updateRegistration(1, itemSubtitle);
                this.updateRegistration(3, count);
                this.updateRegistration(6, titleRightIcon);
                if (itemSubtitle != null) {
                    subtitle = itemSubtitle.get();
                }
                if (count != null) {
                    value2 = count.get();
                }
                if (titleRightIcon != null) {
                    rightIcon = titleRightIcon.get();
                }
            }
            // Runs only when the model or full-bind bit is set and a model is present. Otherwise
            // both listener locals stay null and the views' listeners are cleared below.
            if ((dirtyFlags & 0x300L) != 0x0L && coverModel != null) {
                // Listeners are created once and re-pointed at the current model.
                CoverClickListener coverListener;
                if (this.mRootClickListener == null) {
                    coverListener = new CoverClickListener();
                    this.mRootClickListener = coverListener;
                } else {
                    coverListener = this.mRootClickListener;
                }
                rootClickListener = coverListener.setItem(coverModel);
                PlayClickListener playListener;
                if (this.mPlayClickListener == null) {
                    playListener = new PlayClickListener();
                    this.mPlayClickListener = playListener;
                } else {
                    playListener = this.mPlayClickListener;
                }
                playClickListener = playListener.setItem(coverModel);
            }
            // Tags and the small-size flag both come from chargeIconMark, so it is fetched once
            // when bit 0x10, 0x80 or 0x300 is set. Each inner mask then reads only its own field.
            if ((dirtyFlags & 0x390L) != 0x0L) {
                TagViewModel tagInfo = null;
                if (coverModel != null) {
                    tagInfo = coverModel.chargeIconMark;
                }
                if ((dirtyFlags & 0x310L) != 0x0L) {
                    ObservableField<List<MultiTagIconView.TagItem>> tags = null;
                    if (tagInfo != null) {
                        tags = tagInfo.getTags();
                    }
                    this.updateRegistration(4, tags);
                    if (tags != null) {
                        value = tags.get();
                    }
                }
                if ((dirtyFlags & 0x380L) != 0x0L) {
                    ObservableBoolean smallSize = null;
                    if (tagInfo != null) {
                        smallSize = tagInfo.getSmallSize();
                    }
                    this.updateRegistration(7, smallSize);
                    if (smallSize != null) {
                        flag = smallSize.get();
                    }
                }
            }
            // Re-reads the pictureCorner decorator into slot 2 when bit 0x4 or a model or full
            // bind is pending.
            if ((dirtyFlags & 0x304L) != 0x0L) {
                ObservableField<DrawableTransformation> coverDecorator = null;
                if (coverModel != null) {
                    coverDecorator = coverModel.pictureCorner;
                }
                this.updateRegistration(2, coverDecorator);
                if (coverDecorator != null) {
                    decorator = coverDecorator.get();
                }
            }
            // Slot 5 holds pictureUrl, and its bit 0x20 drives the cover image load.
            if ((dirtyFlags & 0x320L) != 0x0L) {
                ObservableField<String> text = null;
                if (coverModel != null) {
                    text = coverModel.pictureUrl;
                }
                this.updateRegistration(5, text);
                if (text != null) {
                    coverUrl = text.get();
                }
            }
        }
        // From here on only views are written. Each guard uses the same mask as the read that
        // produced its value, so a view is touched only when its input may have changed.
        if ((dirtyFlags & 0x304L) != 0x0L) {
            // The same decorator is applied as both the current and the default decorator of the
            // cover image.
            AsyncImageViewBindings.bindDecorator(this.coverImage, decorator);
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, decorator);
        }
        // The cover image forwards clicks to onButtonClick and the root forwards them to
        // onPrimaryClick. With a null model both get null and lose their listeners.
        if ((dirtyFlags & 0x300L) != 0x0L) {
            this.coverImage.setOnClickListener(playClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
        if ((dirtyFlags & 0x320L) != 0x0L) {
            // Loads pictureUrl into the cover, with radio_cover_default as the default drawable.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, coverUrl, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x301L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((dirtyFlags & 0x310L) != 0x0L) {
            MultiTagIconBindings.bindTagItemList(this.tagIconView, value);
        }
        if ((dirtyFlags & 0x380L) != 0x0L) {
            MultiTagIconBindings.bindTagSmallSize(this.tagIconView, flag);
        }
        if ((dirtyFlags & 0x34AL) != 0x0L) {
            TextViewBindings.bindRightTextWithIcon(this.durationView, subtitle, rightIcon, value2);
        }
    }

    static {
        // There are no included layouts. The play button is located by its id into slot 5, and it
        // is the one mapped view whose tag is not cleared.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.play_button, 5);
    }

    /**
     * Forwards a click to the held model's onPrimaryClick. setItem returns null for a null model,
     * so the binding then attaches no listener at all.
     */
    public static class CoverClickListener implements View.OnClickListener
    {
        private AlbumItemViewModel item;

        public CoverClickListener setItem(final AlbumItemViewModel item) {
            return (this.item = item) == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.item.onPrimaryClick(view);
        }
    }

    /**
     * Uses the same pattern as CoverClickListener but forwards to onButtonClick; it is attached to
     * the cover image.
     */
    public static class PlayClickListener implements View.OnClickListener
    {
        private AlbumItemViewModel item;

        public PlayClickListener setItem(final AlbumItemViewModel item) {
            return (this.item = item) == null ? null : this;
        }

        @Override
        public void onClick(final View view) {
            this.item.onButtonClick(view);
        }
    }
}
