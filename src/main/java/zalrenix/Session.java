/*
 * Manages one client connection to a server, from opening the transport through the handshake to
 * sending requests and reading replies. connect picks a TCP or HTTP NetworkChannel by protocol and
 * posts message 1; the channel then calls back onMsgProc, which resolves the host and connects.
 * applyOption then reports the result and queues a handshake. HandShakeCallback opens the session,
 * which can give a redirect profile. Requests go through handleRequest into the RequestManager and
 * are encoded and sent under message 2. Incoming bytes pass through RecvBuffer back into the
 * RequestManager. The shared state field is 1 while connecting, 2 once open and 0 after a close or
 * error. Requests need a live connection, since posting through a null channel fails with error
 * 520.
 */
package zalrenix;

import com.tencent.base.os.info.ServiceProvider;
import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Operator;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.session.ServerProfile;
import com.tencent.wns.session.WnsSocketExecption;

import java.util.regex.PatternSyntaxException;

/**
 * Acts both as the channel's TransportControl callback and as the WnsEventListener that the
 * channel dispatches posted messages to.
 */
public class Session implements TransportControl, WnsEventListener
{
    private static final String TAG = "Session";

    /**
     * Replaced in connect when the protocol changes, and set to null by close and closeWithReason,
     * after which every posted message fails.
     */
    private NetworkChannel   connection = null;
    private ServerProfile serverProfile = null;
    private ServerProfile redirectProfile = null;
    /**
     * Sent in the handshake. connect forces it to false for server types 7, 8 and 9, whatever the
     * caller passed.
     */
    private boolean keepAlive = true;
    private RequestManager sendQueue = null;
    private RecvBuffer recvBuffer = null;
    private long uin = 0L;
    
    /**
     * Counts request timeouts since the last received data. checkReadTimeout compares it with the
     * TimeoutRetryThreshold config value.
     */
    private int timeoutCount = 0;

    private long connectStartTime = 0L;
    /**
     * 0 when closed or after an error, 1 while connecting and handshaking (set by connect), and 2
     * once markSessionOpen runs. canAcceptRequest, canSendData and isSupported branch on it.
     */
    private int state = 0;

    private int sessionNo = 0;
    private  long lastRequestTime;
    private long connectEndTime = 0L;
    private long connectCost = 0L;
    private boolean crossOpr = false;
    private boolean ready;
    /**
     * Only markSessionOpen assigns it, setting it to true, so an overload reset (code 621) is
     * honoured only after the session has opened at least once.
     */
    private volatile boolean canResetByOverload;
    /**
     * Incremented by callers through increaseResetCount; nothing in this class reads it except
     * getResetCount.
     */
    private volatile int resetCount = 0;
    
    /**
     * 记录session重连的次数， 初始值应该为0.
     * */
    public void increaseResetCount()
    {
    	resetCount++;
    }

    /**
	 * @return the resetCount
	 */
    
	public int getResetCount() {
		return resetCount;
	}

	/**
	 * Receives decoded output from recvBuffer. Any arriving data or packet clears timeoutCount, so
	 * the forced reconnect in checkReadTimeout counts only consecutive timeouts without replies.
	 */
	private DataCallback recvCallback = new DataCallback()
	{
		@Override
		public boolean onData(byte[] data)
		{
			timeoutCount = 0;
			return sendQueue.receivePacket(data);
		}

		@Override
		public boolean onPacket(boolean fromWns, boolean zip, int reqID,
				byte[] data)
		{
			timeoutCount = 0;
			return sendQueue.onTlvReceived(fromWns, zip, reqID, data);
		}

		@Override
		public boolean onError(int error)
		{
			// Routes the error value into checkState as the sequence number, with reason 530,
			// which extends that request's timeout.
			return checkState(error, 530);
		}
	};

	/**
	 * The RequestManager's view of this session: whether a send has finished, how to resend when
	 * the session is invalid, and when to reconnect.
	 */
	private RequestSink sendCallback = new RequestSink() {

		@Override
		public boolean isRequestAlive(int reqSeq) {
			// With no connection, no request is treated as alive.
			if (connection != null)
				return connection.isSendDone(reqSeq);
			return false;
		}

		@Override
		public boolean onSessionInvalid(BaseRequest request) {
			return Session.this.handleRequest(request);
		}

		@Override
		public int getSessionNo() {
			return Session.this.sessionNo;
		}
		@Override
		/**
		 * 重新连接
		 * @param errCode: 本次重连的原因
		 */
		public void onReconnect(int errCode)
		{
			// Any code other than 621 goes through the ordinary error path in isSupported, which
			// acts on the current state. Only 621 takes the overload-reset path below.
			if (errCode != 621)
			{
				Session.this.isSupported(errCode);
				return;
			}
			
			Logger3.debug(TAG, "[Session No:" + sessionNo + "]: onResetSessionCallback，errCode:" + errCode + " canResetByOverload:" + canResetByOverload);
			if(canResetByOverload){
				// The EnableResetOverload setting defaults to 1, so the reset happens unless the
				// config explicitly holds another value.
				if((int)ConfigManager.a().e().a("EnableResetOverload", 1L) == 1){
					
				    resetWithReason(errCode);
				}else{
					Logger3.warn(TAG, "ignore to trigger reset when overload");
				}
			}
			
		}
	};

	public Session() {
		connection = null;
		serverProfile = null;
		timeoutCount = 0;

		// The session number is stamped on every request in handleRequest and returned to the
		// RequestManager through getSessionNo. It also prefixes every log line.
		this.sessionNo = CdnChecker.nextSessionNo();

		sendQueue = new RequestManager(sendCallback);
		// 64 * 1024 = 65536 is passed as the buffer's size argument.
		recvBuffer = new RecvBuffer(recvCallback, 64 * 1024);

		this.state = 0;
	}

	/**
	 * 使用一个新的配置信息， 尝试连接远端.
	 * 
	 * @param key
	 *            此链接对应的uin
	 * @param loginInfo
	 *            登录信息
	 * @return 是否连接启动正常
	 */
	public boolean connect(long key, ServerProfile loginInfo, boolean keepAlive) {
		// A null profile or protocol 0 is rejected before any field changes, so the previous uin
		// and keepAlive stay in place.
		if (loginInfo == null || loginInfo.getProtocol() == 0) {
			return false;
		}

		this.uin = key;
		this.keepAlive = keepAlive;
		this.timeoutCount = 0;

		// With an existing profile, the channel is rebuilt only when the protocol differs. The
		// same protocol reuses the current channel without restarting it, and start failures here
		// are only logged.
		if (serverProfile != null) {
			// 判断协议是否切换
			if (serverProfile.getProtocol() != loginInfo.getProtocol()) {
				if (connection != null) {
					connection.stop();
				}

				// Protocol 1 selects TCP and 2 selects HTTP. Any other value builds no new
				// channel.
				if (loginInfo.getProtocol() == 1) {
					connection = new TcpConnection(this);
				} else if (loginInfo.getProtocol() == 2) {
					connection = new HttpConnection(this);
				}

				serverProfile = loginInfo;

				try {
					if (connection != null)
						connection.start();
				} catch (Throwable e) {
					Logger3.info(TAG, "connection start failed", e);
				}
			}
		} else {
			// First connect. Unlike the rebuild branch, a start that fails or throws is reported
			// to SessionManager as error 562.
			if (loginInfo.getProtocol() == 1) {
				connection = new TcpConnection(this);
			} else if (loginInfo.getProtocol() == 2) {
				connection = new HttpConnection(this);
			}

			serverProfile = loginInfo;
			boolean result = false;

			try {
				result = connection.start();
			} catch (Throwable e) {
				Logger3.info(TAG, "connection start failed", e);
				result = false;
			}

			if (!result) {
				SessionManager.getInstance().onSessionError(this, 562);
			}
		}

		// Assigned in every branch so the server-type check below and later messages see the new
		// profile.
		serverProfile = loginInfo;

		if ((serverProfile.getServerType() == 7)
				|| (serverProfile.getServerType() == 8)
				|| (serverProfile.getServerType() == 9)) {
			this.keepAlive = false;
		}

		// State 1 must be set before the connect message is processed, because isSupported handles
		// a failure in state 1 as a handshake or connect failure. connect returns true even if the
		// post fails.
		this.state = 1;
		postMessage(1, null, 0);

		return true;
	}

	/**
	 * Like close, it times out every queued request, here with 622, but it keeps the channel open.
	 */
	public void forceTimeoutAll() {
		if (this.sendQueue != null) {
			this.sendQueue.removeHandshake();
			this.sendQueue
					.forceAllTimeout(622,
							"forceAllTImeout");
		}
	}

	/**
	 * Removes the pending handshake before failing all requests with 515, then stops the channel
	 * and drops it. Later handleRequest calls then fail with 520.
	 */
	public void close() {
		if (this.sendQueue != null) {
			this.sendQueue.removeHandshake();
			this.sendQueue.forceAllTimeout(
					515, "close session");
		}
		if (this.connection != null) {
			this.connection.stop();
			this.connection = null;
		}
	}

	/**
	 * Same as close, but the queued requests are failed with the caller's error code.
	 */
	public void closeWithReason(int err) {
		if (this.sendQueue != null) {
			this.sendQueue.removeHandshake();
			this.sendQueue.forceAllTimeout(err, "close session");
		}
		if (this.connection != null) {
			this.connection.stop();
			this.connection = null;
		}
	}

	/**
	 * Disconnects asynchronously: the channel later runs message 4 on its own thread.
	 */
	public void requestDisconnect() {
		postMessage(4, null, 0);
	}

	public ServerProfile getServerProfile() {
		return this.serverProfile;
	}

	public ServerProfile getRedirectProfile() {
		return this.redirectProfile;
	}

	/**
	 * Returns true at once when nothing is queued. Otherwise it posts a timeout check (message 3)
	 * and returns whether the post succeeded.
	 */
	public boolean flush() {
		return this.sendQueue.isIdle()
				|| postMessage(3, null, 0);
	}

	/**
	 * Builds and queues the handshake that must succeed before the session reaches state 2. Its
	 * timeout comes from the HandshakeTimeout config value.
	 */
	private boolean sendHandShake() {
		Logger3.debug(TAG,
				String.format("[Session No:%d] ", new Object[]{this.sessionNo}) + "sendHandShake");

		int handshakeTimeout = (int) ConfigManager.a().e()
				.a("HandshakeTimeout");
		// The operator is Unknown unless on mobile, where it is looked up from the provider name,
		// or on Wi-Fi.
		byte operatorCode = Operator.Unknown.operatorCode();
		if (NetworkUtil.isMobile()) {
			operatorCode = Operator.getProviderCode(NetworkUtil.getCurrentNetwork().getProvider().getName());
		} else {
			if (NetworkUtil.isWifi())
				operatorCode = Operator.WIFI.operatorCode();
		}
		HandshakeRequest handshake = new HandshakeRequest(uin, keepAlive,
				new HandShakeCallback(), (byte) serverProfile.getServerType(),
				operatorCode, (byte) 0);
		handshake.setTimeout(handshakeTimeout);
		handshake.setPriority((byte) 1);

		// The session id is cleared before the handshake, so the handshake goes out without the id
		// of an earlier session.
		if (this.sendQueue != null) {
			this.sendQueue.setSessionId(0L);
		}

		return handleRequest(handshake);
	}

	/**
	 * Completes the handshake. Every outcome ends in markSessionOpen or notifyClosed(2), except a
	 * null response, which changes nothing.
	 */
	class HandShakeCallback implements RequestCallback {
		private HandShakeCallback() {
		}

		@Override
		public void onPush(long request, boolean isWnsPacket, byte[] rspData) {

		}

		@Override
		public void onResponse(long request, int resultCode, Object rspData,
				boolean isWnsPacket) {
			if (rspData != null) {
				QmfDownstream rsp = (QmfDownstream) rspData;

				// An empty business buffer still counts as success and opens the session with net
				// 0.
				if ((rsp.BusiBuff == null) || (rsp.BusiBuff.length == 0)) {
					Session.this.markSessionOpen(0);
				} else {
					WnsCmdHandShakeRsp hsRsp = WupCodec.decode(
							WnsCmdHandShakeRsp.class, rsp.BusiBuff);

					// A body that cannot be decoded closes the session as a handshake failure (2).
					if (hsRsp == null) {
						Session.this
								.notifyClosed(2);

						return;
					}

					// clientinfo carries the client IP and carrier, which applyServerRoute parses.
					if ((hsRsp.clientinfo != null)
							&& (hsRsp.clientinfo.length() >= 1)) {
						Session.this.applyServerRoute(hsRsp.clientinfo);
					}

					Session.this.crossOpr = (hsRsp.cross_opr == 1);

					Logger3.info(
									TAG,
									String.format(
											"[Session No:%d] ",new Object[]{Session.this.sessionNo})
											+ String.format("[S:%d] ", rsp.Seq)
											+ "HandShake success [clientinfo = "
											+ hsRsp.clientinfo
											+ ",uprinciple = "
											+ hsRsp.uprinciple
											+ ",cross_opr = "
											+ hsRsp.cross_opr
											+ "]");

					// Only the first redirect entry is used, and the list is cleared after
					// parsing.
					if (hsRsp.redirect.size() > 0) {
						ServerAddress redirectServer = AppConstants.parseAddress(
								hsRsp.redirect.get(0), 0);

						hsRsp.redirect.clear();

						// A redirect to the IP already in use is ignored, and the session opens
						// normally.
						if (serverProfile.getServerIP().equals(
								redirectServer.ip)) {
							Session.this.markSessionOpen(0);
						} else {
							Logger3.warn(
											TAG,
											"HandShake need redirect ip = "
													+ redirectServer.ip
													+ ", port = "
													+ redirectServer.port);

							// The redirect keeps the current proxy and protocol and is stored with
							// server type 2. The session still opens, with net 1, so
							// SessionManager can read getRedirectProfile.
							redirectProfile = new ServerProfile(
									redirectServer.ip, redirectServer.port,
									Session.this.serverProfile.getProxyIP(),
									Session.this.serverProfile.getPorxyPort(),
									Session.this.serverProfile.getProtocol(),
									2);

							Session.this.markSessionOpen(1);
						}
					} else {
						Session.this.markSessionOpen(0);
					}
				}
			}
		}

		@Override
		public void onError(long request, int errorCode, String extraMsg) {
			Session.this.notifyClosed(2);
		}
	}

	/**
	 * Queues the request, then has the channel send it through message 2. Returns false for null,
	 * or when posting fails, in which case the request gets error 520.
	 */
	public boolean handleRequest(BaseRequest request) {
		boolean result = false;

		if (request == null) {
			Logger3.error(TAG, String.format("[Session No:%d] ", new Object[]{this.sessionNo})
					+ "handleRequest request == null");
		} else {
			Logger3.debug(TAG, String.format("[Session No:%d] ",
					new Object[]{this.sessionNo}) + String.format("[S:%d] ", request.getSeqNo())
					+ String.format("[C:%s] ", request.getCommand()) + "handleRequest");

			this.lastRequestTime = System.currentTimeMillis();

			// The request must be pending before posting, because message 2 sends only requests
			// the RequestManager still holds.
			this.sendQueue.addPendingRequest(request);
			request.setSessionNo(this.sessionNo);
			result = postMessage(2, request, 0);

			if (!result) {
				request.onError(520,
						"wns not ready");
			}

			// The channel is woken even when posting failed.
			if (this.connection != null) {
				this.connection.wakeUp();
			}
		}

		return result;
	}

	public boolean isQueueEmpty() {
		return this.sendQueue.isIdle();
	}

	public int getQueuedCount() {
		return this.sendQueue.getRequestCount();
	}

	/**
	 * False while connecting. When open, only an empty queue accepts a new request. State 0 or any
	 * other state returns true.
	 */
	public boolean canAcceptRequest() {
		boolean ret = false;

		switch (this.state) {
		case 1:
			break;
		case 2:
			ret = this.sendQueue.getRequestCount() == 0;
			break;
		default:
			ret = true;
		}

		return ret;
	}

	/**
	 * Same state rule as canAcceptRequest, but when open it asks whether all requests have
	 * finished rather than whether the queue is empty.
	 */
	public boolean canSendData() {
		boolean ret = false;

		switch (this.state) {
		case 1:
			break;
		case 2:
			ret = this.sendQueue.allRequestsFinished();
			break;
		default:
			ret = true;
		}

		return ret;
	}

	public boolean isConnected() {
		boolean ret = false;

		switch (this.state) {
		case 2:
			ret = true;
			break;
		default:
			ret = false;
		}

		return ret;
	}

	public boolean isCrossOpr() {
		return this.crossOpr;
	}

	/**
	 * connectStartTime is set after DNS resolution, and connectEndTime when the session opens or
	 * closes. For example, start 1000 and end 1350 give 350 ms. Before either is set the result is
	 * 0 or negative.
	 */
	public long getConnectTime() {
		return this.connectEndTime - this.connectStartTime;
	}

	/**
	 * Time spent resolving the server name before connecting, measured in onMsgProc message 1.
	 */
	public long getConnectCost() {
		return this.connectCost;
	}

	/**
	 * net is passed to SessionManager as given: 0 for a normal open, 1 when a redirect profile was
	 * stored.
	 */
	public void markSessionOpen(int net) {
		this.connectEndTime = System.currentTimeMillis();

		this.state = 2;
		canResetByOverload = true;

		SessionManager.getInstance().onSessionOpen(this, net);
	}

	/**
	 * net is 1 for connect or DNS failures and 2 for handshake failures. isSupported uses 3 for
	 * error 526 while connecting.
	 */
	public void notifyClosed(int net) {
		this.connectEndTime = System.currentTimeMillis();
		this.state = 0;
		SessionManager.getInstance().onSessionClosed(this, net);
	}

	/**
	 * Renames the calling thread after the current protocol and always reports true.
	 */
	@Override
	public boolean isOpen() {
    	if(serverProfile!=null && serverProfile.getProtocol() == 1)
        {
    		Thread.currentThread().setName("TcpSession");
        }else if(serverProfile!=null && serverProfile.getProtocol() == 2){
        	Thread.currentThread().setName("HttpSession");
        } 
		return true;
	}

	/**
	 * Clears partially received bytes and cancels all requests, with code 0, so nothing from the
	 * closed link is matched later. The state field is left unchanged.
	 */
	@Override
	public boolean tryClose() {
		Logger3.info(TAG, String.format("[Session No:%d] ",
				new Object[]{this.sessionNo}) + "OnDisconnect");

		this.recvBuffer.reset();

		if (this.sendQueue != null) {
			this.sendQueue.removeHandshake();
			this.sendQueue.cancelRemaining(0);
		}

		return true;
	}
	

	/**
	 * The connect outcome. Both branches report statistics first. Success starts the handshake;
	 * failure closes with net 1.
	 */
	@Override
	public boolean applyOption(boolean success,int errCode) {
		if (success) { // 日志统计信息
			reportConnectResult(errCode);
			sendHandShake(); // 这里执行handshake
		} else {
			reportConnectResult(errCode);
			notifyClosed(1);
		}

		return true;
	}

	@Override
	public boolean OnRecv(byte[] dat)
	{
		// -1 marks that no wake lock was taken. The finally block releases whatever id is held,
		// including -1.
		int wakelockId = -1;
		if (this.recvBuffer != null) {
			try {
				// The wake lock is held for WakeLockOnRecvLife milliseconds (1000 by default)
				// while the data is parsed, unless WnsGlobal.f() is true.
				if (!WnsGlobal.f())
					wakelockId = WakeLockManager.getInstance().acquireWakeLock(
							Global.getContext(),
							ConfigManager.a().e()
									.a("WakeLockOnRecvLife", 1000L));
				this.recvBuffer.append(dat);
			} catch (WnsSocketExecption e) {
				// A socket-level parse error disconnects the session and runs the state-based
				// error path. Any other exception only returns false, leaving the connection up.
				Logger3.info(TAG,
						String.format("[Session No:%d] ",
								new Object[]{this.sessionNo}) + "OnRecv", e);

				requestDisconnect();
				isSupported(e.errCode);
				return false;
			} catch (Exception e) {
				Logger3.info(TAG,
						String.format("[Session No:%d] ",
								new Object[]{this.sessionNo}) + "OnRecv", e);
				return false;
			} finally {
				WakeLockManager.getInstance().releaseWakeLock(wakelockId);
			}
		}
		return true;
	}

	/**
	 * Handles channel errors according to state. While connecting, it removes the handshake and
	 * closes. When open, it drops to state 0, cancels requests and reports to SessionManager. In
	 * other states it only logs.
	 */
	@Override
	public boolean isSupported(int errCode) {
		Logger3.error(TAG,
				String.format("[Session No:%d] ", new Object[]{this.sessionNo})
						+ "onError socketStatus " + errCode);

		switch (this.state) {
		case 1:
			this.sendQueue.removeHandshake();
			if(errCode == 526)
			   notifyClosed(3);
			else
			   notifyClosed(2);
			
			break;
		case 2:
			this.state = 0;
			this.sendQueue.cancelRemaining(0);
			SessionManager.getInstance().onSessionError(this, errCode);

			break;
		default:
			Logger3.error(TAG,
					String.format("[Session No:%d] ",
							new Object[]{this.sessionNo}) + "onError wrong state = "
							+ this.state);
		}

		return true;
	}

	public int getSessionNo() {
		return this.sessionNo;
	}

	/**
	 * Timeout handling by reason. 514 drops the whole session. 527 and 515 time out one request
	 * and count toward a forced reconnect. 530 extends the deadline. Other codes are ignored.
	 */
	@Override
	public boolean checkState(int seqNo, int errCode)
	{
		Logger3.debug(TAG, String.format("[Session No:%d] ",
				new Object[]{this.sessionNo})
				+ "OnTimeOut seqNo = "
				+ seqNo
				+ ",reason = "
				+ errCode);

		if (errCode == 514) {
			this.state=0;
			this.requestDisconnect();

			SessionManager.getInstance().onSessionError(this,
					514);

		} else if (errCode == 527
				|| errCode == 515) {
			// For example, with TimeoutRetryThreshold 3 and no data arriving in between, the third
			// such timeout triggers checkReadTimeout's reconnect.
			this.sendQueue.timeoutRequest(seqNo);
			this.timeoutCount += 1;

			checkReadTimeout();
		} else if (errCode == 530) {
			this.sendQueue.extendTimeout(seqNo);
		}

		return true;
	}

	/**
	 * Delegates to refreshRequest for that sequence number.
	 */
	@Override
	public boolean cancel(int seqNo) {
		return this.sendQueue.refreshRequest(seqNo);
	}

	/**
	 * After the request is touched, SessionManager hears that the session is idle whenever
	 * canSendData is true. That includes states other than 1 and 2.
	 */
	@Override
	public boolean isPending(int seqNo) {
		boolean ret = this.sendQueue.touchRequest(seqNo);
		if (canSendData())
			SessionManager.getInstance().onSessionIdle();
		return ret;
	}

	// 消息处理: 1 连接, 2 发包, 3 检查超时, 4 断开
	@Override
	public void onMsgProc(int uMsg, Object wParam, int lParam) {
		switch (uMsg) {
		// Connect message. A missing profile or failed DNS resolution ends in notifyClosed(1)
		// without touching the channel.
		case 1: {
			if (serverProfile == null) {
				Logger3.error(TAG, String.format("[Session No:%d] ",
						new Object[]{this.sessionNo})
						+ "OnMsgProc mServerProfile == null!!!");
				notifyClosed(1);
				break;
			}

			long resolveStart = System.currentTimeMillis();
			String serverIP;
			// 域名需要先解析成IP
			if (!DownloadUtils2.isIpAddress(serverProfile.getServerIP())) {
				// Host names are resolved here on the channel's thread. A null result means
				// resolution failed.
				serverIP = DnsResolver.getInstance().resolve(serverProfile.getServerIP());
				if (serverIP == null) {
					notifyClosed(1);
					break;
				}
			} else {
				serverIP = serverProfile.getServerIP();
			}

			Logger3.info(TAG, String.format("[Session No:%d] ",
					new Object[]{this.sessionNo}) + "connect " + serverProfile);

			this.connectStartTime = System.currentTimeMillis();
			// connectCost is only the DNS time, measured from resolveStart up to the moment the
			// connect begins.
			this.connectCost = this.connectStartTime - resolveStart;

			int connectTimeout = (int) ConfigManager.a().e().a("ConnectTimeout");
			if (connection != null) {
				connection.connect(serverIP, serverProfile.getServerPort(),
						serverProfile.getProxyIP(), serverProfile.getPorxyPort(),
						connectTimeout, 0);
			}
			break;
		}
		case 2: {
			BaseRequest request = (BaseRequest) wParam;
			// A request no longer pending, for example one already timed out or cancelled, is
			// silently skipped.
			if (request != null && (sendQueue == null || sendQueue.getPendingRequest(request) != null)) {
				// Over HTTP the request manager is set to non-persistent before encoding.
				if (serverProfile != null && serverProfile.getProtocol() == 2) {
					sendQueue.setPersistent(false);
				}

				byte[] data = sendQueue.encodeRequest(request);
				if (data == null) {
					// Encoding failure fails ordinary requests with 526. A failed handshake is
					// rebuilt with a cleared session id and encoded once more.
					if (!"wns.handshake".equals(request.getCommand())) {
						request.onError(526, "wns package error");
						break;
					}

					// 握手包打包失败时重新生成握手包
					int handshakeTimeout = (int) ConfigManager.a().e()
							.a("HandshakeTimeout");
					byte operatorCode = Operator.Unknown.operatorCode();
					if (NetworkUtil.isMobile()) {
						operatorCode = Operator.getProviderCode(NetworkUtil.getCurrentNetwork().getProvider().getName());
					} else if (NetworkUtil.isWifi()) {
						operatorCode = Operator.WIFI.operatorCode();
					}
					HandshakeRequest handshake = new HandshakeRequest(uin, keepAlive,
							new HandShakeCallback(), (byte) serverProfile.getServerType(),
							operatorCode, (byte) 0);
					handshake.setTimeout(handshakeTimeout);

					if (sendQueue != null) {
						sendQueue.setSessionId(0L);
					}

					// The rebuilt handshake's bytes are sent using the original request's sequence
					// number, timeout and priority below.
					data = sendQueue.encodeRequest(handshake);
					if (data == null) {
						request.onError(526, "wns package error");
						break;
					}
				}

				// Records the channel's endpoint, send time and connection type on the request
				// before handing the bytes to the channel.
				request.setServerIP(connection.getServerIP());
				request.setServerPort(connection.getServerPort());
				request.setSendTime(System.currentTimeMillis());
				request.setConnectionType(connection.getConnectionType());
				connection.SendData(data, request.getSeqNo(), request.getTimeout(), request.getPriority());
			}
			break;
		}
		case 3:
			// checkTimeouts returns how many requests expired, and that number is added to the
			// counter before the threshold check.
			this.timeoutCount += sendQueue.checkTimeouts();
			checkReadTimeout();
			break;
		case 4:
			if (connection != null) {
				connection.disconnect();
			}
			break;
		default:
			Logger3.error(TAG, String.format("[Session No:%d] ",
					new Object[]{this.sessionNo}) + "OnMsgProc unknow uMsgID = " + uMsg);
			break;
		}
	}

	/**
	 * Queues a message on the channel, which later calls onMsgProc on its own thread. Returns
	 * false when there is no channel, when the channel throws NullPointerException, or when its
	 * queue rejects the message.
	 */
	private boolean postMessage(int uMsg, Object wParam, int lParam) {
		boolean ret = false;

		if (null == connection) {
			Logger3.error(TAG, String.format("[Session No:%d] ",
					new Object[]{this.sessionNo}) + "postMessage " + uMsg
					+ " mConn == null!!!!");
		} else {
			try {
				ret = connection.PostMessage(uMsg, wParam, lParam, this);
			} catch (NullPointerException e) {
				return false;
			}

			if (ret) {
				return ret;
			}

			Logger3.error(TAG, String.format("[Session No:%d] ",
					new Object[]{this.sessionNo})
					+ "mMessage must be full!!!!uMsg = " + uMsg);
		}

		return false;
	}

	/**
	 * When the timeout counter reaches the config threshold, it disconnects, cancels every
	 * request, resets the counter to 0 and reports error 515.
	 */
	private void checkReadTimeout() {
		if (this.timeoutCount >= ConfigManager.a().e()
				.a("TimeoutRetryThreshold")) {
			Logger3.error(
							TAG,
							String.format("[Session No:%d] ",
									new Object[]{this.sessionNo})
									+ "checkIsReadTimeOutTooMany mReadTimeoutCount = "
									+ this.timeoutCount + ",force reconnect");

			requestDisconnect();
			// 直接清除所有的request
			this.sendQueue.cancelRemaining(0);
			this.timeoutCount = 0;

			SessionManager.getInstance().onSessionError(this, 515);
		}
	}

	/**
	 * Reports connect statistics only when a network is available. Over HTTP, only successful
	 * connects are reported.
	 */
	private void reportConnectResult(int errCode) {
		if (NetworkUtil.isAvailable()
				&& ((serverProfile == null)
						|| (serverProfile.getProtocol() != 2) || (errCode == 0))) {

			String detail = "";

			if (NetworkUtil.isMobile()) {
				detail += "signalStrength = " + NetworkUtil.getCellLevel();
			} else {
				detail += "signalStrength = " + AccountUtils.getWifiSignalLevel();
			}

			String name = "";
			int reportCode = errCode;
			name = "connect result:[" + serverProfile + ", " + detail;

			// Measured from connectStartTime, so it covers the connect attempt but not DNS.
			long cost = System.currentTimeMillis() - this.connectStartTime;

			// On success the code comes from the server type: 1 to 6 map to 541 to 546, and 8 maps
			// to 572. Other types, such as 7 or 9, report 0.
			if (errCode == 0) {
				switch (serverProfile.getServerType()) {
				case 1:
					reportCode = 541;

					break;
				case 2:
					reportCode = 542;

					break;
				case 3:
					reportCode = 543;

					break;
				case 4:
					reportCode = 544;

					break;
				case 5:
					reportCode = 545;

					break;
				case 6:
					reportCode = 546;

					break;
				case 8:
					reportCode = 572;
				}

				Logger3.info(TAG,
						String.format("[Session No:%d] ",
								new Object[]{this.sessionNo}) + name + ",timecost = " + cost
								+ "ms,errorCode = " + reportCode + "]");
			} else {
				// On failure the code becomes 564, 565 or 566 by foreground, background or
				// power-saving state, and keeps errCode otherwise.
				WnsGlobal.RuntimeState state = WnsGlobal.k();
				if (state == WnsGlobal.RuntimeState.Foreground) {
					reportCode = 564;
				} else if (state == WnsGlobal.RuntimeState.Background) {
					reportCode = 565;
				} else if (state == WnsGlobal.RuntimeState.PowerSaving) {
					reportCode = 566;
				}

				Logger3.warn(TAG,
						String.format("[Session No:%d] ",
								new Object[]{this.sessionNo}) + name + ",timecost = " + cost
								+ "ms,errorCode = " + reportCode + "]");
			}

			Statistic stat = null;

			// The endpoint is read from the channel, falling back to an empty IP and port 0 when
			// the session has been closed.
			String targetIP = (this.connection != null) ? this.connection.getServerIP() : "";
			int port = (this.connection != null) ? this.connection.getServerPort() : 0;
			
			stat = ReportManager.getInstance().createStatistic();
			stat.setValue(10, "wns.internal.connect");
			stat.setValue(15, targetIP);
			stat.setValue(16, Integer.valueOf(port));
			stat.setValue(9, Long.valueOf(this.uin));
			stat.setValue(12, Long.valueOf(cost));
			stat.setValue(11, Integer.valueOf(reportCode));
			stat.setValue(17, name);

			ReportManager.getInstance().report(stat);
			
			// The same statistic is sent a second time under a separate name for the first
			// connect.
			if(CdnChecker.isFirstConnect()){
				stat = ReportManager.getInstance().createStatistic();
				stat.setValue(10,
						"wns.internal.connect.first");
				stat.setValue(15, targetIP);
				stat.setValue(16, Integer.valueOf(port));
				stat.setValue(9, Long.valueOf(this.uin));
				stat.setValue(12, Long.valueOf(cost));
				stat.setValue(11, Integer.valueOf(reportCode));
				stat.setValue(17, name);
				ReportManager.getInstance().report(stat);
			}
		}
	}

	public boolean getReady() {
		return ready;
	}

	public void setReady(boolean ready) {
		this.ready = ready;
	}

	public long getLastRequestTime() {
		return lastRequestTime;
	}

	/**
	 * Same as the open-state error path in isSupported, but it cancels requests with errCode, not
	 * 0, and disconnects explicitly.
	 */
	public void resetWithReason(int errCode) {
		this.state = 0;
		requestDisconnect();
		this.sendQueue.cancelRemaining(errCode);
		SessionManager.getInstance().onSessionError(this, errCode);
	}

	/**
	 * Parses the handshake's clientinfo. The first slash-separated field is the client IP and the
	 * last is a numeric carrier. For example "a/b/5" gives client IP "a" and carrier 5, and "5"
	 * alone gives "5" for both.
	 */
	private void applyServerRoute(String route) {
		AppConstants config = ConfigManager.a().f();

		if (config == null)
			return;
		String[] lines;
		try {
			lines = route.split("/");
		} catch (PatternSyntaxException e) {
			return;
		}

		if ((lines == null) || (lines.length < 1)) {
			return;
		}

		ReportManager.getInstance().setClientIp(lines[0]);

		String carrierStr = lines[(lines.length - 1)];

		int carrier = 0;
		try {
			// A non-numeric last field stops here, so the client IP is still recorded but the
			// operator and match report are not.
			carrier = Integer.parseInt(carrierStr);
		} catch (NumberFormatException e) {
			return;
		}

		config.setOperator(carrier);

		reportNetMatch(carrier);
	}

	/**
	 * Reports on mobile networks only. It compares the server's carrier with the SIM and network
	 * providers.
	 */
	private void reportNetMatch(int carrier) {
		if (NetworkUtil.isWifi())
			return;
		// Carriers 3, 5 and 8 map to operator codes. Any other carrier leaves 0.
		byte operator = 0;
		if (carrier == 3) {
			operator = Operator.CMCT.operatorCode();
		} else if (carrier == 5) {
			operator = Operator.Unicom.operatorCode();
		} else if (carrier == 8) {
			operator = Operator.CMCC.operatorCode();
		}
		ServiceProvider currentOperator = NetworkUtil.getSimProvider();
		ServiceProvider intOperator = NetworkUtil.getNetworkProvider(true);

		boolean opMatch = getProviderIndex(currentOperator) != getProviderIndex(intOperator);
		boolean opSucc = (operator == getProviderIndex(intOperator)) ? false : true;
		boolean opUseSuc = (operator == getProviderIndex(currentOperator)) ? false : true;

		// Bit 1 is set when the SIM and network providers differ. Bit 2 is set when the operator
		// differs from the network provider's index, and bit 4 when it differs from the SIM
		// provider's index. A difference on all three gives 7.
		int status = 0;
		if (opUseSuc)
			status |= 4;
		if (opSucc)
			status |= 2;
		if (opMatch) {
			status |= 1;
		}

		String apn = NetworkUtil.getApnName();
		Statistic stat = null;

		stat = ReportManager.getInstance().createStatistic();
		stat.setValue(10, "wns.internal.netmatchinfo");
		stat.setValue(11, Integer.valueOf(status));
		stat.setValue(
				17,
				operator + "|" + NetworkUtil.getNetworkType() + "|"
						+ apn);
		stat.setValue(9,
				Long.valueOf(this.uin));

		ReportManager.getInstance().report(stat);
	}

	/**
	 * Turns a provider into a small index: China Mobile 1, China Unicom 2, China Telecom 3, and
	 * null or anything else 0.
	 */
	private int getProviderIndex(ServiceProvider carrier) {
		int result = 0;
		if (carrier != null) {
			if (carrier == ServiceProvider.CHINA_MOBILE)
				result = 1;
			else if (carrier == ServiceProvider.CHINA_UNICOM)
				result = 2;
			else if (carrier == ServiceProvider.CHINA_TELECOM)
				result = 3;
		}

		return result;
	}

}
