/*
 * Feeds an AdapterView from a flat list of BroadcastConvergeItemData, picking one of three row
 * layouts by each item's type: 0 header, 1 broadcast, 2 album. setData replaces the list,
 * getItemViewType reads the type, and getView routes to a bind method that reuses the recycled
 * view's binding or inflates a new one, then binds a style derived by AlbumStyleMapper. Album rows
 * also report exposure through a lazily created checker tied to the parent view. Both row kinds
 * install play-button and row-click listeners that check the fragment state before acting.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastConvergeFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.ProgramShow;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.List;

public class BroadcastConvergeAdapter extends BaseAdapter
{
    private static String LOG_TAG = "BroadcastConvergeAdapter";

    /**
     * Never holds null entries, since setData skips them; getItem and getItemViewType rely on
     * this.
     */
    private List<BroadcastConvergeItemData> items = new ArrayList();

    private BizContainerFragment fragment;

    private ListExposureReporter.AdapterViewChecker exposureHelper;


    public BroadcastConvergeAdapter(BizContainerFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public int getCount()
    {
        return RadioUtil.getCollectionSize(items);
    }

    @NonNull
    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // Every row reports id 0, so ids carry no identity.
        return 0;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup)
    {
        BroadcastConvergeItemData data = (BroadcastConvergeItemData)getItem(position);
        int type = getItemViewType(position);

        // A type outside 0 to 2 matches no case and returns the convertView unchanged, possibly
        // null.
        switch(type)
        {
            case 0: // header
            {
                view = bindHeader(view, data);
                break;
            }
            case 2: // album item
            {
                view = bindAlbumItem(position, view, viewGroup, data);
                break;
            }
            case 1: // broadcast item
            {
                view = bindBroadcastItem(view, data);
                break;
            }
        }

        return view;
    }

    private View bindHeader(View view, BroadcastConvergeItemData data)
    {
        IconTextBaseBinding binding;
        if(null == view)
        {
            binding = CommonViewInflater.getTitleView((RadioBaseFragment)fragment, null);
            view = binding.getRoot();
        }
        else
        {
            // Reuse assumes the recycled view was inflated here, which holds because rows are
            // recycled per view type from getItemViewType.
            binding = (IconTextBaseBinding)DataBindingUtil.getBinding(view);
        }

        StyleTitleViewModel model = binding.getViewModel();
        model.bindStyle(AlbumStyleMapper.convertConvergeListItemToTitleStyle(data));
        binding.executePendingBindings();

        return view;
    }

    @SuppressFBWarnings
    private View bindAlbumItem(final int position, View view, final ViewGroup viewGroup, final BroadcastConvergeItemData data)
    {
        PictureLeftTextRightBinding toggleRecyclerBinding;
        if(null == view)
        {
            toggleRecyclerBinding = CommonViewInflater.createPictureLeftTextRightView((RadioBaseFragment)fragment, null);
            view = toggleRecyclerBinding.getRoot();
        }
        else
        {
            toggleRecyclerBinding = (PictureLeftTextRightBinding)DataBindingUtil.getBinding(view);
        }

        final AlbumItemViewModel model = toggleRecyclerBinding.getViewModel();
        model.onStart4();
        model.bindStyle(AlbumStyleMapper.convertConvergeListItemToLeftTextRightStyle(data));

        // Listeners and exposure reporting are set up only for items that pass
        // isValidConvergeListItem; the style above is bound either way.
        if(AlbumStyleMapper.isValidConvergeListItem(data))
        {
            final AlbumInfo albumInfo = data.albumInfo;
            final Album album = albumInfo.album;

            // The offset turns the row index into a position across earlier pages: with an offset
            // of 20, row 3 reports absolute position 23.
            int pageIndexOffset = 0;
            if(fragment instanceof RadioBroadcastConvergeFragment)
            {
                pageIndexOffset = ((RadioBroadcastConvergeFragment)fragment).getPositionOffset();
            }

            int absPosition = pageIndexOffset + position;

            // The row view's hashCode is passed alongside the absolute position, so the same view
            // object yields the same key each time it is rebound.
            ItemExposureReporter.reportExposure(getExposureHelper(viewGroup), view.hashCode(), absPosition, "356", "1",
                album.albumID, album.sourceInfo);

            model.setButtonClickListener(v -> {
                if(!RadioUtil.isProgramStateValid(fragment))
                {
                    Logger3.warn(LOG_TAG, "fragment isn't alive or null");
                    return;
                }

                // Prefers the show returned by the loader; when it is missing, falls back to the
                // first entry of the album's allShowList, and logs when neither exists.
                AlbumDetailLoader.ShowInfoCallback showInfoCallback = showInfo -> {
                    Show show = null;
                    if(showInfo != null && showInfo.show != null)
                    {
                        show = showInfo.show;
                    }
                    else
                    {
                        if(!RadioUtil.isCollectionEmpty(albumInfo.allShowList))
                        {
                            show = albumInfo.allShowList.get(0);
                        }
                    }

                    if(show != null)
                    {
                        Logger3.debug(LOG_TAG, "start PlayerFragment showID=" + show.showID);

                        // The ShowInfo wraps the chosen show with the album captured when this row
                        // was bound.
                        ShowInfo newShowInfo = new ShowInfo(show, album, null, "", null);
                        ProgramShow programShow = new ProgramShow(newShowInfo);
                        AudioPlayManager.getInstance().launchProgram(programShow, true);
                    }
                    else
                    {
                        Logger3.warn(LOG_TAG, "there is no show to play");
                    }
                };

                // The callback runs once the loader answers; the fragment state was checked at
                // click time, not again when it fires.
                AlbumDetailLoader.getLatestShowInfo(album.albumID, showInfoCallback);
            });

            model.setClickListener(v -> {
                if(!RadioUtil.isProgramStateValid(fragment))
                {
                    Logger3.warn(LOG_TAG, "fragment isn't alive or null");
                    return;
                }

                ItemExposureReporter.reportClick("356", "1", album.albumID, album.sourceInfo);

                Logger3.debug(LOG_TAG, "start AlbumDetailFragment albumID=" + album.albumID);

                Bundle bundle = new Bundle();
                // The album travels to AlbumDetailFragment as bytes under KEY_ALBUM, encoded by
                // WupCodec.
                bundle.putByteArray("KEY_ALBUM", WupCodec.encode(album));

                // Opens the detail page first, then sends the column-level click report with the
                // row's columnId.
                fragment.startHostActivity(AlbumDetailFragment.class, bundle);

                BroadcastReporter.reportCode9(data.columnId);
            });
        }

        BindingHelper.setupTitle(toggleRecyclerBinding);
        toggleRecyclerBinding.executePendingBindings();

        return view;
    }

    private View bindBroadcastItem(View view, BroadcastConvergeItemData data)
    {
        PictureLeftTextRightBinding toggleRecyclerBinding;
        // Unlike album rows, reuse here is decided by the view tag; a view whose tag is not the
        // expected binding is replaced by a fresh inflation.
        if(null == view || !(view.getTag() instanceof PictureLeftTextRightBinding))
        {
            toggleRecyclerBinding = CommonViewInflater.createPictureLeftTextRightView((RadioBaseFragment)fragment, null);
            view = toggleRecyclerBinding.getRoot();
        }
        else
        {
            toggleRecyclerBinding = (PictureLeftTextRightBinding)view.getTag();
        }

        final AlbumItemViewModel model = toggleRecyclerBinding.getViewModel();
        model.onStart4();

        if(data.broadcastInfo != null)
        {
            final BroadcastInfo broadcastInfo = data.broadcastInfo;
            model.setButtonClickListener(v -> {
                if(!RadioUtil.isProgramStateValid(fragment))
                {
                    Logger3.warn(LOG_TAG, "fragment isn't alive or null");
                    return;
                }

                // Plays only when a live show is found for the broadcast; otherwise a tip says
                // nothing is playing.
                if(BroadcastTiming.findLiveBroadcastShow2(broadcastInfo) != null)
                {
                    BroadcastUtils.playLiveAndOpenBroadcast(fragment, broadcastInfo);
                    BroadcastReporter.reportCode12Simple();
                }
                else
                {
                    BannerTips.showInfoTip(fragment.getActivity(), RadioUtil.getString(R.string.radio_broadcast_no_playing_show));
                }
            });

            model.setClickListener(v -> {
                if(!RadioUtil.isProgramStateValid(fragment))
                {
                    Logger3.warn(LOG_TAG, "fragment isn't alive or null");
                    return;
                }

                BroadcastUtils.openBroadcastDetail(fragment, broadcastInfo);
                BroadcastReporter.reportCode13();
            });
        }

        // The style is bound after the listeners, whether or not broadcastInfo is null.
        model.bindStyle(AlbumStyleMapper.convertConvergeListItemAlbumToLeftTextRightStyle(data));
        toggleRecyclerBinding.executePendingBindings();

        return view;
    }

    @Override
    public int getViewTypeCount()
    {
        // Must cover every type value returned by getItemViewType, which are 0, 1 and 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position)
    {
        BroadcastConvergeItemData data = (BroadcastConvergeItemData)getItem(position);
        return data.type;
    }

    public void setData(@Nullable List<BroadcastConvergeItemData> broadcastConvergeListItems)
    {
        // Clearing first means a null or empty argument leaves the adapter empty;
        // notifyDataSetChanged still runs so the list redraws.
        items.clear();

        if(RadioUtil.isCollectionEmpty(broadcastConvergeListItems))
        {
            Logger3.warn(LOG_TAG, "setDatas broadcastConvergeListItems is null");
        }
        else
        {
            for(BroadcastConvergeItemData item : broadcastConvergeListItems)
            {
                if(item != null)
                {
                    items.add(item);
                }
            }
        }

        notifyDataSetChanged();
    }

    private ListExposureReporter.AdapterViewChecker getExposureHelper(ViewGroup parent)
    {
        // Created once from the first parent seen, then repointed to the current parent on every
        // call, so a changed parent is picked up.
        if(exposureHelper == null)
        {
            exposureHelper = new ListExposureReporter.AdapterViewChecker((AdapterView)parent);
        }

        exposureHelper.setView((AdapterView)parent);

        return exposureHelper;
    }
}
