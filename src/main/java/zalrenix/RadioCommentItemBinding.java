/*
 * Binds a CommentCardViewModel to a comment card of ten views, keeping one dirty bit per
 * observable so only the views fed by a changed value are rewritten. Each observable of the model
 * is registered under a local id from 0 to 11. When one changes, onFieldChange sets its bit and
 * the library schedules a rebind. executeBindings then snapshots and clears the bits under the
 * lock, re-reads the marked values and writes them to views. Setting a model or invalidating
 * everything sets a high bit that every group mask includes, and the three nested listener classes
 * forward clicks to the current model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Dirty-flag bits: 0x1 likeState, 0x2 title, 0x4 likeCount, 0x8 avatarUrl, 0x10 description, 0x20
 * contentDescription, 0x40 visible, 0x80 rating, 0x100 imageUrl, 0x200 visibility, 0x400 content,
 * 0x800 selected, 0x1000 new view model, 0x2000 full invalidation.
 */
public class RadioCommentItemBinding extends CommentCardBinding
{
    /**
     * Both are null because the layout has no included bindings and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIds = null;
    /**
     * Pending-change bitmask described on the class; it is read and written only under this
     * object's lock and is cleared by executeBindings.
     */
    private long dirtyFlags;
    /**
     * Each listener is created on first use and then reused across rebinds, being rebound to each
     * new view model.
     */
    private RadioCommentItemBinding.DeleteClickListener deleteListener;
    private RadioCommentItemBinding.ProfileClickListener profileListener;
    private RadioCommentItemBinding.ReplyClickListener replyListener;

    public RadioCommentItemBinding(@Nullable DataBindingComponent component, @NonNull View view)
    {
        // mapBindings returns the ten tagged views in layout order, and the private constructor
        // casts indices 0 to 9 and hands them to the superclass.
        this(component, view, mapBindings(component, view, 10, includes, viewsIds));
    }

    private RadioCommentItemBinding(DataBindingComponent component, View view, Object[] bindings)
    {
        // 12 is the number of observable slots, matching local ids 0 to 11 used by
        // updateRegistration and onFieldChange.
        super(component, view, 12, (TextView)bindings[9], (ImageView)bindings[7], (TextView)bindings[6], (TextView)bindings[2], (RatingBar)bindings[8], (TextView)bindings[4], (AsyncImageView)bindings[1], (ConstraintLayout)bindings[0], (ImageView)bindings[5], (AsyncImageView)bindings[3]);
        // Starts with all bits set, though invalidateAll below replaces them with 0x2000, which
        // still hits every group mask.
        this.dirtyFlags = -1L;
        // Clears the tags the layout used to mark these views for mapBindings, now that the views
        // are mapped.
        this.nameView.setTag(null);
        this.avatarView.setTag(null);
        this.contentView.setTag(null);
        this.commentCountView.setTag(null);
        this.ratingBar.setTag(null);
        this.scoreView.setTag(null);
        this.coverView.setTag(null);
        this.rootLayout.setTag(null);
        this.likeIconView.setTag(null);
        this.headerImageView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        // Schedules the first full bind instead of binding synchronously.
        invalidateAll();
    }

    /**
     * Each onChange method handles one observable. Field id 0 is what an observable reports when
     * its value changes, so it sets the matching bit (here 0x400 for content) and returns true,
     * which makes the library request a rebind. Any other id returns false and changes nothing.
     */
    private boolean onChangeContent(ObservableField<CharSequence> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (1024L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x20 feeds the root layout's content description.
     */
    private boolean onChangeContentDesc(ObservableField<String> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (32L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x10 feeds the text of nameView.
     */
    private boolean onChangeDescription(ObservableField<String> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (16L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x8 reloads coverView from avatarUrl.
     */
    private boolean onChangeAvatarUrl(ObservableField<String> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (8L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x100 reloads headerImageView together with its visibility.
     */
    private boolean onChangeImageUrl(ObservableField<String> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (256L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x4 rewrites contentView's text and its content description.
     */
    private boolean onChangeLikeCount(ObservableField<String> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (4L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x1 recomputes the like drawable, the tint colour and the selected state.
     */
    private boolean onChangeLikeState(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (1L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x80 feeds ratingBar.
     */
    private boolean onChangeRating(ObservableFloat observable, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (128L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x800 shares a group with content (0x400), because the text shown is formatted from
     * both.
     */
    private boolean onChangeSelected(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (2048L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x2 feeds scoreView's text.
     */
    private boolean onChangeTitle(ObservableField<String> field, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (2L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x200 sets likeIconView's visibility.
     */
    private boolean onChangeVisibility(ObservableInt observable, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (512L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Bit 0x40 toggles ratingBar between visible and gone.
     */
    private boolean onChangeVisible(ObservableBoolean observable, int fieldId)
    {
        if (fieldId == 0)
            synchronized (this)
            {
                this.dirtyFlags = (64L | this.dirtyFlags);
                return true;
            }
        return false;
    }

    /**
     * Works in two phases. First, each group whose bits are set re-reads its values from the model
     * and re-registers its observers. Then each view is written under the same mask as the value
     * it shows, so defaults left by skipped groups never reach a view.
     */
    @Override
    public void executeBindings()
    {
        long dirtyFlags;
        // Takes and clears the bits atomically, so any change that arrives after this point
        // triggers another pass.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Drawable likeDrawable = null;
        String description = null;
        RadioCommentItemBinding.DeleteClickListener deleteClickListener = null;
        int imageVisibility = 0;
        RadioCommentItemBinding.ProfileClickListener profileClickListener = null;
        String title = null;
        boolean liked = false;
        String likeCountDesc = null;
        DrawableTransformation decorator = null;
        RadioCommentItemBinding.ReplyClickListener replyClickListener = null;
        int likeColor = 0;
        String likeCount = null;
        // Read once so the whole pass works from a single model reference.
        CommentCardViewModel viewModel = this.viewModel;
        CharSequence content;
        String avatarUrl;
        String contentDescription;
        int ratingVisibility;
        float rating;
        int visibility;
        String imageUrl;
        // 0x3FFF covers bits 0x1 to 0x2000, and each group below tests its own bit together with
        // 0x3000, so a new model or a full invalidation refreshes every group. For example, a
        // title change sets only 0x2, so only the 0x3002 group runs and only scoreView is written.
        if ((0x3FFFL & dirtyFlags) != 0L)
        {
            // 0x1000 marks a new view model, 0x2000 a full invalidation
            if ((0x3000L & dirtyFlags) != 0L && viewModel != null)
            {
                // Click listeners and the decorator are plain fields rather than observables, so
                // they are refreshed only on a new model or full invalidation. With a null model
                // they stay null, and the views' listeners are cleared below.
                if (this.deleteListener == null)
                    this.deleteListener = new RadioCommentItemBinding.DeleteClickListener();
                deleteClickListener = this.deleteListener.bind(viewModel);
                if (this.profileListener == null)
                    this.profileListener = new RadioCommentItemBinding.ProfileClickListener();
                profileClickListener = this.profileListener.bind(viewModel);
                decorator = viewModel.decorator;
                if (this.replyListener == null)
                    this.replyListener = new RadioCommentItemBinding.ReplyClickListener();
                replyClickListener = this.replyListener.bind(viewModel);
            }
            if ((0x3001L & dirtyFlags) != 0L)
            {
                ObservableBoolean likeState = viewModel != null ? viewModel.likeState : null;
                // updateRegistration attaches this binding to the observable under local id 0,
                // replacing any earlier registration. A null observable just drops the
                // registration, so switching models stops updates from the old one.
                updateRegistration(0, likeState);
                if (likeState != null)
                    liked = likeState.get();
                if ((0x3001L & dirtyFlags) != 0L)
                {
                    if (liked)
                        dirtyFlags = 0x80000L | (0x20000L | dirtyFlags);
                    else
                        dirtyFlags = 0x40000L | (0x10000L | dirtyFlags);
                }
                // Liked uses the skinBt1 theme attribute and not liked uses skinBt2, both for the
                // drawable tint and for contentView's text colour. A null likeState counts as not
                // liked.
                int likeTintAttr = liked ? R.attr.skinBt1 : R.attr.skinBt2;
                likeColor = liked ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinBt1) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinBt2);
                likeDrawable = ThemeUtils.getTintedDrawable(getRoot().getContext(), R.drawable.radio_selector_comment_like, likeTintAttr);
            }
            if ((0x3002L & dirtyFlags) != 0L)
            {
                ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
                updateRegistration(1, titleField);
                if (titleField != null)
                    title = titleField.get();
            }
            if ((0x3004L & dirtyFlags) != 0L)
            {
                ObservableField<String> likeCountField = viewModel != null ? viewModel.likeCount : null;
                updateRegistration(2, likeCountField);
                likeCount = likeCountField != null ? likeCountField.get() : null;
                // The like count is formatted into a string resource that becomes contentView's
                // accessibility description.
                likeCountDesc = this.contentView.getResources().getString(R.string.album_detail_comment_like_count_desc, likeCount);
            }
            if ((0x3008L & dirtyFlags) != 0L)
            {
                ObservableField<String> avatarUrlField = viewModel != null ? viewModel.avatarUrl : null;
                updateRegistration(3, avatarUrlField);
                avatarUrl = avatarUrlField != null ? avatarUrlField.get() : null;
            }
            else
                avatarUrl = null;
            if ((0x3010L & dirtyFlags) != 0L)
            {
                ObservableField<String> descriptionField = viewModel != null ? viewModel.description : null;
                updateRegistration(4, descriptionField);
                if (descriptionField != null)
                    description = descriptionField.get();
            }
            if ((0x3020L & dirtyFlags) != 0L)
            {
                ObservableField<String> contentDescriptionField = viewModel != null ? viewModel.contentDescription : null;
                updateRegistration(5, contentDescriptionField);
                contentDescription = contentDescriptionField != null ? contentDescriptionField.get() : null;
            }
            else
                contentDescription = null;
            if ((0x3040L & dirtyFlags) != 0L)
            {
                ObservableBoolean visibleField = viewModel != null ? viewModel.visible : null;
                updateRegistration(6, visibleField);
                // A missing field counts as not visible.
                boolean visible = visibleField != null ? visibleField.get() : false;
                if ((0x3040L & dirtyFlags) != 0L)
                {
                    if (visible)
                        dirtyFlags |= 32768L;
                    else
                        dirtyFlags |= 16384L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the rating bar is removed from the
                // layout when not visible.
                ratingVisibility = visible ? 0 : 8;
            }
            else
                ratingVisibility = 0;
            if ((0x3080L & dirtyFlags) != 0L)
            {
                ObservableFloat ratingField = viewModel != null ? viewModel.rating : null;
                updateRegistration(7, ratingField);
                // A missing rating field gives the bar a rating of 0.
                rating = ratingField != null ? ratingField.get() : 0.0F;
            }
            else
                rating = 0.0F;
            if ((0x3100L & dirtyFlags) != 0L)
            {
                ObservableField<String> imageUrlField = viewModel != null ? viewModel.imageUrl : null;
                updateRegistration(8, imageUrlField);
                imageUrl = imageUrlField != null ? imageUrlField.get() : null;
                // The header image's visibility comes from the same URL through
                // BindingUtils.emptyToGone, so both are written together below.
                imageVisibility = BindingUtils.emptyToGone(imageUrl);
            }
            else
                imageUrl = null;
            if ((0x3200L & dirtyFlags) != 0L)
            {
                ObservableInt visibilityField = viewModel != null ? viewModel.visibility : null;
                updateRegistration(9, visibilityField);
                // A missing field leaves likeIconView at 0, which is View.VISIBLE.
                visibility = visibilityField != null ? visibilityField.get() : 0;
            }
            else
                visibility = 0;
            // Content and selected share one group because the text shown is
            // CommentTextFormatter.format of both, so a change to either (0x400 or 0x800)
            // re-formats it. Missing fields pass null and false.
            if ((0x3C00L & dirtyFlags) != 0L)
            {
                ObservableField<CharSequence> contentField;
                ObservableBoolean selectedField;
                if (viewModel != null)
                {
                    contentField = viewModel.content;
                    selectedField = viewModel.selected;
                }
                else
                {
                    selectedField = null;
                    contentField = null;
                }
                updateRegistration(10, contentField);
                updateRegistration(11, selectedField);
                content = CommentTextFormatter.format(contentField != null ? contentField.get() : null, selectedField != null ? selectedField.get() : false);
            }
            else
                content = null;
        }
        else
        {
            // Nothing tracked is dirty, and every view write below tests a subset of 0x3FFF, so
            // none of them runs. These defaults only satisfy Java's definite-assignment rule.
            content = null;
            likeColor = 0;
            avatarUrl = null;
            replyClickListener = null;
            decorator = null;
            likeCountDesc = null;
            contentDescription = null;
            ratingVisibility = 0;
            rating = 0.0F;
            visibility = 0;
            liked = false;
            title = null;
            imageUrl = null;
        }
        // nameView shows the description field.
        if ((0x3010L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.nameView, description);
        if ((0x3000L & dirtyFlags) != 0L)
        {
            // avatarView and contentView both use the reply listener, coverView uses the profile
            // listener, and rootLayout uses the delete listener.
            this.avatarView.setOnClickListener(replyClickListener);
            this.contentView.setOnClickListener(replyClickListener);
            this.coverView.setOnClickListener(profileClickListener);
            // The same decorator is passed to both bindDecorator and bindDefaultDecorator for
            // coverView.
            ImageBindingAdapter.bindDecorator(this.coverView, decorator);
            ImageBindingAdapter.bindDefaultDecorator(this.coverView, decorator);
            this.rootLayout.setOnClickListener(deleteClickListener);
        }
        if ((0x3001L & dirtyFlags) != 0L)
        {
            // avatarView takes the tinted like drawable and is marked selected when liked, and
            // contentView's text colour follows the same state.
            ImageViewBindingAdapter.setImageDrawable(this.avatarView, likeDrawable);
            ViewBindings.bindSelected(this.avatarView, liked);
            this.contentView.setTextColor(likeColor);
        }
        if ((0x3004L & dirtyFlags) != 0L)
        {
            // setContentDescription needs API level 4, so older platforms skip it.
            if (getBuildSdkInt() >= 4)
                this.contentView.setContentDescription(likeCountDesc);
            TextViewBindingAdapter.setText(this.contentView, likeCount);
        }
        // commentCountView shows the formatted content.
        if ((0x3C00L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.commentCountView, content);
        if ((0x3080L & dirtyFlags) != 0L)
            RatingBarBindingAdapter.setRating(this.ratingBar, rating);
        if ((0x3040L & dirtyFlags) != 0L)
            this.ratingBar.setVisibility(ratingVisibility);
        if ((0x3002L & dirtyFlags) != 0L)
            TextViewBindingAdapter.setText(this.scoreView, title);
        // coverView loads avatarUrl and falls back to radio_default_avatar_big.
        if ((0x3008L & dirtyFlags) != 0L)
            ImageBindingAdapter.bindLoadWithDefault(this.coverView, avatarUrl, R.drawable.radio_default_avatar_big);
        if ((0x3020L & dirtyFlags) != 0L && getBuildSdkInt() >= 4)
            this.rootLayout.setContentDescription(contentDescription);
        if ((0x3200L & dirtyFlags) != 0L)
            this.likeIconView.setVisibility(visibility);
        if ((0x3100L & dirtyFlags) != 0L)
        {
            // Visibility and image both come from the same imageUrl read.
            this.headerImageView.setVisibility(imageVisibility);
            ImageBindingAdapter.bindLoad(this.headerImageView, imageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit means a bind is still owed.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Replaces the bits instead of OR-ing them, since 0x2000 alone is enough when every
            // group mask includes it.
            this.dirtyFlags = 8192L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Local ids match the updateRegistration calls in executeBindings, and an unknown id
        // returns false so no rebind is requested.
        switch (localFieldId)
        {
        default:
            return false;
        case 0:
            return onChangeLikeState((ObservableBoolean)object, fieldId);
        case 1:
            return onChangeTitle((ObservableField)object, fieldId);
        case 2:
            return onChangeLikeCount((ObservableField)object, fieldId);
        case 3:
            return onChangeAvatarUrl((ObservableField)object, fieldId);
        case 4:
            return onChangeDescription((ObservableField)object, fieldId);
        case 5:
            return onChangeContentDesc((ObservableField)object, fieldId);
        case 6:
            return onChangeVisible((ObservableBoolean)object, fieldId);
        case 7:
            return onChangeRating((ObservableFloat)object, fieldId);
        case 8:
            return onChangeImageUrl((ObservableField)object, fieldId);
        case 9:
            return onChangeVisibility((ObservableInt)object, fieldId);
        case 10:
            return onChangeContent((ObservableField)object, fieldId);
        case 11:
            return onChangeSelected((ObservableBoolean)object, fieldId);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean handled = true;
        // Only variable id 24 is accepted and routed to setViewModel; any other id returns false
        // so the caller knows this layout does not take it.
        if (24 == variableId)
            setViewModel((CommentCardViewModel)variable);
        else
            handled = false;
        return handled;
    }

    @Override
    public void setViewModel(@Nullable CommentCardViewModel viewModel)
    {
        this.viewModel = viewModel;
        synchronized (this)
        {
            // Bit 0x1000 makes the next pass re-read every group from the new model and rebind the
            // listeners, and requestRebind schedules that pass.
            this.dirtyFlags |= 4096L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * One instance per binding is reused. bind returns null for a null model, so its result can go
     * straight to setOnClickListener and clear the listener.
     */
    public static class DeleteClickListener
        implements View.OnClickListener
    {
        private CommentCardViewModel viewModel;

        public DeleteClickListener bind(CommentCardViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            // Forwards to the model passed to the last bind; executeBindings attaches this
            // listener only after binding a non-null model.
            this.viewModel.onDeleteClick(view);
        }
    }

    /**
     * Same pattern as DeleteClickListener, attached to coverView and forwarding to onProfileClick.
     */
    public static class ProfileClickListener
        implements View.OnClickListener
    {
        private CommentCardViewModel viewModel;

        public ProfileClickListener bind(CommentCardViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.viewModel.onProfileClick(view);
        }
    }

    /**
     * Same pattern, attached to avatarView and contentView and forwarding to onReplyClick.
     */
    public static class ReplyClickListener
        implements View.OnClickListener
    {
        private CommentCardViewModel viewModel;

        public ReplyClickListener bind(CommentCardViewModel viewModel)
        {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.viewModel.onReplyClick(view);
        }
    }
}
