// Stand-in for the Beacon reporting SDK's UserAction (Tencent, not served): records nothing; no QIMEI is ever issued
// (that needs Beacon's server), so getQIMEI answers "" as the SDK does before it has one.
package com.tencent.beacon.event;

public class UserAction {
    public static void setUserID(String userId) {
    }

    public static String getQIMEI() {
        return "";
    }
}
