// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.httpproxy.api;

public interface ITimecostReport {
    String getCDNID();
    int syncTime();
    int getvinfo();
    int getkey();
    int getTS(int index);
    int getM3U8();
}
