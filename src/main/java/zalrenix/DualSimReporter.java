/*
 * Records a dual-SIM message as action 399380 through ActionRecorder. The singleton built lazily
 * in getInstance keeps the query factory and report service, but the static report method uses
 * neither.
 */
package zalrenix;

import pelmelix.common.gourd.GourdEnv;
import pelmelix.common.gourd.vine.IActionReportService;

public class DualSimReporter
{
  private static DualSimReporter instance = null;
  private DualSimQueryFactory factory = null;
  private IActionReportService reportService = null;
  
  private DualSimReporter()
  {
    this.factory = DualSimQueryFactory.getInstance();
    this.reportService = GourdEnv.getInstance().getService(IActionReportService.class);
  }
  
  public static DualSimReporter getInstance()
  {
    if (instance == null) {
      synchronized (DualSimReporter.class)
      {
        if (instance == null) {
          instance = new DualSimReporter();
        }
      }
    }
    return instance;
  }
  
  public static void report(String message)
  {
    ActionRecorder.getInstance().record(399380, message);
  }
}
