package zalrenix;

import com.tencent.wns.service.WnsGlobal;

/**
 * Forwards every Tracer call to the host's reporter. Each call does nothing when the host supplies
 * no reporter.
 */
public class StatisticProxy extends Global.Tracer {

    private static final ServiceFactory2<StatisticProxy> INSTANCE_POOL = new ServiceFactory2<StatisticProxy>() {
        @Override
        protected StatisticProxy create() {
            return new StatisticProxy();
        }
    };

    public static StatisticProxy getInstance() {
        return INSTANCE_POOL.get();
    }

    /**
     * Entering the Background state calls open(), which reaches the reporter's open().
     */
    private WnsGlobal.a stateListener = new WnsGlobal.a() {
        @Override
        public void a(WnsGlobal.RuntimeState preState, WnsGlobal.RuntimeState currentState) {
            if (currentState == WnsGlobal.RuntimeState.Background) {
                open();
            }
        }
    };

    /**
     * Static, so each construction replaces the reporter that all instances forward to.
     */
    private static Global.Tracer delegate;

    public StatisticProxy() {
        delegate = Global.getHostInterface().getReporter();
        WnsGlobal.a(stateListener);
    }

    @Override
    public void begin(int key) {
        if (delegate != null) {
            delegate.begin(key);
        }
    }

    @Override
    public void write(int key, String value, long defaults) {
        if (delegate != null) {
            delegate.write(key, value, defaults);
        }
    }

    @Override
    public void end(int key) {
        if (delegate != null) {
            delegate.end(key);
        }
    }

    @Override
    public void open() {
        if (delegate != null) {
            delegate.open();
        }
    }

    @Override
    public void report(int reportCode, String reportMessage, long reportDataSize) {
        if (delegate != null) {
            delegate.report(reportCode, reportMessage, reportDataSize);
        }
    }

}
