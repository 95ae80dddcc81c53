/*
 * Maps a playback status to one fixed action and sub-action pair and sends that record at once
 * through BizReportManager.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public final class PlayReportHelper
{
    public static void reportByStatus(int status)
    {
        switch (status)
        {
            // Statuses 17 and 18 send the same record, and any status outside 17 to 20 sends
            // nothing.
            case 17:
            case 18:
                reportEvent("307", "27");
                break;
            case 19:
                reportEvent("28", "7");
                break;
            case 20:
                reportEvent("1200", "38");
                break;
            default:
                break;
        }
    }
    
    private static void reportEvent(String actionType, String subActionType)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(actionType, subActionType);
        BizReportManager.getInstance().reportV2(record);
    }
}
