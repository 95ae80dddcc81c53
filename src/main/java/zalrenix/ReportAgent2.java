/*
 * Handler contract that receives a report event together with a result listener.
 */
package zalrenix;

public abstract interface ReportAgent2 extends Report2
{
  public abstract void report(Report2.ReportEvent event, Report2.ResultListener listener);
}
