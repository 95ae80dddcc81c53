/*
 * Sends a report event as an e-mail on the report Looper's thread and reports 0 for success or -1
 * for failure to the listener. report reads title, content, an optional port, target addresses and
 * attachment paths from the event's extras. If any target address is non-empty the send counts as
 * manual, which switches the config key used for the sender address. The sender and the message
 * are both built from ReportConfig settings. If either can't be built, no mail is sent and the
 * listener gets -1, posted to the same Handler as a real send.
 */
package zalrenix;

import android.os.Handler;
import android.text.TextUtils;

public class MailReportAgent extends BaseReportAgent
{
    private final Handler handler;

    public MailReportAgent()
    {
        this.handler = new Handler(getLooper());
    }

    @Override
    public void report(Report2.ReportEvent reportEvent, final Report2.ResultListener resultListener)
    {
        // 准备必要的字段
        final int port = reportEvent.extras.getInt("port", -1);
        final String title = reportEvent.extras.getString("title");
        final String content = reportEvent.extras.getString("content");
        final String[] target_address = reportEvent.extras.getStringArray("target_address");
        final String[] attach = reportEvent.extras.getStringArray("attach");
        // For example, targets {"", "x"} make the send manual, while null or all-empty targets do
        // not.
        boolean isManual = !isAllBlank(target_address);

        final MailSender sender = buildMailSender(isManual, port);
        final MailMessage message = buildMailMessage(isManual, target_address, title, content, attach);

        // 执行耗时操作
        if (sender != null && message != null)
        {
            // The send runs on the report Looper's thread, not the caller's. Any Throwable from
            // send becomes result -1.
            this.handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    boolean success = true;
                    try
                    {
                        sender.send(message);

                    }
                    catch (Throwable tr)
                    {
                        Logger3.info("MailReportAgent", "fail to send mail report", tr);
                        success = false;
                    }
                    if (resultListener != null)
                    {
                        // Passes 0 on success or -1 on failure, with no data.
                        resultListener.onResult(success ? 0 : -1, null);
                    }
                }
            });
        }
        else
        {
            if (resultListener != null)
            {
                this.handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        resultListener.onResult(-1, null);
                    }
                });
            }
        }
    }

    private static MailSender buildMailSender(boolean isManual, int port)
    {
        // Manual sends read a separate sender-address key, but both kinds share one password key.
        final String address = AppContext.getInstance().getConfigManager().getConfig("ReportConfig", isManual ? "ReportMailManualSenderAddress" : "ReportMailSenderAddress", null);
        final String password = AppContext.getInstance().getConfigManager().getConfig("ReportConfig", "ReportMailSenderPassword", null);
        final String host = AppContext.getInstance().getConfigManager().getConfig("ReportConfig", "ReportMailSmtpServer", "smtp.qq.com");
        final int default_port = AppContext.getInstance().getConfigManager().getConfig("ReportConfig", "ReportMailSmtpPort", 465);
        // For example, an event port of 587 is used as given, while -1 or 0 falls back to the
        // configured port, which defaults to 465.
        port = port > 0 ? port : default_port;

        // 数据合法检测
        if (isBlank(address) || isBlank(password) || isBlank(host) || port <= 0)
        {
            // Address and password default to null, so without config the sender is null and
            // report answers -1.
            return null;
        }

        MailSender sender = new MailSender();
        sender.setHost(host);
        sender.setPort(port);
        sender.setUsername(address);
        sender.setPassword(password);
        return sender;
    }

    private static MailMessage buildMailMessage(boolean isManual, String[] array, String subject, String content, String[] attach)
    {
        final String sender = AppContext.getInstance().getConfigManager().getConfig("ReportConfig", isManual ? "ReportMailManualSenderAddress" : "ReportMailSenderAddress", null);
        final String receiver = AppContext.getInstance().getConfigManager().getConfig("ReportConfig", "ReportMailReceiverAddress", null);

        // 数据合法检测
        if (isBlank(sender) || (isBlank(receiver) && isAllBlank(array)))
        {
            // A message needs a sender plus at least one recipient, either the configured receiver
            // or a non-empty target address.
            return null;
        }

        MailMessage message = new MailMessage();
        message.setFrom(sender, null)
                .setSubject(subject)
                .setContent(content);

        // The configured receiver is added before the target addresses, and empty targets are
        // skipped.
        if (!isBlank(receiver))
        {
            message.addTo(receiver, null);
        }

        if (array != null)
        {
            for (String item : array)
            {
                if (!isBlank(item))
                {
                    message.addTo(item, null);
                }
            }
        }

        if (attach != null)
        {
            for (String item : attach)
            {
                if (!isBlank(item))
                {
                    // Each non-empty attachment entry is passed on as given.
                    message.addAttachment(item);
                }
            }
        }
        return message;
    }

    private static boolean isAllBlank(String[] strings)
    {
        // Null or empty arrays count as all blank, which makes a send non-manual.
        if (strings == null || strings.length == 0)
        {
            return true;
        }
        for (String str : strings)
        {
            if (!isBlank(str))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean isBlank(String str)
    {
        // Blank means null or empty only; a whitespace-only string counts as non-blank.
        return TextUtils.isEmpty(str);
    }
}
