/*
 * Binds a feed-item view model onto a layout holding an avatar, a name, tip and update-time texts,
 * and an album row with cover, name, subtitle, pay corner mark, indicator image and divider, plus
 * three click targets. Each of the fourteen observable fields owns one dirty bit, set by the
 * onChange methods when the field fires. executeBindings takes and clears the mask, re-registers
 * and reads each field whose mask matches, then pushes values only into the views tied to that
 * mask. Clicks go through three reusable listener objects that forward to the view model current
 * at the last rebind.
 */
package zalrenix;

import EVBEBEX.Album;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.pay.widget.PayCornerMark;
import com.tencent.radio.playback.model.program.IProgram;

public class MineFragmentAnchorBinding extends MineFragmentAnchorBindingBase
{
    /**
     * With both null, mapBindings uses no included layouts and no id table, only the fourteen-slot
     * array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily in executeBindings and kept for the binding's life; each rebind with a model
     * points the same instance at that model, so a listener already attached to a view follows the
     * new model.
     */
    private AlbumClickListener mAlbumClickListener;
    private UserClickListener mUserClickListener;
    private CoverClickListener mCoverClickListener;
    // Bits 0x1-0x2000: observable fields, 0x4000: view model, 0x8000: one-time bindings.
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView mAlbumName;
    @NonNull
    private final TextView mSubtitle;
    @NonNull
    private final View mDivider;
    @NonNull
    private final RelativeLayout mCoverLayout;

    public MineFragmentAnchorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The private constructor hands nine of the fourteen views to the base class and keeps
        // slots 0, 10, 11, 13 and 5 (root, album name, subtitle, divider, cover layout) itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MineFragmentAnchorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 14, (AsyncImageView)bindings[7], (PayCornerMark)bindings[9], (ImageView)bindings[8], (RelativeLayout)bindings[6], (AsyncImageView)bindings[2], (TextView)bindings[3], (TextView)bindings[12], (TextView)bindings[4], (RelativeLayout)bindings[1]);
        // Clears the tag each view carried for lookup; the root is then tagged with this binding
        // through setRootTag.
        this.mAlbumCover.setTag(null);
        this.mPayCornerMark.setTag(null);
        this.mIndicatorImage.setTag(null);
        this.mRootLayout = ((LinearLayout)bindings[0]);
        this.mRootLayout.setTag(null);
        this.mAlbumName = ((TextView)bindings[10]);
        this.mAlbumName.setTag(null);
        this.mSubtitle = ((TextView)bindings[11]);
        this.mSubtitle.setTag(null);
        this.mDivider = ((View)bindings[13]);
        this.mDivider.setTag(null);
        this.mCoverLayout = ((RelativeLayout)bindings[5]);
        this.mCoverLayout.setTag(null);
        this.mUserLayout.setTag(null);
        this.mAnchorAvatar.setTag(null);
        this.mAnchorName.setTag(null);
        this.mTipText.setTag(null);
        this.mUpdateTimeText.setTag(null);
        this.mAlbumLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Every mask in executeBindings includes 0x8000, so this rebinds everything; it is
            // also the only bit that sets the two image sizes, so a model change alone never
            // resizes them.
            this.mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            boolean bool;
            // True while any bit remains from a model change, a field change or invalidateAll,
            // until executeBindings clears the mask.
            if (this.mDirtyFlags != 0L)
                bool = true;
            else
                bool = false;
            return bool;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object obj)
    {
        boolean bool = true;
        // Only variable id 24 is handled; a non-null value of another type fails the cast with
        // ClassCastException, while null is accepted.
        if (24 == index)
            setViewModel((MineFollowFeedViewModel)obj);
        else
            bool = false;
        return bool;
    }

    @Override
    public void setViewModel(@Nullable MineFollowFeedViewModel viewModel)
    {
        this.mViewModel = viewModel;
        synchronized (this)
        {
            // Bit 0x4000 is in every mask except the one-time size block, so a new model, or null,
            // re-reads every field and re-applies every view and click listener but keeps the
            // image sizes.
            this.mDirtyFlags = (0x4000L | this.mDirtyFlags);
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i1)
    {
        boolean bool;
        // Slot n sets bit 1<<n: slot 8 (imageRadius) sets 256 and slot 13 (avatarUrl) sets 8192.
        // The cast in each case must match the type registered for that slot; unknown slots return
        // false and cause no rebind.
        switch (localFieldId)
        {
        case 0:
            bool = onChangeNickname((ObservableField)obj, i1);
            break;
        case 1:
            bool = onChangeShowDivider((ObservableBoolean)obj, i1);
            break;
        case 2:
            bool = onChangeTipCount((ObservableField)obj, i1);
            break;
        case 3:
            bool = onChangeAlbumName((ObservableField)obj, i1);
            break;
        case 4:
            bool = onChangeActionEnabled((ObservableBoolean)obj, i1);
            break;
        case 5:
            bool = onChangeAvatarStyle((ObservableField)obj, i1);
            break;
        case 6:
            bool = onChangeSubtitle((ObservableField)obj, i1);
            break;
        case 7:
            bool = onChangeShowTip((ObservableBoolean)obj, i1);
            break;
        case 8:
            bool = onChangeImageRadius((ObservableInt)obj, i1);
            break;
        case 9:
            bool = onChangeCreateTime((ObservableField)obj, i1);
            break;
        case 10:
            bool = onChangeCoverStyle((ObservableField)obj, i1);
            break;
        case 11:
            bool = onChangeAlbumObservable((ObservableField)obj, i1);
            break;
        case 12:
            bool = onChangeAlbumCoverUrl((ObservableField)obj, i1);
            break;
        case 13:
            bool = onChangeAvatarUrl((ObservableField)obj, i1);
            break;
        default:
            bool = false;
            break;
        }
        return bool;
    }

    private boolean onChangeNickname(ObservableField<String> observableField, int fieldId)
    {
        boolean bool;
        // Only property id 0, the whole field changing, marks the bit; any other id returns false.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x1L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 0x2 is matched only by 0xC002, which changes just the divider's visibility.
     */
    private boolean onChangeShowDivider(ObservableBoolean observableBoolean, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x2L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 0x4 leads only to the tip text being rewritten.
     */
    private boolean onChangeTipCount(ObservableField<String> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x4L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 0x8 rewrites the album name text and its content description.
     */
    private boolean onChangeAlbumName(ObservableField<String> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x8L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 0x10 controls only the indicator image's visibility.
     */
    private boolean onChangeActionEnabled(ObservableBoolean observableBoolean, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x10L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 0x20 re-applies the avatar's transformation.
     */
    private boolean onChangeAvatarStyle(ObservableField<DrawableTransformation> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x20L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 0x40 rewrites the subtitle, which is read from albumDisplayText.
     */
    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x40L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 0x80 toggles the tip text's visibility, separately from its content.
     */
    private boolean onChangeShowTip(ObservableBoolean observableBoolean, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (0x80L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 256 updates the root layout's top padding.
     */
    private boolean onChangeImageRadius(ObservableInt observableInt, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (256L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 512 rewrites the update-time text and its description.
     */
    private boolean onChangeCreateTime(ObservableField<String> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (512L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 1024 re-applies both the transformation and the fallback transformation on the album
     * cover.
     */
    private boolean onChangeCoverStyle(ObservableField<DrawableTransformation> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (1024L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 2048 passes the album to the pay corner mark.
     */
    private boolean onChangeAlbumObservable(ObservableField<Album> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (2048L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 4096 reloads the album cover from its URL.
     */
    private boolean onChangeAlbumCoverUrl(ObservableField<String> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (4096L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    /**
     * Bit 8192 reloads the avatar from its URL.
     */
    private boolean onChangeAvatarUrl(ObservableField<String> observableField, int fieldId)
    {
        boolean bool;
        if (fieldId == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags = (8192L | this.mDirtyFlags);
                bool = true;
            }
        }
        else
            bool = false;
        return bool;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Taking and clearing the mask under one lock means a change arriving mid-pass sets a new
        // bit and a new pass instead of being cleared unseen.
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults stand whenever the model or a field is null, for example padding 0 and
        // null text.
        ObservableField<String> nicknameField = null;
        int paddingTop = 0;
        int indicatorVisibility = 0;
        int tipVisibility = 0;
        String albumNameDescription = null;
        String tipCount = null;
        AlbumClickListener albumClickListener = null;
        UserClickListener userClickListener = null;
        int dividerVisibility = 0;
        PayStatusListener payStatusListener = null;
        String nicknameDescription = null;
        // Read once so the whole pass works against one model even if setViewModel runs meanwhile.
        MineFollowFeedViewModel u = this.mViewModel;
        String anchorNickname;
        String albumName;
        String subtitle;
        String updateTimeDescription;
        DrawableTransformation coverStyle;
        String coverUrl;
        DrawableTransformation anchorAvatarStyle;
        CoverClickListener coverClickListener;
        String avatarUrl;
        Album albumObservable;
        String updateTime;
        // 0xFFFF spans every bit this class sets, so this fails only when nothing is dirty; then
        // every mask test below fails too and no view is touched.
        if ((0xFFFFL & dirtyFlags) != 0L)
        {
            // Example: a nickname change leaves the mask at 0x1, so only 0xC001 matches; the name
            // text and its description are rewritten and nothing else.
            if ((0xC001L & dirtyFlags) != 0L)
            {
                if (u != null)
                    nicknameField = u.nickname;
                // Re-registering against the current model's field drops the old one; with no
                // model the slot is cleared.
                updateRegistration(0, nicknameField);
                if (nicknameField != null)
                    anchorNickname = nicknameField.get();
                else
                    anchorNickname = null;
                // The nickname is formatted into a string resource to serve as the name view's
                // accessibility description.
                nicknameDescription = this.mAnchorName.getResources().getString(R.string.mine_fragment_anchor_description, anchorNickname);
            }
            else
                anchorNickname = null;
            if ((0xC002L & dirtyFlags) != 0L)
            {
                ObservableBoolean showDivider;
                if (u != null)
                    showDivider = u.showDivider;
                else
                    showDivider = null;
                updateRegistration(1, showDivider);
                boolean visible;
                if (showDivider != null)
                    visible = showDivider.get();
                else
                    visible = false;
                if ((0xC002L & dirtyFlags) != 0L)
                {
                    if (visible)
                        dirtyFlags |= 2097152L;
                    else
                        dirtyFlags |= 1048576L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE; with no model or field the divider is
                // hidden.
                dividerVisibility = visible ? 0 : 8;
            }
            if ((0xC004L & dirtyFlags) != 0L)
            {
                ObservableField<String> tipCountField;
                if (u != null)
                    tipCountField = u.tipCount;
                else
                    tipCountField = null;
                updateRegistration(2, tipCountField);
                // A missing field leaves tipCount null, which clears the tip text.
                if (tipCountField != null)
                    tipCount = tipCountField.get();
            }
            if ((0xC008L & dirtyFlags) != 0L)
            {
                ObservableField<String> albumNameField;
                if (u != null)
                    albumNameField = u.albumName;
                else
                    albumNameField = null;
                updateRegistration(3, albumNameField);
                if (albumNameField != null)
                    albumName = albumNameField.get();
                else
                    albumName = null;
                albumNameDescription = this.mAlbumName.getResources().getString(R.string.mine_fragment_album_description, albumName);
            }
            else
                albumName = null;
            // Runs only when the model or one-time bit is set and a model exists; with no model
            // all three listeners and the pay status listener stay null, so the three layouts lose
            // their click listeners.
            if ((0xC000L & dirtyFlags) != 0L && u != null)
            {
                AlbumClickListener albumListener;
                if (mAlbumClickListener == null)
                {
                    albumListener = new AlbumClickListener();
                    mAlbumClickListener = albumListener;
                }
                else
                    albumListener = mAlbumClickListener;
                // setValue returns the listener itself for a non-null model, and the model is
                // always non-null in this branch.
                albumClickListener = albumListener.setValue(u);
                UserClickListener userListener;
                if (mUserClickListener == null)
                {
                    userListener = new UserClickListener();
                    mUserClickListener = userListener;
                }
                else
                    userListener = mUserClickListener;
                userClickListener = userListener.setValue(u);
                // Read directly, not observed: a new payStatusListener on the same model is
                // applied only after a model change or invalidateAll.
                payStatusListener = u.payStatusListener;
                CoverClickListener coverListener;
                if (mCoverClickListener == null)
                {
                    coverListener = new CoverClickListener();
                    mCoverClickListener = coverListener;
                }
                else
                    coverListener = mCoverClickListener;
                coverClickListener = coverListener.setValue(u);
            }
            else
                coverClickListener = null;
            if ((0xC010L & dirtyFlags) != 0L)
            {
                ObservableBoolean actionEnabled;
                if (u != null)
                    actionEnabled = u.actionEnabled;
                else
                    actionEnabled = null;
                updateRegistration(4, actionEnabled);
                boolean visible;
                if (actionEnabled != null)
                    visible = actionEnabled.get();
                else
                    visible = false;
                if ((0xC010L & dirtyFlags) != 0L)
                {
                    if (visible)
                        dirtyFlags |= 131072L;
                    else
                        dirtyFlags |= 65536L;
                }
                // The indicator image is hidden when actionEnabled is false or absent.
                indicatorVisibility = visible ? 0 : 8;
            }
            else
                indicatorVisibility = 0;
            if ((0xC020L & dirtyFlags) != 0L)
            {
                ObservableField<DrawableTransformation> avatarStyleField;
                if (u != null)
                    avatarStyleField = u.avatarStyle;
                else
                    avatarStyleField = null;
                updateRegistration(5, avatarStyleField);
                if (avatarStyleField != null)
                    anchorAvatarStyle = avatarStyleField.get();
                else
                    anchorAvatarStyle = null;
            }
            else
                anchorAvatarStyle = null;
            if ((0xC040L & dirtyFlags) != 0L)
            {
                ObservableField<String> subtitleField;
                if (u != null)
                    subtitleField = u.albumDisplayText;
                else
                    subtitleField = null;
                updateRegistration(6, subtitleField);
                if (subtitleField != null)
                    subtitle = subtitleField.get();
                else
                    subtitle = null;
            }
            else
                subtitle = null;
            if ((0xC080L & dirtyFlags) != 0L)
            {
                ObservableBoolean showTip;
                if (u != null)
                    showTip = u.showTip;
                else
                    showTip = null;
                updateRegistration(7, showTip);
                boolean visible;
                if (showTip != null)
                    visible = showTip.get();
                else
                    visible = false;
                if ((0xC080L & dirtyFlags) != 0L)
                {
                    if (visible)
                        dirtyFlags |= 524288L;
                    else
                        dirtyFlags |= 262144L;
                }
                // The tip text is hidden when showTip is false or absent.
                tipVisibility = visible ? 0 : 8;
            }
            else
                tipVisibility = 0;
            if ((0xC100L & dirtyFlags) != 0L)
            {
                ObservableInt imageRadius;
                if (u != null)
                    imageRadius = u.imageRadius;
                else
                    imageRadius = null;
                updateRegistration(8, imageRadius);
                // The imageRadius value becomes the root layout's top padding; a missing field
                // keeps 0.
                if (imageRadius != null)
                    paddingTop = imageRadius.get();
            }
            if ((0xC200L & dirtyFlags) != 0L)
            {
                ObservableField<String> createTime;
                if (u != null)
                    createTime = u.createTime;
                else
                    createTime = null;
                updateRegistration(9, createTime);
                if (createTime != null)
                    updateTime = createTime.get();
                else
                    updateTime = null;
                // Like the name, the update time is formatted into a string resource for the
                // accessibility description.
                updateTimeDescription = this.mUpdateTimeText.getResources().getString(R.string.mine_fragment_anchor_update_time_description, updateTime);
            }
            else
            {
                updateTimeDescription = null;
                updateTime = null;
            }
            if ((0xC400L & dirtyFlags) != 0L)
            {
                ObservableField<DrawableTransformation> coverStyleField;
                if (u != null)
                    coverStyleField = u.coverStyle;
                else
                    coverStyleField = null;
                updateRegistration(10, coverStyleField);
                if (coverStyleField != null)
                    coverStyle = coverStyleField.get();
                else
                    coverStyle = null;
            }
            else
                coverStyle = null;
            if ((0xC800L & dirtyFlags) != 0L)
            {
                ObservableField<Album> albumField;
                if (u != null)
                    albumField = u.albumObservable;
                else
                    albumField = null;
                updateRegistration(11, albumField);
                if (albumField != null)
                    albumObservable = albumField.get();
                else
                    albumObservable = null;
            }
            else
                albumObservable = null;
            // 0xD000 adds only bit 0x1000 to the model and one-time bits, so just those three
            // causes reload the cover image.
            if ((0xD000L & dirtyFlags) != 0L)
            {
                ObservableField<String> coverUrlField;
                if (u != null)
                    coverUrlField = u.albumCoverUrl;
                else
                    coverUrlField = null;
                updateRegistration(12, coverUrlField);
                if (coverUrlField != null)
                    coverUrl = coverUrlField.get();
                else
                    coverUrl = null;
            }
            else
                coverUrl = null;
            // 0xE000 likewise ties the avatar reload to bit 0x2000 plus the model and one-time
            // bits.
            if ((0xE000L & dirtyFlags) != 0L)
            {
                ObservableField<String> avatarUrlField;
                if (u != null)
                    avatarUrlField = u.avatarUrl;
                else
                    avatarUrlField = null;
                updateRegistration(13, avatarUrlField);
                if (avatarUrlField != null)
                    avatarUrl = avatarUrlField.get();
                else
                    avatarUrl = null;
            }
            else
                avatarUrl = null;
        }
        else
        {
            nicknameDescription = null;
            anchorAvatarStyle = null;
            subtitle = null;
            coverClickListener = null;
            coverStyle = null;
            updateTimeDescription = null;
            avatarUrl = null;
            payStatusListener = null;
            coverUrl = null;
            albumObservable = null;
            dividerVisibility = 0;
            userClickListener = null;
            albumClickListener = null;
            anchorNickname = null;
            updateTime = null;
            albumName = null;
        }
        if ((0xC400L & dirtyFlags) != 0L)
        {
            // Within one pass the cover's transformation, then its fixed size, then its URL are
            // applied in this order.
            ImageBindingAdapter.setTransformation(this.mAlbumCover, coverStyle);
            ImageBindingAdapter.setFallbackTransformation(this.mAlbumCover, coverStyle);
        }
        if ((0x8000L & dirtyFlags) != 0L)
        {
            // Runs only for the one-time bit: each image gets one dimension resource used for both
            // width and height.
            ImageBindingAdapter.setImageSize(this.mAlbumCover, this.mAlbumCover.getResources().getDimension(R.dimen.common_singer_vertical_cover_length), this.mAlbumCover.getResources().getDimension(R.dimen.common_singer_vertical_cover_length));
            ImageBindingAdapter.setImageSize(this.mAnchorAvatar, this.mAnchorAvatar.getResources().getDimension(R.dimen.mine_follow_feed_anchor), this.mAnchorAvatar.getResources().getDimension(R.dimen.mine_follow_feed_anchor));
        }
        if ((0xD000L & dirtyFlags) != 0L)
            ImageBindingAdapter.setImageUrl(this.mAlbumCover, coverUrl, R.drawable.radio_cover_default);
        if ((0xC800L & dirtyFlags) != 0L)
            PayCornerMarkBindings.bindLoadAlbum(this.mPayCornerMark, albumObservable);
        if ((0xC000L & dirtyFlags) != 0L)
        {
            // The pay mark gets no program and no inverse listener here; only the status listener
            // comes from the model.
            PayMarkViewBindings.bindProgramAndCallbacks(this.mPayCornerMark, (IProgram) null, payStatusListener, (InverseBindingListener) null);
            // With no model these are null, which removes the views' click listeners.
            this.mCoverLayout.setOnClickListener(coverClickListener);
            this.mUserLayout.setOnClickListener(userClickListener);
            this.mAlbumLayout.setOnClickListener(albumClickListener);
        }
        if ((0xC010L & dirtyFlags) != 0L)
            this.mIndicatorImage.setVisibility(indicatorVisibility);
        if ((0xC100L & dirtyFlags) != 0L)
            ViewBindingAdapter.setPaddingTop(this.mRootLayout, paddingTop);
        if ((0xC008L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(this.mAlbumName, albumName);
            // View.setContentDescription exists from API level 4, so earlier builds get only the
            // text.
            if (getBuildSdkInt() >= 4)
                this.mAlbumName.setContentDescription(albumNameDescription);
        }
        if ((0xC040L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.mSubtitle, subtitle);
        if ((0xC002L & dirtyFlags) != 0L)
            this.mDivider.setVisibility(dividerVisibility);
        if ((0xC020L & dirtyFlags) != 0L)
            ImageBindingAdapter.setTransformation(this.mAnchorAvatar, anchorAvatarStyle);
        if ((0xE000L & dirtyFlags) != 0L)
            ImageBindingAdapter.setImageUrl(this.mAnchorAvatar, avatarUrl);
        if ((0xC001L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(this.mAnchorName, anchorNickname);
            if (getBuildSdkInt() >= 4)
                this.mAnchorName.setContentDescription(nicknameDescription);
        }
        if ((0xC004L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.mTipText, tipCount);
        if ((0xC080L & dirtyFlags) != 0L)
            this.mTipText.setVisibility(tipVisibility);
        if ((0xC200L & dirtyFlags) != 0L)
        {
            TextViewBindingAdapter.setText(this.mUpdateTimeText, updateTime);
            if (getBuildSdkInt() >= 4)
                this.mUpdateTimeText.setContentDescription(updateTimeDescription);
        }
    }

    /**
     * Forwards a click to the model given to the last setValue; setValue returns null for a null
     * model and this instance otherwise.
     */
    public static class AlbumClickListener
        implements View.OnClickListener
    {
        private MineFollowFeedViewModel value;

        public AlbumClickListener setValue(MineFollowFeedViewModel value)
        {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            // executeBindings attaches this listener only after setValue with a non-null model, so
            // value is set whenever the listener got here that way.
            this.value.onAlbumClick(view);
        }
    }

    /**
     * Same pattern as AlbumClickListener, forwarding to onUserClick on the user layout.
     */
    public static class UserClickListener
        implements View.OnClickListener
    {
        private MineFollowFeedViewModel value;

        public UserClickListener setValue(MineFollowFeedViewModel value)
        {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.value.onUserClick(view);
        }
    }

    /**
     * Same pattern again, forwarding to onCoverClick on the cover layout.
     */
    public static class CoverClickListener
        implements View.OnClickListener
    {
        private MineFollowFeedViewModel value;

        public CoverClickListener setValue(MineFollowFeedViewModel value)
        {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.value.onCoverClick(view);
        }
    }
}
