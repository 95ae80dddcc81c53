// Stand-in for the Halley network SDK's IHttpResponse (Tencent, not served): a() error code (0 sent), b() HTTP status, c() body.
package com.tencent.featuretoggle.hltxkg.access.http;

public interface IHttpResponse {
    int a();

    int b();

    byte[] c();
}
