// Stand-in for the WNS base library's NetworkType (Tencent, not served): the kinds of network the device is on.
package com.tencent.base.os.info;

public enum NetworkType { NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, ETHERNET, OTHERS }
