package zalrenix;

import EVBEBEX.GetCollectPageRsp;
import EVBEBEX.UserCollectItem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.issue.ui.IssueFragment;
import com.tencent.radio.mine.ui.MineCollectAlbumFragment;
import com.tencent.radio.mine.ui.MineCollectShowFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * 我的收藏列表：首行为收藏的节目（有节目时），其后为收藏的专辑（1）、专题（2）、电台（3），置顶项在前。
 * 长按一项弹出操作框（置顶/取消置顶、取消收藏），操作经 FollowService 发出，结果回到 fragment。
 */
public class MineCollectAdapter extends BaseAdapter
{
    private final MineCollectAlbumFragment fragment;
    private final ArrayList<UserCollectItem> items = new ArrayList<>();
    private final HashSet<String> stickyIds = new HashSet<>();
    private int showCount;

    public MineCollectAdapter(@NonNull MineCollectAlbumFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setData(@Nullable GetCollectPageRsp rsp)
    {
        items.clear();
        stickyIds.clear();
        appendData(rsp);
    }

    public void appendData(@Nullable GetCollectPageRsp rsp)
    {
        if (rsp != null) {
            if (rsp.topCollectItems != null) {
                for (Map.Entry<String, Integer> entry : rsp.topCollectItems.entrySet()) {
                    if (entry.getValue() != null && entry.getValue() != 0) {
                        stickyIds.add(entry.getKey());
                    }
                }
            }
            if (rsp.userCollectItemList != null) {
                items.addAll(rsp.userCollectItemList);
            }
            showCount = rsp.collectShowNum;
        }
        notifyDataSetChanged();
    }

    /**
     * 新收藏的一项加在非置顶项的最前面；已在列表中的不重复添加
     */
    public void addItem(@NonNull UserCollectItem item)
    {
        String id = CollectItemUtils.getCollectItemId(item);
        if (TextUtils.isEmpty(id) || indexOf(id) >= 0) {
            return;
        }
        int index = 0;
        while (index < items.size() && isSticky(items.get(index))) {
            index++;
        }
        items.add(index, item);
        notifyDataSetChanged();
    }

    public void removeItem(String id)
    {
        int index = indexOf(id);
        if (index >= 0) {
            items.remove(index);
            stickyIds.remove(id);
            notifyDataSetChanged();
        }
    }

    public int getShowCount()
    {
        return showCount;
    }

    public void setShowCount(int showCount)
    {
        this.showCount = showCount;
        notifyDataSetChanged();
    }

    public void setSticky(int position)
    {
        UserCollectItem item = getCollectItem(position);
        FollowService service = getFollowService();
        if (item == null || service == null) {
            return;
        }
        switch (item.itemType) {
            case 1:
                service.recommendAlbum(fragment.getActivity(), item.albumInfo == null ? null : item.albumInfo.album, fragment);
                break;
            case 2:
                service.recommendTopic(fragment.getActivity(), item.albumCollection, fragment);
                break;
            case 3:
                service.recommendBroadcast(fragment.getActivity(), item.broadcastInfo, fragment);
                break;
            default:
                break;
        }
    }

    public void cancelSticky(int position)
    {
        UserCollectItem item = getCollectItem(position);
        FollowService service = getFollowService();
        if (item == null || service == null) {
            return;
        }
        switch (item.itemType) {
            case 1:
                service.cancelRecommendAlbum(fragment.getActivity(), item.albumInfo == null ? null : item.albumInfo.album, fragment);
                break;
            case 2:
                service.cancelRecommendTopic(fragment.getActivity(), item.albumCollection, fragment);
                break;
            case 3:
                service.cancelRecommendBroadcast(fragment.getActivity(), item.broadcastInfo, fragment);
                break;
            default:
                break;
        }
    }

    /**
     * 取消收藏；成功后 FollowService 广播收藏状态，fragment 收到后把该项移出列表
     */
    public void removeCollect(int position)
    {
        UserCollectItem item = getCollectItem(position);
        FollowService service = getFollowService();
        if (item == null || service == null) {
            return;
        }
        switch (item.itemType) {
            case 1:
                service.uncollectAlbum(fragment.getActivity(), null, item.albumInfo == null ? null : item.albumInfo.album, null, null);
                break;
            case 2:
                service.uncollectTopic(fragment.getActivity(), null, item.albumCollection, null, null);
                break;
            case 3:
                service.uncollectBroadcast(fragment.getActivity(), null, item.broadcastInfo, null, null);
                break;
            default:
                break;
        }
    }

    private static FollowService getFollowService()
    {
        return RadioContext.getInstance().getService(FollowService.class);
    }

    private boolean isSticky(UserCollectItem item)
    {
        String id = CollectItemUtils.getCollectItemId(item);
        return id != null && stickyIds.contains(id);
    }

    private int indexOf(String id)
    {
        if (!TextUtils.isEmpty(id)) {
            for (int i = 0; i < items.size(); i++) {
                if (id.equals(CollectItemUtils.getCollectItemId(items.get(i)))) {
                    return i;
                }
            }
        }
        return -1;
    }

    private int headerCount()
    {
        return showCount > 0 ? 1 : 0;
    }

    @Nullable
    private UserCollectItem getCollectItem(int position)
    {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public int getCount()
    {
        return items.isEmpty() && showCount <= 0 ? 0 : items.size() + headerCount();
    }

    @Override
    public Object getItem(int position)
    {
        return getCollectItem(position - headerCount());
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PictureLeftTextRightBinding binding;
        if (convertView == null) {
            binding = CommonViewInflater.createPictureLeftTextRightView(fragment, null);
            convertView = binding.getRoot();
        } else {
            binding = (PictureLeftTextRightBinding) DataBindingUtil.getBinding(convertView);
        }
        AlbumItemViewModel viewModel = binding.getViewModel();
        viewModel.onStart4();
        viewModel.setLongClickListener(null);
        int index = position - headerCount();
        if (index < 0) {
            bindShows(viewModel);
        } else {
            bindItem(viewModel, index);
        }
        BindingHelper.setupTitle(binding);
        binding.executePendingBindings();
        return convertView;
    }

    private void bindShows(AlbumItemViewModel viewModel)
    {
        viewModel.title.set(RadioUtil.getString(R.string.mine_collected_show));
        viewModel.desc.set(String.valueOf(showCount));
        viewModel.setClickListener(v -> fragment.startFragment(MineCollectShowFragment.class, null));
    }

    private void bindItem(AlbumItemViewModel viewModel, final int index)
    {
        final UserCollectItem item = items.get(index);
        switch (item.itemType) {
            case 1:
                viewModel.bindStyle(AlbumStyleMapper.convertAlbumInfoToLeftTextRightStyle(item.albumInfo, false));
                viewModel.setClickListener(v -> CommonViewUtils.openAlbumDetail(fragment, item.albumInfo));
                break;
            case 2:
                viewModel.bindStyle(AlbumStyleMapper.convertAlbumCollectionToLeftTextRightStyle(item.albumCollection));
                viewModel.setClickListener(v -> {
                    if (item.albumCollection != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("KEY_ISSUE_ID", item.albumCollection.topicID);
                        fragment.startFragment(IssueFragment.class, bundle);
                    }
                });
                break;
            case 3:
                viewModel.bindStyle(AlbumStyleMapper.convertBroadcastInfoToLeftTextRightStyle(item.broadcastInfo));
                viewModel.setClickListener(v -> BroadcastUtils.openBroadcastDetail(fragment, item.broadcastInfo));
                break;
            default:
                return;
        }
        final boolean sticky = isSticky(item);
        viewModel.setLongClickListener(v -> {
            fragment.showItemOperationDialog(sticky, index);
            return true;
        });
    }
}
