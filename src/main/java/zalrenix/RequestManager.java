/*
 * Tracks in-flight requests by sequence number, encodes outgoing requests with an optional session
 * hash, and routes each decoded downstream packet either to the request waiting on its seq or to a
 * push handler chosen by command. receivePacket feeds raw bytes through the shared PacketParser
 * and hands the result to handleResponse, while onTlvReceived reads its seq from that same parser
 * state, so it relies on the packet parsed just before it. Requests enter requestsBySeq in
 * encodeRequest only when they expect a response, and leave it on a final reply, a timeout, a
 * forced failure or a cancellation. A second map holds requests registered through
 * addPendingRequest, which forceAllTimeout and cancelRemaining also drain. The RequestSink is told
 * about reconnects and invalid sessions.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.service.WnsGlobal;
import com.tencent.wns.util.compress.CompressionFactory;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class RequestManager
{
  /**
   * In-flight requests keyed by seq number; entries are added only in encodeRequest and are looked
   * up or removed by every response, timeout and cancel path below.
   */
  private ConcurrentHashMap<Integer, BaseRequest> requestsBySeq = new ConcurrentHashMap<Integer, BaseRequest>();
  /**
   * Requests registered through addPendingRequest, keyed by seq; forceAllTimeout and
   * cancelRemaining empty it in bulk.
   */
  private ConcurrentHashMap<Integer, BaseRequest> pendingRequests = new ConcurrentHashMap<Integer, BaseRequest>();
  /**
   * Handlers keyed either by a command prefix such as "GroupPush" or by a full "wns." command;
   * handleResponse picks the key form.
   */
  private ConcurrentHashMap<String, PushHandler2> pushHandlers = new ConcurrentHashMap<String, PushHandler2>();
  private RequestSink sink = null;
  /**
   * One parser reused for every packet, so its fields describe only the most recent receivePacket
   * call.
   */
  private PacketParser packetParser = new PacketParser();
  private boolean sessionIdEnabled = false;
  /**
   * Last session hash sent; zero after any reset, so the next enabled request with a non-zero hash
   * stores a new value and encodes with the flag true.
   */
  private long sessionId = 0L;
  private final String dlUrlKey = "app_dl_url";
  private final String pushAttachKey = "PUSH_ATTACH";

  /**
   * The sink may be null, and every later use checks for that; "GroupPush" and
   * "wns.PushAudioChatSignal" share one handler instance.
   */
  public RequestManager(RequestSink paramRequestSink)
  {
    this.pushHandlers.put("GroupPush", GroupPushHandler.getInstance());
    this.pushHandlers.put("wns.PushAudioChatSignal", GroupPushHandler.getInstance());
    this.pushHandlers.put("wns.logupload", LogUploadPushHandler.getInstance());
    this.pushHandlers.put("wns.push", BusinessPushHandler.getInstance());
    this.sink = paramRequestSink;
  }

  /**
   * The token key text, device info and client info are joined and hashed with String.hashCode, so
   * the long result always fits in 32 bits.
   */
  private long computeSessionHash(BaseRequest paramBaseRequest)
  {
    QmfTokenInfo localQmfTokenInfo = paramBaseRequest.getTokenInfo();
    // Without a token key a fixed placeholder key is hashed instead
    byte[] arrayOfByte;
    if ((localQmfTokenInfo == null) || (localQmfTokenInfo.getKey() == null))
      arrayOfByte = new byte[] { 1, 1 };
    else
      arrayOfByte = localQmfTokenInfo.getKey();
    String str = BaseRequest.getClientInfo();
    return (ByteUtils.bytesToText(arrayOfByte) + DeviceInfos.getInstance().getDeviceInfo(false) + str).hashCode();
  }

  /**
   * Returns null for a null request or a failed encode. Example: after a reset with session ids
   * on, the first request hashes to h, stores it and passes true; a second request with the same
   * token gets h again and passes false. Pings and the disabled case pass true with whatever
   * sessionId holds.
   */
  public byte[] encodeRequest(BaseRequest paramBaseRequest)
  {
    Object localObject = null;
    if (paramBaseRequest != null)
    {
      boolean bool = true;
      if (!paramBaseRequest.getCommand().equals("wns.ping"))
      {
        if (this.sessionIdEnabled)
        {
          // The session id is only sent again when its hash changed
          long l = computeSessionHash(paramBaseRequest);
          if (l == this.sessionId)
            bool = false;
          else
            this.sessionId = l;
        }
      }
      else
        Logger7.info("RequestManager", "ping has no sessionid");
      localObject = paramBaseRequest.encode(this.sessionId, bool);
      if (localObject != null)
      {
        if (paramBaseRequest.needResponse())
          this.requestsBySeq.put(Integer.valueOf(paramBaseRequest.getSeqNo()), paramBaseRequest);
      }
      else
        Logger7.error("RequestManager", "sendBuf is NULL handle Request fail");
    }
    return (byte[])localObject;
  }

  /**
   * paramBoolean1 says more parts follow, paramBoolean2 whether a push-attach report is wanted,
   * and paramLong2 is the receive time. A reply belongs to a tracked request when its seq is found
   * and its command matches ignoring case or is empty; anything else is treated as a push.
   */
  public void handleResponse(long paramLong1, boolean paramBoolean1, final boolean paramBoolean2, final QmfDownstream paramQmfDownstream, long paramLong2)
  {
    if (paramQmfDownstream == null)
    {
      Logger7.warn("RequestManager", "handleResponse : null QmfDownstream.");
      return;
    }
    Logger7.info("RequestManager", String.format("[Session No:%d] ", new Object[] { Integer.valueOf(this.sink != null ? this.sink.getSessionNo() : 0) }) + String.format("[S:%d] ", new Object[] { Integer.valueOf(paramQmfDownstream.Seq) }) + String.format("[C:%s] ", new Object[] { paramQmfDownstream.ServiceCmd }) + "handleResponse [WnsCode = " + paramQmfDownstream.WnsCode + "]");
    BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get(Integer.valueOf(paramQmfDownstream.Seq));
    // The entry stays while more parts follow, so later parts with the same seq still find their
    // request.
    if (!paramBoolean1)
      this.requestsBySeq.remove(Integer.valueOf(paramQmfDownstream.Seq));
    if ((localBaseRequest != null) && ((localBaseRequest.getCommand().equalsIgnoreCase(paramQmfDownstream.ServiceCmd)) || (TextUtils.isEmpty(paramQmfDownstream.ServiceCmd))))
    {
      localBaseRequest.setHasMore(paramBoolean1);
      localBaseRequest.setRecvTime(paramLong2);
      localBaseRequest.setHandleTime(System.currentTimeMillis());
      if (!paramBoolean1)
        localBaseRequest.setFinishTime(System.currentTimeMillis());
      // Code 1915 sends an upgrade notice with an optional download URL from Extra and a fixed
      // default message when the server sent none; handling then continues below.
      if (paramQmfDownstream.WnsCode == 1915)
      {
        ParamsParser localParamsParser = new ParamsParser();
        localParamsParser.parse(paramQmfDownstream.Extra);
        String str1 = null;
        if ((!localParamsParser.isEmpty()) && (localParamsParser.hasKey("app_dl_url")))
          str1 = (String)localParamsParser.getValue("app_dl_url");
        String str2 = paramQmfDownstream.WnsErrorMsg;
        if (paramQmfDownstream.WnsErrorMsg == null)
          str2 = "对不起，您的QQ号码没有获得内测资格，请下载外网正式版使用。";
        ReportManager2.getInstance().notifyUpgrade(paramQmfDownstream.WnsCode, str2, str1);
      }
      // For 1053 the stored hash is cleared so the next request sends a fresh one, and the request
      // goes to the sink instead of being dispatched as a response.
      if (paramQmfDownstream.WnsCode == 1053)
      {
        Logger7.error("RequestManager", "handleResponse WnsCode == Error.WNS_CODE_ACC_INVALID_SESSIONHASH");
        setSessionId(0L);
        if (this.sink != null)
          this.sink.onSessionInvalid(localBaseRequest);
      }
      else
      {
        // Every code other than 1053 reaches the dispatch below, including 1062, which first asks
        // the sink to reconnect, and 1065, which first clears the session hash and this uin's
        // ticket.
        if (paramQmfDownstream.WnsCode == 1062)
        {
          Logger7.warn("RequestManager", "handleResponse WnsCode == " + paramQmfDownstream.WnsCode + ", reconnect");
          if (this.sink != null)
            this.sink.onReconnect(paramQmfDownstream.WnsCode);
        }
        else if (paramQmfDownstream.WnsCode == 1065)
        {
          setSessionId(0L);
          TicketManager.clearTicket(paramLong1);
        }
        if (localBaseRequest.needResponse())
        {
          localBaseRequest.setResponseUin(paramLong1);
          localBaseRequest.setResponse(paramQmfDownstream);
          ReportManager2.getInstance().dispatchResponse(localBaseRequest, 0);
        }
      }
    }
    else
    {
      String str = paramQmfDownstream.ServiceCmd;
      if ((str != null) && (str.length() > 0))
      {
        // The text before the first dot picks the handler, except for "wns" commands, which are
        // looked up by full name. Example: "GroupPush.x" finds the group handler, "wns.logupload"
        // finds the log handler, "wns.other" finds none and is logged as unknown.
        String str3 = str.substring(0, str.indexOf('.'));
        PushHandler2 localPushHandler2;
        if (!"wns".equals(str3))
          localPushHandler2 = (PushHandler2)this.pushHandlers.get(str3);
        else
          localPushHandler2 = (PushHandler2)this.pushHandlers.get(str);
        if (localPushHandler2 != null)
        {
          // A push is handled only when an account exists for this uin or for account 999.
          if ((AppConfig2.instance.getAccount(paramLong1) == null) && (AppConfig2.instance.getAccount(999L) == null))
          {
            Logger7.error("RequestManager", "receive others push ,uin=" + paramLong1);
          }
          else
          {
            Logger7.warn("RequestManager", "is push message coming");
            // Group pushes run asynchronously; all other handlers run in place, and the attach
            // report follows only when handlePush returns true and paramBoolean2 is set.
            if ("GroupPush".equals(str3))
            {
              // Keep the device awake until the group push has been handled
              final int i = !WnsGlobal.f() ? WakeLockManager.getInstance().acquireWakeLock(Global.getContext(), ConfigManager.a().e().a("WakeLockHandlePushLife", 1000L)) : -1;
              // The attach report and the wake lock release wait for the handler to complete;
              // release is called even with -1, the value used when no lock was taken.
              localPushHandler2.handleAsync(paramQmfDownstream, new PushHandler2.Callback()
              {
                @Override
                public void onComplete()
                {
                  if (paramBoolean2)
                    RequestManager.this.dispatchPushAttach(paramQmfDownstream);
                  WakeLockManager.getInstance().releaseWakeLock(i);
                }
              });
            }
            else if ((localPushHandler2.handlePush(paramQmfDownstream)) && (paramBoolean2))
              dispatchPushAttach(paramQmfDownstream);
          }
        }
        else
          Logger7.error("RequestManager", " got a unknown message1: cmd=" + paramQmfDownstream.ServiceCmd + ", seqNo=" + paramQmfDownstream.Seq);
      }
      else
        Logger7.error("RequestManager", " got a unknown message2: cmd=" + paramQmfDownstream.ServiceCmd + ", seqNo=" + paramQmfDownstream.Seq);
    }
  }

  /**
   * Reports the push with its uin, command, seq, receive time in whole seconds (milliseconds /
   * 1000) and the optional PUSH_ATTACH text from Extra.
   */
  private void dispatchPushAttach(QmfDownstream paramQmfDownstream)
  {
    ParamsParser localParamsParser = new ParamsParser();
    localParamsParser.parse(paramQmfDownstream.Extra);
    String str = null;
    if ((!localParamsParser.isEmpty()) && (localParamsParser.hasKey("PUSH_ATTACH")))
      str = (String)localParamsParser.getValue("PUSH_ATTACH");
    ReportManager2.getInstance().reportPushReceived(paramQmfDownstream.Uin, paramQmfDownstream.ServiceCmd, paramQmfDownstream.Seq, System.currentTimeMillis() / 1000L, str);
  }

  /**
   * Removing first means a late reply for this seq no longer finds the request; an unknown seq
   * does nothing.
   */
  public void timeoutRequest(int paramInt)
  {
    BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.remove(Integer.valueOf(paramInt));
    if (localBaseRequest != null)
      localBaseRequest.onFailure(515, "read time out");
  }

  /**
   * Each request gets at most one extension, so repeated calls after the first do nothing.
   */
  public void extendTimeout(int paramInt)
  {
    BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get(Integer.valueOf(paramInt));
    if ((localBaseRequest == null) || (localBaseRequest.isTimeoutExtended()))
      return;
    // Remaining time is the timeout minus the time since sending; it goes negative once the
    // request is overdue.
    int i = localBaseRequest.getTimeout() - (int)(System.currentTimeMillis() - localBaseRequest.getSendTime());
    long l = ConfigManager.a().e().a("RequestTimeout") / 2L;
    // The addition leaves exactly half of RequestTimeout remaining. Example: RequestTimeout 60000
    // gives l = 30000; a 60000 ms request sent 45000 ms ago has i = 15000, gets 15000 more and has
    // 30000 left.
    if (i < l)
    {
      localBaseRequest.addTimeout(l - i);
      localBaseRequest.setTimeoutExtended(true);
    }
  }

  /**
   * Session ids stay off unless config EnableSessionId equals 1, whatever the caller asks.
   */
  public void setSessionIdEnabled(boolean paramBoolean)
  {
    if (ConfigManager.a().e().a("EnableSessionId", 0L) == 1L)
      this.sessionIdEnabled = paramBoolean;
    else
      this.sessionIdEnabled = false;
    // Clearing the hash when off makes the next enabled request send a new hash.
    if (!this.sessionIdEnabled)
      setSessionId(0L);
  }

  public void setSessionId(long paramLong)
  {
    this.sessionId = paramLong;
  }

  /**
   * Returns true only when a downstream decoded; null input, an IOException and an undecodable
   * packet all give false.
   */
  public boolean receivePacket(byte[] paramArrayOfByte)
  {
    boolean bool;
    if (paramArrayOfByte == null)
    {
      bool = false;
    }
    else
    {
      this.packetParser.setRawData(paramArrayOfByte);
      try
      {
        long l = System.currentTimeMillis();
        QmfDownstream localQmfDownstream = this.packetParser.decodeDownstream();
        if (localQmfDownstream == null)
        {
          if (this.packetParser.isPing())
          {
            // Drop the first pending ping request
            Iterator localIterator = this.requestsBySeq.keySet().iterator();
            while (localIterator.hasNext())
            {
              Integer localInteger = (Integer)localIterator.next();
              BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get(localInteger);
              if ((localBaseRequest != null) && (localBaseRequest.getCommand() == "wns.ping"))
              {
                this.requestsBySeq.remove(localInteger);
                break;
              }
            }
          }
          else
          {
            // An undecodable non-ping packet becomes a synthetic downstream with code 601 for the
            // parser's seq, so the waiting request fails through handleResponse.
            QmfDownstream localQmfDownstream2 = new QmfDownstream();
            localQmfDownstream2.Seq = this.packetParser.getSeq();
            localQmfDownstream2.WnsCode = 601;
            localQmfDownstream2.WnsErrorMsg = ErrorMessages.getMessage(601);
            handleResponse(this.packetParser.getUin(), this.packetParser.isNeedAck(), this.packetParser.hasPacketFlag(), localQmfDownstream2, l);
          }
          bool = false;
        }
        else
        {
          // Whether session ids are on follows the compressed flag of each decoded packet, still
          // gated by config.
          setSessionIdEnabled(this.packetParser.isCompressed());
          if (this.packetParser.isFragmented())
            ReportManager2.getInstance().onFragmentedPacket();
          handleResponse(this.packetParser.getUin(), this.packetParser.isNeedAck(), this.packetParser.hasPacketFlag(), localQmfDownstream, l);
          // This runs after the response was handled, so the reply is dispatched before the sink
          // reconnects with 621.
          if ((this.packetParser.isSecure()) && (this.sink != null))
            this.sink.onReconnect(621);
          bool = true;
        }
      }
      catch (IOException localIOException)
      {
        Logger7.debug("RequestManager", "OnRecv IOException");
        bool = false;
      }
    }
    return bool;
  }

  /**
   * paramBoolean1 marks compressed data, paramBoolean2 the final part and paramInt the expected
   * uncompressed length. Decrypt, unzip and length failures remove the entry and fail the request
   * with 554, 555 or 556; a missing cryptor or compressor returns false and leaves the request
   * tracked.
   */
  public boolean onTlvReceived(boolean paramBoolean1, boolean paramBoolean2, int paramInt, byte[] paramArrayOfByte)
  {
    boolean bool;
    // The seq comes from the parser, so this must follow the receivePacket call for the same
    // packet.
    BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get(Integer.valueOf(this.packetParser.getSeq()));
    if (localBaseRequest == null)
    {
      Logger7.error("RequestManager", "onTlvRecv request == null");
      bool = false;
    }
    else
    {
      if (paramBoolean2)
      {
        this.requestsBySeq.remove(Integer.valueOf(this.packetParser.getSeq()));
        localBaseRequest.setFinishTime(System.currentTimeMillis());
      }
      if (localBaseRequest.needResponse())
      {
        localBaseRequest.setResponseSize(paramArrayOfByte.length + 9);
        BaseCryptor localBaseCryptor = this.packetParser.createCryptorFromState();
        if (localBaseCryptor == null)
        {
          Logger7.error("RequestManager", "onTlvRecv createCryptor fail");
          return false;
        }
        byte[] arrayOfByte1 = localBaseCryptor.decrypt(paramArrayOfByte);
        if (arrayOfByte1 == null)
        {
          this.requestsBySeq.remove(Integer.valueOf(this.packetParser.getSeq()));
          localBaseRequest.setResult(Integer.valueOf(554));
          localBaseRequest.handleFailure(554, "onTlvRecv decrypt fail!");
          return false;
        }
        ResponseHolder localResponseHolder;
        if ((arrayOfByte1 != null) && (paramBoolean1))
        {
          Compressor localCompressor = CompressionFactory.a(CompressionFactory.METHOD.ZIP);
          if (localCompressor == null)
          {
            Logger7.error("RequestManager", "onTlvRecv createCompression fail");
            return false;
          }
          byte[] arrayOfByte2 = localCompressor.decompress(arrayOfByte1);
          if (arrayOfByte2 == null)
          {
            this.requestsBySeq.remove(Integer.valueOf(this.packetParser.getSeq()));
            localBaseRequest.setResult(Integer.valueOf(555));
            localBaseRequest.handleFailure(555, "onTlvRecv decompress fail uncompressBuf = null!");
            return false;
          }
          // Example: paramInt 1024 with 1000 unzipped bytes fails with 556 and both lengths in the
          // message.
          if (paramInt != arrayOfByte2.length)
          {
            this.requestsBySeq.remove(Integer.valueOf(this.packetParser.getSeq()));
            localBaseRequest.setResult(Integer.valueOf(556));
            localBaseRequest.handleFailure(556, "onTlvRecv decompress fail uncompressLen[" + paramInt + "]  != uncompressBuf.length[" + arrayOfByte2.length + "]");
            return false;
          }
          localResponseHolder = new ResponseHolder(localBaseRequest, paramBoolean2, arrayOfByte2);
        }
        else
          localResponseHolder = new ResponseHolder(localBaseRequest, paramBoolean2, arrayOfByte1);
        // Only data that decrypted, and unzipped when flagged, reaches dispatch; any other request
        // with needResponse false just returns true.
        localBaseRequest.markReceived();
        ReportManager2.getInstance().dispatchTlvResponse(localResponseHolder, 1);
      }
      bool = true;
    }
    return bool;
  }

  public int getRequestCount()
  {
    return this.requestsBySeq.size();
  }

  /**
   * Timed-out requests are first moved out of the map and only then failed with 515, so each is
   * failed once even if a reply races in; returns how many failed.
   */
  public int expireTimedOutRequests()
  {
    ConcurrentLinkedQueue localConcurrentLinkedQueue = new ConcurrentLinkedQueue();
    Iterator localIterator1 = this.requestsBySeq.keySet().iterator();
    while (localIterator1.hasNext())
    {
      Integer localInteger = (Integer)localIterator1.next();
      BaseRequest localBaseRequest1 = (BaseRequest)this.requestsBySeq.get(localInteger);
      if ((localBaseRequest1 != null) && (localBaseRequest1.isTimedOut()))
      {
        this.requestsBySeq.remove(localInteger);
        localConcurrentLinkedQueue.add(localBaseRequest1);
      }
    }
    int i = 0;
    Iterator localIterator2 = localConcurrentLinkedQueue.iterator();
    while (localIterator2.hasNext())
    {
      BaseRequest localBaseRequest = (BaseRequest)localIterator2.next();
      if (localBaseRequest == null)
        continue;
      Logger7.error("RequestManager", "Request read time out command = " + localBaseRequest.getCommand() + " seqNo = " + localBaseRequest.getSeqNo());
      localBaseRequest.setResult(Integer.valueOf(515));
      localBaseRequest.handleFailure(515, "read time out");
      i++;
    }
    localConcurrentLinkedQueue.clear();
    return i;
  }

  public void forceAllTimeout(int paramInt, String paramString)
  {
    ConcurrentLinkedQueue localConcurrentLinkedQueue = new ConcurrentLinkedQueue();
    // Each tracked request is also removed from the pending map by seq, so the second loop cannot
    // fail it a second time.
    Iterator localIterator1 = this.requestsBySeq.keySet().iterator();
    while (localIterator1.hasNext())
    {
      Integer localInteger = (Integer)localIterator1.next();
      if (localInteger == null)
        continue;
      BaseRequest localBaseRequest2 = (BaseRequest)this.requestsBySeq.remove(localInteger);
      if (localBaseRequest2 == null)
        continue;
      localConcurrentLinkedQueue.add(localBaseRequest2);
      removePendingRequest(localBaseRequest2);
    }
    Iterator localIterator2 = this.pendingRequests.entrySet().iterator();
    while (localIterator2.hasNext())
    {
      BaseRequest localBaseRequest1 = (BaseRequest)((Map.Entry)localIterator2.next()).getValue();
      if (localBaseRequest1 == null)
        continue;
      removePendingRequest(localBaseRequest1);
      localConcurrentLinkedQueue.add(localBaseRequest1);
    }
    Iterator localIterator3 = localConcurrentLinkedQueue.iterator();
    while (localIterator3.hasNext())
    {
      BaseRequest localBaseRequest3 = (BaseRequest)localIterator3.next();
      if (localBaseRequest3 == null)
        continue;
      Logger7.error("RequestManager", "forceAllTimeout requestMap request = " + localBaseRequest3.getCommand() + " error code = " + paramInt);
      localBaseRequest3.onFailure(paramInt, paramString);
    }
    localConcurrentLinkedQueue.clear();
  }

  /**
   * Ignores the pending map; only tracked requests count.
   */
  public boolean isIdle()
  {
    return this.requestsBySeq.isEmpty();
  }

  /**
   * A tracked request whose seq the sink no longer reports as alive is retried; otherwise, or with
   * no sink, it fails with 621 when paramInt is 621 and with 532 for any other code. Every pending
   * request is then retried.
   */
  public void cancelRemaining(int paramInt)
  {
    Iterator localIterator1 = this.requestsBySeq.keySet().iterator();
    while (localIterator1.hasNext())
    {
      Integer localInteger = (Integer)localIterator1.next();
      BaseRequest localBaseRequest2 = (BaseRequest)this.requestsBySeq.remove(localInteger);
      if (localBaseRequest2 == null)
        continue;
      if ((this.sink != null) && (!this.sink.isRequestAlive(localInteger.intValue())))
      {
        Logger7.error("RequestManager", "remainRequest remain  request = " + localBaseRequest2.getCommand() + ",seqNo = " + localBaseRequest2.getSeqNo());
        ReportManager2.getInstance().retryRequest(localBaseRequest2);
      }
      else
      {
        Logger7.error("RequestManager", "remainRequest timeout  request = " + localBaseRequest2.getCommand() + ",seqNo = " + localBaseRequest2.getSeqNo() + ",mSink=" + this.sink + " ,errorCode:" + paramInt);
        if (paramInt == 621)
          localBaseRequest2.onFailure(621, "send done but server overload");
        else
          localBaseRequest2.onFailure(532, "send done but network broken");
      }
      removePendingRequest(localBaseRequest2);
    }
    Iterator localIterator2 = this.pendingRequests.entrySet().iterator();
    while (localIterator2.hasNext())
    {
      Map.Entry localEntry = (Map.Entry)localIterator2.next();
      removePendingRequest((BaseRequest)localEntry.getValue());
      ReportManager2.getInstance().retryRequest((BaseRequest)localEntry.getValue());
    }
  }

  /**
   * Returns true for an empty map or when every tracked request reports finished.
   */
  public boolean allRequestsFinished()
  {
    Iterator localIterator = this.requestsBySeq.keySet().iterator();
    while (localIterator.hasNext())
    {
      BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get((Integer)localIterator.next());
      if ((localBaseRequest == null) || (localBaseRequest.isFinished()))
        continue;
      return false;
    }
    return true;
  }

  /**
   * Stamps a new sent time on a tracked request; returns whether the seq is tracked, even if its
   * entry vanished meanwhile.
   */
  public boolean refreshRequest(int paramInt)
  {
    if (this.requestsBySeq.containsKey(Integer.valueOf(paramInt)))
    {
      BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get(Integer.valueOf(paramInt));
      if (localBaseRequest != null)
        localBaseRequest.setSentTime(System.currentTimeMillis());
      return true;
    }
    return false;
  }

  /**
   * Records the ack time and acked flag; returns whether the seq is tracked.
   */
  public boolean touchRequest(int paramInt)
  {
    if (this.requestsBySeq.containsKey(Integer.valueOf(paramInt)))
    {
      BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get(Integer.valueOf(paramInt));
      if (localBaseRequest != null)
      {
        localBaseRequest.setAckTime(System.currentTimeMillis());
        localBaseRequest.setAcked(true);
      }
      return true;
    }
    return false;
  }

  /**
   * Removes at most one tracked handshake request, the first the iterator meets.
   */
  public void removeHandshake()
  {
    Iterator localIterator = this.requestsBySeq.keySet().iterator();
    while (localIterator.hasNext())
    {
      Integer localInteger = (Integer)localIterator.next();
      BaseRequest localBaseRequest = (BaseRequest)this.requestsBySeq.get(localInteger);
      if ((localBaseRequest == null) || (localBaseRequest.getCommand() != "wns.handshake"))
        continue;
      this.requestsBySeq.remove(localInteger);
      break;
    }
  }

  /**
   * Null is ignored, and a request with an existing seq replaces the earlier one.
   */
  public void addPendingRequest(BaseRequest paramBaseRequest)
  {
    if (paramBaseRequest != null)
      this.pendingRequests.put(Integer.valueOf(paramBaseRequest.getSeqNo()), paramBaseRequest);
  }

  /**
   * Returns the request removed for that seq, or null when none was stored or the input is null.
   */
  public BaseRequest removePendingRequest(BaseRequest paramBaseRequest)
  {
    if (paramBaseRequest != null)
      return (BaseRequest)this.pendingRequests.remove(Integer.valueOf(paramBaseRequest.getSeqNo()));
    return null;
  }
}
