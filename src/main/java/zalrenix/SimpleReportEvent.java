/*
 * Declares a report event type with no fields or behavior beyond Report2.ReportEvent.
 */
package zalrenix;

public class SimpleReportEvent extends Report2.ReportEvent {
}
