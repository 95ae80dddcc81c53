/*
 * Sets the heading of a comment list section from the list type and the total comment count.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class CommentCategoryViewModel extends FragmentViewModel
{
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();

    public CommentCategoryViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    // 3：热门评论，2：全部评论
    public void updateCommentTitle(int commentListType, int totalCount)
    {
        // Type 3 sets only the title and leaves subtitle as it was. Type 2 sets both from the same
        // formatted count. Any other type changes nothing.
        if (commentListType == 3) {
            title.set(ResourceUtils.getString(R.string.comment_title_hot));
        } else if (commentListType == 2) {
            String countStr = ResourceUtils.formatCount(totalCount);
            title.set(ResourceUtils.getString(R.string.album_detail_comment_category_all, countStr));
            subtitle.set(ResourceUtils.getString(R.string.album_detail_comment_category_all_desc, countStr));
        }
    }
}
