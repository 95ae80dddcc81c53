/*
 * Keeps an estimate of server time as a snapshot that pairs a server timestamp with the wall clock
 * and the elapsed-realtime clock at that moment; the snapshot is loaded from SharedPreferences
 * when the manager is created. Reads add the time elapsed since the snapshot to its server time.
 * When the snapshot is missing, or the wall clock has drifted from elapsed time, reads request a
 * fresh server time and fall back to 0 or the system clock. onTaskDone turns the response into a
 * new snapshot, saves it, and clears the in-flight flag set by requestRealTime.
 */
package zalrenix;

import EVBEBEX.GetServerTimeRsp;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.timecheck.request.GetServerTimeRequest;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 获取准确的服务器时间，统一时间
 */
public class TimeCheckManager implements WorkerTask.OnTaskDoneListener, AccountBizService, PreLoginService {

    /**
     * 快照有效的最大时间偏差，毫秒
     */
    private static final int REAL_TIME_EFFECT_MILLISECONDS = 15000;

    /**
     * SharedPreferences keys for the three snapshot values, written by saveSnapshot and read by
     * loadSnapshot.
     */
    private final static String KEY_REAL_TIME = "KEY_REAL_TIME";
    private final static String KEY_SYSTEM_TIME = "KEY_SYSTEM_TIME";
    private final static String KEY_ELAPSED_TIME = "KEY_ELAPSED_TIME";

    /**
     * Prevents overlapping requests: requestRealTime sets it and the end of onTaskDone clears it.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Both are in elapsed-realtime milliseconds, so the round trip is unaffected by wall-clock
     * changes.
     */
    private long requestSentTime;
    private long receiveTime;


    public static TimeCheckManager getInstance() {
            return RadioContext.getInstance().getService(TimeCheckManager.class);
    }


    /**
     * One calibration point; the three values are captured together so later reads can measure
     * elapsed time from elapsedTime.
     */
    static class TimeSnapshot {

        public TimeSnapshot(long realTime, long systemTime, long elapsedTime) {
            this.realTime = realTime;
            this.systemTime = systemTime;
            this.elapsedTime = elapsedTime;
        }

        /**
         * 服务器时间基准
         */
        public long realTime;
        /**
         * realTime时刻对应的系统时间
         */
        public long systemTime;
        /**
         * realTime时刻对应elapsed time
         */
        public long elapsedTime;

    }

    /**
     * 保存的快照
     */
    private volatile TimeSnapshot snapshot = loadSnapshot();

    /**
     * 获取服务器时间
     * @return 快照无效时返回系统时间(毫秒)，否则返回校准后的服务器时间
     */
    public long getServerTimeMillis() {
        long time = getRealTimeMillis();
        // Zero means no valid snapshot, so callers get the device clock until a response arrives.
        return time == 0 ? System.currentTimeMillis() : time;
    }

    /**
     * This and the next two methods are plain aliases of getServerTimeMillis.
     */
    public long getCurrentTime() {
        return getServerTimeMillis();
    }

    public long currentTimeMillis() {
        return getServerTimeMillis();
    }

    public long getCorrectedTime() {
        return getServerTimeMillis();
    }

    /**
     * 获取服务器时间，毫秒
     *
     * @return 快照无效时返回{@code 0}并请求服务器时间；如果快照有效，返回服务器时间，毫秒
     */
    public long getRealTimeMillis() {
        long time = 0;
        if (isSnapshotValid(snapshot)) {
            // Example: realTime 1,000,000 stored at elapsedTime 50,000, read at elapsed 80,000,
            // gives 1,030,000.
            time = snapshot.realTime + SystemClock.elapsedRealtime() - snapshot.elapsedTime;
        }
        else {
            /* 快照无效，需要去请求服务器时间 */
            requestRealTime();
        }
        return time;
    }

    /**
     * @see #getRealTimeMillis()
     * @return 服务器时间，秒
     */
    public long getRealTimeSeconds() {
        // Truncates toward zero, and is 0 whenever the millisecond value is 0.
        return TimeUnit.MILLISECONDS.toSeconds(getRealTimeMillis());
    }

    @Override
    public void onAccountChanged(AppAccount account) {

    }

    @Override
    public void onAccountReset() {

    }

    @Override
    public void onTaskDone(WorkerTask task, Object object) {
        // Taken first, so the parsing below does not count toward the round trip.
        receiveTime = SystemClock.elapsedRealtime();
        RequestResult result = (RequestResult) object;
        GetServerTimeRsp rsp = (GetServerTimeRsp) result.getResponse().getBusiRsp();
        if (null != rsp && 0.0 != rsp.dServerTimeMs && result.getSucceed()) {
            /* 减去网络延迟、服务器处理时间，即为真实时间 ; /2 为单程的网络时间 */
            long realTime = (long) ((receiveTime - requestSentTime - (rsp.dRspTimeMs - rsp.dRecvTimeMs)) / 2.0) + (long) rsp.dServerTimeMs;
            long systemTime = System.currentTimeMillis();
            long elapsedTime = SystemClock.elapsedRealtime();
            snapshot = new TimeSnapshot(realTime, systemTime, elapsedTime);

            Logger3.debug("TimeCheckManager", "onTaskDone, realTime=" + snapshot.realTime + " systemTime=" + snapshot.systemTime + " elapsedTime=" + snapshot.elapsedTime);

            saveSnapshot(snapshot);
        } else {
            Logger3.warn("TimeCheckManager", "onTaskDone error");
            // The previous snapshot is kept; only the request timestamps are cleared.
            resetTimes();
        }

        // Cleared on both paths, so the next invalid read can request again.
        requesting.set(false);
    }

    /**
     * 快照是否有效
     * @param snapshot 由某一时刻的系统时间和elapsed time定义
     * @return 返回true标示快照有效
     */
    private boolean isSnapshotValid(TimeSnapshot snapshot) {
        // Valid while elapsed time and wall-clock time since the snapshot agree within 15 s.
        // Example: 60,000 ms on both clocks gives 0 and stays valid, but if the wall clock moved
        // 80,000 ms instead, the gap of 20,000 invalidates it. A reboot restarts elapsedRealtime,
        // which normally breaks the match too.
        return snapshot != null
                && Math.abs(SystemClock.elapsedRealtime() - snapshot.elapsedTime
                - (System.currentTimeMillis() - snapshot.systemTime)) < REAL_TIME_EFFECT_MILLISECONDS;
    }

    public void requestRealTime() {
        // compareAndSet lets only one caller start a request until onTaskDone resets the flag.
        if (requesting.compareAndSet(false, true)) {
            sendGetServerTimeRequest();
            requestSentTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * 获取服务器时间
     */
    private void sendGetServerTimeRequest() {
        GetServerTimeRequest req = new GetServerTimeRequest();
        // No result listener is passed; this manager reads the result in onTaskDone as the task
        // listener.
        new RequestTask(11003, req, null).setPriority(RequestTask.PRIORITY_NORMAL)
                .execute(this);
        Logger3.debug("TimeCheckManager" , "execute getRealTime, System.CurrentTime=" + System.currentTimeMillis());
    }

    /**
     * 将快照状态持久化到SharedPreferences
     */
    private void saveSnapshot(TimeSnapshot snapshot) {
        if (snapshot == null)
            return;
        RadioContext.getInstance().getPreferenceProvider().getSharedPreferences().edit()
                .putLong(KEY_REAL_TIME, snapshot.realTime)
                .putLong(KEY_SYSTEM_TIME, snapshot.systemTime)
                .putLong(KEY_ELAPSED_TIME, snapshot.elapsedTime)
                .apply();
    }

    /**
     * 启动时读取最近一次的快照
     * @return 返回最新的快照
     */
    private TimeSnapshot loadSnapshot() {
        final SharedPreferences sp = RadioContext.getInstance().getPreferenceProvider().getSharedPreferences();
        long realTime = sp.getLong(KEY_REAL_TIME, 0);
        long systemTime = sp.getLong(KEY_SYSTEM_TIME, 0);
        long rtElapsedTime = sp.getLong(KEY_ELAPSED_TIME, 0);
        // A missing key reads as 0, so a partial or absent record gives null and the first read
        // triggers a request.
        if (realTime == 0 || systemTime == 0 || rtElapsedTime == 0) // invalid
            return null;

        return new TimeSnapshot(realTime, systemTime, rtElapsedTime);
    }

    /**
     * 重置时间，最近一次的请求发送和收到时间
     */
    private void resetTimes(){
        // Clears only the round-trip timestamps.
        receiveTime = 0;
        requestSentTime = 0;
    }
}
