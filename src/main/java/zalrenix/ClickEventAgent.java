/*
 * Samples click events, queues them and sends them in batches. handle may run on any thread: it
 * only checks the sampler and posts a pooled PendingClick to a handler on the report looper. The
 * pending list and the last flush time are touched only inside handleMessage, on that looper's
 * thread. Message 0 queues an event and schedules a flush; message 1 sends the queued batch and
 * schedules another flush if the send fails.
 */
package zalrenix;

import ZENTALIO.ClickInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class ClickEventAgent implements Handler.Callback, AgentHandler {
    private static final ObjectPool2<PendingClick> eventPool = new ObjectPool2.SimplePool<PendingClick>(8) {
        @Override
        protected PendingClick newInstance() {
            return createPendingClick();
        }

        protected PendingClick createPendingClick() {
            return new PendingClick();
        }
    };

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each finished login rolls the sampler again against the current config, so reporting
            // can switch on or off for the rest of the session.
            sampler.setSampleRate(loadSampleRate());
        }
    };
    private final Handler handler = new Handler(AppContext.getInstance().getReportLooper(), this);
    private final List<PendingClick> pendingEvents = new ArrayList<PendingClick>(2);
    private final ClickSampler sampler = new ClickSampler();
    private long lastFlushTime;

    public ClickEventAgent() {
        sampler.setSampleRate(loadSampleRate());
        registerLoginReceiver();
    }

    private void registerLoginReceiver() {
        IntentFilter filter = new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(loginReceiver, filter);
    }

    @Override
    public void handle(Agent agent) {
        ClickEvent event = (ClickEvent) agent;
        // The sampler decides once for the whole agent, not for each event, so while it is off
        // every click is discarded here.
        if (isReady(event)) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = obtainPending(event);
            handler.sendMessage(msg);
        }
    }

    private boolean isReady(ClickEvent event) {
        // 判断是否被采样
        boolean canReport = sampler.isSampled();
        return canReport;
    }

    private void scheduleFlush() {
        long now = now();
        // Zero means no flush has been scheduled yet; the first flush waits 30 seconds and later
        // ones wait 60.
        boolean initFlush = lastFlushTime == 0;
        // A flush is scheduled when none is pending, and also when the last one was over a minute
        // ago or ten or more events are waiting. Two flushes can therefore be queued at once; an
        // extra flush that finds an empty list just returns true.
        if (initFlush || now - lastFlushTime > 60000 /* 距离上次上报已超过1分钟 */
                || pendingEvents.size() >= 10 /* 未上报事件数量达到10 */
                || !handler.hasMessages(0x01)) {
            lastFlushTime = now;
            Message msg = Message.obtain();
            msg.what = 0x01;
            long delay = initFlush ? 30 * 1000 /* 首次延迟30秒上报 */ : 60 * 1000;
            handler.sendMessageDelayed(msg, delay);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                pendingEvents.add((PendingClick) msg.obj);
                scheduleFlush();
                break;
            }
            case 1: {
                // Another flush is scheduled only on failure. A successful send leaves the list
                // empty, and the next queued event starts the timer again.
                boolean success = flushPending(pendingEvents);
                if (!success) {
                    scheduleFlush();
                }
                break;
            }
        }

        return true;
    }

    private boolean flushPending(List<PendingClick> pendingEvents) {
        // 缓存为空
        if (pendingEvents == null || pendingEvents.isEmpty()) {
            return true;
        }

        Iterator<PendingClick> it = pendingEvents.iterator();
        while (it.hasNext()) {
            PendingClick pending = it.next();
            // 事件上报重试次数太多
            if (pending.retryCount >= 3) {
                it.remove();
                recyclePending(pending);
                continue;
            }

            fillClickInfo(pending);
            if (pending.clickInfo == null) {
                it.remove();
                recyclePending(pending);
            }
        }

        // After pruning, the whole remaining list goes out as one batch. Success clears the list;
        // failure keeps it for the rescheduled flush.
        boolean success = reportBatch(pendingEvents);

        if (success) {
            pendingEvents.clear();
        }

        return success;
    }

    private boolean reportBatch(List<PendingClick> pendingEvents) {
        boolean success = true;
        Context context = AppContext.getInstance().getApplication();
        // Without a network no send is attempted and retry counts stay unchanged, so time spent
        // offline does not use up an event's retries.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            success = false;
        } else {
            Logger3.info("ClickEventWnsAgent", "start report  with " + pendingEvents);
            ArrayList<ClickInfo> clickInfos = new ArrayList<ClickInfo>(pendingEvents.size());
            for (PendingClick event : pendingEvents) {
                event.retryCount = event.retryCount + 1;
                clickInfos.add(event.clickInfo);
            }

            // Success here means only that sendClicks returned without throwing.
            try {
                ((ClickReportSender) AppContext.getInstance().getUserManager().getService(ClickReportSender.class))
                        .sendClicks(clickInfos);
                Logger3.info("ClickEventWnsAgent", "report success.");
            } catch (Throwable t) {
                success = false;
                Logger3.warn("ClickEventWnsAgent", "error occurs when report", t);
            }
        }

        return success;
    }

    private void fillClickInfo(PendingClick pending) {
        if (pending.clickInfo == null) {
            ClickEvent event = pending.event;
            pending.clickInfo = event.toClickInfo();
        }
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static float loadSampleRate() {
        AppConfigManager manager = AppContext.getInstance().getConfigManager();
        try {
            // A missing config falls back to the default string "0.01", and a value that cannot be
            // parsed also yields 0.01.
            return Float.parseFloat(manager.getConfig("ReportConfig", "ClickReportSampleRate", "0.01"));
        } catch (NumberFormatException e) {
            return 0.01f;
        }
    }

    private static PendingClick obtainPending(ClickEvent event) {
        // Pooled instances may be reused, so every field is reset before the instance is handed
        // out.
        PendingClick pending = eventPool.acquire();
        pending.event = event;
        pending.clickInfo = null;
        pending.retryCount = 0;
        return pending;
    }

    private static void recyclePending(PendingClick pending) {
        pending.event = null;
        pending.clickInfo = null;
        pending.retryCount = 0;
        eventPool.release(pending);
    }

    final static class PendingClick {
        public ClickEvent event;
        public ClickInfo clickInfo;
        public int retryCount;
    }

    final static class ClickSampler {
        private static final Random random = new Random();
        private boolean sampled;

        public boolean isSampled() {
            return sampled;
        }

        public void setSampleRate(float sampleRate) {
            // nextFloat returns a value in [0,1). With the default rate of 0.01 about one roll in
            // a hundred samples, and a rate of 1 or more always samples.
            sampled = random.nextFloat() <= sampleRate;
        }
    }
}
