// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.vine;

public interface IActionReportService {
    void rtStrData(int actionId, String data);
}
