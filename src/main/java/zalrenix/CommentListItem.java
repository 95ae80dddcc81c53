/*
 * Wraps comment-section rows as an integer view type paired with a data object, built by static
 * factories that fix which data goes with which type. Blank rows use type 5 with a BlankInfo.
 * Title rows use 3 or 4 with a StDetail. Comment rows use 1 or 2 with a ShowComment.
 */
package zalrenix;

import EVBEBEX.ShowComment;
import EVBEBEX.StDetail;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import java.util.ArrayList;

/**
 * 评论区列表项
 */
public class CommentListItem {
    public int viewType;    // 显示的样式
    public Object data;     // 对应的数据实体
    /**
     * No factory here sets this, so it stays null unless a caller assigns it.
     */
    public String label;

    public CommentListItem(int viewType, @NonNull Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    /**
     * 获取空白信息
     */
    @NonNull
    public static CommentListItem createBlankItem(boolean isSilence) {
        BlankInfo info;
        // Both variants share the icon and type 5. The silence case gets an empty-string subtitle
        // and the empty case a null one.
        if(isSilence){
            info = new BlankInfo(R.drawable.ic_blank_comment, RadioUtil.getString(R.string.comment_silence), "");
        }else{
            info = new BlankInfo(R.drawable.ic_blank_comment, RadioUtil.getString(R.string.comment_empty_title), null);
        }
        return new CommentListItem(5, info);
    }

    /**
     * 获取显示的文字标题
     */
    @NonNull
    public static CommentListItem createTitleItem(int viewType) {
        CommentListItem item = null;
        // Only types 4 and 3 are accepted, each with its own title string. Any other value throws
        // instead of returning null, so the method never returns null.
        if (viewType == 4) {
            StDetail detail = new StDetail((byte)0, RadioUtil.getString(R.string.comment_title_hot), null);
            item = new CommentListItem(viewType, detail);
        } else if (viewType == 3) {
            StDetail detail = new StDetail((byte)0, RadioUtil.getString(R.string.comment_title_new_text), null);
            item = new CommentListItem(viewType, detail);
        } else {
            throw new IllegalStateException("viewType=" + viewType + " is incorrect!");
        }
        return item;
    }

    /**
     * 获取评论信息的列表
     */
    @NonNull
    public static ArrayList<CommentListItem> buildCommentItems(@NonNull ArrayList<ShowComment> list, int viewType) {
        // Anything but 1 or 2 throws before the list is read. Null entries are skipped, so three
        // comments with one null give two items.
        if (viewType != 1 && viewType != 2) {
            throw new IllegalStateException("viewType =" + viewType + "isIllegal");
        }

        ArrayList<CommentListItem> itemList = new ArrayList<>();
        for (ShowComment comment : list) {
            if(comment != null) {
                itemList.add(new CommentListItem(viewType, comment));
            }
        }
        return itemList;
    }

    /**
     * 数据为空显示的信息
     */
    public static class BlankInfo {
        public int iconRes;
        public String title;
        public String subtitle;

        BlankInfo(int iconRes, String title, String subtitle) {
            this.iconRes = iconRes;
            this.title = title;
            this.subtitle = subtitle;
        }
    }
}
