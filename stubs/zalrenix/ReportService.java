// Stand-in for the KingCard / TMS dual-SIM SDK's ReportService (Tencent, not served): event reporting interface looked up via ServiceLocator.
package zalrenix;

public interface ReportService {
    void report(int eventId, String value);
}
