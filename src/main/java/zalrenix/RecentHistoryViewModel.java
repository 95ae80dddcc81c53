/*
 * Loads the recently played list into a display adapter and opens the book store. Calling refresh
 * starts a fetch through RecentDataFetcher, which calls onResult back. onResult drops the album
 * that is playing now, pushes the list to the adapter and, on a refresh result, may start one
 * follow-up fetch that carries refresh info. Two flags decide when that follow-up fetch runs.
 */
package zalrenix;

import EVBEBEX.CommonInfo;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.model.program.IProgram;

import java.util.ArrayList;

public class RecentHistoryViewModel extends FragmentViewModel implements RecentDataFetcher.Callback {
    public final MineDisplayViewModel adapter;
    /**
     * Becomes true once the first follow-up fetch with refresh info has been started, and nothing
     * here sets it back.
     */
    private boolean hasLoadedOnce;
    /**
     * Set by refresh(true) and cleared once a follow-up fetch has been started.
     */
    private boolean needRefresh;
    public final ObservableBoolean loadingState = new ObservableBoolean(false);
    private RecentDataFetcher recentLoader = new RecentDataFetcher(this);

    public RecentHistoryViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        int itemType = 0;
        this.adapter = new MineDisplayViewModel(fragment, itemType, true);
    }

    public void onBookStoreClick(View view) {
        ReportHelper4.reportEvent("846", "2");
        Context context = this.fragment.getContext();
        Intent intent = RadioIntents.getMainIntentWithSubFragment(context, "DiscoveryFragment");
        intent.putExtra("gotoBookStore", true);
        this.fragment.startActivity(intent);
        // The host is finished after the new activity starts, so the history screen does not stay
        // behind it.
        this.fragment.finishHost();
    }

    public void refresh(boolean isRefresh) {
        if (isRefresh) {
            this.needRefresh = true;
        }
        // The fetch is the same whether or not isRefresh is set; the flag only marks that the next
        // refresh result should start a follow-up fetch.
        this.recentLoader.fetchAlbums(false);
    }

    @Override
    public void onResult(boolean isRefresh, ArrayList<BizRecentData> datas, BizResult result) {
        // A null list or a failed result is ignored, so the adapter keeps its old data.
        if (datas != null && result.getSucceed()) {
            IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
            String id = program != null ? program.getContainerID() : null;
            BizRecentData data = datas.size() > 0 ? datas.get(0) : null;
            // Drop the album that is currently playing from the list
            if (!TextUtils.isEmpty(id) && data != null && id.equals(data.dataId)) {
                datas.remove(0);
            }
            this.adapter.updateData(datas);
            // For example, on the first refresh result hasLoadedOnce is false, so a fetch with
            // isRefresh = 1 is started and both flags change; later refresh results start no fetch
            // unless refresh(true) ran again.
            if (isRefresh && (!this.hasLoadedOnce || this.needRefresh)) {
                CommonInfo commonInfo = new CommonInfo();
                commonInfo.isRefresh = 1;
                this.recentLoader.fetchAlbumsWithInfo(false, commonInfo);
                this.hasLoadedOnce = true;
                this.needRefresh = false;
            }
            if (this.hasLoadedOnce && this.adapter.getAdapter().getItemCount() > 0) {
                ReportHelper4.reportEventV2("848", null);
            }
        }
    }
}
