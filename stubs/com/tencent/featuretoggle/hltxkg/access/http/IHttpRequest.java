// Stand-in for the Halley network SDK's IHttpRequest (Tencent, not served): a(name, value) adds a header, a(int) sets the timeout in
// milliseconds, a(boolean) whether redirects are followed.
package com.tencent.featuretoggle.hltxkg.access.http;

public interface IHttpRequest {
    void a(String name, String value);

    void a(int timeoutMillis);

    void a(boolean followRedirects);
}
