/*
 * Binds a CommentLikeItemViewModel to a header made of an avatar image, a title and a subtitle.
 * The model's nickname, avatar transformation, logo and time fields are observed as indices 0 to
 * 3. A change in one of them, or a new model, sets a bit in dirtyFlags; b() then clears the flags
 * under lock and reapplies only the views whose masks overlap them. The avatar also gets a click
 * listener forwarding to onUserClick, rebuilt only when the model itself changes.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class ProfileHeaderWithGuidelineBinding extends ProfileHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Created on the first bind with a non-null view model, then reused and rebound to each new
     * model.
     */
    private ItemClickListener itemClickListener;
    // One bit per observed field (0x1..0x8), 0x10 for the view model, 0x20 for a full rebind
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    
    public ProfileHeaderWithGuidelineBinding(@Nullable final DataBindingComponent db, @NonNull final View view) {
        // The returned array is read at slots 0 to 4; slot 4 is the guideline, which viewsWithIds
        // maps from R.id.guideline.
        this(db, view, a(db, view, 5, ProfileHeaderWithGuidelineBinding.includedLayouts, ProfileHeaderWithGuidelineBinding.viewsWithIds));
    }
    
    private ProfileHeaderWithGuidelineBinding(final DataBindingComponent db, final View view, final Object[] array) {
        // Local field count 4 matches the four observed-field cases, 0 to 3, in a(int, Object,
        // int).
        super(db, view, 4, (Guideline)array[4], (AsyncImageView)array[1], (TextView)array[2], (TextView)array[3]);
        this.dirtyFlags = -1L;
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.a(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the full-rebind bit; every mask tested in b() includes it, so each view
            // is refreshed on the next pass.
            this.dirtyFlags = 32L;
        }
        this.c();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object variable) {
        boolean b = true;
        // Only variable id 24 is accepted; others return false.
        if (24 == n) {
            this.setViewModel((CommentLikeItemViewModel)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final CommentLikeItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x10 is also in every mask in b(), so a new view model refreshes every view and
            // the click listener.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(24);
        super.c();
    }
    
    /**
     * Maps each observed index to the bit it sets: 0 nickname to 0x1, 1 avatar transformation to
     * 0x2, 2 logo to 0x4, 3 time to 0x8; unknown indices return false.
     */
    @Override
    public boolean a(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onTitleChanged((ObservableField<String>)o, n2);
            }
            case 1: {
                return this.onAvatarChanged((ObservableField<DrawableTransformation>)o, n2);
            }
            case 2: {
                return this.onSubtitleChanged((ObservableField<String>)o, n2);
            }
            case 3: {
                return this.onTimeChanged((ObservableField<String>)o, n2);
            }
        }
    }
    
    private boolean onTitleChanged(final ObservableField<String> observableField, final int n) {
        // Only change id 0 marks the field dirty; any other id returns false and leaves the flags
        // as they were.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onAvatarChanged(final ObservableField<DrawableTransformation> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }
    
    private boolean onSubtitleChanged(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
            return true;
        }
    }
    
    private boolean onTimeChanged(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
            return true;
        }
    }
    
    @Override
    public void b() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change arriving during binding
        // sets bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemClickListener clickListener = null;
        DrawableTransformation transformation = null;
        String titleText = null;
        final CommentLikeItemViewModel viewModel = this.viewModel;
        String avatarUrl;
        String subtitleText;
        if ((0x3FL & dirtyFlags) != 0x0L) {
            // With a null view model no listener is built, so clickListener stays null and the
            // avatar's click handler is cleared below.
            if ((dirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                ItemClickListener itemClickListener;
                if (this.itemClickListener == null) {
                    itemClickListener = new ItemClickListener();
                    this.itemClickListener = itemClickListener;
                }
                else {
                    itemClickListener = this.itemClickListener;
                }
                // bind stores the model in the shared listener and returns it, so the same
                // instance stays on the avatar across rebinds.
                clickListener = itemClickListener.bind(viewModel);
            }
            if ((dirtyFlags & 0x31L) != 0x0L) {
                ObservableField<String> title;
                if (viewModel != null) {
                    title = viewModel.nickname;
                }
                else {
                    title = null;
                }
                this.a(0, title);
                if (title != null) {
                    titleText = title.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0x0L) {
                ObservableField<DrawableTransformation> avatarTransformation;
                if (viewModel != null) {
                    avatarTransformation = viewModel.avatar;
                }
                else {
                    avatarTransformation = null;
                }
                this.a(1, avatarTransformation);
                if (avatarTransformation != null) {
                    transformation = avatarTransformation.get();
                }
            }
            // The logo field, index 2 and bit 0x4, supplies the image URL, so a change in it only
            // reloads the avatar.
            if ((dirtyFlags & 0x34L) != 0x0L) {
                ObservableField<String> avatar;
                if (viewModel != null) {
                    avatar = viewModel.logo;
                }
                else {
                    avatar = null;
                }
                this.a(2, avatar);
                if (avatar != null) {
                    avatarUrl = avatar.get();
                }
                else {
                    avatarUrl = null;
                }
            }
            else {
                avatarUrl = null;
            }
            // The time field, index 3 and bit 0x8, fills the subtitle view.
            if ((dirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> subtitle;
                if (viewModel != null) {
                    subtitle = viewModel.time;
                }
                else {
                    subtitle = null;
                }
                this.a(3, subtitle);
                if (subtitle != null) {
                    subtitleText = subtitle.get();
                }
                else {
                    subtitleText = null;
                }
            }
            else {
                subtitleText = null;
            }
        }
        else {
            // With no bits set every value stays null, but then none of the view updates below run
            // either.
            avatarUrl = null;
            titleText = null;
            subtitleText = null;
            transformation = null;
            clickListener = null;
        }
        if ((dirtyFlags & 0x30L) != 0x0L) {
            this.avatar.setOnClickListener(clickListener);
        }
        // Example: an avatar change alone gives flags 0x2, which passes only this test, so both
        // decorator calls get the new transformation and nothing else is touched.
        if ((dirtyFlags & 0x32L) != 0x0L) {
            AsyncImageViewBindings.bindDefaultDecorator(this.avatar, transformation);
            AsyncImageViewBindings.bindDecorator(this.avatar, transformation);
        }
        if ((dirtyFlags & 0x34L) != 0x0L) {
            // avatarUrl is null when there is no view model or logo field; the default avatar
            // drawable is passed every time.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatar, avatarUrl, R.drawable.radio_default_avatar);
        }
        if ((dirtyFlags & 0x31L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x38L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
    }
    
    static {
        // Only the guideline is looked up by id, landing in array slot 4; no layouts are included.
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.guideline, 4);
    }
    
    /**
     * Forwards avatar clicks to the bound view model's onUserClick.
     */
    public static class ItemClickListener implements View.OnClickListener
    {
        private CommentLikeItemViewModel viewModel;
        
        /**
         * Always stores the argument, but returns null for a null model so the view gets no
         * listener.
         */
        public ItemClickListener bind(final CommentLikeItemViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        
        /**
         * Relies on bind having stored a model; b() only installs this listener after binding a
         * non-null one.
         */
        @Override
        public void onClick(final View view) {
            this.viewModel.onUserClick(view);
        }
    }
}
