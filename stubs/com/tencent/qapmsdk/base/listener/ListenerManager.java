// Stand-in for the QAPM SDK's ListenerManager (Tencent, not served): listeners the app registered (none unless set).
package com.tencent.qapmsdk.base.listener;

public class ListenerManager {
    public static IAnrListener anrListener;
}
