/*
 * Persists booked shows in the guest database and filters them by start time. loadBookedShows and
 * syncBookedShows run queries whose results come back to onTaskDone, which routes them by task id.
 * The load path builds a map of shows not yet started for the manager, and the sync path re-arms
 * their alarms. Both paths delete stored rows for shows that have started. Saves and deletes run
 * as write tasks started without this callback.
 */
package zalrenix;

import EVBEBEX.BroadcastShow;

import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.broadcast.broadcastdetail.book.BookBroadcastShowBiz;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class BookBroadcastShowService implements WorkerTask.Callback<DBResult>, AccountBizService {
    public void loadBookedShows(BizResultListener listener) {
        // handleLoadedShows adds the map of pending shows to this task's result before onTaskDone
        // calls sendBizResult on it.
        RadioDBQueryTask task = new RadioDBQueryTask(19002, BookBroadcastShowBiz.class, true, listener);
        task.setSelection(task.newSelection()).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    @Override
    public void onAccountChanged(AppAccount account) {

    }

    @Override
    public void onAccountCleared() {

    }

    public void syncBookedShows() {
        // No listener is attached; the work this query drives happens in handleSyncedShows.
        RadioDBQueryTask task = new RadioDBQueryTask(19005, BookBroadcastShowBiz.class, true, null);
        task.setSelection(task.newSelection()).setPriority(BizTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * A null booking, or one without a show, is only logged; biz is captured final so the write
     * job can read it later.
     */
    public void saveBookedShow(final BookBroadcastShowBiz biz) {
        if (biz != null && biz.broadcastShow != null) {
            new RadioDBWriteTask(19003, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute() {
                    LegacyLogger.debug("broadcast.BookBroadcastShowService", "saveBookBroadcastShow() is executing, cacheKey=" + biz.broadcastShowID);
                    RadioContext.getInstance().getGuestDb().save(biz, 5);
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        } else {
            Logger3.debug("broadcast.BookBroadcastShowService", "saveBookBroadcastShow() error, bookBroadcastShowBiz data is null");
        }
    }

    /**
     * Empty ids are ignored; rows are matched on the broadcastShowID column with the id bound as
     * an argument.
     */
    public void deleteBookedShow(final String broadcastShowID) {
        if (!TextUtils.isEmpty(broadcastShowID)) {
            new RadioDBWriteTask(19004, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute() {
                    Logger3.debug("broadcast.BookBroadcastShowService", "deleteBookBroadcastShow() is executing, broadcastShowID=" + broadcastShowID);
                    RadioContext.getInstance().getGuestDb().delete((new DeleteQuery(BookBroadcastShowBiz.class)).where("broadcastShowID=?", new String[]{broadcastShowID}));
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    /**
     * Takes a comma-separated id list with no trailing comma, as both handlers build it.
     */
    public void deleteBookedShows(final String broadcastShowIDList) {
        if (!TextUtils.isEmpty(broadcastShowIDList)) {
            new RadioDBWriteTask(19007, null, new RadioDBWriteTask.JobListener() {
                @Override
                public int execute() {
                    Logger3.debug("broadcast.BookBroadcastShowService", "deleteBookBroadcastShowList() is executing, broadcastShowIDList=" + broadcastShowIDList);
                    // Limit -1 keeps empty pieces, so every piece gets its own placeholder and the
                    // array length always matches the placeholder count.
                    String[] showIDs = broadcastShowIDList.split(",", -1);
                    StringBuilder placeholders = new StringBuilder();
                    // For "a,b" this builds "?,?", giving the clause broadcastShowID IN (?,?) with
                    // a and b bound in order.
                    for (int i = 0; i < showIDs.length; i++) {
                        if (i > 0) {
                            placeholders.append(',');
                        }
                        placeholders.append('?');
                    }
                    RadioContext.getInstance().getGuestDb().delete((new DeleteQuery(BookBroadcastShowBiz.class)).where("broadcastShowID IN (" + placeholders + ")", showIDs));
                    return 0;
                }
            }).setPriority(BizTask.PRIORITY_NORMAL).execute();
        }
    }

    @Override
    public void onTaskDone(WorkerTask<DBResult> task, DBResult result) {
        switch (task.getId()) {
            case 19002:
                handleLoadedShows((BizTask) task, result);
                break;
            case 19005:
                handleSyncedShows((BizTask) task, result);
                break;
            default:
                Logger3.warn("broadcast.BookBroadcastShowService", "onTaskDone unhandle bizID=" + task.getId());
        }

        ((BizTask) task).sendBizResult(result);
    }

    /**
     * Only a successful, non-empty result gets the map; otherwise the result is sent unchanged.
     */
    private void handleLoadedShows(BizTask<DBResult> task, DBResult result) {
        if (result != null && result.getSucceed()) {
            List<BookBroadcastShowBiz> bookedBroadcastShows = result.getDataList();
            if (!RadioUtil.isCollectionEmpty(bookedBroadcastShows)) {
                HashMap<String, BookBroadcastShowBiz> showMap = new HashMap(bookedBroadcastShows.size());
                StringBuilder outOfDateShowIDList = new StringBuilder();
                Iterator iterator = bookedBroadcastShows.iterator();

                while (iterator.hasNext()) {
                    BookBroadcastShowBiz bookedBroadcastShow = (BookBroadcastShowBiz) iterator.next();
                    BroadcastShow broadcastShow = bookedBroadcastShow.broadcastShow;
                    // Started shows are collected for deletion rather than loaded, so the manager
                    // never receives them from this path.
                    if (BroadcastTiming.hasStarted(broadcastShow)) {
                        outOfDateShowIDList.append(broadcastShow.showId).append(",");
                    } else {
                        showMap.put(bookedBroadcastShow.broadcastShowID, bookedBroadcastShow);
                    }
                }

                if (!TextUtils.isEmpty(outOfDateShowIDList)) {
                    // Drops the trailing comma, so "a,b," becomes "a,b".
                    deleteBookedShows(outOfDateShowIDList.deleteCharAt(outOfDateShowIDList.length() - 1).toString());
                }

                result.put("key_book_broadcast_show_data", showMap);
            }
        }
    }

    /**
     * Unlike loading, this re-arms alarms for every stored show that has not started and hands
     * nothing back. A failed query and an empty list both end at the error log.
     */
    private void handleSyncedShows(BizTask<DBResult> task, DBResult result) {
        if (result != null && result.getSucceed()) {
            List<BookBroadcastShowBiz> bookedShowList = result.getDataList();
            if (!RadioUtil.isCollectionEmpty(bookedShowList)) {
                Logger3.debug("broadcast.BookBroadcastShowService", "onGetAllBookBroadcastShowList() executing");
                StringBuilder outOfDateShowIDList = new StringBuilder();
                Iterator iterator = bookedShowList.iterator();

                while (iterator.hasNext()) {
                    BookBroadcastShowBiz biz = (BookBroadcastShowBiz) iterator.next();
                    BroadcastShow broadcastShow = biz.broadcastShow;
                    if (BroadcastTiming.hasStarted(broadcastShow)) {
                        Logger3.debug("broadcast.BookBroadcastShowService", "current time is out of bookBroadcastShow.startTime, showName=" + broadcastShow.showName + " current=" + DateUtils2.formatDate(TimeCheckManager.getInstance().getServerTimeMillis()) + " startTime" + DateUtils2.formatDate(RadioUtil.secondsToMillis(broadcastShow.startTime)));
                        outOfDateShowIDList.append(broadcastShow.showId).append(",");
                    } else {
                        BroadcastAlarmUtils.setBookAlarm(broadcastShow, biz.broadcastID, biz.bookSource);
                    }
                }

                if (!TextUtils.isEmpty(outOfDateShowIDList)) {
                    deleteBookedShows(outOfDateShowIDList.deleteCharAt(outOfDateShowIDList.length() - 1).toString());
                }

                return;
            }
        }

        Logger3.error("broadcast.BookBroadcastShowService", "onGetAllBookBroadcastShowList() error");
    }
}
