/*
 * Collects a rolling text log of session connection attempts during one session-open cycle and
 * turns it into statistics sent through ReportManager. startTiming resets the shared state and
 * posts a delayed message with what 11 after 30 s. recordFailure and recordSuccess then add
 * numbered entries and capture the first connect and DNS costs. reportOpenSession or
 * reportOpenResult send the outcome and cancel that message when the open finished within 30 s,
 * while reportSlowOpen reports the elapsed time instead. Only getInstance is synchronized; the
 * other methods read and write the same singleton fields without locking.
 */
package zalrenix;

import android.os.Handler;
import android.os.SystemClock;

import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.session.ServerProfile;
import com.tencent.wns.speedtest.ThirdPartySpeedTest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SessionStatistics {
    /**
     * Created lazily by the synchronized getInstance. The instance methods themselves take no
     * lock.
     */
    private static SessionStatistics INSTANCE = null;
    /**
     * Indexed by failReason in recordFailure, where the check against 2 keeps the index within
     * these three entries.
     */
    private static final String[] FAIL_REASONS = new String[]{
            "connect fail", "handshake fail", "wrong package"};
    /**
     * Numbers the log entries as "No.n". startTiming resets it to 0, so the first recorded attempt
     * of a cycle is No.1.
     */
    private int count = 0;
    private long startTime = 0;
    private String log = null;
    /**
     * Zero means not yet set, so only the first recordSuccess with a nonzero connect time fixes
     * it.
     */
    private long firstTimeCost = 0;//第一次打开耗时
    private long dnsTime = 0;//DNS 解析耗时

    public static synchronized SessionStatistics getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new SessionStatistics();
        }

        return INSTANCE;
    }

    /**
     * Keeps log at no more than its last 4096 characters. If log holds 4000 characters and 200 are
     * appended, the 4200-character result is cut to its last 4096. A single string longer than
     * 4096 replaces the whole log with its own tail. A null argument leaves log unchanged but
     * still turns a null log into an empty string.
     */
    private void appendLog(String s) {
        if (log == null) {
            log = new String("");
        }
        if (s != null) {
            if (s.length() > 4096) {
                log = s.substring(s.length() - 4096);
            } else {
                log += s;
                if (log.length() > 4096) {
                    log = log.substring(log.length() - 4096);
                }
            }
        }

    }


    //当get 第一个session 触发time out，移除时记录耗时
    public void startTiming(Handler handler) {
        // Base time for the totals that reportSlowOpen and reportOpenResult compute with
        // System.currentTimeMillis, so those calls must use the same clock.
        startTime = System.currentTimeMillis();
        log = new String("");
        count = 0;
        firstTimeCost = 0;
        dnsTime = 0;
        // Removing the message first leaves at most one pending what-11 message, due 30 s after
        // the latest startTiming.
        handler.removeMessages(11);
        handler.sendEmptyMessageDelayed(11, 30000L);
    }

    public void recordFailure(Session session, int failReason) {
        // Null sessions and reasons above 2 are dropped without counting, so they never get an
        // entry number.
        if (session == null || failReason > 2) {
            return;
        }
        ServerProfile profile = session.getServerProfile();
        long timCost = session.getConnectTime();

        // Only the first server-type-4 attempt sets dnsTime. Later ones keep the first cost.
        if (profile != null && profile.getServerType() == 4) {
            if (dnsTime == 0) {
                dnsTime = session.getConnectCost();
            }
        }
        ++count;
        appendLog("No." + String.valueOf(count) +
                ":" + profile +
                ",apn = " + NetworkUtil.getApn() +
                ";timecost:" + String.valueOf(timCost) +
                "ms;succ = 0,msg = " + FAIL_REASONS[failReason] +
                ";Network available = " + NetworkUtil.isNetworkAvailable() +
                "|\n");
    }

    public void recordSuccess(Session session) {
        if (session == null) {
            return;
        }
        ++count;
        long timCost = session.getConnectTime();
        // This value becomes the timeCost of reportOpenSession. If the first success took 0 ms,
        // the next success overwrites it.
        if (firstTimeCost == 0) {
            firstTimeCost = timCost;
        }

        ServerProfile profile = session.getServerProfile();
        // dnsTime is taken from the first success whose server IP equals either of these two host
        // strings, unless an earlier call already set it.
        if (profile != null && (AppConstants.DEFAULT_HOST.equals(profile.getServerIP()) || "wns.backup.example".equals(profile.getServerIP()))) {
            if (dnsTime == 0) {
                dnsTime = session.getConnectCost();
            }
        }
        appendLog("No." + String.valueOf(count) +
                ":" + profile +
                ",APN = " + NetworkUtil.getApn() +
                "; timecost:" + String.valueOf(timCost) +
                "ms;succ = 1;" +
                "Network available = " + NetworkUtil.isNetworkAvailable() + "|\n");

    }


    // when open session, clean the emptyMessage.
    public void reportOpenSession(ServerProfile profile, long firstConnectCost, Handler handler) {
        if (log == null) {
            log = new String("");
        }
        // Uses the first recorded success time rather than a fresh measurement. It is 0 if no
        // recordSuccess ran since startTiming.
        long timeCost = firstTimeCost;
        String ip = new String("");
        int port = 0;
        if (profile != null) {
            ip = profile.getServerIP();
            port = profile.getServerPort();
        }


        // The report text is this network prefix followed by the accumulated log.
        String netState = "dnstime:" + dnsTime + "ms";
        if (NetworkUtil.isMobile()) {
            netState += "|signalStrength = " + NetworkUtil.getSignalStrength();
        } else if (NetworkUtil.isWifi()) {
            netState += "|wifi = " + AccountUtils.getWifiInfo();
        } else if (NetworkUtil.isEthernet()) {
            netState += "|ethernet";
        }

        netState += "|cdn_test=1;";
        String report = netState + log;
        // Server types 1 to 6 map to 541 to 546. For example, type 3 gives 543. Any other type, or
        // a null profile, leaves 0.
        int type = 0;//服务器组
        if (profile != null) {
            switch (profile.getServerType()) {
                case 1:
                    type = 541;
                    break;
                case 2:
                    type = 542;
                    break;
                case 3:
                    type = 543;
                    break;
                case 4:
                    type = 544;
                    break;
                case 5:
                    type = 545;
                    break;
                case 6:
                    type = 546;
                    break;
            }
        }


        // This report is always sent. The ".time" copy below is sent only when the first success
        // came in under 30 s.
        Statistic statistic = ReportManager.getInstance().obtainStatistic();
        statistic.setValue(10, "wns.internal.opensession");
        statistic.setValue(15, DnsResolver.getInstance().resolve(ip));
        statistic.setValue(16, port);
        statistic.setValue(9, firstConnectCost);
        statistic.setValue(12, timeCost);
        statistic.setValue(11, type);
        statistic.setValue(17, report);
        ReportManager.getInstance().report(statistic);

        if (timeCost < 30000L) {
            // Cancels the timeout message posted by startTiming.
            handler.removeMessages(11);
            statistic = ReportManager.getInstance().obtainStatistic();
            statistic.setValue(10, "wns.internal.opensession.time");
            statistic.setValue(15, DnsResolver.getInstance().resolve(ip));
            statistic.setValue(16, port);
            statistic.setValue(9, firstConnectCost);
            statistic.setValue(12, timeCost);
            statistic.setValue(11, type);
            statistic.setValue(17, report);
            ReportManager.getInstance().report(statistic);
        }

        Logger7.warn("SessionStatstic", report);
    }


    public void reportSlowOpen(Handler handler, List<Session> remaining) {
        // Measured from startTiming, so it spans every attempt of the cycle.
        long timeCost = System.currentTimeMillis() - startTime;
        handler.removeMessages(11);
        Statistic statistic = ReportManager.getInstance().obtainStatistic();
        statistic.setValue(10, "wns.internal.opensession.time");
        String ip = new String("");
        int port = 0;
        //只上报 未连接session 的首个server
        if (remaining != null && remaining.size() > 0) {
            ServerProfile profile = remaining.get(0).getServerProfile();
            if (profile != null) {
                ip = profile.getServerIP();
                port = profile.getServerPort();
            }
        }

        statistic.setValue(15, DnsResolver.getInstance().resolve(ip));
        statistic.setValue(16, port);
        statistic.setValue(12, timeCost);
        // A fixed -1 replaces the server-type mapping used by the other open reports.
        statistic.setValue(11, -1);
        statistic.setValue(17, log);
        ReportManager.getInstance().report(statistic);
        Logger7.warn("SessionStatstic", "open Session timecost(" + timeCost + "ms) is more than 30000ms," + log);

    }

    public void reportOpenResult(ServerProfile profile, int failCode, long timeCost, Handler handler, WnsGlobal.RuntimeState state, WnsRequestSink sink) {
        if (log == null) {
            log = new String("");
        }
        // The caller's timeCost goes under key 9, and this whole-cycle total goes under key 12.
        long totalTimeCost = System.currentTimeMillis() - startTime;//总时间
        String ip = new String("");
        int port = 0;
        if (profile != null) {
            ip = profile.getServerIP();
            port = profile.getServerPort();
        }


        String netState = "dnstime:" + dnsTime + "ms";
        if (NetworkUtil.isMobile()) {
            netState += "|signalStrength = " + NetworkUtil.getSignalStrength();
        } else if (NetworkUtil.isWifi()) {
            netState += "|wifi = " + AccountUtils.getWifiInfo();
        } else if (NetworkUtil.isEthernet()) {
            netState += "|ethernet";
        }

        // 上报内容使用追加本次结果之前的日志
        String report = log;
        boolean success = false;
        if (failCode == 0) {
            // Uses count + 1 without incrementing count. Because report was already captured
            // above, this entry shows only in later reports built from log.
            appendLog("No." + String.valueOf(count + 1) + ":" + profile + ",APN = " + NetworkUtil.getApn() +
                    "; timecost:" + String.valueOf(totalTimeCost) + "ms;" +
                    "succ = 1;" +
                    "Network available = " + NetworkUtil.isNetworkAvailable() + "|");
            // Like reportOpenSession, but type 8 also maps to 572 and unknown types reset failCode
            // to 0. A null profile keeps the caller's 0.
            if (profile != null) {
                switch (profile.getServerType()) {
                    case 1:
                        failCode = 541;
                        break;
                    case 2:
                        failCode = 542;
                        break;
                    case 3:
                        failCode = 543;
                        break;
                    case 4:
                        failCode = 544;
                        break;
                    case 5:
                        failCode = 545;
                        break;
                    case 6:
                        failCode = 546;
                        break;
                    case 8:
                        failCode = 572;
                        break;
                    default:
                        failCode = 0;
                        break;
                }
            }
            success = true;
            netState += "|cdn_test=1;";
        } else {
            report = log + "Open Session failed!";
            // Defaults to 1, so a failed retrieval falls into the last branch and gives 564 to
            // 566.
            int result = 1;
            try {
                result = CdnChecker.retrieveCdnPic();
            } catch (IOException e) {
                Logger7.info("SessionStatstic", "Unable to retrieve cdn pic", e);
            }
            Logger7.error("SessionStatstic", "retrieve cdn pic result is " + result);
            // Failure codes come from network availability, the retrieval result and the runtime
            // state. With no network, the code is 570 whatever the retrieval returned. With result
            // 0 in the foreground, the code is 559. If state matches none of the three listed
            // values, failCode keeps the value the caller passed in.
            if (NetworkUtil.isNetworkAvailable()) {
                if (result == 0) {
                    if (state == WnsGlobal.RuntimeState.Foreground) {
                        failCode = 559;
                    } else if (state == WnsGlobal.RuntimeState.Background) {
                        failCode = 560;
                    } else if (state == WnsGlobal.RuntimeState.PowerSaving) {
                        failCode = 561;
                    }
                    netState += "|cdn_test=1;";
                } else if (result == 2) {
                    // Only result 2 tells Wi-Fi or Ethernet (567 to 569) apart from other
                    // networks. Those other networks share 564 to 566 with unknown results.
                    if (NetworkUtil.isWifi() || NetworkUtil.isEthernet()) {
                        if (state == WnsGlobal.RuntimeState.Foreground) {
                            failCode = 567;
                        } else if (state == WnsGlobal.RuntimeState.Background) {
                            failCode = 568;
                        } else if (state == WnsGlobal.RuntimeState.PowerSaving) {
                            failCode = 569;
                        }
                    } else {
                        if (state == WnsGlobal.RuntimeState.Foreground) {
                            failCode = 564;
                        } else if (state == WnsGlobal.RuntimeState.Background) {
                            failCode = 565;
                        } else if (state == WnsGlobal.RuntimeState.PowerSaving) {
                            failCode = 566;
                        }
                    }

                    netState += "|cdn_test=0;";
                } else {
                    if (state == WnsGlobal.RuntimeState.Foreground) {
                        failCode = 564;
                    } else if (state == WnsGlobal.RuntimeState.Background) {
                        failCode = 565;
                    } else if (state == WnsGlobal.RuntimeState.PowerSaving) {
                        failCode = 566;
                    }

                    netState += "|cdn_test=0;";
                }
            } else {
                failCode = 570;
                netState += "|cdn_test=1;";
            }
        }
        // The failure text appears only in the report, not in log itself.
        netState += report;

        Statistic statistic = ReportManager.getInstance().obtainStatistic();
        statistic.setValue(10, "wns.internal.opensession");
        statistic.setValue(15, DnsResolver.getInstance().resolve(ip));
        statistic.setValue(16, port);
        statistic.setValue(9, timeCost);
        statistic.setValue(12, totalTimeCost);
        statistic.setValue(11, failCode);
        statistic.setValue(17, netState);
        ReportManager.getInstance().report(statistic);

        // The success check keeps failures from cancelling the timeout message or sending a
        // ".time" report.
        if (totalTimeCost < 30000L && success) {
            handler.removeMessages(11);
            statistic = ReportManager.getInstance().obtainStatistic();
            statistic.setValue(10, "wns.internal.opensession.time");
            statistic.setValue(15, DnsResolver.getInstance().resolve(ip));
            statistic.setValue(16, port);
            statistic.setValue(9, timeCost);
            statistic.setValue(12, totalTimeCost);
            statistic.setValue(11, failCode);
            statistic.setValue(17, netState);
            ReportManager.getInstance().report(statistic);
        }

        Logger7.warn("SessionStatstic", netState + ";total time cost = " + totalTimeCost + "ms");
    }

    public void reportSpeedTests(ArrayList<ThirdPartySpeedTest.a> speedTests) {
        // Flushes before and after the loop, so the speed-test statistics are uploaded as their
        // own batch.
        ReportManager.getInstance().flush();
        for (ThirdPartySpeedTest.a speedTest : speedTests) {
            Statistic statistic = ReportManager.getInstance().obtainStatistic();
            // Every speed-test statistic carries the fixed value 1000315 under key 2, and its
            // other fields come from the test's accessors.
            statistic.setValue(2, 1000315);
            statistic.setValue(10, speedTest.a());
            statistic.setValue(12, Long.valueOf(speedTest.d()));
            statistic.setValue(11, Integer.valueOf(speedTest.c()));
            statistic.setValue(17, speedTest.b());
            ReportManager.getInstance().report(statistic);
        }

        ReportManager.getInstance().flush();//上报完立即上传
        ReportManager.getInstance().upload();

    }

    public void reportExitPowerSaving(int eventCode, Session session, long timecost, long start) {
        String ip = "";
        int port = 0;
        if (session != null) {
            ServerProfile profile = session.getServerProfile();
            if (profile != null) {
                ip = profile.getServerIP();
                port = profile.getServerPort();
            }
        }
        // start must come from SystemClock.elapsedRealtime. The caller's timecost is reported
        // separately under key 9.
        long cost = SystemClock.elapsedRealtime() - start;

        String errorInfo;
        // Unknown event codes are still reported, with the text "wrong error code" and the code
        // unchanged.
        switch (eventCode) {
            case 551:
                errorInfo = "old session is available";
                break;
            case 552:
                errorInfo = "new session is available";
                break;
            case 553:
                errorInfo = "old session is unavailable";
                break;
            default:
                errorInfo = "wrong error code";
                break;
        }
        Statistic statistic = ReportManager.getInstance().obtainStatistic();
        statistic.setValue(10, "wns.internal.exitpowersaving");
        statistic.setValue(15, DnsResolver.getInstance().resolve(ip));
        statistic.setValue(16, port);
        statistic.setValue(9, timecost);
        statistic.setValue(12, cost);
        statistic.setValue(11, eventCode);
        statistic.setValue(17, errorInfo);
        ReportManager.getInstance().report(statistic);
        Logger7.warn("SessionStatstic", "exitPowerSavingStatistic:" + errorInfo + ",timeCost = " + cost + "ms");
    }

    public void reportCrossOperator(ServerProfile oldProfile, ServerProfile newProfile, long cost) {
        // Both profiles are needed, because the report text names both and the IP and port come
        // from the old one.
        if (oldProfile == null || newProfile == null) {
            return;
        }
        String report = "old server is " + oldProfile + ",new server is" + newProfile;
        Statistic statistic = ReportManager.getInstance().obtainStatistic();
        statistic.setValue(10, "wns.internal.crossopr");
        statistic.setValue(15, DnsResolver.getInstance().resolve(oldProfile.getServerIP()));
        statistic.setValue(16, oldProfile.getServerPort());
        statistic.setValue(9, cost);
        statistic.setValue(11, 0);
        statistic.setValue(17, report);
        ReportManager.getInstance().report(statistic);
        // Flushes and uploads at once instead of waiting for the next batch.
        ReportManager.getInstance().flush();
        ReportManager.getInstance().upload();
    }


}
