/*
 * Binds a CoverViewModel to a header made of a title TextView, a cover image view and a
 * ConstraintLayout. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose bits are set. The model's title and background fields are observed through
 * registration slots 0 and 1, so later changes to them arrive through onFieldChange.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AlbumHeaderCoverBinding extends ProfileHeaderBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the bottom_bg view id to binding index 3, which the private constructor passes to the
     * parent as a plain View.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottom_bg, 3);
    }

    // 0x1: user title changed, 0x2: user cover changed, 0x8: user set, 0x10: full rebind
    private long mDirtyFlags = -1L;

    public AlbumHeaderCoverBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: index 0 is the root layout, 1 the cover view, 2 the
        // title and 3 the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlbumHeaderCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 2,
                (TextView) bindings[2],
                (ConstraintLayout) bindings[0],
                (View) bindings[3],
                (AsyncImageView) bindings[1]
        );
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.avatarView.setTag(null);
        setRootTag(root);
        // Replaces the initial all-bits value with only the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough here, because 0x10 is part of every mask that
            // executeBindings tests.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than 12 and 24, so the caller can tell the variable was not
     * taken; a value of the wrong type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setActivity((AppBaseActivity) variable);
        } else if (24 == variableId) {
            setUser((CoverViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the activity; it sets no dirty bit and requests no rebind.
     */
    public void setActivity(@Nullable AppBaseActivity Activity) {
        this.activity = Activity;
    }

    @Override
    public void setUser(@Nullable CoverViewModel user) {
        this.user = user;
        // Marks the user bit, so the next pass re-reads both title and cover and moves both
        // observer registrations to the new user's fields.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for the title field and 1 for the
     * cover field. Returning true reports that a rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeUserCover((ObservableField<Drawable>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeUserTitle(ObservableField<String> userTitle, int fieldId) {
        // Only a change reported with field id 0 marks the title dirty; any other id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserCover(ObservableField<Drawable> userCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags in one locked step means a change that arrives while views
        // are updating sets a fresh bit for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CoverViewModel user = this.user;
        final ObservableField<String> userTitle;
        int userTitleViewVISIBLEViewGONE = 0;
        final ObservableField<Drawable> userCover;
        String userTitleGet = null;
        android.graphics.drawable.Drawable userCoverGet = null;

        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: a title change alone gives 0x1, so 0x1 & 0x19 is nonzero while 0x1 & 0x1a
            // is zero, and only the title path runs.
            if ((dirtyFlags & 0x19L) != 0) {
                userTitle = user != null ? user.title : null;
                // With a null user the field is null, which leaves slot 0 observing nothing.
                updateRegistration(0, userTitle);


                userTitleGet = userTitle != null ? userTitle.get() : null;
                final boolean userTitleEmpty = TextUtils.isEmpty(userTitleGet);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (userTitleEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // the title is hidden when it has no text
                userTitleViewVISIBLEViewGONE = userTitleEmpty ? View.GONE
                        : View.VISIBLE;
            } else {
                userTitle = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                // A null user, a null field or a null value all end with a null drawable being set
                // on the cover view.
                userCover = user != null ? user.background : null;
                updateRegistration(1, userCover);


                userCoverGet = userCover != null ? userCover.get() : null;
            } else {
                userCover = null;
            }
        } else {
            userCover = null;
            userTitle = null;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, userTitleGet);
            this.titleText.setVisibility(userTitleViewVISIBLEViewGONE);
        }
        // The height bindings run only on a full rebind, which includes the first pass after
        // construction, and never on user or field changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // Each height is the cover height dimension plus the status bar height, applied alike
            // to the layout and the cover view.
            ViewBindings.bindHeight(this.headerLayout, this.headerLayout.getResources().getDimension(R.dimen.total_album_detail_header_cover_height) + StatusBarUtils.getStatusBarHeight());
            ViewBindings.bindHeight(this.avatarView, this.avatarView.getResources().getDimension(R.dimen.total_album_detail_header_cover_height) + StatusBarUtils.getStatusBarHeight());
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.avatarView, userCoverGet);
        }
    }

}
