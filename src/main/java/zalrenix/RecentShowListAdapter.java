/*
 * Lists recently played items in an AdapterView, binding each row through a data-bound show view
 * model. getView either creates a row, wiring its play, stop and share hooks once at creation, or
 * reuses a row, and it binds the current item on every call. A long press calls confirmDelete.
 * deleteItem removes the row locally and then asks MineRecentService to delete the same entry.
 * Rows that hold a show also report exposure through one AdapterViewChecker shared by all rows.
 */
package zalrenix;

import EVBEBEX.ShowInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;

/**
 * 最近收听节目列表adapter
 */

public class RecentShowListAdapter extends BaseItemAdapter<BizRecentData>
{

    /**
     * Created lazily by getHolder and shared by every row's exposure report.
     */
    private ListExposureReporter.AdapterViewChecker headerHolder;
    /**
     * One instance is handed to bindShow for every row.
     */
    private CurrentProgramHolder itemStateCache = new CurrentProgramHolder();

    public RecentShowListAdapter(RadioBaseFragment fragment)
    {
        super(fragment);
    }

    @Override
    public ArrayList<BizRecentData> getItems()
    {
        ArrayList<BizRecentData> items = super.getItems();
        // Returns null for an empty list; otherwise returns a shallow copy, so callers can iterate
        // it while rows are removed here, though the items themselves are shared.
        return RadioUtil.isCollectionEmpty(items) ? null : (ArrayList<BizRecentData>) items.clone();
    }

    @Override
    protected void deleteItem(int position)
    {
        // Positions outside the current rows are ignored, so a stale position from a long press
        // does nothing.
        if (position >= 0 && position < getCount())
        {
            BizRecentData recentData = items.remove(position);
            // The list is redrawn before the service call, so the row disappears even when the
            // service is unavailable.
            notifyDataSetChanged();
            //通知服务删除
            MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
            if (service != null && null != recentData)
            {
                // The service takes a list, so the single removed entry is wrapped; no result
                // listener is passed.
                ArrayList<BizRecentData> list = new ArrayList<>(1);
                list.add(recentData);
                service.deletePlayHistoryItems(list, null);
            }
        }
    }

    /**
     * Listeners are attached only when a new row view is created. Recycled views keep the
     * listeners they were given then, except the long-press listener, which is rebound to the
     * current position on every call.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ProgramItemBindingBase binding;
        AlbumShowViewModel viewModel;
        if (view == null)
        {
            // "337" is the same code used by this adapter's own report records.
            binding = ShowInfoItemFactory.createWithSubtitles((RadioBaseFragment) fragment, viewGroup, null,
                    "337", null, true);
            view = binding.getRoot();
            viewModel = (AlbumShowViewModel) binding.getViewModel();
            bindItemListeners(i, viewModel);
        }
        else
        {
            binding = DataBindingUtil.getBinding(view);
            viewModel = (AlbumShowViewModel) binding.getViewModel();
        }
        // The lambda captures i. Without this reassignment, a recycled row would offer to delete
        // the item it was first created for.
        viewModel.longClickListener.set(v -> {
            confirmDelete(i);
            return true;
        });
        bindItem(viewModel, i, view, viewGroup);
        binding.executePendingBindings();
        return view;
    }

    private void bindItemListeners(final int position, final AlbumShowViewModel viewModel)
    {
        viewModel.longClickEnabled.set(true);
        //长按弹出是否删除最近收听项
        viewModel.longClickListener.set(view -> {
            confirmDelete(position);
            return true;
        });

        // Stop inserts the show into the current playlist when a PlayListInserter ability exists,
        // always records report "337", "4", and returns false.
        viewModel.stopInterceptor = info -> {
            PlayListInserter inserter = RadioUtil.getAbility(PlayListInserter.class);
            if (inserter != null)
            {
                inserter.insertProgramIntoCurrentPlayList(new ProgramShow(info));
            }
            //最近内容中操作事件
            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("337", "4"));
            return false;
        };

        // Share only records report "337", "5".
        viewModel.shareInterceptor = info -> {
            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("337", "5"));
            return false;
        };
        viewModel.playInterceptor = info -> {

            if (RadioUtil.hasControlBit2(info))
            {
                BannerTips.showTip(fragment.getContext(), 1,
                        R.string.warning_no_copyright_for_play, 1000);
            }
            else
            {
                ProgramShow programShow = new ProgramShow(info);
                PlayListInserter inserter = RadioUtil.getAbility(PlayListInserter.class);
                if (inserter != null)
                {
                    inserter.insertProgramIntoCurrentPlayList(programShow);
                    // After the insert, playback is launched on the controller's current
                    // intelligent list, starting at this show.
                    IntelliShowList intelliShowList = PlayControllerImpl.getInstance().getIntelliShowList();
                    AudioPlayManager.getInstance().launchIntelliList(intelliShowList, programShow, true);
                }
                else
                {
                    // Without an inserter nothing is played and a broadcast tip is shown.
                    BannerTips.broadcastTip(1,
                            R.string.not_support_insert_playlist, 1000, null, null);
                }
            }
            //最近内容中操作事件
            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("337", "3"));
            // Unlike the stop and share hooks, this hook returns true; report "337", "3" is
            // recorded in every branch.
            return true;
        };
    }

    private void bindItem(AlbumShowViewModel viewModel, int index, View view, ViewGroup parent)
    {
        BizRecentData item = getItem(index);
        // Items whose payload is not a ShowInfo get no show data bound.
        if (item != null && item.jceStruct instanceof ShowInfo)
        {
            ShowInfo jceStruct = (ShowInfo) item.jceStruct;
            viewModel.bindShow(jceStruct, null, itemStateCache, false, null, false, true);
            //最后一个不需要分割线
            viewModel.dividerVisible.set((index != getCount() - 1));
            viewModel.albumName.set(RadioUtil.getShowAlbumName(jceStruct));
            if (RadioUtil.hasShow(jceStruct))
            {
                // The exposure report passes the row view's hash code, the row index, action "2",
                // the show id and the fixed ad position from RecentAdConfig.
                CommonReportHelper.reportBroadcastFields(getHolder(parent), view.hashCode(), index, "337", "2",
                        jceStruct.show.showID, RecentAdConfig.getAdPosition());
            }
        }
        else
        {
            viewModel.isLoggedIn();
        }
    }

    private ListExposureReporter.AdapterViewChecker getHolder(ViewGroup parent)
    {
        // The checker is created once and pointed at the current parent on every call, so a new
        // list view instance is still tracked.
        if (headerHolder == null)
        {
            headerHolder = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }
        headerHolder.setView((AdapterView) parent);
        return headerHolder;
    }
}
