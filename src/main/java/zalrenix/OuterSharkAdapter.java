/*
 * Implements RequestService by forwarding each call to the IOuterSharkInterface given to the
 * constructor. Object requests are serialized to bytes with JsonUtils before sending. Response
 * bytes are parsed back using the caller's rspBody object as the template and handed to
 * RequestCallback2. Push listeners are wrapped so their result is turned into the Triple type the
 * outer interface expects. init and release do nothing here.
 */
package zalrenix;

import dualsim.common.IOuterSharkInterface;
import dualsim.common.Triple;

public final class OuterSharkAdapter implements RequestService {
    /**
     * Not null-checked; a null here makes the unguarded forwarding methods throw
     * NullPointerException, while sendShark, sendSharkTimed and sendRequest catch it and log.
     */
    private IOuterSharkInterface outerShark;

    public OuterSharkAdapter(IOuterSharkInterface outerShark) {
        this.outerShark = outerShark;
    }

    @Override
    public final void init() {
    }

    @Override
    public final void unregisterPush(int businessCode) {
        this.outerShark.unregisterSharkPush(businessCode);
    }

    @Override
    public final void registerPush(int businessCode, int priority, final SharkPushListener listener) {
        this.outerShark.registerSharkPush(businessCode, priority, new IOuterSharkInterface.ISharkPushListenerPro() {
            @Override
            public final Triple<Long, Integer, byte[]> onRecvPush(int cmd, long version, int trace, byte[] rspBody) {
                // With no listener, the push is answered with null.
                if (listener == null) {
                    return null;
                }
                Triple<Long, Integer, byte[]> result = listener.onPush(cmd, version, trace, rspBody);
                if (result == null) {
                    return null;
                }
                // Builds a new Triple holding the same three references; the byte array itself is
                // not copied.
                return new Triple<>(result.first, result.second, result.third);
            }
        });
    }

    @Override
    public final void sendPushResult(int businessCode, long retCode, int extra, byte[] rspBody) {
        this.outerShark.sendSharkPushResult(businessCode, retCode, extra, rspBody);
    }

    @Override
    public final void sendShark(int businessCode, kcsdkint.cz reqBody, final kcsdkint.cz rspBody, int retry, final RequestCallback2 callback) {
        try {
            // Serializes the request, then reuses sendRaw with the caller's retry count; a
            // serialization failure is logged and the callback is never called.
            sendRaw(businessCode, JsonUtils.toBytes(reqBody), retry, new SharkFinishCallback() {
                @Override
                public final void onFinish(int errorCode, int retCode, int processCost, int totalCost, byte[] rspBytes) {
                    // rsp stays null when there are no response bytes, no template or a parse
                    // failure, yet the callback is still told retCode and both costs; errorCode is
                    // not passed on.
                    if (callback != null) {
                        kcsdkint.cz rsp = null;
                        if (rspBytes != null && rspBody != null) {
                            try {
                                rsp = JsonUtils.fromBytes(rspBytes, rspBody);
                            } catch (Throwable th) {
                                ErrorLogger.logError();
                            }
                        }
                        callback.onResponse(retCode, processCost, totalCost, rsp);
                    }
                }
            });
        } catch (Throwable th) {
            ErrorLogger.logError();
        }
    }

    @Override
    public final void sendSharkTimed(int businessCode, kcsdkint.cz reqBody, final kcsdkint.cz rspBody, final RequestCallback2 callback, long expireDuration) {
        try {
            // Unlike sendShark, the retry count is fixed at 0 and expireDuration goes to the outer
            // interface.
            byte[] reqBytes = JsonUtils.toBytes(reqBody);
            final SharkFinishCallback o = new SharkFinishCallback() {
                @Override
                public final void onFinish(int errorCode, int retCode, int processCost, int totalCost, byte[] rspBytes) {
                    if (callback != null) {
                        kcsdkint.cz rsp = null;
                        if (rspBytes != null && rspBody != null) {
                            try {
                                rsp = JsonUtils.fromBytes(rspBytes, rspBody);
                            } catch (Throwable th) {
                                ErrorLogger.logError();
                            }
                        }
                        callback.onResponse(retCode, processCost, totalCost, rsp);
                    }
                }
            };
            this.outerShark.sendShark(businessCode, reqBytes, 0, new IOuterSharkInterface.ISharkCallBackPro() {
                @Override
                public final void onFinish(int errorCode, int retCode, int processCost, int totalCost, byte[] rspBytes) {
                    if (o != null) {
                        o.onFinish(errorCode, retCode, processCost, totalCost, rspBytes);
                    }
                }
            }, expireDuration);
        } catch (Throwable th) {
            ErrorLogger.logError();
        }
    }

    @Override
    public final void sendRaw(int businessCode, byte[] content, int retry, final SharkFinishCallback callback) {
        this.outerShark.sendShark(businessCode, content, retry, new IOuterSharkInterface.ISharkCallBackPro() {
            @Override
            public final void onFinish(int errorCode, int retCode, int processCost, int totalCost, byte[] rspBytes) {
                // A null callback means the result is dropped.
                if (callback != null) {
                    callback.onFinish(errorCode, retCode, processCost, totalCost, rspBytes);
                }
            }
        });
    }

    @Override
    public final void fetchGuid(GuidCallback guidCallback) {
        // The callback must be non-null; it is called at once on the calling thread with the outer
        // guid.
        guidCallback.onGuid(this.outerShark.getGuid());
    }

    @Override
    public final void sendRequest(final kcsdkint.cz request, final SharkRequestCallback callback) {
        try {
            // Requests arrive as pushes on command 10010 of the outer shark channel.
            registerPush(10010, 2, new SharkPushListener() {
                @Override
                public final Triple<Long, Integer, byte[]> onPush(int type, long version, int trace, byte[] rspBody) {
                    if (callback == null) {
                        return null;
                    }
                    kcsdkint.cz requestRsp = null;
                    // The caller's request object serves as the template for parsing the push
                    // body; without a body or a template, the callback gets null.
                    if (rspBody != null && request != null) {
                        try {
                            requestRsp = JsonUtils.fromBytes(rspBody, request);
                        } catch (Throwable th) {
                            ErrorLogger.logError();
                        }
                    }
                    Triple<Long, Integer, kcsdkint.cz> result = callback.onRequest(version, trace, requestRsp);
                    if (result == null) {
                        return null;
                    }
                    // The callback's first two fields are returned, and the third is the callback's
                    // response object serialized.
                    return new Triple<>(result.first, result.second, JsonUtils.toBytes(result.third));
                }
            });
        } catch (Throwable th) {
            ErrorLogger.logError();
        }
    }

    @Override
    public final String getGuid() {
        return this.outerShark.getGuid();
    }

    @Override
    public final void release() {
    }
}
