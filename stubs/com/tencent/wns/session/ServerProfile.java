// Stand-in for the WNS SDK's ServerProfile (Tencent, not served): one server address that a WNS session
// connects to: host/IP, port, optional proxy, protocol (1 TCP, 2 HTTP) and the server type that chose it.
package com.tencent.wns.session;

public class ServerProfile {
    private String serverIP;
    private int serverPort;
    private String proxyIP;
    private int proxyPort;
    private int protocol;
    private int serverType;

    public ServerProfile(String serverIP, int serverPort, int protocol, int serverType) {
        this(serverIP, serverPort, null, 0, protocol, serverType);
    }

    public ServerProfile(String serverIP, int serverPort, String proxyIP, int proxyPort, int protocol, int serverType) {
        this.serverIP = serverIP;
        this.serverPort = serverPort;
        this.proxyIP = proxyIP;
        this.proxyPort = proxyPort;
        this.protocol = protocol;
        this.serverType = serverType;
    }

    public String getServerIP() { return serverIP; }

    public void setServerIP(String serverIP) { this.serverIP = serverIP; }

    public int getServerPort() { return serverPort; }

    public void setServerPort(int serverPort) { this.serverPort = serverPort; }

    public void setmServerPort(int serverPort) { this.serverPort = serverPort; }

    public String getProxyIP() { return proxyIP; }

    public void setProxyIP(String proxyIP) { this.proxyIP = proxyIP; }

    public int getPorxyPort() { return proxyPort; }

    public void setPorxyPort(int proxyPort) { this.proxyPort = proxyPort; }

    public int getProtocol() { return protocol; }

    public void setProtocol(int protocol) { this.protocol = protocol; }

    public int getServerType() { return serverType; }

    public void setServerType(int serverType) { this.serverType = serverType; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ServerProfile)) {
            return false;
        }
        ServerProfile p = (ServerProfile) o;
        return serverPort == p.serverPort && protocol == p.protocol && String.valueOf(serverIP).equals(String.valueOf(p.serverIP))
                && proxyPort == p.proxyPort && String.valueOf(proxyIP).equals(String.valueOf(p.proxyIP));
    }

    @Override
    public int hashCode() {
        return String.valueOf(serverIP).hashCode() * 31 + serverPort * 7 + protocol;
    }

    @Override
    public String toString() {
        return "ServerProfile[" + serverIP + ":" + serverPort + ", proxy=" + proxyIP + ":" + proxyPort
                + ", protocol=" + protocol + ", type=" + serverType + "]";
    }
}
