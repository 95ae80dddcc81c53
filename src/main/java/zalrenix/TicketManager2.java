/*
 * Holds the current ticket and keeps it in step with the server. The constructor loads the ticket
 * from reportTask and registers one handler for pushes 15020 and 15021, which call refreshTicket
 * as forced (mode 0) or unforced (mode 1). refreshTicket builds a TicketInfo from collected device
 * info only when forced or something changed, and uploadTicket sends it as a batch through
 * sharkContext when batchEnabled is set, or through client.send otherwise. On success, the new
 * ticket is kept in memory and saved through reportTask, and the uploaded TicketInfo is stored
 * encrypted under "key_v_i". Each outcome passes through TicketCallback.reportTicketResult, which
 * maps the code and broadcasts it.
 */
package zalrenix;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;

public final class TicketManager2 {

    /**
     * An empty ticket makes buildTicketInfoIfNeeded return null, so nothing is uploaded until a
     * ticket is loaded.
     */
    public volatile String ticket = "";

    /**
     * Set to null by reloadTicket; buildTicketRequest prefers it over the ticket only when it is
     * non-empty.
     */
    volatile String tdid = "";

    private volatile long lastUpdateTime = 0;

    public SharkContext sharkContext;

    public TicketManager2(SharkContext sharkContext) {
        this.sharkContext = sharkContext;
        reloadTicket();

        this.sharkContext.reportTask.callback = new BaseReportTask.Callback() {
        };

        SharkRequestHandler checkHandler = new SharkRequestHandler() {
            @Override
            public final Triple<Long, Integer, kcsdkint.SharkStruct> handle(long seq, int cmd, kcsdkint.SharkStruct struct) {
                // Both commands are handled the same way: mode 0 forces a refresh, mode 1
                // refreshes only on change, and other modes are ignored. The handler returns null,
                // so no reply is sent.
                if (struct != null) {
                    kcsdkint.TicketCheckPush check;
                    switch (cmd) {
                        case 15020:
                            check = (kcsdkint.TicketCheckPush) struct;
                            if (check.mode == 0) {
                                TicketManager2.this.refreshTicket(true, 1);
                                break;
                            }
                            if (check.mode == 1) {
                                TicketManager2.this.refreshTicket(false, 1);
                                break;
                            }
                            break;
                        case 15021:
                            check = (kcsdkint.TicketCheckPush) struct;
                            if (check.mode == 0) {
                                TicketManager2.this.refreshTicket(true, 1);
                                break;
                            }
                            if (check.mode == 1) {
                                TicketManager2.this.refreshTicket(false, 1);
                                break;
                            }
                            break;
                    }
                }
                return null;
            }
        };
        this.sharkContext.client.registerPushHandler(15021, new kcsdkint.TicketCheckPush(), checkHandler);
        this.sharkContext.client.registerPushHandler(15020, new kcsdkint.TicketCheckPush(), checkHandler);
    }

    /**
     * The action includes this package name, and the intent is limited to that package and to the
     * broadcast permission; any failure is ignored.
     */
    public static void sendTicketBroadcast(Context context, String str, int i, String str2) {
        try {
            Intent intent = new Intent(String.format("action.tk.got:%s", new Object[]{context.getPackageName()}));
            intent.setPackage(context.getPackageName());
            intent.putExtra("k.s.p", str);
            intent.putExtra("k.rc", i);
            intent.putExtra("k.tk", str2);
            context.sendBroadcast(intent, AppContextHolder.getBroadcastPermission());
        } catch (Throwable th) {
        }
    }

    /**
     * Returns null when there is no ticket, no device info can be collected, or the call is
     * unforced and nothing changed. With no saved device info, an unforced call always builds. A
     * change means the device info differs from the saved copy or the saved tdid differs from the
     * current one.
     */
    private kcsdkint.TicketInfo buildTicketInfoIfNeeded(boolean force, int scene) {
        boolean shouldUpdate = true;
        if (TextUtils.isEmpty(this.ticket)) {
            return null;
        }
        touchUpdateTime();
        kcsdkint.DeviceInfo deviceInfo = DeviceInfoHelper.collect(this.sharkContext.reportTask);
        if (deviceInfo == null) {
            return null;
        }
        if (!force) {
            kcsdkint.TicketInfo savedInfo = this.sharkContext.reportTask.getTicketInfo();

            kcsdkint.DeviceInfo savedDevice = null;
            if (savedInfo != null) {
                savedDevice = savedInfo.deviceInfo;
            }

            if (savedDevice != null) {
                boolean changed = DeviceInfoHelper.isChanged(deviceInfo, savedDevice);
                if (DataFormatter.differs(this.sharkContext.reportTask.getTicketInfo().tdid, this.sharkContext.reportTask.getTdid())) {
                    Logger3.info("VidManagerV2", "[shark_vid]getTicketInfoIfShouldUpdate() tdid is diff need update");
                    changed = true;
                }
                if (!changed) {
                    String currentTicket = this.ticket;
                    // TextUtils.isEmpty(null) is true, so when nothing changed this always sets
                    // shouldUpdate to false and no upload follows.
                    if (TextUtils.isEmpty(null) || TextUtils.isEmpty(currentTicket) || ((String) null).equals(currentTicket)) {
                        shouldUpdate = false;
                    }
                } else {
                    shouldUpdate = changed;
                }
            }
        }
        return !shouldUpdate ? null : buildTicketInfo(deviceInfo, scene);
    }

    private boolean touchUpdateTime() {
        this.lastUpdateTime = System.currentTimeMillis();
        return true;
    }

    public final kcsdkint.TicketInfo buildTicketInfo(kcsdkint.DeviceInfo deviceInfo, int scene) {
        kcsdkint.TicketInfo ticketInfo = new kcsdkint.TicketInfo();
        ticketInfo.deviceInfo = deviceInfo;
        ticketInfo.ticket = this.ticket;
        ticketInfo.extra = null;
        ticketInfo.tdid = this.sharkContext.reportTask.getTdid();
        ticketInfo.scene = scene;
        return ticketInfo;
    }

    /**
     * The callback ignores the result, but reportTicketResult still maps the code and broadcasts
     * it.
     */
    public final void refreshTicket(boolean force, int scene) {
        final kcsdkint.TicketInfo buildTicketInfoIfNeeded = buildTicketInfoIfNeeded(force, scene);
        if (buildTicketInfoIfNeeded != null) {
            uploadTicket(buildTicketInfoIfNeeded, new TicketCallback() {
                @Override
                public final void onTicketResult(int i, String str) {
                }
            });
        }
    }

    public final boolean isEnabled() {
        return this.sharkContext.client.config.batchEnabled;
    }

    public final void reloadTicket() {
        this.ticket = this.sharkContext.reportTask.getTicket();
        this.tdid = null;
    }

    /**
     * Sends the tdid when one is set and the ticket otherwise.
     */
    public final kcsdkint.TicketToken buildTicketRequest() {
        kcsdkint.TicketToken token = new kcsdkint.TicketToken();
        token.type = 1;
        token.value = !TextUtils.isEmpty(this.tdid) ? this.tdid : this.ticket;
        return token;
    }

    public abstract class TicketCallback {
        public abstract void onTicketResult(int i, String str);

        /**
         * Maps rc through ErrorCodeMapper before both the callback and the broadcast, so both see
         * the same code.
         */
        public final void reportTicketResult(int rc, String str) {
            int code = ErrorCodeMapper.map(rc);
            onTicketResult(code, str);
            sendTicketBroadcast(AppContextHolder.appContext, sharkContext.client.config.sharkPackage, code, str);
        }
    }

    /**
     * Each failure reports a code with a null ticket. Serialization failures give -20001500, a
     * missing list, body or struct gives -21002600, a nonzero dataRetCode gives -21300000, a null
     * batch body gives -21000005, and undecodable or empty ticket data gives -21000700. Transport
     * and retCode values pass through unchanged.
     */
    public final void uploadTicket(final kcsdkint.TicketInfo ticketInfo, final TicketCallback callback) {
        kcsdkint.TicketUploadRequest req = new kcsdkint.TicketUploadRequest();
        req.version = 1;
        req.data = StructCodec.toBytes(ticketInfo);

        if (isEnabled()) {
            // The sequence number ties the start, response and finish records in requestTracker to
            // this one batch entry.
            final int requestId = SeqGenerator.getInstance().nextSeq();
            if (req.data == null) {
                callback.reportTicketResult(-20001500, null);
            } else {
                byte[] reqBytes = StructCodec.toBytes(req);
                if (reqBytes == null) {
                    callback.reportTicketResult(-20001500, null);
                } else {
                    kcsdkint.SharkRequestBody reqBody = new kcsdkint.SharkRequestBody();
                    reqBody.cmd = 5010;
                    reqBody.seq = requestId;
                    reqBody.data = reqBytes;

                    ArrayList<kcsdkint.SharkRequestBody> qlist = new ArrayList<>();
                    qlist.add(reqBody);
                    sharkContext.client.requestTracker.onRequestStart(reqBody.seq, 5010, -1L, null);

                    sharkContext.sendBatch(qlist, new SharkContext.BatchCallback() {
                        @Override
                        public final void onResult(int i, ArrayList<kcsdkint.SharkResponseBody> list) {
                            // The request is marked finished before any result is checked, so the
                            // tracker is closed on every outcome.
                            sharkContext.client.requestTracker.onResponse(5010, requestId, i);
                            sharkContext.client.requestTracker.finish(requestId, true);
                            if (i != 0) {
                                callback.reportTicketResult(i, null);
                            } else if (list == null) {
                                callback.reportTicketResult(-21002600, null);
                            } else if (list.size() <= 0) {
                                callback.reportTicketResult(-21002600, null);
                            } else {
                                kcsdkint.SharkResponseBody rspBody = list.get(0);
                                if (rspBody == null) {
                                    callback.reportTicketResult(-21002600, null);
                                } else if (rspBody.retCode != 0) {
                                    callback.reportTicketResult(rspBody.retCode, null);
                                } else if (rspBody.dataRetCode != 0) {
                                    callback.reportTicketResult(-21300000, null);
                                } else {
                                    byte[] tmRspInfo = rspBody.data;
                                    if (tmRspInfo == null) {
                                        callback.reportTicketResult(-21000005, null);
                                    } else {
                                        kcsdkint.TicketUploadResponse datatmRsp = StructCodec.fromBytes(tmRspInfo, new kcsdkint.TicketUploadResponse(), false);
                                        if (datatmRsp == null) {
                                            callback.reportTicketResult(-21000700, null);
                                        } else {
                                            if (datatmRsp.data == null) {
                                                callback.reportTicketResult(-21000700, null);
                                            } else {
                                                kcsdkint.TicketData locationValue = StructCodec.fromBytes(datatmRsp.data, new kcsdkint.TicketData(), false);
                                                if (locationValue == null || TextUtils.isEmpty(locationValue.ticket)) {
                                                    callback.reportTicketResult(-21000700, null);
                                                } else {
                                                    String ticket2 = locationValue.ticket;
                                                    if (!TextUtils.isEmpty(ticket2)) {
                                                        TicketManager2.this.ticket = ticket2;

                                                        // The TicketInfo that was sent is serialised,
                                                        // encrypted with storage.cipher and stored; nothing
                                                        // is stored when either step returns null, but the
                                                        // ticket is still saved.
                                                        SecureStorage storage = sharkContext.reportTask.storage;
                                                        kcsdkint.TicketInfo info = ticketInfo;
                                                        byte[] bArr = null;
                                                        if (info != null) {
                                                            bArr = StructCodec.toBytes(info);
                                                        }
                                                        if (bArr != null) {
                                                            String encryptToBase64 = storage.cipher.encryptToBase64(bArr);
                                                            if (encryptToBase64 != null) {
                                                                storage.prefs.putString("key_v_i", encryptToBase64);
                                                            }
                                                        }

                                                        sharkContext.reportTask.saveTicket(ticket2);
                                                    }
                                                    callback.reportTicketResult(0, ticket2);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            }
        } else {
            // Without batching, the request goes through client.send and its reply is unpacked the
            // same way as the batch path.
            sharkContext.client.send(5010, req, new kcsdkint.TicketUploadResponse(), 0, new SendResultListener() {
                @Override
                public final void onFinish(int i, int subReqId, int subErrorCode, kcsdkint.SharkStruct struct) {
                    // Reports subReqId if it is non-zero, else subErrorCode, else -21002600 for a
                    // missing response body.
                    if (subReqId != 0 || subErrorCode != 0 || struct == null) {
                        if (subReqId == 0) {
                            subReqId = subErrorCode;
                        }
                        if (subReqId == 0) {
                            subReqId = -21002600;
                        }
                        callback.reportTicketResult(subReqId, null);
                        return;
                    }
                    kcsdkint.TicketUploadResponse tmReq = (kcsdkint.TicketUploadResponse) struct;
                    if (tmReq.data == null) {
                        callback.reportTicketResult(-21000700, null);
                        return;
                    }
                    kcsdkint.TicketData tdData = StructCodec.fromBytes(tmReq.data, new kcsdkint.TicketData(), false);
                    if (tdData == null || TextUtils.isEmpty(tdData.ticket)) {
                        callback.reportTicketResult(-21000700, null);
                        return;
                    }

                    String str = tdData.ticket;
                    if (!TextUtils.isEmpty(str)) {
                        // Mirrors the batch path: the ticket is updated in memory, the uploaded
                        // TicketInfo is stored encrypted, and then the ticket is saved through
                        // reportTask.
                        TicketManager2.this.ticket = str;

                        SecureStorage cache = sharkContext.reportTask.storage;
                        byte[] bArr = null;
                        if (ticketInfo != null) {
                            bArr = StructCodec.toBytes(ticketInfo);
                        }
                        if (bArr != null) {
                            String encryptToBase64 = cache.cipher.encryptToBase64(bArr);
                            if (encryptToBase64 != null) {
                                cache.prefs.putString("key_v_i", encryptToBase64);
                            }
                        }

                        sharkContext.reportTask.saveTicket(str);
                    }
                    callback.reportTicketResult(0, str);
                }
            });
        }
    }
}
