/*
 * Binds a follow-user view model to a panel of four views: the root layout's visibility, a title
 * text, a subtitle text and an async avatar image. Setting the view model, or a change in one of
 * its four observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits under the lock, then updates only the views whose bits are set.
 * Each observed field is registered again on every pass that reads it, so a later change to it
 * comes back through onFieldChange under its registration slot number.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * The rootLayout, avatarView and viewModel fields are inherited from PanelBinding, while the two
 * text views are held here.
 */
public class AnchorInfoPanelBindingImpl extends PanelBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // One bit per observed field (0x1-0x8), the view model (0x10) and a full rebind (0x20)
    private long mDirtyFlags;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    
    static {
        // Both are null because the layout has no included layouts and no views that are located
        // by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public AnchorInfoPanelBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Maps the inflated hierarchy into a four-slot array that the private constructor casts: 0
        // is the root layout, 1 the avatar, 2 the title and 3 the subtitle.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, AnchorInfoPanelBindingImpl.sIncludes, AnchorInfoPanelBindingImpl.sViewsWithIds));
    }
    
    private AnchorInfoPanelBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // The 4 is the number of observable registration slots, and it matches cases 0-3 in
        // onFieldChange.
        super(dataBindingComponent, view, 4, (RelativeLayout)array[0], (AsyncImageView)array[1]);
        // All bits are set until invalidateAll below narrows them to the full-rebind bit 0x20.
        this.mDirtyFlags = -1L;
        // Clears the tag used during mapping once each view has been captured.
        this.rootLayout.setTag((Object)null);
        this.titleText = (TextView)array[2];
        this.titleText.setTag((Object)null);
        this.subtitleText = (TextView)array[3];
        this.subtitleText.setTag((Object)null);
        this.avatarView.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing because 0x20 alone is part of every mask tested in
            // executeBindings, so earlier field bits need not be kept.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 24 is accepted; any other id returns false, which tells the caller that
        // this binding has no such variable.
        if (24 == n) {
            this.setViewModel((FollowUserViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setViewModel(@Nullable final FollowUserViewModel viewModel) {
        // Bit 0x10 is part of every field mask, so a new view model re-reads all four fields and
        // re-registers them. notifyPropertyChanged lets listeners on id 24 see the swap.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onChangeAnchorName = false;
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                onChangeAnchorName = this.onChangeAvatarVisible((ObservableInt)o, n2);
                return onChangeAnchorName;
            }
            case 1: {
                onChangeAnchorName = this.onChangeAnchorName((ObservableField<String>)o, n2);
                return onChangeAnchorName;
            }
            case 2: {
                onChangeAnchorName = this.onChangeSubtitle((ObservableField<String>)o, n2);
                return onChangeAnchorName;
            }
            case 3: {
                onChangeAnchorName = this.onChangeAvatarUrl((ObservableField<String>)o, n2);
                return onChangeAnchorName;
            }
        }
    }
    
    /**
     * Bit 0x1 gates the visibility read from slot 0 and applied to rootLayout.
     */
    private boolean onChangeAvatarVisible(final ObservableInt observableInt, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                b = true;
            }
        }
        return b;
    }
    
    /**
     * Bit 0x2 gates the description read from slot 1, which executeBindings writes to
     * subtitleText.
     */
    private boolean onChangeAnchorName(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                b = true;
            }
        }
        return b;
    }
    
    /**
     * Bit 0x4 gates the avatar URL read from slot 2 and the image load.
     */
    private boolean onChangeSubtitle(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                b = true;
            }
        }
        return b;
    }
    
    /**
     * Bit 0x8 gates the nickname read from slot 3, which executeBindings writes to titleText.
     */
    private boolean onChangeAvatarUrl(final ObservableField<String> observableField, final int n) {
        boolean b = false;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                b = true;
            }
        }
        return b;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DrawableTransformation presenter = null;
        int avatarVisibility = 0;
        ObservableInt avatarVisible = null;
        FollowUserViewModel viewModel = this.viewModel;
        String description;
        String avatarUrl;
        String nickname;
        // 0x3F covers every bit, and each block below tests its own field bit together with 0x30.
        // For example, a description change alone sets 0x2, so only the 0x32 block runs and only
        // subtitleText is rewritten.
        if ((mDirtyFlags & 0x3FL) != 0x0L) {
            // The presenter is a plain getter with no registration, so it is re-read only when the
            // view model changes or on a full rebind.
            if ((mDirtyFlags & 0x30L) != 0x0L && viewModel != null) {
                presenter = viewModel.getPresenter();
            }
            if ((mDirtyFlags & 0x31L) != 0x0L) {
                if (viewModel != null) {
                    avatarVisible = viewModel.getVisibility();
                }
                // Points slot 0 at the current observable; passing null when there is no view
                // model drops the old listener.
                this.updateRegistration(0, avatarVisible);
                if (avatarVisible != null) {
                    // The int is used directly as a View visibility constant; with no view model
                    // it stays 0, which shows the layout.
                    avatarVisibility = avatarVisible.get();
                }
            }
            if ((mDirtyFlags & 0x32L) != 0x0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getDescription();
                }
                else {
                    observableField = null;
                }
                this.updateRegistration(1, observableField);
                if (observableField != null) {
                    description = observableField.get();
                }
                else {
                    description = null;
                }
            }
            else {
                description = null;
            }
            if ((mDirtyFlags & 0x34L) != 0x0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getAvatarUrl();
                }
                else {
                    observableField = null;
                }
                this.updateRegistration(2, observableField);
                if (observableField != null) {
                    avatarUrl = observableField.get();
                }
                else {
                    avatarUrl = null;
                }
            }
            else {
                avatarUrl = null;
            }
            if ((mDirtyFlags & 0x38L) != 0x0L) {
                ObservableField<String> observableField;
                if (viewModel != null) {
                    observableField = viewModel.getNickname();
                }
                else {
                    observableField = null;
                }
                this.updateRegistration(3, observableField);
                if (observableField != null) {
                    nickname = observableField.get();
                }
                else {
                    nickname = null;
                }
            }
            else {
                nickname = null;
            }
        }
        else {
            description = null;
            avatarUrl = null;
            nickname = null;
            avatarVisibility = 0;
        }
        if ((0x31L & mDirtyFlags) != 0x0L) {
            this.rootLayout.setVisibility(avatarVisibility);
        }
        if ((0x38L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, nickname);
        }
        if ((0x32L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, description);
        }
        if ((0x30L & mDirtyFlags) != 0x0L) {
            // Both decorators take the same presenter, which is null when there is no view model.
            AsyncImageViewBindings.bindDecorator(this.avatarView, presenter);
            AsyncImageViewBindings.bindDefaultDecorator(this.avatarView, presenter);
        }
        if ((0x20L & mDirtyFlags) != 0x0L) {
            // Uses one dimension for both clip width and height, and sets it only on a full rebind
            // because nothing observable affects it.
            AsyncImageViewBindings.bindClipSize(this.avatarView, this.avatarView.getResources().getDimension(R.dimen.live_anchor_panel_avatar), this.avatarView.getResources().getDimension(R.dimen.live_anchor_panel_avatar));
        }
        if ((0x34L & mDirtyFlags) != 0x0L) {
            // A null URL, for example when there is no view model, is still passed, together with
            // the default avatar drawable resource.
            AsyncImageViewBindings.bindLoadWithDefault(this.avatarView, avatarUrl, R.drawable.radio_default_avatar_big);
        }
    }
}
