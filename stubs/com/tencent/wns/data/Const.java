// Stand-in for the WNS SDK's Const (Tencent, not served): business types and the action names the app and the WNS service share.
package com.tencent.wns.data;

public class Const {
    public enum BusinessType {
        SIMPLE, IM
    }

    public static final class LocalAction {
        public static final String PUSH_RECEIVED = "wns.push.received";
        public static final String DETECT_NET = "wns.detect.net";
    }

    public static final class Broadcast {
        public static final String ACTION_NEW_PUSH = "com.tencent.wns.action.NEW_PUSH";
    }
}
