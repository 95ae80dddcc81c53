package zalrenix;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

/**
 * 播放页上滑引导的视图：全屏透明根布局，底部居中一个向上的箭头（arrow）。
 */
public class GuideDialogBinding
{
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView arrow;

    private GuideDialogBinding(@NonNull FrameLayout root, @NonNull ImageView arrow)
    {
        this.root = root;
        this.arrow = arrow;
    }

    @NonNull
    public View getRoot()
    {
        return root;
    }

    @NonNull
    public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView arrow = new ImageView(inflater.getContext());
        arrow.setId(R.id.arrow);
        arrow.setImageResource(R.drawable.group_bubble_popup_arrow_up_normal);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = DisplayUtils.dpToPx(120);
        root.addView(arrow, lp);
        if (parent != null && attachToParent)
        {
            parent.addView(root);
        }
        return new GuideDialogBinding(root, arrow);
    }
}
