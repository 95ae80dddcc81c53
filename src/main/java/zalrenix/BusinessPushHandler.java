/*
 * Decodes a business push from a downstream packet and routes tagged messages to registered
 * per-tag handlers. The remaining messages are checked against the last accepted push time kept by
 * PushFilter, and the ones that pass go to the ack listener. Dedup records are written on the
 * shared executor. The stored push time moves only after the listener accepts the batch, or when
 * no batch was formed, and then the server is acked through ReportManager2. Outcomes are reported
 * through ReportManager, with codes 607 to 610 for the failure paths, and handlePush is
 * synchronized so pushes on the shared instance run one at a time.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.wns.jce.PUSHAPI.Push;
import com.tencent.wns.jce.PUSHAPI.STMsg;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class BusinessPushHandler implements PushHandler2 {

    /**
     * Suffix added to the uin to form the PushFilter key for the last push time, e.g. uin 12345
     * gives "12345WnsShare".
     */
    public static String shareTag = "WnsShare";
    private static BusinessPushHandler INSTANCE = new BusinessPushHandler();
    PushAckListener ackListener = null;
    /**
     * Tag-to-handler routing table; the constructor registers only the log upload handler, so a
     * message tagged "wns.logupload" goes to LogUploadPushHandler and skips dedup, counting and
     * the ack list.
     */
    private ConcurrentHashMap<String, StMsgHandler> pushHandlers = new ConcurrentHashMap<String, StMsgHandler>();
    /**
     * Starts true and is cleared by the first reportPushStats call whatever the host type, so only
     * that first call can send the extra mobileqq statistics.
     */
    private volatile boolean mobileQqReported = true;

    BusinessPushHandler() {
        pushHandlers.put("wns.logupload", LogUploadPushHandler.getInstance());
    }

    public static BusinessPushHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Always returns false, even after a push is acked; exceptions are caught and logged at the
     * end rather than thrown.
     */
    @Override
    public synchronized boolean handlePush(QmfDownstream downstream) {
        try {
            if (downstream == null) {
                Logger7.info("BusinessPush", "Push's content is null");
                reportPushFail(0, 607);
            } else if (downstream.BusiBuff == null) {
                reportPushFail(downstream.Uin, 608);
            } else {
                Push push = WupCodec.decode(Push.class, downstream.BusiBuff);
                if (push == null) {
                    reportPushFail(downstream.Uin, 609);
                    Logger7.error("BusinessPush", "Push null");
                } else {
                    // Last push time accepted for this uin; a message whose AddTime is at or below
                    // it counts as a duplicate unless bit 0 of its flag is set.
                    long oldPushTime = PushFilter.getInstance().getPushTime(downstream.Uin + shareTag);
                    Logger7.info("BusinessPush", "oldPushTime=" + oldPushTime);
                    if (ackListener != null) {
                        // Stays true while no message has been added to msgs2deal; if still true
                        // after the loop, the listener is skipped and the server is acked
                        // directly.
                        boolean noNewMsg = true;

                        ArrayList<STMsg> msgs2deal = new ArrayList<STMsg>();
                        int realCount = 0;
                        int duplicateCount = 0;
                        boolean ignoreDeduplication = false;
                        for (final STMsg msg : push.vecMsg) {
                            // A tagged message with a registered handler is consumed here and is
                            // neither counted nor passed to the listener.
                            if (false == TextUtils.isEmpty(msg.MsgTag)) {
                                Logger7.info("BusinessPush", "recv push with tag " + msg.MsgTag);
                                StMsgHandler handler = pushHandlers.get(msg.MsgTag);
                                if (handler != null) { // 推送处理器不为空, 交给处理器处理, 略过后序步骤
                                    handler.handleMsg(msg, downstream.Uin);
                                    continue;
                                }
                            }

                            // The variable keeps the value from the last message that reaches this
                            // step, and after the loop that value also decides whether the push
                            // time is updated.
                            if ((msg.getFlag() & 0x1) != 0) { // 不去重檫除
                                ignoreDeduplication = true;
                            } else {    // 做去重处理
                                ignoreDeduplication = false;
                            }

                            Logger7.info("BusinessPush", "push AddTime = " + msg.AddTime + ", ignoreDeduplication = " + ignoreDeduplication);
                            // Copied into finals so the executor tasks can capture them after the
                            // loop has moved on.
                            final long uin = downstream.Uin;
                            final long addTime = msg.AddTime;
                            // Example: with oldPushTime 100, AddTime 100 and flag 0 is a
                            // duplicate, AddTime 101 is delivered, and AddTime 50 with flag 1 is
                            // delivered too.
                            if (!ignoreDeduplication && oldPushTime >= msg.AddTime) {
                                // oldAddTime >= addTime,推送需要被过滤,用新方法插入一次
                                ExecutorHolder.getExecutor().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!PushFilter.getInstance().hasRecord(uin, addTime)) {
                                            Logger7.info("BusinessPush", "new filter hit,addtime=" + addTime);
                                            // 记录新方法通过的推送
                                            PushFilter.getInstance().addRecord(uin, addTime);
                                            ReportManager.getInstance().report("wns.push.newfilter", uin, 0, 0);
                                        }
                                    }
                                });
                                duplicateCount++;
                            } else {
                                realCount++;
                                msgs2deal.add(msg);
                                if (!ignoreDeduplication) {
                                    // Records the delivered message by (uin, addTime); messages
                                    // with flag bit 0 set skip this record.
                                    ExecutorHolder.getExecutor().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            PushFilter.getInstance().addRecord(uin, addTime);
                                        }
                                    });
                                    noNewMsg = false;
                                } else {
                                    noNewMsg = false;
                                }
                            }
                        } // end of for

                        Logger7.info("BusinessPush", "duplicate push count = " + duplicateCount + ", real push count=" + realCount);
                        reportPushStats(duplicateCount, realCount, downstream.Uin);
                        // With no new message onAck is never called; otherwise the listener must
                        // return true for the push time to advance and the server to be acked, and
                        // a false return leaves the push unacked.
                        if (noNewMsg || ackListener.onAck(downstream.Uin, msgs2deal, (byte) 0)) {
                            if (!ignoreDeduplication) {
                                Logger7.info("BusinessPush", "update pushTime " + push.ptime + ", and acking svr");
                                // The stored time becomes the server's ptime rather than the
                                // largest AddTime seen, and only when the last examined message
                                // was not flagged.
                                PushFilter.getInstance().setPushTime(downstream.Uin + shareTag, push.ptime);
                            }
                            ReportManager2.getInstance().ackPush(downstream.Uin, new PushResponseRequest.PushInfo(push.ptime, push.Mark));
                        } else {
                            Logger7.info("BusinessPush", "did not send ack,onlyInternalPush=" + noNewMsg);
                        }
                    } else {
                        Logger7.info("BusinessPush", "no push listener!");
                        // Without a listener nothing is acked and the stored push time stays as it
                        // was.
                        reportPushFail(downstream.Uin, 610);
                    }
                }
            }
        } catch (Exception e) {
            Logger7.error("BusinessPush", "handlePush fail", e);
        }

        return false;
    }

    private void reportPushFail(long uin, int errorCode) {
        ReportManager.getInstance().report("wns.push.fail", uin, errorCode, 0);
    }

    public void setAckListener(PushAckListener listener) {
        this.ackListener = listener;
    }

    @Override
    public void handleAsync(QmfDownstream downstream, Callback callback) {
        // noop
    }

    /**
     * Sends one statistic and one commit per message, e.g. 2 duplicates and 3 delivered produce
     * five wns.push.count entries, with key 11 set to 1 for duplicates and 0 for delivered ones.
     */
    private void reportPushStats(int duplicateCount, int realCount, long uin) {
        Statistic stat = null;
        // push统计
        for (int i = 0; i < duplicateCount; i++) {
            stat = ReportManager.getInstance().createStatistic();
            stat.setValue(9, uin);
            stat.setValue(10, "wns.push.count");
            stat.setValue(12, 0);
            stat.setValue(11, 1);
            ReportManager.getInstance().addStatistic(stat);
            ReportManager.getInstance().commit();
        }
        for (int i = 0; i < realCount; i++) {
            stat = ReportManager.getInstance().createStatistic();
            stat.setValue(9, uin);
            stat.setValue(10, "wns.push.count");
            stat.setValue(12, 0);
            stat.setValue(11, 0);
            ReportManager.getInstance().addStatistic(stat);
            ReportManager.getInstance().commit();
        }

        // The same per-message entries are repeated under wns.push.mobileqq only on the first call
        // and only when the host type is 2.
        if (mobileQqReported && AppConfig2.INSTANCE.getHostType() == 2) {
            mobileQqReported = false;
            for (int i = 0; i < duplicateCount; i++) {
                stat = ReportManager.getInstance().createStatistic();
                stat.setValue(9, uin);
                stat.setValue(10, "wns.push.mobileqq");
                stat.setValue(12, 0);
                stat.setValue(11, 1);
                ReportManager.getInstance().addStatistic(stat);
                ReportManager.getInstance().commit();
            }
            for (int i = 0; i < realCount; i++) {
                stat = ReportManager.getInstance().createStatistic();
                stat.setValue(9, uin);
                stat.setValue(10, "wns.push.mobileqq");
                stat.setValue(12, 0);
                stat.setValue(11, 0);
                ReportManager.getInstance().addStatistic(stat);
                ReportManager.getInstance().commit();
            }
        } else {
            mobileQqReported = false;
        }

        // One flush at the end sends out everything committed above.
        ReportManager.getInstance().flush();
    }
}
