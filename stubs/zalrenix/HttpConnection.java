// Stand-in for the WNS SDK's http tunnel connection (Tencent, not served; the callers name it in zalrenix): the SDK
// drives a native http transport for the session; the stand-in opens none, so connect and send always fail.
package zalrenix;

public class HttpConnection implements NetworkChannel {
    private final TransportControl session;

    public HttpConnection(TransportControl session) {
        this.session = session;
    }

    @Override
    public boolean connect(String serverIp, int serverPort, String proxyIp, int proxyPort, int timeout, int mss) {
        return false;
    }

    @Override
    public boolean disconnect() {
        return true;
    }

    @Override
    public boolean start() {
        return true;
    }

    @Override
    public boolean stop() {
        return true;
    }

    @Override
    public void wakeUp() {
    }

    @Override
    public boolean isSendDone(int seq) {
        return false;
    }

    @Override
    public String getServerIP() {
        return null;
    }

    @Override
    public int getServerPort() {
        return 0;
    }

    @Override
    public boolean SendData(byte[] data, int seq, int sendTimeout, int recvTimeout) {
        return false;
    }

    @Override
    public boolean PostMessage(int what, Object obj, int delay, WnsEventListener listener) {
        return false;
    }

    /** 2 is the http protocol of the session's server profile. */
    @Override
    public int getConnectionType() {
        return 2;
    }
}
