/*
 * Holds shared singleton report definition objects as public constants.
 */
package zalrenix;

import EVBEBEX.DC00617;
import EVBEBEX.DC00719;
import EVBEBEX.LogicReportDefineFloating;
import EVBEBEX.LogicReportDefineRedpoint;

public class ReportDefines
{
    public static final DC00617 dc00617Define = new DC00617();
    public static final DC00719 dc00719Define = new DC00719();
    //红点
    public static final LogicReportDefineRedpoint redpointDefine = new LogicReportDefineRedpoint();
    /**
     * RedPointId is not a separate instance but a second name for redpointDefine, so both refer to
     * the same object.
     */
    public static final LogicReportDefineRedpoint RedPointId = redpointDefine;
    //浮窗
    public static final LogicReportDefineFloating floatingDefine = new LogicReportDefineFloating();
}
