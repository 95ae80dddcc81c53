// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.comm.constants;

public enum LoginType { Unknow, QQ, WeiXin }
