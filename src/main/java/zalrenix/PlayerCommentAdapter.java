/*
 * Backs a RecyclerView of a show's comments, built from CommentListItem rows whose viewType picks
 * the row kind: 1 and 2 are comments, 3 and 4 are section titles, and 5 is the blank placeholder.
 * setShowInfo must run first, because it creates the header, footer and placeholder items that
 * addItem, setItems, showPlaceholder and removeAt later find by identity. Each insert or removal
 * changes the list and then reports the matching adapter position, shifted by getHeaderCount()
 * from the base adapter. Deleting a comment cascades: the header title goes once no type-2 row is
 * left, the whole list becomes the placeholder once no comment of either type is left, and the
 * show's comment count is lowered and broadcast.
 */
package zalrenix;

import EVBEBEX.ShowComment;
import EVBEBEX.ShowInfo;
import EVBEBEX.StDetail;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PlayerCommentAdapter extends BaseRecyclerAdapter2 {

    private static final String TAG = "PlayerCommentAdapter";

    /**
     * Rows in display order, not counting the base adapter's header rows, so adapter position =
     * getHeaderCount() + index.
     */
    private ArrayList<CommentListItem> items = new ArrayList<>();
    private ShowInfo showInfo;
    private final RadioBaseFragment fragment;
    /**
     * Special rows recreated by setShowInfo and later found with indexOf/contains; they stay null
     * until setShowInfo runs.
     */
    private CommentListItem headerItem;
    private CommentListItem footerItem;
    private CommentListItem placeholderItem;
    private AttachListener attachListener;

    public PlayerCommentAdapter(@NonNull final RadioBaseFragment fragment) {
        this.fragment = fragment;
        // The load-more footer starts off; setLoadMoreState turns it on only after a successful
        // page that reports more.
        setFooterEnabled(false);
    }

    public void setShowInfo(@NonNull final ShowInfo showInfo) {
        this.showInfo = showInfo;

        // Rows of the previous show are dropped; the new special items built below are not put in
        // the list here, because content arrives through setItems or addItem.
        items.clear();

        if (RadioUtil.hasShow(showInfo)) {
            // The placeholder records whether the show's silence field is 1; with no show it is
            // built with false.
            placeholderItem = CommentListItem.createBlankItem(showInfo.show.silence == 1);
        } else {
            placeholderItem = CommentListItem.createBlankItem(false);
        }
        headerItem = CommentListItem.createTitleItem(3);
        footerItem = CommentListItem.createTitleItem(4);

        notifyDataSetChanged();
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder doCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NotNull
    public CommentViewHolder createHolder(@NonNull final ViewGroup parent, final int viewType) {
        CommentViewHolder holder;
        // The cases match the viewType values on CommentListItem; any other value, including the
        // -1 that doGetItemViewType gives for an out-of-range position, logs and throws.
        switch (viewType) {
            // comment items
            case 1:
            case 2:
                BaseCommentBinding contentBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(fragment.getContext()), R.layout.radio_comment_item, parent, false);
                // Every comment row gets its own view model, with reply and profile listeners
                // wrapped in report records; the delete listener is set later on each bind,
                // because it depends on the comment bound.
                final CommentViewModel2 commentVM = new CommentViewModel2(fragment);
                commentVM.setReplyListener(ReportRecordFactory2.wrapRecord("1219", "2"));
                commentVM.setProfileListener(ReportRecordFactory2.wrapRecord("1219", "3"));
                contentBinding.setData(commentVM);
                holder = new CommentViewHolder(contentBinding.getRoot(), contentBinding.getData(), contentBinding);
                break;
            // empty placeholder
            case 5:
                FakeEmptyViewBinding emptyBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(fragment.getContext()), R.layout.radio_fake_empty_view, parent, false);
                CommentViewModel3 emptyVM = new CommentViewModel3(fragment);
                emptyBinding.setEmptyState(emptyVM);
                holder = new CommentViewHolder(emptyBinding.getRoot(), emptyBinding.getEmptyState(), emptyBinding);
                break;
            // section titles
            case 3:
            case 4:
                ItemBaseBinding itemBaseBinding = CommonViewInflater.createPlayerCommentTitleView(fragment, parent);
                // Title rows get a top margin of player_subpage_item_space.
                ViewBindings.bindMarginTop(itemBaseBinding.getRoot(), parent.getResources().getDimension(R.dimen.player_subpage_item_space));
                holder = new CommentViewHolder(itemBaseBinding.getRoot(), itemBaseBinding.getItem(), itemBaseBinding);
                break;
            default:
                Logger3.error(TAG, "viewType=" + viewType);
                throw new IllegalArgumentException("Not support this viewType=" + viewType);
        }
        return holder;
    }

    @Override
    public void doBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommentViewHolder) holder, position);
    }

    @Override
    public int doGetItemCount() {
        return RadioUtil.getCollectionSize(items);
    }

    @Override
    public int doGetItemViewType(final int position) {
        final CommentListItem listItem = getItem(position);
        return listItem != null ? listItem.viewType : -1;
    }

    @Nullable
    public CommentListItem getItem(final int position) {
        // An out-of-range position logs the size and yields null, which doGetItemViewType turns
        // into -1.
        if (position >= 0 && position < doGetItemCount()) {
            return items.get(position);
        }
        Logger3.error(TAG, "position=" + position + " doGetItemCount = " + doGetItemCount());
        return null;
    }

    /**
     * Finds the first row whose label equals fakeId and has data, and writes commentId into its
     * ShowComment only when commentId is non-empty. The row is refreshed at getHeaderCount() +
     * index; with a header count of 1 and a match at index 2, position 3 is refreshed. With no
     * match it logs, and removeAt(-1) only logs a warning.
     */
    public void updateCommentId(final String commentId, final String fakeId) {
        int index = 0;
        boolean foundIt = false;
        for (final CommentListItem listItem : items) {
            if (TextUtils.equals(listItem.label, fakeId)
                    && listItem.data != null) {
                if (!TextUtils.isEmpty(commentId)) {
                    ((ShowComment) listItem.data).commentID = commentId;
                }
                foundIt = true;
                break;
            }
            index++;
        }
        if (foundIt) {
            notifyItemChanged(getHeaderCount() + index);
        } else {
            Logger3.error(TAG, "updateFakeCommentId = null");
            removeAt(-1);
        }
    }

    /**
     * Only rows of type 1 or 2 are checked; the first comment with a matching commentID is removed
     * and the search stops. An empty id removes nothing.
     */
    private void removeCommentById(final String commentId) {
        if (TextUtils.isEmpty(commentId)) {
            return;
        }
        for (CommentListItem item : items) {
            if (2 == item.viewType || 1 == item.viewType) {
                final ShowComment comment = (ShowComment) item.data;
                if (comment != null && TextUtils.equals(comment.commentID, commentId)) {
                    removeItem(item);
                    return;
                }
            }
        }
    }

    private void removeItem(CommentListItem comment) {
        // A missing item gives -1, which removeAt rejects without changing the list.
        removeAt(items.indexOf(comment));
    }

    private void removeAt(final int index) {
        if (index >= 0) {
            // The offset is read once; every notification below uses the index the row had at the
            // moment of its removal.
            int offset = getHeaderCount();
            items.remove(index);
            notifyItemRemoved(offset + index);

            // header
            if (countCommentsOnly() == 0) {
                int headIndex = items.indexOf(headerItem);
                if (headIndex >= 0) {
                    items.remove(headIndex);
                    notifyItemRemoved(offset + headIndex);
                }
            }

            // none available
            if (countComments() == 0) {
                final int size = items.size();
                items.clear();
                notifyItemRangeRemoved(offset, size);
                showPlaceholder();
            }
            // Runs after every successful removal, including the one that emptied the list.
            decrementCommentCount();
        } else {
            Logger3.warn(TAG, "remove fail");
        }
    }

    private void decrementCommentCount() {
        // Only when a show is present: commentNum drops by one, and the show id with the new count
        // is posted on the event bus.
        if (RadioUtil.hasShow(showInfo)) {
            showInfo.show.commentNum -= 1;
            final RadioEventModels.StringIntHolder.Pair2
                    id2NumPair2 = new RadioEventModels.StringIntHolder.Pair2(RadioUtil.getShowId(showInfo), showInfo.show.commentNum);
            EventBus.getInstance().postNormal(id2NumPair2);
        }
    }

    public void bindHolder(@NonNull final CommentViewHolder holder, int position) {
        final CommentListItem item = getItem(position);
        // Dispatch is by the row's viewType; unknown types bind nothing.
        switch (item.viewType) {
            case 1:
            case 2:
                bindComment(holder, item);
                break;
            case 3:
            case 4:
                bindDetail(holder, item);
                break;
            case 5:
                bindEmpty(holder, item);
                break;
            default:
                break;
        }
        // Applies the view model changes immediately, so the row is laid out with the new data
        // rather than on the next frame.
        holder.binding.executePendingBindings();
    }

    private void bindDetail(@NonNull final CommentViewHolder holder, @NonNull final CommentListItem item) {
        // A title row carries an StDetail, and its strContent becomes the title text.
        StDetail st = (StDetail) item.data;
        PlayerTitleViewModel vm = (PlayerTitleViewModel)holder.viewModel;
        vm.getTitle().set(st.strContent);
    }

    private void bindComment(@NonNull final CommentViewHolder holder, @NonNull final CommentListItem item) {
        final ShowComment comment = (ShowComment) item.data;
        final CommentViewModel2 vm = (CommentViewModel2) holder.viewModel;
        vm.setData(comment, showInfo);
        // Set on every bind, so a recycled holder deletes the comment it now shows, found by id
        // rather than by position.
        vm.setDeleteListener(() -> removeCommentById(comment.commentID));
    }

    private void bindEmpty(@NonNull final CommentViewHolder holder, @NonNull final CommentListItem item) {
        final CommentListItem.BlankInfo blankInfo = (CommentListItem.BlankInfo) item.data;
        CommentViewModel3 blankVM = (CommentViewModel3) holder.viewModel;
        blankVM.bindComment(blankInfo);
    }

    /**
     * Holds the row's root view, view model and binding; the view model is a CommentViewModel2,
     * CommentViewModel3 or title model, depending on viewType.
     */
    static class CommentViewHolder extends RadioListAdapter.BindingViewHolder<FragmentViewModel,
            ViewDataBinding> {

        public CommentViewHolder(@NonNull final View itemView, @NonNull final FragmentViewModel viewModel, @Nullable final ViewDataBinding binding) {
            super(itemView, viewModel, binding);
        }
    }

    /**
     * Acts only when the placeholder is absent. It appends the placeholder, then removes the
     * header and footer title rows if present, each reported at its index at that moment.
     */
    public void showPlaceholder() {
        int placeholderIndex = items.indexOf(placeholderItem);
        int offset = getHeaderCount();
        if (placeholderIndex < 0){
            items.add(placeholderItem);
            notifyItemInserted(items.size() - 1 + offset);
            int headIndex = items.indexOf(headerItem);
            if (headIndex >= 0) {
                items.remove(headIndex);
                notifyItemRemoved(headIndex + offset);
            }
            int normalCommentIndex = items.indexOf(footerItem);
            if (normalCommentIndex >= 0) {
                items.remove(normalCommentIndex);
                notifyItemRemoved(normalCommentIndex + offset);
            }
        }
    }

    /**
     * Any placeholder is removed first. Non-empty input adds footerItem once, ahead of the new
     * rows, then appends all rows; earlier rows are kept on repeated calls. Empty input changes
     * nothing beyond the placeholder removal.
     */
    public void setItems(@NonNull ArrayList<CommentListItem> items) {
        if (this.items.contains(placeholderItem)) {
            this.items.remove(placeholderItem);
            notifyDataSetChanged();
        }
        if (!RadioUtil.isCollectionEmpty(items)) {
            if (!this.items.contains(footerItem)) {
                this.items.add(footerItem);
                }
            this.items.addAll(items);
            notifyDataSetChanged();
            }
    }

    /**
     * Counts both comment types (1 and 2); countCommentsOnly counts type 2 only.
     */
    public int countComments() {
        int count = 0;
        for (CommentListItem listItem : items) {
            count = (listItem.viewType == 2
                    || listItem.viewType == 1) ? ++count : count;
        }
        return count;
    }

    private int countCommentsOnly() {
        int count = 0;
        for (CommentListItem listItem : items) {
            count = listItem.viewType == 2 ? ++count : count;
        }
        return count;
    }

    /**
     * Drops the placeholder, appends the header if it is missing, then inserts the item directly
     * after the header, so the newest addition sits right under it. With [footer, a] and offset 0,
     * the header goes to index 2 (reported at 2) and ms to index 3; the next addItem takes index 3
     * and pushes ms to 4.
     */
    public void addItem(@NonNull final CommentListItem ms) {
        int offset = getHeaderCount();

        final int phIndex = items.indexOf(placeholderItem);
        if (phIndex >= 0) {
            items.remove(phIndex);
            notifyItemRemoved(phIndex + offset);
        }

        if (items.indexOf(headerItem) < 0) {
            items.add(headerItem);
            notifyItemInserted(items.size() + offset - 1);
        }

        final int headIndex = getHeaderIndex();
        if (headIndex == -1){
            items.add(ms);
            notifyItemInserted(offset + items.size() - 1);
        } else {
            items.add(headIndex + 1, ms);
            notifyItemInserted(offset + headIndex + 1);
        }
    }

    /**
     * Like addItem, but the batch is appended after every current row, header included, and
     * reported as one range starting at offset plus the old size.
     */
    public void addItems(@NonNull final ArrayList<CommentListItem> allItems) {
        int offset = getHeaderCount();

        final int phIndex = items.indexOf(placeholderItem);
        if (phIndex >= 0) {
            items.remove(phIndex);
            notifyItemRemoved(phIndex + offset);
        }

        if (items.indexOf(headerItem) < 0) {
            items.add(headerItem);
            notifyItemInserted(items.size() + offset - 1);
        }

        final int size = items.size();
        items.addAll(allItems);
        notifyItemRangeInserted(offset + size, RadioUtil.getCollectionSize(allItems));
    }

    public void clearItems() {
        // No notification is sent; the caller must refresh the view.
        items.clear();
    }

    public int getHeaderIndex() {
        return items.indexOf(headerItem);
    }

    public void bindShowInfo(ShowInfo showInfo) {
        // Replaces only the show used by binding and by count updates; unlike setShowInfo, rows
        // and special items stay.
        this.showInfo = showInfo;
    }

    public void setAttachListener(@Nullable final AttachListener listener) {
        this.attachListener = listener;
    }

    /**
     * After a page: the load-more footer stays only while more pages remain. A failed page leaves
     * it as it is, so reaching it again retries.
     */
    public void setLoadMoreState(boolean succeed, boolean hasMore) {
        if (succeed) {
            setFooterEnabled(hasMore);
        }
    }

    @Override
    public void onViewAttached(@NotNull View holder) {
        super.onViewAttached(holder);
        if (attachListener != null) {
            attachListener.onAttached();
        }
    }

    public interface AttachListener {
        void onAttached();
    }
}
