/*
 * Declares a report event type that adds nothing to Report2.ReportEvent.
 */
package zalrenix;

public class ReportEventPlaceholder extends Report2.ReportEvent {
}
