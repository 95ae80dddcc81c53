package zalrenix;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedLatencyInfo;
import com.tencent.wns.session.RecentlyServerData;
import com.tencent.wns.session.ServerProfile;
import com.tencent.wns.speedtest.SpeedTest;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

public class IpScoreTester {
    private String serverIp = "";
    private short serverPort = (short) 80;
    private long startTime = 0;

    private long connectTimeout = 30000;
    private long readTimeout = 20000;
    private long maxResponseSize = 10485760;
    private int echoSize = 8;
    private int lengthFieldOffset = 4;
    private int maxReadRetries = 3;
    private int uploadBufferSize = 102400;
    private int downloadBufferSize = 102400;

    private String getNetworkKey() {
        String network = null;
        if (NetworkUtil.isWifi()) {
            network = NetworkUtil.getWifiBssid();
        } else if (NetworkUtil.isMobile()) {
            network = AccountUtils.getMobileNetworkKey();
        } else if (NetworkUtil.isEthernet()) {
            network = "ethernet";
        } else {
            Logger3.info("ScoreTest", "Network(" + NetworkUtil.getNetworkType() + ") is unkown,so donot save recently IP");
        }
        if ("00:00:00:00:00:00".equals(network)) {
            return null;
        }
        return network;
    }

    public void startTest(long startTime) {
        this.startTime = startTime;
        ArrayList<WnsReportTestIpInfo> testInfos = new ArrayList();
        Iterator iterator = ConfigManager.a().f().a().iterator();
        boolean[] isIgnores = new boolean[]{false, false, false, false};
        while (iterator.hasNext()) {
            ServerAddress serverAddress = (ServerAddress) iterator.next();
            if (serverAddress.apn < isIgnores.length && !isIgnores[serverAddress.apn]) {
                isIgnores[serverAddress.apn] = true;
                WnsReportTestIpInfo testInfo = new WnsReportTestIpInfo();
                testInfo.setRetCmd((short) 0);
                testInfo.setIp(ByteUtils.bytesToIntLE(ByteUtils.ipStringToBytes(serverAddress.getIp())));
                testInfo.setPort((short) serverAddress.getPort());
                testInfo.latencyInfo = new WnsSpeedLatencyInfo(0, 0, 0, 0);
                testInfos.add(testInfo);
            }
        }
        String network = getNetworkKey();
        if (network == null) {
            Logger3.error("ScoreTest", "get RecentlyServerProfile key == null!!!");
        } else {
            Logger3.info("ScoreTest", "get RecentlyServerProfile key = " + network);
            ServerProfile recentlyProfile = null;
            RecentlyServerData serverData = RecentlyServerStore.getInstance().getRecentlyServerData(network);
            if (serverData != null) {
                recentlyProfile = serverData.getRecentlyTcpServerProfile();
            }
            if (recentlyProfile != null) {
                this.serverIp = recentlyProfile.getServerIP();
                int recentlyServerProfileIp = ByteUtils.bytesToIntLE(ByteUtils.ipStringToBytes(this.serverIp));
                this.serverPort = (short) recentlyProfile.getServerPort();
                boolean isContains = false;
                Iterator iterator2 = testInfos.iterator();
                while (iterator2.hasNext()) {
                    WnsReportTestIpInfo info = (WnsReportTestIpInfo) iterator2.next();
                    if (info != null && info.ip == recentlyServerProfileIp) {
                        isContains = true;
                        break;
                    }
                }
                if (!isContains) {
                    WnsReportTestIpInfo testInfo = new WnsReportTestIpInfo();
                    testInfo.setRetCmd((short) 0);
                    testInfo.setIp(recentlyServerProfileIp);
                    testInfo.setPort(this.serverPort);
                    testInfo.latencyInfo = new WnsSpeedLatencyInfo(0, 0, 0, 0);
                    testInfos.add(testInfo);
                }
            }
            final ArrayList<WnsReportTestIpInfo> arrayList = testInfos;
            ExecutorHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    Iterator iterator;
                    WnsReportTestIpInfo info;
                    Logger3.warn("ScoreTest", "ScoreTest begin size = " + arrayList.size());
                    iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        info = (WnsReportTestIpInfo) iterator.next();
                        try {
                            IpScoreTester.this.testServer(info, IpScoreTester.this.buildEchoRequest());
                        } catch (Exception e) {
                            Logger3.warn("ScoreTest", "speed test fail");
                        }
                    }
                    boolean isNeedSave = false;
                    String result = "scrore test result : ";
                    int testNum = 0;
                    Iterator iterator2 = arrayList.iterator();
                    long testCost = IpScoreTester.this.connectTimeout + IpScoreTester.this.readTimeout;
                    long recentlyServerProfileCost = IpScoreTester.this.connectTimeout + IpScoreTester.this.readTimeout;
                    String recentlyServerProfileIp = IpScoreTester.this.serverIp;
                    short port = IpScoreTester.this.serverPort;
                    while (iterator2.hasNext()) {
                        WnsReportTestIpInfo item = (WnsReportTestIpInfo) iterator2.next();
                        testNum++;
                        long cost = ((item.getLatencyInfo().getConect() + item.getLatencyInfo().getUpstream()) + item.getLatencyInfo().getDownstram());
                        result = (result + "NO." + testNum + ": ip = " + ByteUtils.intToIpStringBE(item.ip) + ",port = " + item.port + ",timecost = " + cost + "ms;");
                        if (item.getRetCmd() == (short) 1) {
                            if (cost < testCost) {
                                recentlyServerProfileIp = ByteUtils.intToIpStringBE(item.ip);
                                port = item.port;
                                testCost = cost;
                            }
                            if (IpScoreTester.this.serverIp.equals(ByteUtils.intToIpStringBE(item.ip))) {
                                recentlyServerProfileCost = cost;
                            }
                        }
                    }
                    // Switch only when the fastest server beats the recent one by more than 100 ms
                    if (recentlyServerProfileCost - testCost > 100) {
                        isNeedSave = true;
                    }
                    String key;
                    if (isNeedSave) {
                        key = IpScoreTester.this.getNetworkKey();
                        if (key == null) {
                            Logger3.error("ScoreTest", "save RecentlyServerProfile key == null!!!");
                            return;
                        }
                        Logger3.info("ScoreTest", "save RecentlyServerProfile key = " + key);
                        RecentlyServerStore recentlyStore = RecentlyServerStore.getInstance();
                        RecentlyServerData data = recentlyStore.getRecentlyServerData(key);
                        if (data != null) {
                            ServerProfile profile = data.getRecentlyTcpServerProfile();
                            if (profile != null) {
                                profile.setServerIP(recentlyServerProfileIp);
                                profile.setmServerPort(port);
                                profile.setServerType(8);
                                data.setRecentlyTcpServerProfile(profile);
                                recentlyStore.putRecentlyServerData(key, data);
                            } else {
                                isNeedSave = false;
                            }
                        } else {
                            isNeedSave = false;
                        }
                    }
                    key = result;
                    IpScoreTester.this.reportResult(isNeedSave, result);
                    Logger3.warn("ScoreTest", "ScoreTest end and report " + key);
                }
            });
        }
    }

    private boolean testServer(WnsReportTestIpInfo info, byte[] reqData) {
        SpeedTest.TestState testState = SpeedTest.TestState.UNKNOW;
        Socket socket = new Socket();
        if (reqData == null) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException e) {
                    Logger3.info("ScoreTest", "close socket fail", e);
                }
            }
            return false;
        }
        try {
            try {
                String ip = ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip));
                Logger3.info("ScoreTest", "score test IP = " + ip + " port = " + info.port);
                long connTime = System.currentTimeMillis();
                InetSocketAddress endpoint;
                if (info.ip != 0) {
                    if (isIpv4Address(ip)) {
                        endpoint = new InetSocketAddress(InetAddress.getByAddress(ByteUtils.intToBytes(info.ip)), info.port);
                    } else {
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (IOException closeError) {
                                Logger3.info("ScoreTest", "close socket fail", closeError);
                            }
                        }
                        return false;
                    }
                } else {
                    endpoint = new InetSocketAddress(InetAddress.getByName(info.domain), info.port);
                }
                testState = SpeedTest.TestState.CONNECT;
                socket.connect(endpoint, (int) this.connectTimeout);
                info.latencyInfo.conect = System.currentTimeMillis() - connTime;
                socket.setSoTimeout((int) this.readTimeout);
                OutputStream outToServer = socket.getOutputStream();
                testState = SpeedTest.TestState.WRITE;
                long upstreamStartTime = System.currentTimeMillis();
                outToServer.write(reqData);
                outToServer.flush();
                info.latencyInfo.upstream = System.currentTimeMillis() - upstreamStartTime;
                byte[] echoBytes = new byte[this.echoSize];
                InputStream inFromServer = socket.getInputStream();
                int retryCount = 0;
                int totalLen = 0;
                long startTime = System.currentTimeMillis();
                // Read the fixed-size header first
                do {
                    testState = SpeedTest.TestState.READ;
                    int count = inFromServer.read(echoBytes, totalLen, this.echoSize - totalLen);
                    info.latencyInfo.accepy = System.currentTimeMillis() - startTime;
                    if (count < 0 || retryCount > this.maxReadRetries) {
                        Logger3.error("ScoreTest", "handleRead read package length = " + count);
                        info.setRetCmd((short) -1002);
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (IOException closeError) {
                                Logger3.info("ScoreTest", "close socket fail", closeError);
                            }
                        }
                        return false;
                    }
                    if (count == 0) {
                        retryCount++;
                    }
                    totalLen += count;
                } while (totalLen < this.echoSize);
                if (!isWnsResponse(echoBytes)) {
                    info.setRetCmd((short) -1002);
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException closeError) {
                            Logger3.info("ScoreTest", "close socket fail", closeError);
                        }
                    }
                    return false;
                }
                int expectedRespSize = ByteUtils.bytesToIntAt(echoBytes, this.lengthFieldOffset);
                if (expectedRespSize > this.maxResponseSize) {
                    info.setRetCmd((short) -1005);
                    if (socket != null) {
                        try {
                            socket.close();
                        } catch (IOException closeError) {
                            Logger3.info("ScoreTest", "close socket fail", closeError);
                        }
                    }
                    return false;
                }
                byte[] downloadBytes = new byte[expectedRespSize];
                System.arraycopy(echoBytes, 0, downloadBytes, 0, totalLen);
                // Read the rest of the packet announced in the header
                do {
                    int count = inFromServer.read(downloadBytes, totalLen, expectedRespSize - totalLen);
                    if (count < 0 || retryCount > this.maxReadRetries) {
                        Logger3.error("ScoreTest", "handleRead read package length = " + count);
                        info.setRetCmd((short) -1002);
                        if (socket != null) {
                            try {
                                socket.close();
                            } catch (IOException closeError) {
                                Logger3.info("ScoreTest", "close socket fail", closeError);
                            }
                        }
                        return false;
                    }
                    if (count == 0) {
                        retryCount++;
                    }
                    totalLen += count;
                } while (totalLen < expectedRespSize);
                info.latencyInfo.downstram = System.currentTimeMillis() - startTime;
                info.setRetCmd((short) 1);
                if (socket != null) {
                    socket.close();
                    socket = null;
                }
                return true;
            } catch (UnknownHostException e) {
                info.setRetCmd((short) -1007);
                Logger3.info("ScoreTest", "IP:" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        Logger3.info("ScoreTest", "close socket fail", closeError);
                    }
                }
                return false;
            } catch (SocketTimeoutException e) {
                info.setRetCmd((short) -1003);
                Logger3.info("ScoreTest", "IP:" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        Logger3.info("ScoreTest", "close socket fail", closeError);
                    }
                }
                return false;
            } catch (SocketException e) {
                setRetCodeForState(info, testState);
                Logger3.info("ScoreTest", "IP:" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        Logger3.info("ScoreTest", "close socket fail", closeError);
                    }
                }
                return false;
            } catch (IOException e) {
                setRetCodeForState(info, testState);
                Logger3.info("ScoreTest", "IP:" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        Logger3.info("ScoreTest", "close socket fail", closeError);
                    }
                }
                return false;
            } catch (Exception e) {
                info.setRetCmd((short) 0);
                Logger3.info("ScoreTest", "IP:" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        Logger3.info("ScoreTest", "close socket fail", closeError);
                    }
                }
                return false;
            } catch (OutOfMemoryError e) {
                info.setRetCmd((short) -1002);
                Logger3.info("ScoreTest", "IP:" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException closeError) {
                        Logger3.info("ScoreTest", "close socket fail", closeError);
                    }
                }
                return false;
            }
        } catch (Throwable th) {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException closeError) {
                    Logger3.info("ScoreTest", "close socket fail", closeError);
                }
            }
            throw th;
        }
    }

    private byte[] buildEchoRequest() {
        return new EchoRequest(this.startTime, (int) ConfigManager.a().e().a("IPScoreEchoRequestSize", 1000L)).encode(0L, true);
    }

    public boolean isIpv4Address(String ipAddr) {
        return ipAddr.matches("((2[0-4]\\d|25[0-5]|[01]?\\d\\d?)\\.){3}(2[0-4]\\d|25[0-5]|[01]?\\d\\d?)");
    }

    // A valid response starts with "WNS\0"
    private boolean isWnsResponse(byte[] reqData) {
        boolean isWns = false;
        if (reqData != null) {
            String header = new String(reqData).substring(0, 4).toUpperCase();
            if (!(reqData == null || header.charAt(0) != 'W' || header.charAt(1) != 'N' || header.charAt(2) != 'S' || header.charAt(3) != '\u0000')) {
                isWns = true;
            }
        }
        return isWns;
    }

    private void setRetCodeForState(WnsReportTestIpInfo info, SpeedTest.TestState testState) {
        switch (testState) {
            case CONNECT:
                info.setRetCmd((short) -1003);
                return;
            case WRITE:
                info.setRetCmd((short) -1001);
                return;
            case READ:
                info.setRetCmd((short) -1002);
                return;
            default:
                info.setRetCmd((short) 0);
                return;
        }
    }

    private void reportResult(boolean isNeedSave, String result) {
        int isSave = isNeedSave ? 571 : 0;
        ReportData report = ReportManager3.getInstance().createReportData();
        report.setValue(10, "wns.internal.iptest");
        report.setValue(15, this.serverIp);
        report.setValue(16, Short.valueOf(this.serverPort));
        report.setValue(9, Long.valueOf(this.startTime));
        report.setValue(11, Integer.valueOf(isSave));
        report.setValue(17, result);
        ReportManager3.getInstance().addReport(report);
        ReportManager3.getInstance().saveReports();
        ReportManager3.getInstance().uploadReports();
    }
}
