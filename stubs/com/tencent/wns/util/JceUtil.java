// Stand-in for the WNS SDK's JceUtil (Tencent, not served): the older name of JceUtils.
package com.tencent.wns.util;

public class JceUtil extends JceUtils {
}
