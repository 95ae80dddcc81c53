/*
 * Singleton login helper that runs a two-step login. A secret-channel request goes first, and its
 * ticket is stored before the main auth request starts. The auth response then stores a B2Ticket
 * and re-registers the client with AuthManager. Failures reach the caller's IPushCallback through
 * sendAuthError, and success arrives through sendAuthResult.
 */
package zalrenix;

import android.os.RemoteException;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.ipc.RemoteData;

public class WeChatAuthHelper2 extends AuthHelper
{
    private static final AuthHelperBase instance = new WeChatAuthHelper2();

    public static AuthHelperBase getInstance()
    {
        return instance;
    }

    @Override
    public int loginAnonymous(RemoteData.a args, final IPushCallback callback) throws RemoteException
    {
        // A null args or an empty args.e() reports 522 and returns -1. Being offline reports 519
        // with seq 0.
        if(args != null && args.e() != null && args.e().length() >= 1)
        {
            if(!NetworkUtil.isNetworkAvailable())
            {
                sendAuthError(callback, 0L, 519, "");
                return -1;
            }
            
            final String uin = args.e();
            final int type = args.l();
            // userId is a hash of uin and is reused by both requests.
            final long userId = AuthHelperBase.hashToId(uin);
            final byte b2Key[] = args.c();
            
            ExtendedPushRequest request = new ExtendedPushRequest();
            request.setUin(uin);
            request.setType(type);
            request.setUserId(new UserId(uin, userId));
            // The client is registered under uin before any request is sent; on success the
            // response object replaces it under resp.uin.
            AuthManager.getInstance().putClient(uin, request);
            
            // the second callback
            final RequestCallback responseCallback = new RequestCallback() {

				@Override
				public void onPush(long seq, boolean fromServer, byte buf[]) {
					
				}
				
				@Override
				public void onError(long seq, int errorCode, String info) {
					sendAuthError(callback, seq, errorCode, info);
				}

				@Override
				public void onResponse(long seq, int resultType, Object extra, boolean fromServer) {
					try {
						// Any failure here, such as a wrong extra type, a missing b2ticket or a
						// non-numeric extraBusiCode, falls into the catch and is reported as 601.
						ExtendedPushRequest resp = (ExtendedPushRequest) extra;
						
						Logger7.verbose("WeChatOAuthHelper", "b2ticket="+((B2Ticket)resp.getExtra("b2ticket")).b());
						
						// The ticket is stored under seq, then again under a user key:
						// resp.getUid() when direct, otherwise the numeric uin obtained by hashing
						// resp.uin.
						TicketManager.storeTicket(seq, (B2Ticket) resp.getExtra("b2ticket"), type);
						if (resp.direct) {
							TicketManager.storeTicket(resp.getUid(), (B2Ticket) resp.getExtra("b2ticket"), type);
						} else {
							resp.setNumericUin(String.valueOf(AuthHelperBase.hashToId(resp.uin)));
							TicketManager.storeTicket(Long.valueOf(resp.getUinNumber()).longValue(), (B2Ticket) resp.getExtra("b2ticket"), type);
						}
						resp.setUinNumber(Long.valueOf(resp.getUinNumber()).longValue());
						resp.setType(type);
						AuthManager.getInstance().putClient(resp.uin, resp);
						
						sendAuthResult(callback, resp.getUid(), resultType, resp.getExtra("extraBusiBuff"), Integer.valueOf(resp.getExtra("extraBusiCode").toString()).intValue());
					}
					catch (Exception e)
					{
						Logger7.error("WeChatOAuthHelper", "auth failed", e);
						sendAuthError(callback, seq, 601, "");
					}
				}

            };

            // do the first request
            boolean started = startSecretChannelAuth(uin, userId, new RequestCallback() {
				@Override
				public void onPush(long seq, boolean fromServer, byte[] buf) {
				}
				
				@Override
				public void onError(long seq, int errorCode, String info) {
					sendAuthError(callback, seq, errorCode, info);
				}

				@Override
				public void onResponse(long seq, int resultType, Object extra, boolean fromServer) {
					// The first step's result is stored as a ticket under seq, and only then does
					// the main auth request start, so step two runs only after step one succeeds.
					TicketManager.storeTicket(seq, (B2Ticket) extra, true);
					
					startAuthRequest(0, uin, userId, responseCallback, type, b2Key);
				}
			});
            
            // no secret channel request was started: authenticate directly
            if (!started) {
            	startAuthRequest(0, uin, userId, responseCallback, type, b2Key);
            }
            
            
        } else
        {
            sendAuthError(callback, 0L, 522, "");
            return -1;
        }
        // A 0 return means the requests were started; the login outcome arrives later through the
        // callback.
        return 0;
    }
}
