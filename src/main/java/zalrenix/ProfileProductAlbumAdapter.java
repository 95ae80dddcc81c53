/*
 * List adapter that shows AlbumCollectionItem rows in picture-left-text-right data-binding views.
 * getView inflates or recovers a binding, then bindItem fetches the item and sends type 2 to
 * bindAlbumCollection and all other types to bindAlbum. Those binders apply a style and attach
 * click listeners that play content, open album details or start IssueFragment through the held
 * fragment. setData and removeItem change the list and call notifyDataSetChanged.
 */
package zalrenix;

import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.issue.ui.IssueFragment;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;

public class ProfileProductAlbumAdapter extends BaseAdapter
{
    /**
     * Never reassigned; getData hands out this same list, so changes a caller makes through it
     * reach the rows only after a later notifyDataSetChanged.
     */
    private ArrayList<AlbumCollectionItem> albumList = new ArrayList();
    protected RadioBaseFragment fragment;

    public ProfileProductAlbumAdapter(RadioBaseFragment paramRadioBaseFragment)
    {
        this.fragment = paramRadioBaseFragment;
    }

    private void bindAlbum(AlbumItemViewModel paramAlbumItemViewModel, boolean paramBoolean, AlbumCollectionItem paramAlbumCollectionItem)
    {
        AlbumInfo localAlbumInfo = paramAlbumCollectionItem.albumInfo;
        // With no albumInfo or album, nothing is bound or wired beyond what bindItem already did.
        if ((localAlbumInfo != null) && (localAlbumInfo.album != null))
        {
            paramAlbumItemViewModel.bindStyle(AlbumStyleMapper.convertAlbumCollectionItemToLeftTextRightStyle(paramAlbumCollectionItem));
            paramAlbumItemViewModel.setButtonClickListener(paramView -> {
                // The play state is checked at click time: an album already playing opens its
                // detail page, any other starts playback; a plain row click always opens the
                // detail page.
                if (PlayStateUtil.isPlaying(localAlbumInfo.album.albumID))
                    CommonViewUtils.openAlbumDetail(this.fragment, localAlbumInfo);
                else
                    CommonViewUtils.playAlbum(localAlbumInfo);
            });
            paramAlbumItemViewModel.setClickListener(paramView -> {
                CommonViewUtils.openAlbumDetail(this.fragment, localAlbumInfo);
            });
        }
    }

    private void bindAlbumCollection(AlbumItemViewModel paramAlbumItemViewModel, boolean paramBoolean, AlbumCollectionItem paramAlbumCollectionItem)
    {
        AlbumCollection localAlbumCollection = paramAlbumCollectionItem.albumCollection;
        if (localAlbumCollection != null)
        {
            paramAlbumItemViewModel.bindStyle(AlbumStyleMapper.convertAlbumCollectionItemToLeftTextRightStyle(paramAlbumCollectionItem));
            String localShowId = getShowId(localAlbumCollection.showInfo);
            // The primary control is enabled only when a show ID exists; getShowId yields null
            // when showInfo or its show is missing.
            paramAlbumItemViewModel.isPrimaryEnabled.set(!TextUtils.isEmpty(localShowId));
            paramAlbumItemViewModel.setButtonClickListener(paramView -> {
                Logger3.info("ProfileProductAlbumAdapter",
                        "start PlayerFragment with attached show, showID=" + getShowId(localAlbumCollection.showInfo));
                PlayController.getInstance().play(new ProgramShow(localAlbumCollection.showInfo), true);
            });
            paramAlbumItemViewModel.setClickListener(paramView -> {
                Logger3.info("ProfileProductAlbumAdapter", "start IssueFragment topicID=" + localAlbumCollection.topicID);
                Bundle localBundle = new Bundle();
                // The collection's topic ID travels under KEY_ISSUE_ID to the started
                // IssueFragment.
                localBundle.putString("KEY_ISSUE_ID", localAlbumCollection.topicID);
                this.fragment.startFragment(IssueFragment.class, localBundle);
            });
        }
    }

    private static String getShowId(ShowInfo paramShowInfo)
    {
        if ((paramShowInfo == null) || (paramShowInfo.show == null))
            return null;
        return paramShowInfo.show.showID;
    }

    @Override
    public int getCount()
    {
        if (ResourceUtils.isCollectionEmpty(this.albumList))
            return 0;
        return this.albumList.size();
    }

    public ArrayList<AlbumCollectionItem> getData()
    {
        return this.albumList;
    }

    @Override
    public Object getItem(int paramInt)
    {
        return getAlbumItem(paramInt);
    }

    public AlbumCollectionItem getAlbumItem(int paramInt)
    {
        // Out-of-range positions give null instead of throwing, and bindItem then leaves the row
        // unbound.
        if ((this.albumList == null) || (paramInt < 0) || (paramInt >= this.albumList.size()))
            return null;
        return this.albumList.get(paramInt);
    }

    @Override
    public long getItemId(int paramInt)
    {
        return paramInt;
    }

    protected void bindItem(AlbumItemViewModel paramAlbumItemViewModel, int paramInt, boolean paramBoolean)
    {
        AlbumCollectionItem localAlbumCollectionItem = getAlbumItem(paramInt);
        if (localAlbumCollectionItem != null)
        {
            // Runs for every non-null item before the type dispatch, whichever binder follows.
            paramAlbumItemViewModel.onStart4();
            // Type 2 is a collection; every other type value is treated as a single album.
            if (localAlbumCollectionItem.type == 2)
            {
                bindAlbumCollection(paramAlbumItemViewModel, paramBoolean, localAlbumCollectionItem);
                return;
            }
            bindAlbum(paramAlbumItemViewModel, paramBoolean, localAlbumCollectionItem);
            return;
        }
    }

    @Override
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        PictureLeftTextRightBinding localBinding;
        if (paramView == null)
        {
            // A fresh binding is made only when there is no view to reuse; a recycled view yields
            // its binding through DataBindingUtil.getBinding, so every view this adapter receives
            // must have been made by CommonViewInflater here.
            localBinding = CommonViewInflater.createPictureLeftTextRightView(this.fragment, null);
            paramView = localBinding.getRoot();
        }
        else
        {
            localBinding = (PictureLeftTextRightBinding)DataBindingUtil.getBinding(paramView);
        }
        // marks the last row of the list
        boolean bool = paramInt == getCount() - 1;
        bindItem(localBinding.getViewModel(), paramInt, bool);
        BindingHelper.setupTitle(localBinding);
        // Applies the new values at once so the returned row already shows the current item.
        localBinding.executePendingBindings();
        return paramView;
    }

    public void removeItem(AlbumCollectionItem paramAlbumCollectionItem)
    {
        // A null item or one not in the list leaves the list unchanged and sends no change notice.
        if ((paramAlbumCollectionItem == null) || (!this.albumList.remove(paramAlbumCollectionItem)))
            return;
        notifyDataSetChanged();
    }

    public void setData(ArrayList<AlbumCollectionItem> paramArrayList)
    {
        // Clearing first means null or empty input leaves an empty list; the elements are copied,
        // so the caller's list is not kept.
        this.albumList.clear();
        if (!ResourceUtils.isCollectionEmpty(paramArrayList))
            this.albumList.addAll(paramArrayList);
        Logger3.info("ProfileProductAlbumAdapter", "setData() is executing, albumList=" + this.albumList.size());
        notifyDataSetChanged();
    }
}
