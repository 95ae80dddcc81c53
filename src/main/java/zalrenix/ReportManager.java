package zalrenix;

import com.tencent.wns.data.Client;
import com.tencent.wns.service.WnsGlobal;

import java.util.ArrayList;
import java.util.List;

/**
 * The WNS client's statistics: records are queued by report, written to the client log by flush,
 * and dropped by upload, as there is no statistics server to send them to.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    private final List<Statistic> pending = new ArrayList<>();
    private final List<String> flushed = new ArrayList<>();
    private Client client;
    private boolean started;
    private int pushCount;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Client client) {
        this.client = client;
    }

    public synchronized void start(Client client) {
        this.client = client;
        started = true;
    }

    public Statistic obtainStatistic() {
        Statistic statistic = new Statistic();
        Client c = client;
        if (c != null) {
            statistic.setValue(1, c.getAppId());
        }
        return statistic;
    }

    public Statistic createStatistic() {
        return obtainStatistic();
    }

    public synchronized void report(Statistic statistic) {
        if (statistic != null) {
            pending.add(statistic);
        }
    }

    public void addStatistic(Statistic statistic) {
        report(statistic);
    }

    /** One statistic with uin (9), command (10), result code (11) and value (12), as the push reports fill them. */
    public void report(String command, long uin, int resultCode, int value) {
        Statistic statistic = createStatistic();
        statistic.setValue(9, uin);
        statistic.setValue(10, command);
        statistic.setValue(11, resultCode);
        statistic.setValue(12, value);
        report(statistic);
    }

    public synchronized void onPushReceived(int count) {
        pushCount += count;
    }

    public synchronized void flush() {
        for (Statistic statistic : pending) {
            String line = statistic.getEncodedValue();
            flushed.add(line);
            DebugLogger.debug("WnsReport", line);
        }
        pending.clear();
    }

    public void commit() {
        flush();
    }

    /** Drops the records not yet flushed and the push count. */
    public synchronized void reset() {
        pending.clear();
        pushCount = 0;
    }

    /** Takes the WNS service's current client again (after a redirect or a new login). */
    public synchronized void reload() {
        client = WnsGlobal.a();
    }

    public synchronized void clearCount() {
        pushCount = 0;
    }

    public synchronized void upload() {
        if (started) {
            flushed.clear();
        }
    }
}
