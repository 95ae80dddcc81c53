package zalrenix;

import pelmelix.common.gourd.vine.IActionReportService;

/**
 * Action reports of the card SDK's plugins, logged.
 */
public final class GourdActionReportService implements IActionReportService {
    @Override
    public void rtStrData(int actionId, String data) {
        Logger9.info("GourdActionReport", "action " + actionId + ": " + data);
    }
}
