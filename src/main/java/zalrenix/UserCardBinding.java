/*
 * Binds a CommentLikeHeaderViewModel to a card holding an avatar image and four text views inside
 * a LinearLayout; the avatarView and model it uses come from AsyncImageBinding. Six fields of the
 * model are observed as indices 0 to 5. Each field change, a new model or a full rebind sets a bit
 * in dirtyFlags, which b() later takes and clears under lock, refreshing only the views whose
 * masks match. The avatar gets a listener forwarding to onUserClick and the count view one
 * forwarding to onSourceClick, both rebuilt only when the model changes.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class UserCardBinding extends AsyncImageBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Holds the listener set on avatarView, created for the first non-null model and reused after
     * that.
     */
    private ActionClickListener nameClickListener;
    /**
     * Holds the listener set on countView, created and reused the same way.
     */
    private ProfileClickListener avatarClickListener;
    @NonNull
    private final LinearLayout container;
    // One bit per observed field (0x1..0x20), 0x40 for the model, 0x80 for a full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final TextView timeView;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView countView;
    
    public UserCardBinding(@Nullable final DataBindingComponent db, @NonNull final View view) {
        // The returned array is read at slots 0 to 5: container, avatar, title, subtitle, time and
        // count views.
        this(db, view, a(db, view, 6, UserCardBinding.includedLayouts, UserCardBinding.viewsWithIds));
    }
    
    private UserCardBinding(final DataBindingComponent db, final View view, final Object[] array) {
        // Local field count 6 matches the six observed-field cases in a(int, Object, int); only
        // the avatar is handed to the superclass.
        super(db, view, 6, (AsyncImageView)array[1]);
        this.avatarView.setTag(null);
        this.container = (LinearLayout)array[0];
        this.container.setTag(null);
        this.titleView = (TextView)array[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView)array[3];
        this.subtitleView.setTag(null);
        this.timeView = (TextView)array[4];
        this.timeView.setTag(null);
        this.countView = (TextView)array[5];
        this.countView.setTag(null);
        this.a(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 is 0x80, which every mask in b() contains, so each view is refreshed on the next
            // pass; the constructor's call here replaces the initial value of -1.
            this.dirtyFlags = 128L;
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
        // Only variable id 24 is accepted; any other id returns false.
        if (24 == n) {
            this.setModel((CommentLikeHeaderViewModel)variable);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setModel(@Nullable final CommentLikeHeaderViewModel model) {
        this.model = model;
        synchronized (this) {
            // 0x40 is also part of every mask, so a new model re-reads all six fields and rebuilds
            // both click listeners.
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(24);
        super.c();
    }
    
    /**
     * Index to field and bit, as read in b(): 0 sourcePrompt 0x1, 1 nickname 0x2, 2 avatar 0x4, 3
     * logo 0x8, 4 text 0x10, 5 createTime 0x20; the handler called for each index decides its bit.
     */
    @Override
    public boolean a(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onNameChanged((ObservableField<String>)o, n2);
            }
            case 1: {
                return this.onSubtitleChanged((ObservableField<String>)o, n2);
            }
            case 2: {
                return this.onAvatarChanged((ObservableField<DrawableTransformation>)o, n2);
            }
            case 3: {
                return this.onTimeChanged((ObservableField<String>)o, n2);
            }
            case 4: {
                return this.onCountChanged((ObservableField<String>)o, n2);
            }
            case 5: {
                return this.onDescriptionChanged((ObservableField<String>)o, n2);
            }
        }
    }
    
    private boolean onNameChanged(final ObservableField<String> observableField, final int n) {
        // Every handler follows this pattern: change id 0 sets its own bit and returns true, and
        // any other id returns false without touching the flags.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onSubtitleChanged(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
            return true;
        }
    }
    
    private boolean onAvatarChanged(final ObservableField<DrawableTransformation> observableField, final int n) {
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
    
    private boolean onCountChanged(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
            return true;
        }
    }
    
    private boolean onDescriptionChanged(final ObservableField<String> observableField, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
            return true;
        }
    }
    
    @Override
    public void b() {
        long dirtyFlags;
        // Copying and clearing the flags together under the lock keeps a change made during
        // binding for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ActionClickListener actionListener = null;
        String timeText = null;
        String countText = null;
        final CommentLikeHeaderViewModel model = this.model;
        String titleText;
        String avatarUrl;
        String subtitleText;
        ProfileClickListener profileListener;
        DrawableTransformation transformation;
        // 0xFF covers every bit, so the field reads run whenever anything at all is dirty.
        if ((0xFFL & dirtyFlags) != 0x0L) {
            // Both listeners are bound together and only for a non-null model; otherwise they stay
            // null and the click handlers are cleared below.
            if ((dirtyFlags & 0xC0L) != 0x0L && model != null) {
                ActionClickListener actionClickListener;
                if (this.nameClickListener == null) {
                    actionClickListener = new ActionClickListener();
                    this.nameClickListener = actionClickListener;
                }
                else {
                    actionClickListener = this.nameClickListener;
                }
                actionListener = actionClickListener.bind(model);
                ProfileClickListener profileClickListener;
                if (this.avatarClickListener == null) {
                    profileClickListener = new ProfileClickListener();
                    this.avatarClickListener = profileClickListener;
                }
                else {
                    profileClickListener = this.avatarClickListener;
                }
                profileListener = profileClickListener.bind(model);
            }
            else {
                profileListener = null;
            }
            // sourcePrompt, index 0, fills the count view. Example: a change there sets 0x1, which
            // passes only the 0xC1 test, so just countView is rewritten.
            if ((0xC1L & dirtyFlags) != 0x0L) {
                ObservableField<String> count;
                if (model != null) {
                    count = model.sourcePrompt;
                }
                else {
                    count = null;
                }
                this.a(0, count);
                if (count != null) {
                    countText = count.get();
                }
            }
            // nickname, index 1, goes to the title view.
            if ((0xC2L & dirtyFlags) != 0x0L) {
                ObservableField<String> title;
                if (model != null) {
                    title = model.nickname;
                }
                else {
                    title = null;
                }
                this.a(1, title);
                if (title != null) {
                    titleText = title.get();
                }
                else {
                    titleText = null;
                }
            }
            else {
                titleText = null;
            }
            // The avatar transformation, index 2, drives both decorator calls.
            if ((0xC4L & dirtyFlags) != 0x0L) {
                ObservableField<DrawableTransformation> avatarTransformation;
                if (model != null) {
                    avatarTransformation = model.avatar;
                }
                else {
                    avatarTransformation = null;
                }
                this.a(2, avatarTransformation);
                if (avatarTransformation != null) {
                    transformation = avatarTransformation.get();
                }
                else {
                    transformation = null;
                }
            }
            else {
                transformation = null;
            }
            // logo, index 3, supplies the image URL loaded into the avatar.
            if ((0xC8L & dirtyFlags) != 0x0L) {
                ObservableField<String> avatar;
                if (model != null) {
                    avatar = model.logo;
                }
                else {
                    avatar = null;
                }
                this.a(3, avatar);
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
            // text, index 4, goes to the subtitle view.
            if ((0xD0L & dirtyFlags) != 0x0L) {
                ObservableField<String> subtitle;
                if (model != null) {
                    subtitle = model.text;
                }
                else {
                    subtitle = null;
                }
                this.a(4, subtitle);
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
            // createTime, index 5, goes to the time view.
            if ((0xE0L & dirtyFlags) != 0x0L) {
                ObservableField<String> time;
                if (model != null) {
                    time = model.createTime;
                }
                else {
                    time = null;
                }
                this.a(5, time);
                if (time != null) {
                    timeText = time.get();
                }
            }
        }
        else {
            // No bits set means every value stays null, and none of the view updates below run.
            avatarUrl = null;
            titleText = null;
            profileListener = null;
            countText = null;
            subtitleText = null;
            transformation = null;
        }
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            // The avatar gets the listener that calls onUserClick and the count view the one that
            // calls onSourceClick; a null model clears both.
            this.avatarView.setOnClickListener(actionListener);
            this.countView.setOnClickListener(profileListener);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarView, transformation);
            AsyncImageViewBindings.bindDecorator(this.avatarView, transformation);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            // avatarUrl is null when there is no model or logo field; the default avatar drawable
            // is passed every time.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatarView, avatarUrl, R.drawable.radio_default_avatar);
        }
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.timeView, timeText);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindingAdapter.setText(this.countView, countText);
        }
    }
    
    static {
        includedLayouts = null;
        viewsWithIds = null;
    }
    
    /**
     * Forwards clicks on the count view to the model's onSourceClick.
     */
    public static class ProfileClickListener implements View.OnClickListener
    {
        private CommentLikeHeaderViewModel viewModel;
        
        /**
         * Stores the argument even when null, yet returns null for it so no listener is installed.
         */
        public ProfileClickListener bind(final CommentLikeHeaderViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        
        /**
         * Depends on bind having stored a non-null model, which is the only case in which b()
         * installs this listener.
         */
        @Override
        public void onClick(final View view) {
            this.viewModel.onSourceClick(view);
        }
    }
    
    /**
     * Forwards clicks on the avatar to the model's onUserClick.
     */
    public static class ActionClickListener implements View.OnClickListener
    {
        private CommentLikeHeaderViewModel viewModel;
        
        /**
         * Same contract as ProfileClickListener.bind: returns itself for a model and null for
         * none.
         */
        public ActionClickListener bind(final CommentLikeHeaderViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            this.viewModel.onUserClick(view);
        }
    }
}
