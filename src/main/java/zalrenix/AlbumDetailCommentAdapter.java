/*
 * Feeds a ListView with album comments mixed with two header rows. Each ShowCommentItem's position
 * field is its view type: 0 and 1 are comment rows, 2 and 3 are headers, and a header's
 * groupPosition holds the count it shows. setData rebuilds the list as count header, selected
 * comments, total header, hot comments; appendItems adds at the end, addNewComment right below the
 * total header, and the count helpers adjust the header numbers. getView inflates a data-bound
 * card per type and reuses convertView through its binding.
 */
package zalrenix;

import EVBEBEX.Album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * Comment list view ListView 适配器
 */
public class AlbumDetailCommentAdapter extends BaseAdapter {

    private static final String TAG = "AlbumDetailCommentAdapter";

    private ArrayList<ShowCommentItem> items = new ArrayList<>();
    // header rows: type 3 heads the first list, type 2 heads the rest
    private ShowCommentItem commentCountHeader = new ShowCommentItem(0, 3);
    private ShowCommentItem commentTotalHeader = new ShowCommentItem(0, 2);

    private BizContainerFragment fragment;
    private Album album;

    public AlbumDetailCommentAdapter(@NonNull BizContainerFragment fragment, @Nullable Album album) {
        this.fragment = fragment;
        this.album = album;
    }

    /**
     * 设置全部评论
     */
    public void setData(@Nullable ArrayList<ShowCommentItem> selectedList, @Nullable ArrayList<ShowCommentItem> hotList) {
        // The two header objects are reused across calls, so after clearing they can be re-added
        // and still be found by contains and indexOf.
        items.clear();
        if (!ResourceUtils.isCollectionEmpty(selectedList)) {
            // The count header shows the selected list's size; the total header keeps the count
            // set by setTotalCount or addNewComment.
            commentCountHeader.groupPosition = selectedList.size();
            items.add(0, commentCountHeader);
            addItems(selectedList);
        }
        if (!ResourceUtils.isCollectionEmpty(hotList)) {
            if (!items.contains(commentTotalHeader)) {
                items.add(commentTotalHeader);
            }
            addItems(hotList);
        }
        notifyDataSetChanged();
    }

    /**
     * 分页评论
     *
     */
    public void appendItems(@Nullable ArrayList<ShowCommentItem> selectedList) {
        if (!ResourceUtils.isCollectionEmpty(selectedList)) {
            // Adds the total header only once, e.g. when the first page arrives after setData
            // found no hot comments.
            if (!items.contains(commentTotalHeader)) {
                items.add(commentTotalHeader);
            }
            addItems(selectedList);
            notifyDataSetChanged();
        }
    }

    /**
     * 本人发布评论插到全部评论头部下面
     */
    public void addNewComment(@Nullable ShowCommentItem data) {
        if (data == null) {
            Logger.i(TAG, "addNewData() data is null");
            return;
        }
        if (!items.contains(commentTotalHeader)) {
            items.add(commentTotalHeader);
        }
        // The count rises before insertion, so a total header just added with count 0 shows 1.
        commentTotalHeader.groupPosition++;// 全部评论总数+1
        int index = items.indexOf(commentTotalHeader);
        // index + 1 puts the user's newest comment directly under the total header, above older
        // comments.
        items.add(index + 1, data);
        notifyDataSetChanged();
    }

    /**
     * 设置评论总数
     */
    public void setTotalCount(int totalCount) {
        commentTotalHeader.groupPosition = totalCount;
        notifyDataSetChanged();
    }

    //增加数据
    private void addItems(ArrayList<ShowCommentItem> list) {
        if (!ResourceUtils.isCollectionEmpty(list)) {
            for (ShowCommentItem item : list) {
                if (item != null) {
                    items.add(item);
                }
            }
        }
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not stay with a row when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View result = convertView;
        ShowCommentItem data = getItemAt(position);
        // A position outside the list gives a null item and type -1; neither branch runs and
        // convertView is returned as given.
        final int type = getItemViewType(position);
        // types 0 and 1 are comments, 2 and 3 are headers
        if (type == 0
                || type == 1) {
            result = getCommentView(parent, convertView, data, position);
        } else if (type == 3
                || type == 2) {
            result = getHeaderView(parent, convertView, data, type);
        }
        return result;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public ShowCommentItem getItemAt(int position) {
        // Out-of-range positions return null instead of throwing.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        ShowCommentItem item = getItemAt(position);
        int type = -1;
        if (item != null) {
            type = item.position;
        }
        return type;
    }

    @Override
    public int getViewTypeCount() {
        // Covers types 0 to 3; ListView needs every type from getItemViewType below this count,
        // and -1 is its ignore type, so such rows are not recycled.
        return 4;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    public ArrayList<ShowCommentItem> getItems() {
        // Returns the live list; after changing it the caller must call notifyDataSetChanged.
        return items;
    }

    /**
     * Removes only headers whose count is 0 and does not notify, so the caller must refresh the
     * list.
     */
    public void removeEmptyHeaders() {
        if (commentTotalHeader.groupPosition == 0) {
            items.remove(commentTotalHeader);
        }
        if (commentCountHeader.groupPosition == 0) {
            items.remove(commentCountHeader);
        }
    }

    /**
     * Only lowers the matching header count, never below 0: type 0 comments count toward the total
     * header, type 1 toward the count header. The row itself stays in items and no refresh is
     * triggered.
     */
    public void removeComment(ShowCommentItem data) {
        if (data == null) {
            return;
        }
        if (data.position == 0) {
            if (commentTotalHeader.groupPosition > 0) {
                commentTotalHeader.groupPosition--;
            }
        } else if (data.position == 1) {
            if (commentCountHeader.groupPosition > 0) {
                commentCountHeader.groupPosition--;
            }
        }
    }

    @NonNull
    private View getCommentView(ViewGroup parent, View convertView, @NonNull ShowCommentItem data, int itemPosition) {
        final CommentCardBinding binding;
        final CommentCardViewModel viewModel;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.radio_album_comment_item, parent, false);
            viewModel = new CommentCardViewModel((RadioBaseFragment) fragment);
            binding.setViewModel(viewModel);

            final CommentCardBinding binding2 = binding;
            // Set once per inflated row; the view model stays with that row on reuse, so the
            // callback always animates this row's avatar.
            viewModel.setAnimationCallback(() -> {
                // Scales the avatar from 1x to 1.5x around its centre over 500 ms.
                ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(500);
                binding2.avatarView.setAnimation(scaleAnimation);
                scaleAnimation.start();
            });

            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            viewModel = binding.getViewModel();
        }

        // The last flag is true only for the final row of the whole list, e.g. position 9 when
        // getCount() is 10.
        viewModel.bind(data.comment, album, itemPosition == getCount() - 1);

        // Applies the binding now, so a recycled row does not show the previous comment for a
        // frame.
        binding.executePendingBindings();

        return convertView;
    }

    @NonNull
    private View getHeaderView(ViewGroup parent, View convertView, @NonNull ShowCommentItem data, int position) {
        final CommentHeaderBinding binding;
        final CommentCategoryViewModel viewModel;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.radio_album_comment_header_list_item, parent, false);
            viewModel = new CommentCategoryViewModel((RadioBaseFragment) fragment);
            binding.setViewModel(viewModel);

            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
            viewModel = binding.getViewModel();
        }

        // position here is the header type, 2 or 3, not the list index.
        viewModel.updateCommentTitle(position, data.groupPosition);

        binding.executePendingBindings();

        return convertView;
    }

    private LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(fragment.getContext());
    }
}
