/*
 * Keeps one dirty bit per observable field of the view model, one bit for the view model itself
 * (0x200) and one for a full refresh (0x400). A field change arriving through onFieldChange sets
 * only its own bit, while setViewModel and invalidateAll set bits that every field's mask
 * includes. As a result, executeBindings re-reads, re-registers and pushes to views only what
 * changed. Click listeners are built once with positions 1 to 6 and attached only on a full
 * refresh, and onItemClick turns each position into a view-model call.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.DINCondensedTextView;

/**
 * Binds a MineBalanceBannerViewModel onto the player card views. Nine observable fields feed text, content
 * descriptions, the avatar image and a group's visibility. Six views forward clicks back to the
 * view model.
 */
public class MineTipsBindingImpl extends PlayerCardBinding implements IndexedClickListener.IndexedClickCallback {

    // Inclue layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    // Views
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        // Slots 11 to 22 are found by view id; slots 0 to 10 hold the views found by layout tags,
        // whose tags the constructor clears.
        VIEW_ID_MAP.put( R.id.space_top_view, 11 );
        VIEW_ID_MAP.put( R.id.golden_beans_tips_icon, 12 );
        VIEW_ID_MAP.put( R.id.golden_beans_tips, 13 );
        VIEW_ID_MAP.put( R.id.divider_golden_bean, 14 );
        VIEW_ID_MAP.put( R.id.rose_tips, 15 );
        VIEW_ID_MAP.put( R.id.rose_tips_icon, 16 );
        VIEW_ID_MAP.put( R.id.divider_coupon, 17 );
        VIEW_ID_MAP.put( R.id.coupon_tips_icon, 18 );
        VIEW_ID_MAP.put( R.id.coupon_tips, 19 );
        VIEW_ID_MAP.put( R.id.album_continue_paying_icon, 20 );
        VIEW_ID_MAP.put( R.id.space_tip_view, 21 );
        VIEW_ID_MAP.put( R.id.space_tip_view2, 22 );
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    /**
     * Its visibility follows the picture URL; see the 0x608 block in executeBindings.
     */
    @NonNull
    private final Group group;
    /**
     * The three plain text views carry no bound values; they only receive click listeners 3, 4 and
     * 5.
     */
    @NonNull
    private final TextView firstTextView;
    @NonNull
    private final TextView secondTextView;
    @NonNull
    private final TextView thirdTextView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener fourthClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener sixthClickListener;
    @Nullable
    private final android.view.View.OnClickListener fifthClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;
    /**
     * Bitset of dirty fields awaiting rebinding.
     */
    private long mDirtyFlags = -1L;

    public MineTipsBindingImpl( @Nullable DataBindingComponent bindingComponent, @NonNull View root ) {
        // The array holds 23 views; the private constructor casts each slot into a base-class
        // field or one of the private fields here.
        this( bindingComponent, root, mapBindings( bindingComponent, root, 23, INCLUDES, VIEW_ID_MAP ) );
    }

    private MineTipsBindingImpl( DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // 9 is the number of tracked observable fields and must match the indices 0 to 8 used by
        // updateRegistration and onFieldChange.
        super( bindingComponent, root, 9
                , (ImageView) bindings[20]
                , (TextView) bindings[10]
                , (AsyncImageView) bindings[1]
                , (DINCondensedTextView) bindings[8]
                , (TextView) bindings[19]
                , (ImageView) bindings[18]
                , (Space) bindings[17]
                , (Space) bindings[14]
                , (DINCondensedTextView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[13]
                , (ImageView) bindings[12]
                , (DINCondensedTextView) bindings[6]
                , (TextView) bindings[15]
                , (ImageView) bindings[16]
                , (View) bindings[21]
                , (View) bindings[22]
                , (View) bindings[11] );
        this.titleText.setTag( null );
        this.avatarImage.setTag( null );
        this.durationText.setTag( null );
        this.timeText.setTag( null );
        this.badgeImage.setTag( null );
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag( null );
        this.group = (Group) bindings[2];
        this.group.setTag( null );
        this.firstTextView = (TextView) bindings[5];
        this.firstTextView.setTag( null );
        this.secondTextView = (TextView) bindings[7];
        this.secondTextView.setTag( null );
        this.thirdTextView = (TextView) bindings[9];
        this.thirdTextView.setTag( null );
        this.scoreText.setTag( null );
        setRootTag( root );
        // listeners
        firstClickListener = new IndexedClickListener( this, 1 );
        // Each listener carries the position that onItemClick switches on; the field names follow
        // those positions, not the order in which they are built.
        fourthClickListener = new IndexedClickListener( this, 4 );
        secondClickListener = new IndexedClickListener( this, 2 );
        sixthClickListener = new IndexedClickListener( this, 6 );
        fifthClickListener = new IndexedClickListener( this, 5 );
        thirdClickListener = new IndexedClickListener( this, 3 );
        // Leaves only the full-refresh bit set, so the first pass reads all fields and attaches
        // the listeners, with or without a view model.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized ( this ) {
            // 0x400 is the only bit that attaches click listeners; it is also part of every field
            // mask (0x6xx), so all values are re-read.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags, and again after
        // any setter or field change.
        synchronized ( this ) {
            if ( mDirtyFlags != 0 ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable( int variableId, @Nullable Object variable ) {
        boolean variableSet = true;
        // 24 is the only accepted variable id and the id setViewModel reports; a non-null value of
        // another type fails the cast.
        if ( 24 == variableId ) {
            setViewModel( (MineBalanceBannerViewModel) variable );
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel( @Nullable MineBalanceBannerViewModel viewModel ) {
        // Stored before the bit is set, so a pass that sees bit 0x200 also reads the new view
        // model.
        this.mViewModel = viewModel;
        synchronized ( this ) {
            // Bit 0x200 is in every field mask, so a new view model re-reads and re-registers all
            // nine fields, but it does not reattach the listeners.
            mDirtyFlags |= 0x200L;
        }
        super.notifyPropertyChanged( 24 );
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange( int localFieldId, Object object, int fieldId ) {
        // localFieldId is the index given to updateRegistration, and index n maps to dirty bit 1
        // << n; for example, index 5 (balance) maps to 0x20.
        switch ( localFieldId ) {
            case 0:
                // The casts rely on the registration order in executeBindings; index 4 is the only
                // field that does not hold a String.
                return onAutoPurchaseChanged( (ObservableField<String>) object, fieldId );
            case 1:
                return onTitleChanged( (ObservableField<String>) object, fieldId );
            case 2:
                return onCouponChanged( (ObservableField<String>) object, fieldId );
            case 3:
                return onPicUrlChanged( (ObservableField<String>) object, fieldId );
            case 4:
                return onBadgeChanged( (ObservableField<DrawableTransformation>) object, fieldId );
            case 5:
                return onBalanceChanged( (ObservableField<String>) object, fieldId );
            case 6:
                return onJindouChanged( (ObservableField<String>) object, fieldId );
            case 7:
                return onDescChanged( (ObservableField<String>) object, fieldId );
            case 8:
                return onSubtitleChanged( (ObservableField<String>) object, fieldId );
        }
        return false;
    }

    private boolean onAutoPurchaseChanged( ObservableField<String> s, int fieldId ) {
        // ObservableField.set notifies with field id 0; any other id is ignored and returns false,
        // so no rebind follows.
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleChanged( ObservableField<String> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onCouponChanged( ObservableField<String> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPicUrlChanged( ObservableField<String> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onBadgeChanged( ObservableField<DrawableTransformation> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onBalanceChanged( ObservableField<String> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onJindouChanged( ObservableField<String> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onDescChanged( ObservableField<String> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleChanged( ObservableField<String> s, int fieldId ) {
        if ( fieldId == 0 ) {
            synchronized ( this ) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized ( this ) {
            // Read and clear under the lock; a bit set by a change after this point stays for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null or 0; when a field's block is skipped it keeps this default, but
        // its view is then not written either, because each view block uses the same mask.
        java.lang.String coupon = null;
        java.lang.String autoPurchase = null;
        java.lang.String subtitle = null;
        int groupVisible = 0;
        DrawableTransformation badgeUrl = null;
        java.lang.String picUrl = null;
        java.lang.String jindou = null;
        java.lang.String desc = null;
        java.lang.String title = null;
        java.lang.String balance = null;
        // Reading mViewModel once keeps every block of this pass on the same view model even if
        // setViewModel runs meanwhile.
        MineBalanceBannerViewModel viewModel = this.mViewModel;

        // 0x7ff covers all eleven bits; every mask below is a subset, so with none set nothing is
        // read or written.
        if ( ( dirtyFlags & 0x7ffL ) != 0 ) {

            // Each mask joins one field's bit with 0x600. If only autoPurchase changed, the flags
            // are 0x001 and just this block runs; a new view model (0x200) runs them all.
            if ( ( dirtyFlags & 0x601L ) != 0 ) {
                ObservableField<String> viewModelAutoPurchase = null;
                if (viewModel != null) {
                    viewModelAutoPurchase = viewModel.autoPurchaseText;
                }
                // Re-registering under index 0 moves the listener onto the current view model's
                // field; with a null view model the registration gets null and the value stays
                // null.
                updateRegistration( 0, viewModelAutoPurchase );
                if (viewModelAutoPurchase != null) {
                    autoPurchase = viewModelAutoPurchase.get();
                }
            }
            if ( ( dirtyFlags & 0x602L ) != 0 ) {
                ObservableField<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.titleText;
                }
                updateRegistration( 1, viewModelTitle );
                if (viewModelTitle != null) {
                    title = viewModelTitle.get();
                }
            }
            if ( ( dirtyFlags & 0x604L ) != 0 ) {
                ObservableField<String> viewModelCoupon = null;
                if (viewModel != null) {
                    viewModelCoupon = viewModel.couponText;
                }
                updateRegistration( 2, viewModelCoupon );
                if (viewModelCoupon != null) {
                    coupon = viewModelCoupon.get();
                }
            }
            if ( ( dirtyFlags & 0x608L ) != 0 ) {
                ObservableField<String> viewModelPicUrl = null;
                if (viewModel != null) {
                    viewModelPicUrl = viewModel.picUrl;
                }
                updateRegistration( 3, viewModelPicUrl );
                if (viewModelPicUrl != null) {
                    picUrl = viewModelPicUrl.get();
                }
                // Computed even when picUrl stayed null because the view model or field was null,
                // so the group's visibility follows the URL on every pass through this block.
                groupVisible = BindingUtils.emptyToGone( picUrl );
            }
            if ( ( dirtyFlags & 0x610L ) != 0 ) {
                ObservableField<DrawableTransformation> viewModelBadge = null;
                if (viewModel != null) {
                    viewModelBadge = viewModel.imageModel;
                }
                // Index 4 holds the DrawableTransformation badge rather than a String, matching
                // the cast in onFieldChange.
                updateRegistration( 4, viewModelBadge );
                if (viewModelBadge != null) {
                    badgeUrl = viewModelBadge.get();
                }
            }
            if ( ( dirtyFlags & 0x620L ) != 0 ) {
                ObservableField<String> viewModelBalance = null;
                if (viewModel != null) {
                    viewModelBalance = viewModel.balanceText;
                }
                updateRegistration( 5, viewModelBalance );
                if (viewModelBalance != null) {
                    balance = viewModelBalance.get();
                }
            }
            if ( ( dirtyFlags & 0x640L ) != 0 ) {
                ObservableField<String> viewModelJindou = null;
                if (viewModel != null) {
                    viewModelJindou = viewModel.jindouText;
                }
                updateRegistration( 6, viewModelJindou );
                if (viewModelJindou != null) {
                    jindou = viewModelJindou.get();
                }
            }
            if ( ( dirtyFlags & 0x680L ) != 0 ) {
                ObservableField<String> viewModelDesc = null;
                if (viewModel != null) {
                    viewModelDesc = viewModel.desc;
                }
                updateRegistration( 7, viewModelDesc );
                if (viewModelDesc != null) {
                    desc = viewModelDesc.get();
                }
            }
            // Subtitle at index 8 uses 0x100, the highest per-field bit; 0x200 and 0x400 above it
            // belong to the view model and the full refresh.
            if ( ( dirtyFlags & 0x700L ) != 0 ) {
                ObservableField<String> viewModelSubtitle = null;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitleText;
                }
                updateRegistration( 8, viewModelSubtitle );
                if (viewModelSubtitle != null) {
                    subtitle = viewModelSubtitle.get();
                }
            }
        }
        // Listeners are attached only on a full refresh; they look up mViewModel at click time, so
        // a new view model needs no reattachment.
        if ( ( dirtyFlags & 0x400L ) != 0 ) {

            this.titleText.setOnClickListener( sixthClickListener );
            this.avatarImage.setOnClickListener( firstClickListener );
            this.badgeImage.setOnClickListener( secondClickListener );
            this.firstTextView.setOnClickListener( thirdClickListener );
            this.secondTextView.setOnClickListener( fourthClickListener );
            this.thirdTextView.setOnClickListener( fifthClickListener );
        }
        if ( ( dirtyFlags & 0x680L ) != 0 ) {

            // Content descriptions are applied only when getBuildSdkInt() reports level 4 or
            // higher.
            if ( getBuildSdkInt() >= 4 ) {
                this.avatarImage.setContentDescription( desc );
            }
        }
        if ( ( dirtyFlags & 0x610L ) != 0 ) {

            // Both decorator adapters receive the same badge value; they run when the badge field,
            // the view model or a full refresh changed.
            AsyncImageViewBindings.bindDecorator( this.avatarImage, badgeUrl );
            AsyncImageViewBindings.bindDefaultDecorator( this.avatarImage, badgeUrl );
        }
        if ( ( dirtyFlags & 0x608L ) != 0 ) {

            // picUrl loads into the avatar with R.color.radio_B2 as the default, and the group
            // visibility is set in the same block because both come from picUrl.
            AsyncImageViewBindings.bindLoadWithDefault( this.avatarImage, picUrl, R.color.radio_B2 );
            this.group.setVisibility( groupVisible );
        }
        if ( ( dirtyFlags & 0x601L ) != 0 ) {

            if ( getBuildSdkInt() >= 4 ) {
                // durationText takes its description from autoPurchase (bit 0x1) but its text from
                // jindou (bit 0x40), so the two update independently.
                this.durationText.setContentDescription( autoPurchase );
            }
        }
        if ( ( dirtyFlags & 0x640L ) != 0 ) {

            // Goes through the androidx TextViewBindingAdapter, which leaves the view alone when
            // the new text matches the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.durationText, jindou );
        }
        if ( ( dirtyFlags & 0x700L ) != 0 ) {

            if ( getBuildSdkInt() >= 4 ) {
                // timeText pairs subtitle as its description (0x100) with title as its text (0x2).
                this.timeText.setContentDescription( subtitle );
            }
        }
        if ( ( dirtyFlags & 0x602L ) != 0 ) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.timeText, title );
        }
        if ( ( dirtyFlags & 0x604L ) != 0 ) {

            if ( getBuildSdkInt() >= 4 ) {
                // scoreText pairs coupon as its description (0x4) with balance as its text (0x20).
                this.scoreText.setContentDescription( coupon );
            }
        }
        if ( ( dirtyFlags & 0x620L ) != 0 ) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText( this.scoreText, balance );
        }
    }

    @Override
    public final void onItemClick( int position, android.view.View view ) {
        // Each case copies mViewModel to a local before the null check, so a click before a view
        // model is set, or after it is cleared, does nothing.
        boolean viewModelInFakeDirtyFlags = false;
        // Position 1 (avatarImage) opens the banner action, and positions 2 (badgeImage) and 3
        // (firstTextView) both open the guide page. Position 4 (secondTextView) opens gift apply,
        // 5 (thirdTextView) opens the coupon list and 6 (titleText) opens auto purchase; any other
        // position does nothing.
        switch ( position ) {
            case 1: {
                // localize variables for thread safety
                MineBalanceBannerViewModel viewModel = this.mViewModel;


                viewModelInFakeDirtyFlags = ( viewModel != null );

                boolean viewModeDirtyFlag = viewModelInFakeDirtyFlags;
                if ( viewModeDirtyFlag ) {

                    viewModel.openBannerAction();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                MineBalanceBannerViewModel viewModel = this.mViewModel;


                viewModelInFakeDirtyFlags = ( viewModel != null );

                boolean viewModeDirtyFlag = viewModelInFakeDirtyFlags;
                if ( viewModeDirtyFlag ) {

                    viewModel.openGuidePage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MineBalanceBannerViewModel viewModel = this.mViewModel;


                viewModelInFakeDirtyFlags = ( viewModel != null );

                boolean viewModeDirtyFlag = viewModelInFakeDirtyFlags;
                if ( viewModeDirtyFlag ) {

                    viewModel.openGuidePage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                MineBalanceBannerViewModel viewModel = this.mViewModel;


                viewModelInFakeDirtyFlags = ( viewModel != null );

                boolean viewModeDirtyFlag = viewModelInFakeDirtyFlags;
                if ( viewModeDirtyFlag ) {

                    viewModel.openGiftApply();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                MineBalanceBannerViewModel viewModel = this.mViewModel;


                viewModelInFakeDirtyFlags = ( viewModel != null );

                boolean viewModeDirtyFlag = viewModelInFakeDirtyFlags;
                if ( viewModeDirtyFlag ) {

                    viewModel.openCouponList();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                MineBalanceBannerViewModel viewModel = this.mViewModel;


                viewModelInFakeDirtyFlags = ( viewModel != null );

                boolean viewModeDirtyFlag = viewModelInFakeDirtyFlags;
                if ( viewModeDirtyFlag ) {

                    viewModel.openAutoPurchase();
                }
                break;
            }
        }
    }
}
