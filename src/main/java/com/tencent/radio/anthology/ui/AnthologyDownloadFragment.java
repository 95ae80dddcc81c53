/*
 * Picks shows of an anthology for download. onCreate rebuilds a ShowListAnthology from a
 * serialized snapshot in the arguments and listens for its data changes. Each change copies a
 * window of available shows into showInfoList: from loadedIndex up to pageSize further, or to the
 * end when loadAll is set. refreshShowList then pushes that window as a single group into the
 * inherited selector view model. Unavailable programs are dropped, and if none remain a tip says
 * there is nothing to download.
 */
package com.tencent.radio.anthology.ui;

import EVBEBEX.Show;
import EVBEBEX.ShowGroup;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDownloadActivity;
import com.tencent.radio.albumdetail.ui.BaseDownloadFragment;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.playback.model.intelli.ShowListAnthology;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.RichProgramShow;

import zalrenix.Logger3;
import zalrenix.RadioUtil;
import zalrenix.ToastUtils;

import java.util.ArrayList;

public class AnthologyDownloadFragment extends BaseDownloadFragment
{
    /**
     * Null when the snapshot is missing or yields no list; the activity is then finished.
     */
    @Nullable
    private ShowListAnthology showList;
    /**
     * Plain view over the list's available data, read by index in popOrFinish.
     */
    private Shadow<IProgram> programShadow;
    protected ArrayList<ShowInfo> showInfoList = new ArrayList<>();
    private int loadedIndex;
    /**
     * Neither field is assigned in this class, so the window always starts at index 0 and is
     * limited to pageSize.
     */
    private boolean loadAll = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null)
        {
            ShowListAnthology.Snapshot snapshot = (ShowListAnthology.Snapshot) bundle.getSerializable
                    ("ANTHOLOGY_SNAPSHOT");
            if (snapshot != null)
            {
                showList = snapshot.createShowList();
                if (showList != null)
                {
                    showList.setAnthologySceneSourceType(2);
                }
            }
        }

        if (showList == null)
        {
            ToastUtils.showTip(getContext(), 1, R.string.boot_param_invalid,
                               1000);
            getActivity().finish();
        }
        else
        {
            programShadow = showList.getAvailableDataList().getShadow(PlainShadow.class);
            // Every data change reruns popOrFinish, which rebuilds the window.
            showList.addDataChangeListener(list -> popOrFinish(), true);
        }

        // Caps the selection at 100 shows.
        maxSelectCount = 100;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super has created the selector, so a window collected before the view existed
        // is listed now.
        refreshShowList();
        return view;
    }

    /**
     * Lists the current window as one group in the selection list. Before the view exists there is
     * no list yet, and onCreateView lists the window then.
     */
    private void refreshShowList()
    {
        if (selectorViewModel == null)
        {
            return;
        }
        ArrayList<Show> shows = new ArrayList<>();
        for (ShowInfo info : showInfoList)
        {
            shows.add(info.show);
        }
        ShowGroup group = new ShowGroup();
        group.strGroupId = "anthology";
        group.strGroupName = RadioUtil.getString3(R.string.album_detail_download_title);
        ArrayList<ShowGroup> groups = new ArrayList<>();
        groups.add(group);
        selectorViewModel.selectionManager.putGroupShows(group.strGroupId, shows, null);
        selectorViewModel.selectionManager.setGroupData(groups, 0, false);
    }

    private void popOrFinish()
    {
        // Changes that arrive while the fragment is inactive are ignored.
        if (!isActive())
        {
            return;
        }

        boolean isAllNoPayPrograms = false;
        int endIndex = programShadow.size();
        // Example: loadedIndex 0, pageSize 20 and 50 shows give end 20; with loadAll set, end is
        // 50.
        int end = loadAll ? endIndex : Math.min(loadedIndex + pageSize, endIndex);
        // The window replaces the previous list rather than adding to it.
        showInfoList.clear();
        for (int index = loadedIndex; index < end; index++)
        {
            RichProgramShow show = (RichProgramShow) programShadow.get(index);
            if (show == null)
            {
                // Null entries are logged and skipped without setting the unpaid flag.
                Logger3.error("AnthologyDownloadFragment", "onDataChange: empty show at " + index);
            }
            else
            {
                if (show.isProgramAvailable())
                {
                    showInfoList.add(show.getShowInfo());
                }
                else
                {
                    // Despite its name, this flag is set as soon as any single program in the
                    // window is unavailable.
                    isAllNoPayPrograms = true;
                    Logger3.info("AnthologyDownloadFragment", "onDataChange: remove not payed program:" + show);
                }
            }
        }
        refreshShowList();
        // The tip appears only when at least one show was dropped and none remain; a window that
        // is empty with nothing dropped shows no tip.
        if (isAllNoPayPrograms && RadioUtil.isCollectionEmpty(showInfoList))
        {
            ToastUtils.showInfoTip(getActivity(), RadioUtil.getString3(R.string.download_no_show));
        }
    }

    static
    {
        // Runs once when the class loads and pairs this fragment with AlbumDownloadActivity.
        register(AnthologyDownloadFragment.class, AlbumDownloadActivity.class);
    }
}
