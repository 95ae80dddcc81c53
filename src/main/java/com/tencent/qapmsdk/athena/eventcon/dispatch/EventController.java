/*
 * Handles the two output paths for events: writing a single event as JSON through EventLogWriter,
 * and uploading either recent log files or a batch of in-memory events via Reporter. Both uploads
 * build a body with EventConMeta's metadata under meta. That body also holds either a
 * semicolon-joined list of file paths or an array of event JSON, and is sent as an athena request
 * tagged with the user id. Reporter results are only logged or ignored.
 */
package com.tencent.qapmsdk.athena.eventcon.dispatch;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tencent.qapmsdk.athena.eventcon.event.EventRecord;
import com.tencent.qapmsdk.athena.eventcon.log.EventLogWriter;
import com.tencent.qapmsdk.base.meta.BaseInfo;
import com.tencent.qapmsdk.base.reporter.proxy.Reporter;
import com.tencent.qapmsdk.base.reporter.upload.data.Request;
import com.tencent.qapmsdk.common.logger.Logger;
import com.tencent.qapmsdk.common.network.NetworkWatcher;
import com.tencent.qapmsdk.common.upload.callback.ReportCallback;
import com.tencent.qapmsdk.common.util.DateUtil;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件控制器
 */
public class EventController {


    static boolean writeEventToFile(EventRecord evt) {
        boolean ret = false;
        // Returns false for a null event or one whose JSON is null; otherwise returns the writer's
        // own result.
        if (evt != null && evt.toJson() != null) {
            Logger.INSTANCE.d("QAPM_athena_EventController", "to log file:" + evt.toJson().toString());

            ret = EventLogWriter.getInstance().writeLog(evt.toJson().toString());

        } else {
            Logger.INSTANCE.d("QAPM_athena_EventController", "event is empty");
        }

        return ret;
    }

    static boolean uploadLogFiles(final String logPath) {

        boolean ret = false;

        // Upload proceeds when the network is available, or regardless of it when
        // upload-when-online is off, as AthenaProxy configures it. Upload must also be enabled.
        boolean available = NetworkWatcher.INSTANCE.isAvailable() || !EventSettings.isUploadWhenOnline();
        if (EventSettings.isUploadEnabled() && available) {

            File fileDir = new File(logPath);

            if (fileDir.exists() && fileDir.isDirectory()) {
                File[] files = fileDir.listFiles(
                        new FileFilter() {
                            @Override
                            public boolean accept(File pathname) {
                                boolean ret = false;
                                String name = pathname.getName();
                                String fileDate = EventLogWriter.getInstance().getFileDate(name);
                                // Keeps only non-empty .log files whose date, read from the file
                                // name by EventLogWriter, passes both DateUtil checks. One check
                                // compares against six days ago, the other against the current
                                // time shifted back by the cron period.
                                if (name.endsWith(".log") && pathname.length() > 0
                                        && DateUtil.isBefore(DateUtil.offsetDays(-6), fileDate)
                                        && !DateUtil.isBefore(DateUtil.offsetTime(-EventSettings.getCronPeriod()), fileDate)) {
                                    ret = true;
                                }
                                return ret;
                            }
                        }
                );

                if (files != null && files.length > 0) {

                    String[] filePaths = new String[files.length];

                    for (int i = 0; i < files.length; i++) {
                        filePaths[i] = files[i].getAbsolutePath();
                    }

                    try {
                        JSONObject body = new JSONObject();
                        body.put("meta", EventConMeta.getInstance().toJson());
                        // All matching paths go into one request as a single semicolon-separated
                        // string.
                        body.put("fileObj", TextUtils.join(";", filePaths));

                        Request request = new Request(0,
                                "athena",
                                true,
                                1,
                                1,
                                body, false, true, BaseInfo.userMeta.userId);

                        Reporter reporter = new Reporter();
                        reporter.report(request, new ReportCallback() {
                            @Override
                            public void onFailure(int errorCode, @NonNull String errorMsg, int reportId) {
                                Logger.INSTANCE.e("QAPM_athena_EventController", "upload fail, error_code：" + errorCode
                                        + "，error_msg：" + errorMsg);
                            }

                            @Override
                            public void onSuccess(int flag, int reportId) {
                            }
                        });
                        // True means the request was handed to Reporter, not that it was
                        // delivered; failures only reach the log.
                        ret = true;

                    } catch (Exception e) {
                        // Any exception while building or sending returns false without logging.
                        return false;
                    }
                }
            }
        }
        return ret;
    }

    static void uploadRealtimeEvents(ArrayList<EventRecord> events) {

        // A null or empty batch sends nothing, so flushing an empty queue costs no request.
        if (events == null || events.size() == 0) {
            return;
        }

        JSONObject body = new JSONObject();

        try {
            body.put("meta", EventConMeta.getInstance().toJson());

            JSONArray eventsJson = new JSONArray();

            for (EventRecord event : events) {
                eventsJson.put(event.toJson());
            }

            body.put("events", eventsJson);

            Logger.INSTANCE.d("realtime", body.toString());

            Request request = new Request(0,
                    "athena",
                    true,
                    1,
                    1,
                    body, false, true, BaseInfo.userMeta.userId);

            Reporter reporter = new Reporter();
            // Both outcomes are ignored, so nothing here re-queues the events after a failed
            // upload.
            reporter.report(request, new ReportCallback() {
                @Override
                public void onFailure(int errorCode, @NonNull String errorMsg, int reportId) {
                }

                @Override
                public void onSuccess(int flag, int reportId) {
                }
            });

        } catch (JSONException exception) {
            // A JSON failure is logged and the whole batch is dropped without a request being
            // sent.
            Logger.INSTANCE.exception("QAPM_athena_EventController", exception);
        }
    }
}
