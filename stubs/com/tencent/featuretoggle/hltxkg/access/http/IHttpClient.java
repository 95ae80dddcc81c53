// Stand-in for the Halley network SDK's IHttpClient (Tencent, not served): a(url, body) makes a POST request, a(request) sends it.
package com.tencent.featuretoggle.hltxkg.access.http;

public interface IHttpClient {
    IHttpRequest a(String url, byte[] body);

    IHttpResponse a(IHttpRequest request);
}
