package zalrenix;

import org.apache.http.Header;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.impl.DefaultConnectionReuseStrategy;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;

/**
 * Keeps a connection for reuse as the response allows, except when the request itself asked to
 * close it (the downloader's keep-alive strategy sets that header per host).
 */
public class KeepAliveReuseStrategy extends DefaultConnectionReuseStrategy {
    @Override
    public boolean keepAlive(HttpResponse response, HttpContext context) {
        Object request = context == null ? null : context.getAttribute(ExecutionContext.HTTP_REQUEST);
        if (request instanceof HttpRequest) {
            Header connection = ((HttpRequest) request).getFirstHeader(HTTP.CONN_DIRECTIVE);
            if (connection != null && HTTP.CONN_CLOSE.equalsIgnoreCase(connection.getValue())) {
                return false;
            }
        }
        return super.keepAlive(response, context);
    }
}
