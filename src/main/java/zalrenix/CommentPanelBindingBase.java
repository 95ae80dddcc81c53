package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.ExtendEditText;
import com.tencent.radio.R;

/**
 * Holds the views of player_comment_edit_panel for its binding CommentPanelBinding.
 */
public abstract class CommentPanelBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView commentCountPanel;
    @NonNull
    public final TextView commentText;
    @NonNull
    public final TextView commentTypePanel;
    @NonNull
    public final ImageView completeIcon;
    @NonNull
    public final ImageView commentPageIcon;
    @NonNull
    public final FrameLayout commentIconPanel;
    @NonNull
    public final TextView numCommentText;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final ExtendEditText sharePanel;
    @Bindable
    protected PlayerCommentPaneViewModel viewModel;

    protected CommentPanelBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView commentCountPanel, TextView commentText, TextView commentTypePanel, ImageView completeIcon,
            ImageView commentPageIcon, FrameLayout commentIconPanel, TextView numCommentText, TextView shareText,
            ExtendEditText sharePanel) {
        super(bindingComponent, root, localFieldCount);
        this.commentCountPanel = commentCountPanel;
        this.commentText = commentText;
        this.commentTypePanel = commentTypePanel;
        this.completeIcon = completeIcon;
        this.commentPageIcon = commentPageIcon;
        this.commentIconPanel = commentIconPanel;
        this.numCommentText = numCommentText;
        this.shareText = shareText;
        this.sharePanel = sharePanel;
    }

    public abstract void setViewModel(@Nullable PlayerCommentPaneViewModel viewModel);

    @Nullable
    public PlayerCommentPaneViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CommentPanelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.player_comment_edit_panel, root, attachToRoot);
    }

    @NonNull
    public static CommentPanelBindingBase inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.player_comment_edit_panel, null, false);
    }

    public static CommentPanelBindingBase bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
