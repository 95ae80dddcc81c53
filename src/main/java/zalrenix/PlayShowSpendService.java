/*
 * Fetches the server's per-show play positions, pushes them to PlayControllerImpl and copies them
 * into the guest database as show history. It also reads, writes and trims that history and stores
 * skip-head/tail settings per album. Server replies arrive at onTaskDone, which routes request
 * 7041 to onGetPlayShowSpend. A failed reply reschedules fetchRunnable with a growing delay, and
 * fetchRunnable calls fetchPlayShowSpend again. Database queries report back through the shared
 * HistoryQueryCallback. That callback turns the full-history query into entries for the player and
 * forwards every result to its listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetPlayShowSpendReq;
import EVBEBEX.GetPlayShowSpendRsp;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.db.Db;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.albumdetail.model.AlbumSkipHeadTailBiz;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.playback.model.ShowHistoryBiz;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Callable;

public class PlayShowSpendService implements WorkerTask.OnTaskDoneListener, AccountBizService
{
    public interface ShowHistoryCallback
    {
        void onShowHistoryLoaded(@Nullable ShowHistoryBiz showHistoryBiz);
    }

    /**
     * Delay handed to postDelayedToMain before the next retry. It starts at 4 and is put back to 4
     * after each successful reply.
     */
    private int retryDelay;
    /**
     * A single instance serves every database query this service starts, and it switches on the
     * task id to decide what to do.
     */
    private HistoryQueryCallback queryCallback = new HistoryQueryCallback();

    @Override
    public void onAccountUpdated(Object param) {
        // The untyped account callback casts and forwards to the typed overload, which does
        // nothing.
        onAccountUpdated((AppAccount) param);
    }

    public PlayShowSpendService() {
        this.retryDelay = 4;
    }

    public void onAccountUpdated(AppAccount appAccount) {
    }

    @Override
    public void onComplete() {
    }

    public void requestPlayShowSpend(@Nullable CommonInfo commonInfo) {
        // Request id 7041 is how onTaskDone recognises the reply. This service is the listener, so
        // the reply comes back here.
        new RequestTask(7041, new TransferRequest("GetPlayShowSpend", TransferRequest.Type.READ, new GetPlayShowSpendReq(commonInfo), GetPlayShowSpendRsp.class), null).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onTaskDone(@NonNull WorkerTask param, Object obj) {
        RequestResult result = (RequestResult)obj;
        // Only 7041 needs extra handling. Every reply, whatever its id, is still forwarded with
        // sendBizResult after the switch.
        switch (param.getId()) {
            case 7041:
                this.onGetPlayShowSpend(param, result);
                break;
        }
        ((RequestTask)param).sendBizResult(result);
    }

    private void onGetPlayShowSpend(WorkerTask param, @NonNull RequestResult result) {
        // Any retry still queued is cancelled first, so a reply never leaves an extra fetch
        // waiting on the main thread.
        MainThreadUtils.removeFromMain(this.fetchRunnable);
        GetPlayShowSpendRsp spendRsp = (GetPlayShowSpendRsp)result.getResponse().getBusiRsp();
        if (spendRsp == null || !result.getSucceed()) {
            Logger3.error("PlayShowSpendService", "onGetPlayShowSpend() result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            // Retry with a growing delay until the limit is passed
            if (this.retryDelay <= 1024) {
                // The delay is multiplied by 4 before posting. From the start value of 4, the
                // retries wait 16, 64, 256, 1024 and 4096. Once the delay is 4096 it is over 1024,
                // so after five retries a failure stops trying.
                this.retryDelay *= 4;
                MainThreadUtils.postDelayedToMain(this.fetchRunnable, this.retryDelay);
            }
            return;
        }

        // Resetting the delay means a later failure starts again from the short retry.
        this.retryDelay = 4;
        result.setData(spendRsp);
        // The same map goes both to the player and to the database, so the player does not wait
        // for the write.
        PlayControllerImpl.getInstance().setPlayParams((HashMap<String, Integer>)spendRsp.mapShowSpend);
        this.saveShowProgress((HashMap<String, Integer>)spendRsp.mapShowSpend);
        Logger3.debug("PlayShowSpendService", "onGetPlayShowSpend() result succeed");
    }

    private void saveShowProgress(HashMap<String, Integer> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        final ArrayList arrayList = new ArrayList();
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            String str = entry.getKey();
            if (TextUtils.isEmpty(str)) {
                continue;
            }
            ShowHistoryBiz showHistoryBiz = new ShowHistoryBiz();
            // Server values are multiplied by 1000 before storing, so 90 becomes 90000. Entries
            // with an empty show id are dropped, and if none are left nothing is written.
            showHistoryBiz.playProgress = entry.getValue().intValue() * 1000;
            showHistoryBiz.showID = str;
            arrayList.add(showHistoryBiz);
        }
        if (RadioUtil.isCollectionEmpty(arrayList)) {
            return;
        }
        new RadioDBWriteTask(7043, null, new Callable<Integer>() {

            @Override
            public Integer call() {
                RadioContext.getInstance().getGuestDb().insertAllWithMode(arrayList, 4);
                // Each record is inserted with mode 4, and then the playProgress column alone is
                // updated for all of them. The fresh progress is therefore written even when the
                // insert left an earlier row in place.
                RadioContext.getInstance().getGuestDb().updateAllColumns(arrayList, new String[]{"playProgress"});
                DBResult dBResult = new DBResult(7043);
                dBResult.setSucceed(true);
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void deleteOldShowHistory() {
        new RadioDBWriteTask(7048, null, new Callable<Integer>() {

            @Override
            public Integer call() {
                Db db = RadioContext.getInstance().getGuestDb();
                // Only the 600 most recent entries are kept
                ShowHistoryBiz showHistoryBiz = (ShowHistoryBiz) db.findFirst(new SelectBuilder(ShowHistoryBiz.class, "playTime").offset(600).orderBy("playTime DESC"));
                if (showHistoryBiz != null) {
                    return db.deleteWhere(new DeleteQuery(ShowHistoryBiz.class).where("playTime<=" + showHistoryBiz.playTime));
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    private void updateShowHistory(ArrayList<ShowHistoryBiz.HistoryEntry> arrayList) {
        PlayControllerImpl.getInstance().setShowHistory(arrayList);
    }

    public void fetchPlayShowSpend() {
        // Anonymous users get no request. Because fetchRunnable calls this method, this also ends
        // any retry chain once the user is logged out.
        if (!RadioContext.getInstance().getAccountContext().isLoggedIn()) {
            Logger3.debug("PlayShowSpendService", "user is anonymous");
            return;
        }
        this.requestPlayShowSpend(new CommonInfo());
    }

    /**
     * Unlike show history, this goes to the account database. An insert failure is caught and
     * logged inside the task, so the caller learns nothing of it.
     */
    public void saveAlbumSkipHeadTailTime(@NonNull final AlbumSkipHeadTailBiz albumSkipHeadTail) {
        Logger3.debug("PlayShowSpendService", "saveAlbumSkipHeadTailTime albumId = " + albumSkipHeadTail.getAlbumId() + ", skipHead = " + albumSkipHeadTail.getSkipHeadTimeInSec() + ", skipTail = " + albumSkipHeadTail.getSkipTailTimeInSec());
        new RadioDBWriteTask(7050, null, new Callable() {

            @Override
            public Object call() {
                try {
                    RadioContext.getInstance().getAccountDb().insertOne(albumSkipHeadTail, 5);
                } catch (Exception e) {
                    Logger3.error("PlayShowSpendService", "saveAlbumSkipHeadTailTime() failed", e);
                }
                return 0;
            }
        }).setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * A null record writes nothing and never calls the listener. Otherwise the task inserts the
     * record with mode 5 and then reports success to the listener itself.
     */
    public void saveShowHistory(ShowHistoryBiz showHistoryBiz, BizResultListener listener) {
        if (showHistoryBiz != null) {
            final ShowHistoryBiz showHistoryBiz2 = showHistoryBiz;
            final BizResultListener bizResultListener3 = listener;
            new RadioDBWriteTask(7042, listener, new Callable<Integer>() {

                @Override
                public Integer call() {
                    RadioContext.getInstance().getGuestDb().insertOne(showHistoryBiz2, 5);
                    DBResult dBResult = new DBResult(7042);
                    dBResult.setSucceed(true);
                    if (bizResultListener3 != null) {
                        bizResultListener3.onBizResult(dBResult);
                    }
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    public void queryShowHistory(BizResultListener listener) {
        RadioDBQueryTask dBQueryTask = new RadioDBQueryTask(7005, ShowHistoryBiz.class, true, listener);
        // The 600-row limit matches the number of rows deleteOldShowHistory keeps. The reply goes
        // to queryCallback as task 7005, which hands the rows to the player.
        dBQueryTask.setSelection(dBQueryTask.newSelection("playTime", "showID", "playProgress", "visible", "containerId", "showName", "containerName").orderBy("playTime DESC").limit(600)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.queryCallback);
    }

    public void queryShowHistoryByShowId(@NonNull String str, @NonNull BizResultListener bizResultListener, boolean z) {
        RadioDBQueryTask dBQueryTask = new RadioDBQueryTask(7045, ShowHistoryBiz.class, true, bizResultListener, z);
        dBQueryTask.setSelection(dBQueryTask.newSelection().where("showID=?", str)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.queryCallback);
    }

    /**
     * Without the service, the callback gets null at once on the calling thread. Otherwise it is
     * called later on the main thread with whatever record the query returned.
     */
    public static void getShowHistory(@NonNull String str, @NonNull ShowHistoryCallback showHistoryCallback) {
        PlayShowSpendService playShowSpendService = RadioContext.getInstance().getService(PlayShowSpendService.class);
        if (playShowSpendService != null) {
            playShowSpendService.queryShowHistoryByShowId(str, new BizResultListener() {

                @Override
                public void onBizResult(final BizResult bizResult) {
                    MainThreadUtils.runOnMain(new Runnable() {

                        @Override
                        public void run() {
                            ShowHistoryBiz biz = (ShowHistoryBiz) bizResult.getData();
                            showHistoryCallback.onShowHistoryLoaded(biz);
                        }
                    });
                }
            }, true);
        } else {
            showHistoryCallback.onShowHistoryLoaded(null);
        }
    }

    public void queryAlbumSkipHeadTail(@NonNull String str, BizResultListener listener, boolean z) {
        RadioDBQueryTask dBQueryTask = new RadioDBQueryTask(7052, AlbumSkipHeadTailBiz.class, false, listener, z);
        dBQueryTask.setSelection(dBQueryTask.newSelection().where("albumId=?", str)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.queryCallback);
    }

    /**
     * Receives the replies of every query above. It changes only the full-history query (7005);
     * other ids are logged as unhandled and passed on as they are.
     */
    class HistoryQueryCallback implements WorkerTask.OnTaskDoneListener<DBResult> {
        private HistoryQueryCallback() {
        }

        @Override
        public void onTaskDone(@NonNull WorkerTask<DBResult> workerTask, DBResult result) {
            List dataList;
            switch (workerTask.getId()) {
                case 7005:
                    dataList = result.getDataList();
                    if (result.getSucceed() && dataList != null) {
                        ArrayList arrayList = new ArrayList<>(dataList.size());
                        ListIterator listIterator = dataList.listIterator();
                        while (listIterator.hasNext()) {
                            ShowHistoryBiz showHistoryBiz = (ShowHistoryBiz)listIterator.next();
                            // Each slot of the source list is cleared as it is read. The converted
                            // entries then replace the list in the result, so the listener
                            // receives entries rather than ShowHistoryBiz records.
                            listIterator.set(null);
                            arrayList.add(showHistoryBiz.toEntry());
                        }
                        PlayShowSpendService.this.updateShowHistory(arrayList);
                        result.setDataList(arrayList);
                    }
                    break;
                default:
                    Logger3.warn("PlayShowSpendService", "onTaskDone unhandle bizID=" + workerTask.getId());
                    break;
            }
            ((BizTask) workerTask).sendBizResult(result);
        }
    }

    /**
     * Target of the retry posts in onGetPlayShowSpend. It is also the handle removeFromMain uses
     * to cancel a pending retry.
     */
    private Runnable fetchRunnable = new Runnable() {

        @Override
        public void run() {
            PlayShowSpendService.this.fetchPlayShowSpend();
        }
    };
}
