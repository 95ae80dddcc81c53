/*
 * Binds a GiftSenderRankItemVM to a ConstraintLayout rank row and keeps the row in step with nine
 * observable fields of that view model. Each field owns one dirty bit in mDirtyFlags (0x1 through
 * 0x100), replacing the view model sets 0x200, and invalidateAll sets 0x400. setInfo and the
 * field-change handlers only set bits and request a rebind. executeBindings later takes and clears
 * the bits, re-reads and re-registers just the affected fields, and writes only to the views they
 * feed. Clicks on the avatar and count views come back through IndexedClickListener to
 * onItemClick, which opens the profile.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class FansRankItemBinding extends LeaderBoardHeaderBinding implements IndexedClickListener.IndexedClickCallback {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives the rank_right, flower_num_center and radio_line views fixed slots 7, 8 and 9 in the
     * bindings array, so mapBindings can place views that have ids but no binding expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener mClickListener1;
    @Nullable
    private final View.OnClickListener mClickListener2;

    /**
     * Starting at all ones means hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rank_right, 7);
        sViewsWithIds.put(R.id.flower_num_center, 8);
        sViewsWithIds.put(R.id.radio_line, 9);
    }

    public FansRankItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 10-slot array; slot 0 is the root layout and
        // slots 1 to 9 are the child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FansRankItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observable local fields, matching ids 0 to 8 in onFieldChange. The
        // array slots must be cast and passed in the order the superclass constructor declares its
        // view parameters.
        super(bindingComponent, root, 9,
                (TextView) bindings[5],
                (Guideline) bindings[8],
                (AsyncImageView) bindings[6],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (View) bindings[9],
                (AsyncImageView) bindings[2],
                (TextView) bindings[1],
                (Guideline) bindings[7]);
        // Clears the binding tags that mapBindings used to find each bound view, so those views no
        // longer carry them.
        this.nameView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView.setTag(null);
        this.descView.setTag(null);
        this.countView.setTag(null);
        this.avatarView.setTag(null);
        this.titleView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The ids 1 and 2 are the sourceId values that onItemClick switches on. The first listener
        // goes on the avatar view and the second on the count view.
        mClickListener1 = new IndexedClickListener(this, 1);
        mClickListener2 = new IndexedClickListener(this, 2);
        // Forces the first executeBindings to run the one-time setup and read every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x400 alone is enough, because every field mask in executeBindings
            // includes 0x400, so a full invalidation refreshes everything.
            mDirtyFlags = 1024;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any dirty-bit change until executeBindings swaps the flags out to
            // zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the variable id for info; setInfo reports the same id to notifyPropertyChanged.
        // Any other id returns false, so the caller knows this binding did not take it.
        if (24 == variableId) {
            setInfo((GiftSenderRankItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable GiftSenderRankItemVM info) {
        // Every field mask in executeBindings contains 0x200. Replacing info therefore re-reads
        // all nine fields and moves each listener onto the new view model's observables.
        this.info = info;
        synchronized (this) {
            mDirtyFlags |= 0x200;
        }
        // Notifies observers of this binding that info (id 24) changed, then schedules
        // executeBindings rather than binding at once.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration, and
        // each handler sets bit 1 << id. A true return tells the base class to schedule a rebind;
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onAvatarChanged((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onRankColorChanged((ObservableInt) object, fieldId);
            case 4:
                return onCountTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onAvatarUrlChanged((ObservableField<String>) object, fieldId);
            case 6:
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 7:
                return onBadgeChanged((ObservableField<Drawable>) object, fieldId);
            case 8:
                return onVisibilityTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds info.getRemark(), whose text goes to descView. Only fieldId 0, the whole-value
     * change an ObservableField reports when set, marks the slot dirty; other ids return false.
     */
    private boolean onTitleChanged(ObservableField<String> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 holds info.getRankText(), whose text goes to titleView.
     */
    private boolean onSubtitleChanged(ObservableField<String> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 holds info.getRankIcon(), which becomes the avatarView background.
     */
    private boolean onAvatarChanged(ObservableField<Drawable> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 is an ObservableInt from info.getNameColor(), used as the countView text color.
     */
    private boolean onRankColorChanged(ObservableInt info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 holds info.getScore(), whose text goes to countView.
     */
    private boolean onCountTextChanged(ObservableField<String> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 holds info.getAvatarUrl(), which is loaded into avatarView.
     */
    private boolean onAvatarUrlChanged(ObservableField<String> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6 holds info.getNickname(), whose text goes to nameView.
     */
    private boolean onNameChanged(ObservableField<String> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 holds info.getTopIcon(), which becomes the titleView background.
     */
    private boolean onBadgeChanged(ObservableField<Drawable> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 holds info.getVipIcon(), which drives both the visibility and the image of
     * backgroundView.
     */
    private boolean onVisibilityTextChanged(ObservableField<String> info, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. Any change arriving while binding runs
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> infoTitleField = null;
        String infoTitle = null;
        String infoName = null;
        int infoRankColor = 0;
        DrawableTransformation infoDecorator = null;
        String infoSubtitle = null;
        Drawable infoAvatarBackground = null;
        GiftSenderRankItemVM info = this.info;
        String infoAvatarBgUrl = null;
        String infoCountText;
        String infoAvatarUrl;
        int avatarBgVisibility;
        Drawable infoBadgeBackground;

        // 0x7ff covers all eleven bits; with none set, every read below is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each mask is the field's own bit plus 0x200 and 0x400. Example: after setInfo the
            // flags are 0x200, and 0x200 & 0x601 is nonzero, so the remark is re-read even though
            // its own bit 0x1 is clear.
            if ((dirtyFlags & 0x601L) != 0) {
                if (info != null) {
                    infoTitleField = info.getRemark();
                }
                // This moves the slot 0 listener from the old observable to the current one. A
                // null value drops the listener, so a null info stops updates from the previous
                // view model.
                updateRegistration(0, infoTitleField);
                if (infoTitleField != null) {
                    infoTitle = infoTitleField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> infoSubtitleField;
                if (info != null) {
                    infoSubtitleField = info.getRankText();
                } else {
                    infoSubtitleField = null;
                }
                updateRegistration(1, infoSubtitleField);
                if (infoSubtitleField != null) {
                    infoSubtitle = infoSubtitleField.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<Drawable> infoAvatarBackgroundField;
                if (info != null) {
                    infoAvatarBackgroundField = info.getRankIcon();
                } else {
                    infoAvatarBackgroundField = null;
                }
                updateRegistration(2, infoAvatarBackgroundField);
                if (infoAvatarBackgroundField != null) {
                    infoAvatarBackground = infoAvatarBackgroundField.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableInt infoRankColorField;
                if (info != null) {
                    infoRankColorField = info.getNameColor();
                } else {
                    infoRankColorField = null;
                }
                updateRegistration(3, infoRankColorField);
                if (infoRankColorField != null) {
                    infoRankColor = infoRankColorField.get();
                }
            }
            // The click handler is not observable, so it has no bit of its own and is re-read only
            // when info is replaced or everything is invalidated.
            if ((dirtyFlags & 0x600L) != 0 && info != null) {
                infoDecorator = info.getClickHandler();
            }
            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> infoCountTextField;
                if (info != null) {
                    infoCountTextField = info.getScore();
                } else {
                    infoCountTextField = null;
                }
                updateRegistration(4, infoCountTextField);
                if (infoCountTextField != null) {
                    infoCountText = infoCountTextField.get();
                } else {
                    infoCountText = null;
                }
            } else {
                infoCountText = null;
            }
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> infoAvatarUrlField;
                if (info != null) {
                    infoAvatarUrlField = info.getAvatarUrl();
                } else {
                    infoAvatarUrlField = null;
                }
                updateRegistration(5, infoAvatarUrlField);
                if (infoAvatarUrlField != null) {
                    infoAvatarUrl = infoAvatarUrlField.get();
                } else {
                    infoAvatarUrl = null;
                }
            } else {
                infoAvatarUrl = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> infoNameField;
                if (info != null) {
                    infoNameField = info.getNickname();
                } else {
                    infoNameField = null;
                }
                updateRegistration(6, infoNameField);
                if (infoNameField != null) {
                    infoName = infoNameField.get();
                } else {
                    infoName = null;
                }
            } else {
                infoName = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<Drawable> infoBadgeBackgroundField;
                if (info != null) {
                    infoBadgeBackgroundField = info.getTopIcon();
                } else {
                    infoBadgeBackgroundField = null;
                }
                updateRegistration(7, infoBadgeBackgroundField);
                if (infoBadgeBackgroundField != null) {
                    infoBadgeBackground = infoBadgeBackgroundField.get();
                } else {
                    infoBadgeBackground = null;
                }
            } else {
                infoBadgeBackground = null;
            }
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<String> infoAvatarBgUrlField;
                if (info != null) {
                    infoAvatarBgUrlField = info.getVipIcon();
                } else {
                    infoAvatarBgUrlField = null;
                }
                updateRegistration(8, infoAvatarBgUrlField);
                if (infoAvatarBgUrlField != null) {
                    infoAvatarBgUrl = infoAvatarBgUrlField.get();
                } else {
                    infoAvatarBgUrl = null;
                }
                // BindingUtils.emptyToGone turns the VIP icon URL into the visibility value
                // applied to backgroundView below.
                avatarBgVisibility = BindingUtils.emptyToGone(infoAvatarBgUrl);
            } else {
                avatarBgVisibility = 0;
            }
        } else {
            // These defaults are never written to a view, because every view update below is gated
            // by a mask inside 0x7ff, and that is zero here.
            infoAvatarUrl = null;
            infoCountText = null;
            infoAvatarBackground = null;
            avatarBgVisibility = 0;
            infoSubtitle = null;
            infoDecorator = null;
            infoRankColor = 0;
            infoBadgeBackground = null;
        }
        // Each view write uses the same mask as the read that produced its value, so a view is
        // touched only when its source may have changed.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, infoName);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.backgroundView.setVisibility(avatarBgVisibility);
            AsyncImageViewBindings.bindLoad(this.backgroundView, infoAvatarBgUrl);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.descView, infoTitle);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.countView, infoCountText);
        }
        // 0x400 alone gates this one-time setup, so setInfo does not repeat it. The listeners need
        // no refresh because onItemClick reads this.info at click time. The same avatar size
        // dimension is used for both clip width and height.
        if ((dirtyFlags & 0x400L) != 0) {
            this.countView.setOnClickListener(mClickListener2);
            this.avatarView.setOnClickListener(mClickListener1);
            AsyncImageViewBindings.bindClipSize(this.avatarView, this.avatarView.getResources().getDimension(R.dimen.fans_rank_avatar_size), this.avatarView.getResources().getDimension(R.dimen.fans_rank_avatar_size));
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.countView.setTextColor(infoRankColor);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            ViewBindingAdapter.setBackground(this.avatarView, infoAvatarBackground);
        }
        // The same click-handler object is given to both decorator bindings of avatarView.
        if ((dirtyFlags & 0x600L) != 0) {
            AsyncImageViewBindings.bindDecorator(this.avatarView, infoDecorator);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarView, infoDecorator);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            AsyncImageViewBindings.bindLoad(this.avatarView, infoAvatarUrl);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, infoBadgeBackground);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, infoSubtitle);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                GiftSenderRankItemVM info = this.info;
                boolean infoNotNull = info != null;
                if (infoNotNull) {
                    info.openProfile();
                }
                break;
            }
            case 2: {
                GiftSenderRankItemVM info = this.info;
                boolean infoNotNull = info != null;
                if (infoNotNull) {
                    info.openProfile();
                }
                break;
            }
            default:
                break;
        }
    }
}
