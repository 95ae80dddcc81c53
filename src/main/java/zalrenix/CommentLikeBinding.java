/*
 * Binds one comment row to a plain ShowComment, filling in the nickname, comment text and a
 * formatted like count, and hiding the row when no comment is set. No observables are registered,
 * so only setComment and invalidateAll cause a rebind. Both set bits that executeBindings tests
 * with a single 0x3 mask, and it refreshes all four views together.
 */
package zalrenix;

import EVBEBEX.ShowComment;
import EVBEBEX.User;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class CommentLikeBinding extends CommentBinding2  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The badge in slot 4 has no binding expression and is found only by its id.
        sViewsWithIds.put(R.id.top_comment_badge, 4);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView likeNumView;
    @NonNull
    private final TextView contentView;

    /**
     * 0x1 marks a new comment and 0x2 marks a full invalidate.
     */
    private long mDirtyFlags = -1;

    public CommentLikeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CommentLikeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing on the comment is observed, so changes inside an existing
        // ShowComment appear only after setComment or invalidateAll.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeNumView = (TextView) bindings[2];
        this.likeNumView.setTag(null);
        this.contentView = (TextView) bindings[3];
        this.contentView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 4 is the comment. Other ids return false.
            if (4 == variableId) {
                setComment((ShowComment) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setComment(@Nullable ShowComment comment) {
        this.comment = comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are ever registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String commentOwnerNickname = null;
        String resourcesString = null;
        String commentText = null;
        ShowComment comment = this.comment;
        int commentVisibility = 0;
        int commentLikeNum = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            boolean commentNotNull = comment != null;
            // These bits go only into the local copy and do not affect what is updated below.
            if((dirtyFlags & 0x3L) != 0) {
                if(commentNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                User commentOwner;
                if (comment != null) {
                    // read comment.text
                    commentText = comment.text;
                    // read comment.likeNum
                    commentLikeNum = comment.likeNum;
                    // read comment.owner
                    commentOwner = comment.owner;
                } else {
                    commentOwner = null;
                }

                // A null comment hides the whole row with GONE, which takes no space.
                commentVisibility = commentNotNull ? View.VISIBLE : View.GONE;
                // When the comment is null the like count stays 0, and 0 is still formatted and
                // placed into the comment_like_num string.
                String commentLikeNumText = RadioUtil.formatCount((long) commentLikeNum);

                if (commentOwner != null) {
                    // read comment.owner.nickname
                    commentOwnerNickname = commentOwner.nickname;
                }

                // read @string/comment_like_num
                resourcesString = likeNumView.getResources().getString(R.string.comment_like_num, commentLikeNumText);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All four views update together, because every change here goes through the same 0x3
            // mask.
            this.rootLayout.setVisibility(commentVisibility);
            TextViewBindingAdapter.setText(this.likeNumView, resourcesString);
            TextViewBindingAdapter.setText(this.contentView, commentText);
            TextViewBindingAdapter.setText(this.nicknameView, commentOwnerNickname);
        }
    }
}
