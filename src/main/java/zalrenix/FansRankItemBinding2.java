/*
 * Binds one rank-list row to a GiftSenderRankItemViewModel through a set of pending-change bits.
 * setViewModel and invalidateAll set the high bits, and a() routes change notices from twelve
 * observable slots to handlers that each set one low bit. b() takes and clears the bits under the
 * object lock. It then re-reads only the view-model values whose own bit or a high bit is set,
 * re-registers each observable it reads in its slot, and writes the values to the row's text,
 * image and visibility properties. The constructor ends with invalidateAll, so the first b() pass
 * writes every property.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class FansRankItemBinding2 extends AbstractFansRankItemBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives binding index 7 to the view with id radio_sender_rank_layout; the private constructor
     * passes index 7 to the superclass as a RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * TextView from binding index 6; b() writes the remark text to it and shows it only while the
     * highlighted flag is true.
     */
    @NonNull
    private final TextView mboundView1;
    /**
     * Bits 0-11 each mark one observable slot (bit n for slot n), 4096 marks a new view model and
     * 8192 a full invalidation. Every writer and b() touch this under synchronized(this); the
     * constructor's invalidateAll overwrites the -1 start value.
     */
    private long mDirtyFlags = -1L;
    /**
     * RelativeLayout from binding index 0; it receives the view model's click listener and is set
     * to GONE whenever the visible flag is false or missing.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radio_sender_rank_layout, 7);
    }

    /**
     * mapBindings fills an eight-element array of views, indices 0-7, which the private
     * constructor then casts to their types.
     */
    public FansRankItemBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private FansRankItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // 12 is the number of observable slots, matching cases 0-11 in a() and the
        // updateRegistration ids in b(). Each cast requires the layout to have that view type at
        // that index, otherwise a ClassCastException is thrown.
        super(dataBindingComponent, view, 12, (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[4], (AsyncImageView)bindings[2], (TextView)bindings[1], (RelativeLayout)bindings[7]);
        this.mboundView0 = (RelativeLayout)bindings[0];
        // Clears the tag on each bound view so it no longer carries the marker set in the binding
        // layout.
        mboundView0.setTag(null);
        this.mboundView1 = (TextView)bindings[6];
        mboundView1.setTag(null);
        nameView.setTag(null);
        subtitleView.setTag(null);
        levelView.setTag(null);
        avatarView.setTag(null);
        flowerNumView.setTag(null);
        setRootTag(view);
        // Marks everything dirty so the first b() pass fills every view, including the avatar clip
        // size that only a full invalidation writes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8192 lies inside every mask b() tests, so this one bit
            // forces all reads and writes, including bindClipSize, which checks 8192 alone.
            this.mDirtyFlags = 8192L;
        }
        this.c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, for example after a handler has marked a slot but before
            // b() has cleared the flags.
            boolean pending = this.mDirtyFlags != 0;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the only variable id this binding accepts; a non-null object of another type
        // throws ClassCastException, and any other id returns false without touching state.
        if (24 == variableId) {
            this.setViewModel((GiftSenderRankItemViewModel)variable);
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GiftSenderRankItemViewModel giftSenderRankItemViewModel) {
        // The field is written outside the lock. The 4096 bit set next makes b() re-read every
        // value and re-register all twelve slots against the new object, or unregister them all
        // when it is null.
        this.item = giftSenderRankItemViewModel;
        synchronized (this) {
            this.mDirtyFlags = 4096L | this.mDirtyFlags;
        }
        this.notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        boolean result;
        switch (localFieldId) {
            default: {
                result = false;
                break;
            }
            case 0: {
                result = this.onChangeViewModelTitle((ObservableField)object, fieldId);
                break;
            }
            case 1: {
                result = this.onChangeViewModelVisible((ObservableBoolean)object, fieldId);
                break;
            }
            case 2: {
                result = this.onChangeViewModelSubtitle((ObservableField)object, fieldId);
                break;
            }
            case 3: {
                result = this.onChangeViewModelIcon((ObservableField)object, fieldId);
                break;
            }
            case 4: {
                result = this.onChangeViewModelRank((ObservableInt)object, fieldId);
                break;
            }
            case 5: {
                result = this.onChangeViewModelName((ObservableField)object, fieldId);
                break;
            }
            case 6: {
                result = this.onChangeViewModelOnline((ObservableBoolean)object, fieldId);
                break;
            }
            case 7: {
                result = this.onChangeViewModelFlag((ObservableBoolean)object, fieldId);
                break;
            }
            case 8: {
                result = this.onChangeViewModelDesc((ObservableField)object, fieldId);
                break;
            }
            case 9: {
                result = this.onChangeViewModelTextSize((ObservableFloat)object, fieldId);
                break;
            }
            case 10: {
                result = this.onChangeViewModelLabel((ObservableField)object, fieldId);
                break;
            }
            case 11: {
                result = this.onChangeViewModelBackground((ObservableField)object, fieldId);
            }
        }
        return result;
    }

    /**
     * All twelve handlers share this shape: only fieldId 0 marks the bit, under the lock, and
     * returns true; any other field id returns false. This one serves slot 0, the score field, and
     * bit 1 re-sets nameView's text.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, the highlighted flag; bit 2 re-sets mboundView1's visibility.
     */
    private boolean onChangeViewModelVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 2L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, the rank text; bit 4 re-sets flowerNumView's text.
     */
    private boolean onChangeViewModelSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 4L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, the rank badge drawable; bit 8 re-sets avatarView's background.
     */
    private boolean onChangeViewModelIcon(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 8L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4, the text colour; bit 16 re-sets subtitleView's colour.
     */
    private boolean onChangeViewModelRank(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 16L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, the nickname; bit 32 re-sets subtitleView's text.
     */
    private boolean onChangeViewModelName(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 32L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, the anonymous flag; bit 64 re-sets both nameView and levelView visibility.
     */
    private boolean onChangeViewModelOnline(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 64L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, the visible flag; bit 128 re-sets mboundView0's visibility.
     */
    private boolean onChangeViewModelFlag(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 128L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8, the avatar URL; bit 256 passes it to bindLoad on avatarView.
     */
    private boolean onChangeViewModelDesc(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 256L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, the text size; bit 512 re-sets subtitleView's text size.
     */
    private boolean onChangeViewModelTextSize(ObservableFloat observableFloat, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 512L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 10, the remark; bit 1024 re-sets mboundView1's text.
     */
    private boolean onChangeViewModelLabel(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 1024L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 11, the rank icon; bit 2048 re-sets flowerNumView's background.
     */
    private boolean onChangeViewModelBackground(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags = 2048L | this.mDirtyFlags;
                return true;
            }
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int levelVisibility = 0;
        View.OnClickListener onClickListener = null;
        ObservableField<String> scoreField = null;
        String score = null;
        int highlightVisibility = 0;
        int textColor = 0;
        DrawableTransformation imageOptions = null;
        String rankText = null;
        Drawable rankBadge = null;
        GiftSenderRankItemViewModel viewModel = this.item;
        String nickname;
        int rootVisibility;
        String avatarUrl;
        float textSize;
        String remark;
        Drawable rankIcon;
        int nameVisibility;
        // 0x3fff covers all twelve slot bits plus 4096 and 8192; when none is set, the else branch
        // only fills placeholders.
        if ((dirtyFlags & 0x3fffL) != 0L) {
            // The click listener and image options come from plain getters, not observables. They
            // are refreshed only for a new view model or a full invalidation, and stay null when
            // the view model is null.
            if ((dirtyFlags & 0x3000L) != 0L && viewModel != null) {
                onClickListener = viewModel.getClickListener();
                imageOptions = viewModel.getImageOptions();
            }
            if ((dirtyFlags & 0x3001L) != 0L) {
                if (viewModel != null) {
                    scoreField = viewModel.getScore();
                }
                // Registers slot 0 on the current score field, or clears the slot when the field
                // or view model is null; the number must match case 0 in a().
                updateRegistration(0, scoreField);
                if (scoreField != null) {
                    score = scoreField.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0L) {
                ObservableBoolean highlighted = viewModel != null ? viewModel.getHighlighted() : null;
                updateRegistration(1, highlighted);
                // A missing flag counts as false, so a null view model hides mboundView1 (8 is
                // View.GONE, 0 is View.VISIBLE).
                boolean isHighlighted = highlighted != null ? highlighted.get() : false;
                if ((dirtyFlags & 0x3002L) != 0L) {
                    if (isHighlighted) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                highlightVisibility = isHighlighted ? 0 : 8;
            }
            if ((dirtyFlags & 0x3004L) != 0L) {
                ObservableField<String> rankTextField = viewModel != null ? viewModel.getRankText() : null;
                updateRegistration(2, rankTextField);
                if (rankTextField != null) {
                    rankText = rankTextField.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0L) {
                ObservableField<Drawable> rankBadgeField = viewModel != null ? viewModel.getRankBadge() : null;
                updateRegistration(3, rankBadgeField);
                if (rankBadgeField != null) {
                    rankBadge = rankBadgeField.get();
                }
            }
            if ((dirtyFlags & 0x3010L) != 0L) {
                ObservableInt textColorField = viewModel != null ? viewModel.getTextColor() : null;
                updateRegistration(4, textColorField);
                if (textColorField != null) {
                    textColor = textColorField.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0L) {
                ObservableField<String> nicknameField = viewModel != null ? viewModel.getNickname() : null;
                updateRegistration(5, nicknameField);
                nickname = nicknameField != null ? nicknameField.get() : null;
            } else {
                nickname = null;
            }
            if ((dirtyFlags & 0x3040L) != 0L) {
                ObservableBoolean anonymous = viewModel != null ? viewModel.getAnonymous() : null;
                updateRegistration(6, anonymous);
                boolean isAnonymous = anonymous != null ? anonymous.get() : false;
                if ((dirtyFlags & 0x3040L) != 0L) {
                    if (isAnonymous) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                boolean notAnonymous = !isAnonymous;
                // Opposite states: an anonymous row shows nameView and hides levelView, and a
                // non-anonymous row does the reverse; both are written together under mask 0x3040.
                nameVisibility = isAnonymous ? 0 : 8;
                if ((dirtyFlags & 0x3040L) != 0L) {
                    if (notAnonymous) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                levelVisibility = notAnonymous ? 0 : 8;
            } else {
                nameVisibility = 0;
            }
            if ((dirtyFlags & 0x3080L) != 0L) {
                ObservableBoolean visible = viewModel != null ? viewModel.getVisible() : null;
                updateRegistration(7, visible);
                boolean isVisible = visible != null ? visible.get() : false;
                if ((dirtyFlags & 0x3080L) != 0L) {
                    if (isVisible) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                // A null view model or a null visible field yields GONE for mboundView0.
                rootVisibility = isVisible ? 0 : 8;
            } else {
                rootVisibility = 0;
            }
            if ((dirtyFlags & 0x3100L) != 0L) {
                ObservableField<String> avatarUrlField = viewModel != null ? viewModel.getAvatarUrl() : null;
                updateRegistration(8, avatarUrlField);
                avatarUrl = avatarUrlField != null ? avatarUrlField.get() : null;
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x3200L) != 0L) {
                ObservableFloat textSizeField = viewModel != null ? viewModel.getTextSize() : null;
                updateRegistration(9, textSizeField);
                // A missing text-size field yields 0.0f, which is still passed to setTextSize when
                // this slot is dirty.
                textSize = textSizeField != null ? textSizeField.get() : 0.0f;
            } else {
                textSize = 0.0f;
            }
            if ((dirtyFlags & 0x3400L) != 0L) {
                ObservableField<String> remarkField = viewModel != null ? viewModel.getRemark() : null;
                updateRegistration(10, remarkField);
                remark = remarkField != null ? remarkField.get() : null;
            } else {
                remark = null;
            }
            if ((dirtyFlags & 0x3800L) != 0L) {
                ObservableField<Drawable> rankIconField = viewModel != null ? viewModel.getRankIcon() : null;
                updateRegistration(11, rankIconField);
                rankIcon = rankIconField != null ? rankIconField.get() : null;
            } else {
                rankIcon = null;
            }
        } else {
            avatarUrl = null;
            nickname = null;
            rootVisibility = 0;
            rankBadge = null;
            rankText = null;
            imageOptions = null;
            textSize = 0.0f;
            textColor = 0;
            highlightVisibility = 0;
            rankIcon = null;
            remark = null;
            nameVisibility = 0;
        }
        // 12288 is 0x3000, so the listener and image decorators are rebound only for a new view
        // model or a full invalidation. The other decimal masks equal the hex masks above, e.g.
        // 12289 is 0x3001 for the score.
        if ((dirtyFlags & 12288L) != 0L) {
            this.mboundView0.setOnClickListener(onClickListener);
            AsyncImageViewBindings.bindDecorator(this.avatarView, imageOptions);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarView, imageOptions);
        }
        if ((dirtyFlags & 12416L) != 0L) {
            this.mboundView0.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 13312L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, remark);
        }
        if ((dirtyFlags & 12290L) != 0L) {
            this.mboundView1.setVisibility(highlightVisibility);
        }
        if ((dirtyFlags & 12289L) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, score);
        }
        if ((dirtyFlags & 12352L) != 0L) {
            this.nameView.setVisibility(nameVisibility);
            this.levelView.setVisibility(levelVisibility);
        }
        if ((dirtyFlags & 12320L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, nickname);
        }
        if ((dirtyFlags & 12304L) != 0L) {
            this.subtitleView.setTextColor(textColor);
        }
        if ((dirtyFlags & 12800L) != 0L) {
            TextViewBindingAdapter.setTextSize(this.subtitleView, textSize);
        }
        if ((dirtyFlags & 12296L) != 0L) {
            ViewBindingAdapter.setBackground(this.avatarView, rankBadge);
        }
        if ((dirtyFlags & 12544L) != 0L) {
            AsyncImageViewBindings.bindLoad(this.avatarView, avatarUrl);
        }
        // Tests 8192 alone because the clip size comes from the fans_rank_avatar_size dimension
        // rather than the view model; it is written on full invalidation but not on setViewModel,
        // and the same dimension is passed for both values.
        if ((dirtyFlags & 8192L) != 0L) {
            AsyncImageViewBindings.bindClipSize(this.avatarView, this.avatarView.getResources().getDimension(R.dimen.fans_rank_avatar_size), this.avatarView.getResources().getDimension(R.dimen.fans_rank_avatar_size));
        }
        if ((dirtyFlags & 14336L) != 0L) {
            ViewBindingAdapter.setBackground(this.flowerNumView, rankIcon);
        }
        if ((dirtyFlags & 12292L) != 0L) {
            TextViewBindingAdapter.setText(this.flowerNumView, rankText);
        }
    }
}
