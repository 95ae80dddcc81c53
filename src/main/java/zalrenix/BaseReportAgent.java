/*
 * Base for report agents that gives subclasses the application's report Looper, which ReportAgent
 * and MailReportAgent use to build their Handlers.
 */
package zalrenix;

import android.os.Looper;

/**
 * report 代理类
 */
public abstract class BaseReportAgent implements ReportAgent2
{
    /**
     * 获取应用在事件相关线程的Looper对象
     *
     * @return 应用的事件Looper对象
     */
    protected static Looper getLooper()
    {
        return AppContext.getInstance().getReportLooper();
    }
}
