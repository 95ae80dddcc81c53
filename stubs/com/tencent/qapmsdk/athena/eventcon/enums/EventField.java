// Stand-in for the QAPM SDK's EventField (Tencent, not served): the fields EventCon.applyField takes.
package com.tencent.qapmsdk.athena.eventcon.enums;

public enum EventField {
    APP,
    APP_CHANNEL_INSTALL,
    APP_CHANNEL_OPEN,
    UPLOAD_STRATEGY,
    UPLOAD_CRON_PERIOD,
    UPLOAD_REALTIME_PERIOD,
    FLAG,
    LABEL
}
