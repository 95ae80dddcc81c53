/*
 * Runs a network speed test against a list of server endpoints and records, for each one, latency
 * figures and a result code. startTest checks the saved time and outcome of the last test to
 * decide whether ReportManager2 should request a test. testSpeed turns the supplied IP list into
 * report records and, on an executor thread, runs testIp for each record before passing all
 * records to reportTestResult. testIp tries a raw TCP exchange that expects a WNS header, then an
 * HTTP POST sent directly, then one sent through the system proxy, and stops at the first success.
 * Timeouts refreshed from ConfigTable, the last mobile signal reading and the persisted last-test
 * time and success flag are shared across calls.
 */
package com.tencent.wns.speedtest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.jce.QMF_SERVICE.WnsReportTestIpInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedLatencyInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsSpeedTestIpInfo;

import zalrenix.Global;
import zalrenix.ByteUtils;
import zalrenix.ExecutorHolder;
import zalrenix.NetworkUtil;
import zalrenix.ConfigTable;
import zalrenix.Logger7;
import zalrenix.ReportManager2;
import zalrenix.BufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SpeedTest {
	
	/**
	 * Payload for every attempt. Because it is empty, the TCP test writes nothing before reading
	 * and the HTTP request carries Content-Length 0.
	 */
	static byte[] emptyBytes = {};

	private static SpeedTest instance = null;
	
	/**
	 * Synchronized, so concurrent first calls build only one instance; this matters because the
	 * constructor registers a telephony listener.
	 */
	public static synchronized SpeedTest getInstance() {
		if(instance == null) {
			instance = new SpeedTest();
		}
		return instance;
	}
	
	/**
	 * Needs Global's context to be set. A missing saved time restores as 0, which makes the first
	 * isTestExpired call return true; a missing result restores as true.
	 */
	public SpeedTest() {
		
		telephonyManager = (TelephonyManager) Global.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
		
		SharedPreferences preference = Global.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		lastTestTime = preference.getLong(prefsDateKey, 0);
		lastTestSuccess = preference.getBoolean(prefsResultKey, true);
	}

	/**
	 * InProgress makes startTest ignore new requests until updateTaskState changes the state.
	 */
	public enum TaskState {
		NotDone,
		InProgress,
		Done,
	}
	
	/**
	 * Phase reached inside one socket attempt; applyStateResult turns it into a result code when a
	 * SocketException or IOException interrupts that phase.
	 */
	public enum TestState {
		UNKNOW,
		CONNECT,
		WRITE,
		READ,
	}

	String tag = SpeedTest.class.getName();
	
	private long connectTimeout = 30 * 1000; // tcp connect 超时时间
	
	private long requestTimeout = 20 * 1000; // 数据收发超时时间
	
	/**
	 * Upper bound on a declared packet length; testSpeed replaces it from config, with a 2 MB
	 * fallback.
	 */
	private long maxPacketSize = 10 * 1024 * 1024; // 数据包最大长度-默认10M
	
	/**
	 * The length field at offset 4 and the client IP at offset 18 both lie inside this fixed
	 * header.
	 */
	private int headerSize = 26; // wns 包头长度
	
	private int lengthFieldOffset = 4; // 包头部包长数据的偏移量
	
	private int clientIpOffset = 18; // 包头部clientip数据的偏移量
	
	/**
	 * recvCount is checked before it is incremented and carries over from the header loop into the
	 * body loop, so four reads in total are accepted and a fifth fails with -1002.
	 */
	private int maxReadCount = 3; // 最大读包的次数
	
	private int receiveBufferSize = 100 * 1024; // 接收缓冲区长度
	
	private int sendBufferSize = 100 * 1024; // 发送缓冲区长度
	
	private int prefixSize = 8; // http 头部前缀
	
	/**
	 * readHttpResponse allocates prefixSize + maxHeaderSize = 224 bytes, and the first 8 of them
	 * decide whether the reply is HTTP.
	 */
	private int maxHeaderSize = 216; // http 头部最长长度
	
	// IP test interval
	String prefsName = "speed_test";
	String prefsDateKey = "speed_test_date";
	String prefsResultKey = "speed_test_date_result";
	public final String dateFormat = "yyyy-MM-dd";
	/**
	 * 24 hours in milliseconds; the default wait after a successful test.
	 */
	private long successReportInterval = 86400000L;
	/**
	 * One hour; the shorter wait before retrying after a failed test.
	 */
	private long failReportInterval = 3600000L;
	/**
	 * Volatile because updateTaskState writes it without holding the instance lock.
	 */
	private volatile TaskState taskState = TaskState.NotDone; 
	
	private int signalStrength = 0;
	
	private TelephonyManager telephonyManager = null;
	
	private PhoneStateListener signalListener = new PhoneStateListener() {
		
		@SuppressLint({ "NewApi" })
		@Override
		public void onSignalStrengthsChanged(SignalStrength signalStrength) {
			// Keeps the GSM reading so getSignalInfo can report it for non-Wi-Fi connections.
			SpeedTest.this.signalStrength = signalStrength.getGsmSignalStrength();
			super.onSignalStrengthsChanged(signalStrength);
		}
		
	};
	
	/**
	 * Below this SDK level the android.net.Proxy defaults are used; from this level on, the
	 * http.proxyHost and http.proxyPort system properties are used.
	 */
	private int proxyMinSdk = Build.VERSION_CODES.HONEYCOMB;
	
	private long lastTestTime = 0;
	
	private boolean lastTestSuccess = true;
	
	/**
	 * Has three outcomes: a running test only logs; an unexpired interval marks the task Done
	 * without a request; otherwise the task is marked InProgress and a request is sent. The state
	 * stays InProgress until updateTaskState is called.
	 */
	public synchronized void startTest(final long seq, byte apn) {
		if (taskState == TaskState.InProgress) {
			Logger7.info(tag, "ip list is testing");
		} else if (!isTestExpired()) {
			taskState = TaskState.Done;
			Logger7.info(tag, "ip test no time expired");
		} else {
			taskState = TaskState.InProgress;
			ReportManager2.getInstance().requestSpeedTest(seq, apn);
		}
	}
	
	
	public synchronized void testSpeed(final long seq, byte apn, ArrayList<WnsSpeedTestIpInfo> iplist) {
		
		// Reloads the limits on each call; a missing or non-positive value falls back. For
		// example, a MaxPacketSize of 0 becomes 2097152.
		ConfigTable table = ConfigManager.getInstance().getConfig();
		if(table != null) {
			connectTimeout = table.getLong("TestSpeedConnTime", 30000L);
			connectTimeout = connectTimeout > 0 ? connectTimeout : 30 * 1000;
			requestTimeout = table.getLong("TestSpeedReqTimeOut", 20000L);
			requestTimeout = requestTimeout > 0 ? requestTimeout : 20 * 1000;
			maxPacketSize = table.getLong("MaxPacketSize", 2097152L);
			maxPacketSize = maxPacketSize > 0 ? maxPacketSize : 2 * 1024 * 1024;
		}
		
		final ArrayList<WnsReportTestIpInfo> infos = new ArrayList<WnsReportTestIpInfo>();
		
		// An exception while building one record ends the loop, but the records already added are
		// still tested.
		try {
			for (WnsSpeedTestIpInfo ipInfo : iplist) {
				WnsReportTestIpInfo info = new WnsReportTestIpInfo();
				info.setRetCmd((short)0);
				info.setApn(apn);
				info.setDomain(ipInfo.getDomain());
				info.setIp(ipInfo.getIp());
				info.setPort(ipInfo.getPort());
				info.setSignal(getSignalInfo());
				info.latencyInfo = new WnsSpeedLatencyInfo(0L, 0L, 0L, 0L);
				infos.add(info);
			}
		} catch (Exception e) {
			Logger7.info(tag, "init WnsReportTestIpInfo fail", e);
		}
		
		// Empties the caller's list; each record already holds the domain, IP and port it needs.
		iplist.clear();
		
		// testSpeed returns at once and the instance lock is not held while the tests run; the
		// endpoints are tested one after another on the executor thread.
		ExecutorHolder.getExecutor().execute(new Runnable() {

			@Override
			public void run() {
				
				Log.i(tag, "speed test begin size = " + infos.size());
				
				// Each outcome is written into its own record, and an exception for one endpoint
				// does not stop the rest.
				for (WnsReportTestIpInfo info : infos) {
					try {
						testIp(info);
					} catch (Exception e) {
						Logger7.debug(tag, "speed test fail");
					}
				}
				
				Log.i(tag, "speed test end and report speed test result ");
				
				ReportManager2.getInstance().reportTestResult(seq, infos);
				
				// The list is emptied only after reportTestResult has returned.
				infos.clear();
			}
			
		});
				
	}
	
	/** 
	 * 测速，先TCP后HTTP（直连&代理）
	 * 
	 * @param info IP 相关信息，包含ip,domain,port等
	 */
	private void testIp(WnsReportTestIpInfo info) {
		
		// A later attempt runs only if the earlier one returned false, so the retCmd left in info
		// comes from the last attempt that ran.
		if (info == null) {
			return;
		}
		
		if (testTcp(info, getPayload())) {
			return;
		}
		
		if (testHttp(info, getPayload(), null)) {
			return;
		}
		
		if (testHttp(info, getPayload(), getProxy())) {
			return;
		}
	}
	
	/**
	 * Connects, writes sendData, reads a 26-byte header, rejects HTTP replies and non-WNS headers,
	 * then reads the rest of the declared length. Connect, write, first-read and total read times
	 * go into latencyInfo. It returns true and sets retCmd 1 only when the whole packet arrives.
	 */
	private boolean testTcp(WnsReportTestIpInfo info, byte[] sendData) {
		
		boolean result = false;
		
		TestState state = TestState.UNKNOW;
		
		Socket socket = new Socket();
		
		// A null payload closes the new socket and fails without touching info.
		if (sendData == null) {
			
			if (null != socket) {
				try {
					socket.close();
				} catch (IOException e) {
					Logger7.info(tag, "close socket fail", e);
				}
			}
			return result;
		}
		
		try {
			
			// The dotted text is used for logging and for choosing the endpoint below.
			String domain = ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip));
			Logger7.info(tag, "speed test IP = " + domain + " Domain = " + info.domain + " port = " + info.port);
			long start = System.currentTimeMillis();
			
			
			InetSocketAddress endpoint;
			// An IP of 0 means the domain is resolved. A non-zero IP is used directly only when
			// isEmpty accepts its text; any other case returns false with no code set, and finally
			// closes the socket.
			if (0 == info.ip) {
				endpoint = new InetSocketAddress(InetAddress.getByName(info.domain), info.port);
			}
			else if (isEmpty(domain)) {
				byte[] ips = ByteUtils.intToBytes(info.ip);
				endpoint = new InetSocketAddress(InetAddress.getByAddress(ips), info.port);
			}
			else {
				return false;
			}
			
			// The state is updated before each blocking step so that a catch block can charge the
			// failure to the right phase.
			state = TestState.CONNECT;
			socket.connect(endpoint, (int)connectTimeout);
			
			long connectTime = System.currentTimeMillis() - start;
			info.latencyInfo.conect = connectTime;
			
			// Reads that wait longer than this throw SocketTimeoutException, which gives -1003.
			socket.setSoTimeout((int)requestTimeout);
			long writeTime = 0;
			long readTime = 0;
			long readStart = 0;
			
			OutputStream output = socket.getOutputStream();
			InputStream input = null;
			state = TestState.WRITE;
			writeTime = System.currentTimeMillis();
			output.write(sendData);
			output.flush();
			info.latencyInfo.upstream = System.currentTimeMillis()  - writeTime;
			
			byte[] headData = new byte[headerSize];
			input = socket.getInputStream();
			int totalRecvLen = 0;
			int recvCount = 0;
			int tmp = 0;
			readStart = System.currentTimeMillis();
			do {
				state = TestState.READ;
				tmp = input.read(headData, totalRecvLen, headerSize - totalRecvLen);
				readTime = System.currentTimeMillis() - readStart;
				info.latencyInfo.accepy = readTime;
				// A negative tmp means the peer closed the stream.
				if (tmp < 0 || recvCount > maxReadCount) {
					Logger7.error(tag, "handleRead read package length = " + tmp);
					info.setRetCmd((short)-1002);
					return false;
				}
				++recvCount;
				totalRecvLen += tmp;
			} while (totalRecvLen < headerSize);
			
			// 收到的是 HTTP 响应而不是 WNS 包
			if (isHttpResponse(headData)) {
				info.setRetCmd((short)-1002);
				return false;
			}
			
			// WNS 包头错误
			if (!isWnsPacket(headData)) {
				info.setRetCmd((short)-1002);
				return false;
			}
			
			int packageLength = 0;
			// The declared length counts the header too, since the header bytes are copied into
			// buf first. For example, a length of 100 gives a 100-byte buf with 26 bytes already
			// filled and 74 left to read. A length below 26 makes the copy throw, and the generic
			// catch then sets code 0.
			packageLength = ByteUtils.bytesToIntAt(headData, lengthFieldOffset);
		
			if (packageLength > maxPacketSize)
			{
				info.setRetCmd((short)-1005);
				return false;
			}
			
			// The client IP is read from bytes 18 to 21 of the header.
			info.clientip = ByteUtils.bytesToIntAt(headData, clientIpOffset);
			
			// 包头已读入，继续读取剩余数据，读包次数累计计算
			byte[] buf = new byte[packageLength];
			System.arraycopy(headData, 0, buf, 0, totalRecvLen);
			boolean readBreak = false;
			do {
				tmp = input.read(buf, totalRecvLen, packageLength - totalRecvLen);
				if (tmp < 0 || recvCount > maxReadCount) {
					Logger7.error(tag, "handleRead read package length = " + tmp);
					info.setRetCmd((short)-1002);
					readBreak = true;
					break;
				}
				++recvCount;
				totalRecvLen += tmp;
			} while (totalRecvLen < packageLength);
			if (readBreak)
				return false;
			
			// Measured from the first header read, so downstram includes the time already recorded
			// in accepy.
			readTime = System.currentTimeMillis() - readStart;
			info.latencyInfo.downstram = readTime;
			info.setRetCmd((short)1);
			
			// Setting socket to null stops finally from closing it a second time.
			socket.close();
			socket = null;
			
			result = true;
			
		} catch (UnknownHostException e) {
			// Resolution failure gives -1007. UnknownHostException is a subclass of IOException,
			// so this catch must come before the IOException one.
			info.setRetCmd((short)-1007);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (SocketTimeoutException e) {
			// Covers both connect and read timeouts; a connect timeout gives the same code as a
			// CONNECT-phase SocketException.
			info.setRetCmd((short)-1003);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (SocketException e) {
			applyStateResult(info, state);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (IOException e) {
			applyStateResult(info, state);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (Exception e) {
			info.setRetCmd((short)0);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (OutOfMemoryError e) {
			// OutOfMemoryError is not an Exception, so it needs its own catch; the most likely
			// source is allocating buf up to maxPacketSize.
			info.setRetCmd((short)-1002);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} finally {
			if (null != socket) {
				try {
					socket.close();
				} catch (IOException e) {
					Logger7.info(tag, "close socket fail", e);
				}
			}
		}
		
		return result;
		
	} 

	private void applyStateResult(WnsReportTestIpInfo info, TestState state) {
		// CONNECT gives -1003, WRITE -1001, READ -1002; a failure before any phase began gives 0.
		switch (state) {
		case CONNECT:
			info.setRetCmd((short)-1003);
			break;
		case WRITE:
			info.setRetCmd((short)-1001);
			break;
		case READ:
			info.setRetCmd((short)-1002);
			break;
		default:
			info.setRetCmd((short)0);
			break;
		}
	}

	/**
	 * HTTP 方式测速，proxyAddress 为 null 时直连
	 */
	private boolean testHttp(WnsReportTestIpInfo info, byte[] sendData, ProxyAddress proxyAddress) {
		
		// Connects either to the proxy or to the server and sends the request from
		// buildHttpPacket; readHttpResponse then checks the reply. Success sets retCmd 2, which
		// tells it apart from the TCP success code 1.
		boolean result = false;
		
		TestState state = TestState.UNKNOW;
		
		Socket socket = new Socket();
		
		try {
			long start = System.currentTimeMillis();
			String address;
			if (null != proxyAddress) {
				Logger7.info(tag, "SendData open socket(HTTP) : mProxyIP = " + proxyAddress.host + " Domain = " + info.domain + " mProxyPort =" + proxyAddress.port);
				// Through a proxy, the server address is resolved only into text for the
				// x-online-host header, and the socket connects to the proxy host and port.
				address = info.ip != 0
						? InetAddress.getByAddress(ByteUtils.intToBytes(info.ip)).getHostAddress()
						: InetAddress.getByName(info.domain).getHostAddress();
				state = TestState.CONNECT;
				socket.connect(new InetSocketAddress(InetAddress.getByName(proxyAddress.host), proxyAddress.port), (int)connectTimeout);
			} else {
				String ipString = ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip));
				Logger7.info(tag, "SendData open socket(HTTP) : mServerIP = " + ipString + " Domain = " + info.domain + " mServerPort =" + info.port);
				InetAddress serverAddress;
				if (info.ip != 0) {
					// Direct connections follow the same IP-text rule as testTcp: returning here
					// sets no code.
					if (!isEmpty(ipString)) {
						return false;
					}
					serverAddress = InetAddress.getByAddress(ByteUtils.intToBytes(info.ip));
					address = serverAddress.getHostAddress();
				} else {
					serverAddress = InetAddress.getByName(info.domain);
					address = serverAddress.getHostAddress();
				}
				state = TestState.CONNECT;
				socket.connect(new InetSocketAddress(serverAddress, info.port), (int)connectTimeout);
			}
			info.latencyInfo.conect = System.currentTimeMillis() - start;
			
			socket.setSoTimeout((int)requestTimeout);
			// Both socket buffers are set to 100 KB.
			socket.setSendBufferSize(sendBufferSize);
			socket.setReceiveBufferSize(receiveBufferSize);
			
			OutputStream output = socket.getOutputStream();
			InputStream input = socket.getInputStream();
			byte[] packet = buildHttpPacket(sendData, address, info.port, proxyAddress).array();
			state = TestState.WRITE;
			long writeTime = System.currentTimeMillis();
			output.write(packet, 0, packet.length);
			output.flush();
			info.latencyInfo.upstream = System.currentTimeMillis() - writeTime;
			
			// Setting READ before readHttpResponse makes an I/O error inside it map to -1002; a
			// rejected reply has already had its own code set.
			state = TestState.READ;
			if (readHttpResponse(input, info) <= 0) {
				return false;
			}
			
			socket.close();
			socket = null;
			Logger7.info(tag, "SendData close socket (HTTP)");
			info.setRetCmd((short)2);
			
			result = true;
			
		} catch (UnknownHostException e) {
			info.setRetCmd((short)-1007);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (SocketTimeoutException e) {
			info.setRetCmd((short)-1003);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (SocketException e) {
			applyStateResult(info, state);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (IOException e) {
			applyStateResult(info, state);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (Exception e) {
			info.setRetCmd((short)0);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} catch (OutOfMemoryError e) {
			info.setRetCmd((short)-1002);
			Logger7.info(tag, "" + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) + " port = " + info.port, e);
			return result;
		} finally {
			if (null != socket) {
				try {
					socket.close();
				} catch (IOException e) {
					Logger7.info(tag, "close socket fail", e);
				}
			}
		}
		
		return result;
	}

	private byte[] getPayload()
	{
		return emptyBytes;
	}

	private static boolean isHttpResponse(final byte[] content) {
		return BufferUtil.isHttpResponse(content);
	}

	/**
	 * Can return null when no proxy is configured, because System.getProperty returns null for an
	 * unset key.
	 */
	public String getProxyHost() {
		String host = null;
        if (Build.VERSION.SDK_INT < proxyMinSdk) {
            host = Proxy.getDefaultHost();
        } else {
            host = System.getProperty("http.proxyHost");
        }
        return host;
	}
	
	/**
	 * Stays -1 when the property is missing or not numeric, since Integer.parseInt throws
	 * NumberFormatException for both.
	 */
	public int getProxyPort() {
		int port = -1;
        if (Build.VERSION.SDK_INT < proxyMinSdk) {
            port = Proxy.getDefaultPort();
        } else {
            final String portStr = System.getProperty("http.proxyPort");
            try {
                port = Integer.parseInt(portStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return port;
	}
	
	/**
	 * Non-static inner class, so it can only be created through a SpeedTest instance, as getProxy
	 * does.
	 */
	public class ProxyAddress {
		public String host;
		public int port;
		public ProxyAddress(String host, int port) {
			this.host = host;
			this.port = port;
		}
	}
	
	/**
	 * Returns null when NetworkUtil reports no proxy, so the third attempt in testIp then connects
	 * directly again.
	 */
	private ProxyAddress getProxy() {
		if (!NetworkUtil.isProxy()) {
			return null;
		}
    	return new ProxyAddress(getProxyHost(), getProxyPort());
	}
	
	private ByteBuffer buildHttpPacket(byte[] buffer, String domain, int port, ProxyAddress proxyAddress) {
		Logger7.debug(tag, "httpPack address = " + domain);
        // With a proxy, Host names the proxy and x-online-host carries the server address and
        // port; without one, Host carries the server address. With the empty payload, the header
        // ends in "Content-Length:0" followed by a blank line.
        final StringBuilder b = new StringBuilder();
        b.append("POST /upload HTTP/1.1\r\n");
        b.append("User-Agent: Mozilla/4.0\r\n");
        b.append("Connection");
        b.append(":");
        b.append("keep-alive");
        b.append("\r\n");
        b.append("Host");
        b.append(":");
        if (null != proxyAddress) {
            b.append(proxyAddress.host);

            b.append("\r\n");
            b.append("x-online-host");
            b.append(":");
            b.append(domain);
            b.append(":");
            b.append(port);
        } else {
            b.append(domain);
        }

        b.append("\r\n");
        b.append("Content-Length");
        b.append(":");
        b.append(buffer.length);
        b.append("\r\n\r\n");
        byte[] headData = b.toString().getBytes();
        // The buffer is sized exactly to the header plus payload, so after flip the array() that
        // testHttp takes holds the request and nothing else.
        ByteBuffer allData = ByteBuffer.allocate(headData.length + buffer.length);
        allData.put(headData);
        allData.put(buffer);

        allData.flip();
        return allData;
	}
	
	// 从服务器响应中读取 WNS 数据包
    private int readHttpResponse(final InputStream input, WnsReportTestIpInfo info) throws IOException {
    	// The first loop reads exactly prefixSize (8) bytes to tell an HTTP reply from other data;
    	// the second keeps reading into the 224-byte buffer until at least 216 bytes have arrived.
    	byte[] headData = new byte[maxHeaderSize + prefixSize];

        int dataLength = 0;

        int totalRecvLen = 0;
        long readStart = System.currentTimeMillis();
        do {
            int tmp = input.read(headData, totalRecvLen, prefixSize - totalRecvLen);
         
            totalRecvLen += tmp;
            info.latencyInfo.accepy = System.currentTimeMillis() - readStart;

            if (tmp < 0) {
                Logger7.warn(tag, "handleRead read package length = " + tmp);
                info.setRetCmd((short)-1002);
                return 0;
            }
        } while (totalRecvLen < prefixSize);

        final boolean isHttp = isHttpResponse(headData);
        if (isHttp) {
            do {
                int tmp = input.read(headData, totalRecvLen, (prefixSize + maxHeaderSize) - totalRecvLen);
                totalRecvLen += tmp;

                if (tmp < 0) {
                    Logger7.warn(tag, "handleRead read package length = " + tmp);
                    info.setRetCmd((short)-1002);
                    return 0;
                }
            } while (totalRecvLen < maxHeaderSize);

            // The header name is matched case-insensitively, and findSubarray returns the index
            // just past the colon, where parseIntAt starts.
            byte[] findData = "Content-Length:".getBytes();
            byte[] keyWord = new byte[findData.length];
            copyBytes(keyWord, 0, findData, 0, findData.length);
            int keyIndex = findSubarray(headData, keyWord);
            if (keyIndex < 0) {
                info.setRetCmd((short)-1005);
                Logger7.info(tag, "HTTP CONTENT : " + ByteUtils.bytesToStringLen(headData, headData.length > 512 ? 512 : headData.length));
                return 0;
            }

            // For example, "Content-Length: 42" followed by CR yields 42. A non-digit raises
            // NumberFormatException, which testHttp's generic catch turns into code 0.
            int fieldLen = parseIntAt(headData, keyIndex);
           

            byte[] seprator = new byte[] {};
            int dataLen = findSubarray(headData, seprator);
            dataLen -= lengthFieldOffset;

            // An offset outside the 224-byte buffer is rejected with -1005.
            if ((dataLen < 0) || ((prefixSize + maxHeaderSize) < dataLen)) {
                info.setRetCmd((short)-1005);
                return 0;
            }

            dataLength = readDataLength(headData, dataLen);
           

            // 校验包头里的接收数据长度和响应包里的一致
            if (fieldLen != dataLength) {
                info.setRetCmd((short)-1005);
                return 0;
            }

            // 提取 client ip
            if (headData.length >= (dataLen + clientIpOffset + 4)) {
            	info.clientip = ByteUtils.bytesToIntAt(headData, dataLen + clientIpOffset);
            }
            
            
            long readTime = System.currentTimeMillis() - readStart;
            info.latencyInfo.downstram = readTime;
            // A positive count signals success to testHttp; every failure path returns 0 after
            // setting its own code.
            return totalRecvLen;
        } else {
        	Logger7.warn(tag, "no http header");
        	// -1004 marks a reply whose first 8 bytes are not an HTTP response.
        	info.setRetCmd((short)-1004);
        	return 0;
        }
    }
	
	private int findSubarray(byte[] recvData, byte[] mask) {
        Logger7.debug(tag, "findFormByte recvData");
        boolean match = false;
        int length = mask.length;
        // Slides a window of the mask's length over recvData and returns the index just after the
        // first match, or -1 if there is none. For example, a 3-byte mask found at indexes 5 to 7
        // returns 8.
        for (int i = length - 1; i < recvData.length; i++) {
            match = true;
            for (int a = 0; a < length; a++) {
                if (!bytesMatchIgnoreCase(recvData[i - length + a + 1], mask[a]))
                    match = false;
            }
            if (match)
                return (i + 1);
        }
        return -1;
    }
	
	boolean bytesMatchIgnoreCase(byte b1, byte b2) {
		// Bytes also match when both are letters differing by 32 ('a' minus 'A'), for example 'C'
		// (67) and 'c' (99).
		return b1 == b2 || (Character.isLetter((char)b1) && Character.isLetter((char)b1) && Math.abs(b1 - b2) == ('a' - 'A'));
	}
	
	/*
     * 解析一个 integer，读到 '\r' 为止，跳过空格
     */
    public int parseIntAt(final byte[] data, final int offset) {
        // Spaces (32) are skipped and the scan stops at CR (13). There is no bound check, so
        // without a CR the indexing runs past the array and throws.
        StringBuilder sb = new StringBuilder();
        for (int i = 0;; i++) {
        	if (13 == data[offset + i]) {
        		break;
        	}
        	if (32 != data[offset + i]) {
                 sb.append((char)data[offset + i]);
        	}
        }
        return Integer.valueOf(sb.toString());
    }
    
    private void copyBytes(byte[] target, int beginIndex, byte[] source, int start, int len)
    {
        // Copies byte by byte from source to target, with the same effect as System.arraycopy for
        // arrays that do not overlap.
        for (int i = 0; i < len; i++)
        {
            target[beginIndex++] = source[start + i];
        }
    }
    
    public int readDataLength(byte[] recvData, int startIndex)
    {
        int dataLength = 0;
        Logger7.debug(tag, "readHead recvData");
        // Returns 0 if the buffer is shorter than 224 bytes; a length field of zero or above
        // maxPacketSize also gives 0.
        if (recvData.length < (prefixSize + maxHeaderSize))
            return 0;

        int lengthField = startIndex + lengthFieldOffset;
        dataLength = ByteUtils.bytesToIntAt(recvData, lengthField);

        if (dataLength == 0 || dataLength > maxPacketSize)
        {
            dataLength = 0;
        }


        return dataLength;

    }
    
    boolean isTestExpired() {
		
		long expireTime = successReportInterval;
		long failTime = failReportInterval;
		ConfigTable table = ConfigManager.getInstance().getConfig();
		if (table != null) {
			expireTime = table.getLong("TraceSucReportInterval", 0L);
			expireTime = expireTime > 0 ? expireTime : successReportInterval;
			failTime = table.getLong("TraceFailReportInterval", 0L);
			failTime = failTime > 0 ? failTime : failReportInterval;
		}
		
		boolean reportImmediate = false;
		
		// For example, with the 24-hour default and a successful test 2 hours ago, this returns
		// false; if that test failed, the 1-hour fail interval has passed, so it returns true.
		// Math.abs counts a clock that moved backwards as elapsed time too.
		if (Math.abs(System.currentTimeMillis() - lastTestTime) > expireTime) {
			reportImmediate = true;
			Logger7.info(tag, "IP test [time expired]");
		} else {
			Logger7.info(tag, "IP test [NO expired]");
			// 上次测速失败，需要满足失败扫描周期，才能再次扫描(防止网络超时情况下重复多次扫描)
			if (!lastTestSuccess && Math.abs(System.currentTimeMillis() - lastTestTime) > failTime) { 
				reportImmediate = true;
			}
		}
		
		return reportImmediate;
	
	}
    
    
    public void updateTaskState(TaskState state) {
   	 	// Only Done is written to SharedPreferences. A failure changes lastTestSuccess and
   	 	// lastTestTime in memory only, so after a restart the last saved success and time come
   	 	// back.
   	 	if (state == TaskState.Done) {
   	 		SharedPreferences preference = Global.getContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
       		SharedPreferences.Editor editor = preference.edit();
       		lastTestSuccess = true;
       		lastTestTime = System.currentTimeMillis();
       		editor.putLong(prefsDateKey, lastTestTime);
       		editor.putBoolean(prefsResultKey, lastTestSuccess);
       		editor.commit();
       		taskState = TaskState.Done;

       		Logger7.info(tag, "IP test success");
   	 	} else {
   	 		taskState = state;
   	 		lastTestSuccess = false;
       		lastTestTime = System.currentTimeMillis();
       		
       		Logger7.info(tag, "IP test fail");
   	 	}
   }
    
    String getSignalInfo() {
    	// On Wi-Fi this returns the Wi-Fi summary; otherwise it returns the last GSM strength,
    	// which is 0 until the listener fires.
    	if (NetworkUtil.isWifi()) {
    		return getWifiInfo();
    	}
    	
    	String s = "";
    	s = "[ MOBILE SIGNAL = " + signalStrength + "]";
    	return s;
    }
    
    public String getWifiInfo(){
	    // Returns "[-]" when no WifiManager or connection info is available.
	    String ret="[-]";
	    WifiManager wifiManager = (WifiManager) Global.getContext().getSystemService(Context.WIFI_SERVICE);
	    if(wifiManager==null){
	        return ret;
	    }
         
	      WifiInfo wifiInfo = wifiManager.getConnectionInfo();
         
	      if(wifiInfo == null){
	          return ret;
	      }
	       
	      String wifiName = wifiInfo.getSSID();
	      // Maps RSSI to one of 5 levels, 0 to 4; the result reads as "[level, SSID, link speed]".
	      int signal = WifiManager.calculateSignalLevel(wifiInfo.getRssi(),5);
	      int speed = wifiInfo.getLinkSpeed();
	      StringBuffer sb = new StringBuffer();
	      sb.append('[');
	      sb.append(String.valueOf(signal)).append(", ").append(wifiName).append(", ").append(String.valueOf(speed)+"").append(']');
	      ret = sb.toString();
	      return ret;
    }
    
	boolean isWnsPacket(byte[] headData) {
		if (headData == null) {
			return false;
		}
		// The header is always 26 bytes here, so taking four characters is within range; after
		// upper-casing, a header starting with "wns" and a zero byte also passes.
		String strData = new String(headData).substring(0, 4).toUpperCase();
        return strData != null && strData.charAt(0) == 'W' && strData.charAt(1) == 'N' && strData.charAt(2) == 'S' && strData.charAt(3) == '\0';
	}
	
	public boolean isEmpty(String str) {
		// matches("") is true only for the empty string, and a null argument throws.
		return str.matches("");
	}

}
