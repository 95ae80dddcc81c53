/*
 * Periodically samples the AV room's quality string on a message handler and parses frame rate and
 * send statistics on a worker thread, keeping short histories of them. startEvaluation posts
 * message 1, which schedules an evaluation (message 3) every 2000 ms, and each evaluation
 * reschedules itself until stopEvaluation (message 2) removes the pending one. evaluateFps counts
 * drops of the frame rate below a configured threshold into stuckCount. reportNetworkStats pushes
 * loss-rate and bitrate histories to the room helper's listener. The fps history is guarded by
 * this object's monitor, read through getEncFpsSnapshot and cleared by reset.
 */
package zalrenix;

import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.av.sdk.AVRoom;
import com.tencent.radio.videolive.logic.AVContextManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class LiveQualityMonitor {
    /**
     * True while the latest sampled fps is at or above the threshold. It is written on the worker
     * thread by evaluateFps and on the handler thread by handleStop, so volatile keeps those
     * writes visible across threads.
     */
    private volatile boolean stuck = false;
    private final AtomicInteger stuckCount = new AtomicInteger(0);

    /**
     * Read from config once, when the object is built, with a default of 5. Later config changes
     * do not affect a running monitor.
     */
    private final int stuckFpsThreshold = RadioContext.getInstance().getConfigManager().getInt("RadioLiveRoom", "VideoStuckFps", 5);

    /**
     * Codes: 1 starts, 2 stops and 3 evaluates. All three run on the handler's own thread, so the
     * start, stop and reschedule steps never interleave.
     */
    private MessageHandler handler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    handleStart();
                    break;
                case 2:
                    handleStop();
                    break;
                case 3:
                    handleEvaluate();
                    break;
            }
        }
    };

    private final List<Integer> encFpsList = new BoundedCollection<>(15, 15);
    private final List<Integer> lossRateList = new BoundedCollection<>(15, 15);
    private final List<Integer> kbpsList = new BoundedCollection<>(15, 15);

    /**
     * Copies the list under the same lock evaluateFps uses to add, so the caller can iterate the
     * copy while new samples arrive.
     */
    @Nullable
    public List<Integer> getEncFpsSnapshot() {
        synchronized (this) {
            return new ArrayList<>(encFpsList);
        }
    }

    public void startEvaluation() {
        handler.sendEmptyMessage(1);
    }

    public void stopEvaluation() {
        handler.sendEmptyMessage(2);
    }

    /**
     * Clears the fps history and the drop counter but leaves the loss-rate and bitrate lists as
     * they are.
     */
    public void reset() {
        stuck = false;
        stuckCount.set(0);
        synchronized (this) {
            encFpsList.clear();
        }
    }

    public int getStuckCount() {
        return stuckCount.get();
    }

    private void handleStart() {
        Logger3.i("AvLive.Quality", "handleMsgStart");
        // Removing any pending evaluation before scheduling keeps a repeated start from running
        // two evaluation loops.
        handler.removeMessages(3);
        handler.sendEmptyMessageDelayed(3, 2000L);
    }

    private void handleStop() {
        Logger3.i("AvLive.Quality", "handleMsgStop");
        handler.removeMessages(3);
        // Clearing the flag means a new drop is counted only after a fresh sample at or above the
        // threshold.
        stuck = false;
    }

    @MainThread
    private void handleEvaluate() {
        // Reads the quality string on the handler thread and parses it on a worker thread. If
        // reading throws, for example when there is no room, the reschedule is skipped and the
        // loop ends until the next start.
        try {
            String quality = AVContextManager.getInstance().getRoom().getQualityParam();
            RadioContext.getInstance().getWorkerExecutor().execute(() -> evaluateFps(quality));
            handler.sendEmptyMessageDelayed(3, 2000L);
        }
        catch (Throwable t) {
            Logger3.e("AvLive.Quality", "handleMsgEvaluate t=" + t.getMessage());
        }
    }

    /**
     * Returns null when the context is not started, there is no room, the statistics are empty or
     * unparseable, or both averages are 0. Because optInt gives 0 for missing keys, missing
     * averages count as no data.
     */
    @Nullable
    public Pair<Integer, Integer> getAvgQuality() {
        if (AVContextManager.getInstance().isStarted()) {
            final AVRoom room = AVContextManager.getInstance().getRoom();
            if (room != null) {
                final String statistics = room.getStatisticsParam();
                int audioAvg = 0;
                int videoAvg = 0;
                if (!TextUtils.isEmpty(statistics)) {
                    try {
                        final JSONObject jsonObject = new JSONObject(statistics);
                        audioAvg = jsonObject.optInt("avg_audio_quality_evaluation");
                        videoAvg = jsonObject.optInt("avg_video_quality_evaluation");
                    } catch (JSONException e) {
                        Logger3.e("AvLive.Quality", "parseStatistics() e=" + e.getMessage());
                    }
                }

                if (audioAvg != 0 || videoAvg != 0) {
                    return new Pair<>(audioAvg, videoAvg);
                }
            }
        }

        return null;
    }

    /**
     * The last array entry of view type 0 wins, and a decoder entry's dec_fps is divided by 10.
     * For example, with threshold 5, samples 12, 3 and 3 set the flag, then clear it and count one
     * drop, then change nothing. An empty quality string records 0 without touching the flag or
     * the count.
     */
    private void evaluateFps(String quality) {
        int encFps = 0;
        if (!TextUtils.isEmpty(quality)) {
            try {
                JSONObject root = (JSONObject) new JSONTokener(quality).nextValue();
                if (root.has("arEncState")) {
                    final JSONArray arEncState = root.getJSONArray("arEncState");
                    for (int i = 0; i < arEncState.length(); i++) {
                        final JSONObject encState = (JSONObject) arEncState.get(i);
                        encFps = encState.getInt("enc_view_type") == 0 ? encState.getInt("enc_fps") : encFps;
                    }
                }

                // a decoder entry, when present, overrides the encoder fps (scaled down by 10)
                if (root.has("arDecState")) {
                    final JSONArray arDecState = root.getJSONArray("arDecState");
                    for (int i = 0; i < arDecState.length(); i++) {
                        final JSONObject decState = (JSONObject) arDecState.get(i);
                        encFps = decState.getInt("dec_view_type") == 0 ? (decState.getInt("dec_fps") / 10) : encFps;
                    }
                }

                // count each drop below the threshold after the fps was above it
                if (encFps < stuckFpsThreshold) {
                    if (stuck) {
                        stuck = false;
                        stuckCount.getAndIncrement();
                    }
                }
                else {
                    if (!stuck) {
                        stuck = true;
                    }
                }

                // Reached only when parsing and fps evaluation finish without a JSONException, so
                // network stats are recorded only for a well-formed quality string.
                reportNetworkStats(root);
            }
            catch (JSONException e) {
                Logger3.e("AvLive.Quality", "parseFps() e=" + e.getMessage());
            }
        }

        synchronized (this) {
            // A sample is recorded even after a JSONException, holding whatever fps was reached
            // before the failure.
            encFpsList.add(encFps);
        }
    }

    /**
     * A missing or non-integer field is recorded as -1. The listener receives the list objects
     * themselves, not copies.
     */
    private void reportNetworkStats(JSONObject root) throws JSONException {
        int kbps = getIntOrDefault(root, "kbps_send");
        int lossRate = getIntOrDefault(root, "loss_rate_send");

        lossRateList.add(lossRate);
        kbpsList.add(kbps);

        final RoomListListener listener = AVContextManager.getInstance().getRoomHelper().getListener();

        if (listener != null) {
            listener.onListsChanged(lossRateList, kbpsList);
        }
    }

    /**
     * Returns -1 when the key is absent or its value cannot be read as an int.
     */
    private static int getIntOrDefault(@NonNull JSONObject root, @NonNull String name) {
        if (root.has(name)) {
            try {
                return root.getInt(name);
            }
            catch (JSONException ignored) {
            }
        }
        return -1;
    }
}
