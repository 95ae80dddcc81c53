package zalrenix;

/**
 * Mail report request: extras carry "target_address", "title", "content" and optional "attach"/"port";
 * LogReporter routes it to MailReportAgent.
 */
public class MailRequest extends Report2.ReportEvent {
}
