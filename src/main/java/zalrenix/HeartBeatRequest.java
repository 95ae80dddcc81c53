/*
 * Builds the periodic heartbeat request and processes its reply, which can carry a business push,
 * a configuration response and a reconnect flag. The constructor picks the anonymous command for
 * uid 999 and keeps the uid as bytes. buildBusiData encodes those bytes with the last push time,
 * the connection info, the sham flag and configType. addExtraParams attaches a config request
 * whose atid depends on configType and a filter bitmask. handleDownstream hands any business
 * buffer to the push handler, decodes the config response from the Extra params, may signal a
 * reconnect, reports statistics and ends with onResponse carrying cmd 0 and no payload.
 */
package zalrenix;

import QMF_PROTOCAL.mobile_get_config_req;
import QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.config.Operator;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHeartBeat;
import com.tencent.wns.util.compress.CompressionFactory;

public class HeartBeatRequest extends BaseRequest {
    /**
     * Byte form of the uid from TicketManager; the heartbeat sends it both raw and as a string.
     */
    byte[] uid                                   = null;
    private byte ipPrinciple                     = 4;
    private byte apnType                         = Operator.Unknown.operatorCode();
    private byte isBackground                    = 0;
    /**
     * Encoded as byte 1 or 0 in the heartbeat and also shown by toString.
     */
    private boolean isShamHeartBeat              = false;
    private byte configType;

    public HeartBeatRequest(long uid, byte ipPrinciple, byte apnType, byte isBackground, boolean isShamHeartBeat,
            byte configType) {
        super(uid);

        // 999 selects the anonymous heartbeat command; every other uid uses wns.heartbeat.
        if (uid == 999) {
            setCommand("wns.anony.heartbeat");
        } else {
            setCommand("wns.heartbeat");
        }

        this.uid = TicketManager.getUidBytes(uid);
        this.ipPrinciple        = ipPrinciple;
        this.apnType            = apnType;
        this.isBackground       = isBackground;
        this.isShamHeartBeat    = isShamHeartBeat;
        this.configType         = configType;
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (downstream != null) {
            // The push is dispatched only when a callback is set, although the handler is given
            // just the downstream.
            if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0 && callback != null) {
                Logger7.info("HeartBeatReqeust", "heartbeat rsp has push");
                BusinessPushHandler.getInstance().handlePush(downstream);
            }

            if (downstream.Extra != null && downstream.Extra.length > 0) {
                ParamsParser parser = new ParamsParser();
                parser.decode(downstream.Extra);

                mobile_get_config_rsp config_rsp = null;
                // Three encodings are accepted. With the length key present, a non-zero length
                // means conf_info_rsp is a ZIP-compressed byte array that is decompressed and then
                // decoded, and a zero length means an uncompressed byte array. Without the key,
                // conf_info_rsp is cast as an already decoded object.
                if(parser.containsKey("conf_info_rsp_len")){
                    int conf_info_rsp_len = (Integer)parser.get("conf_info_rsp_len");
                    byte[] conf_info_rsp = (byte[])(byte[])parser.get("conf_info_rsp");

                    if(conf_info_rsp_len != 0){
                        // If no ZIP compressor is returned, config_rsp stays null and no config
                        // callback fires.
                        Compressor compr = CompressionFactory.a(CompressionFactory.METHOD.ZIP);
                        if(compr != null){

                            byte[] rsp_ret = compr.decompress(conf_info_rsp);
                            config_rsp = WupCodec.decode(mobile_get_config_rsp.class, rsp_ret);
                        }
                    }else{
                        config_rsp = WupCodec.decode(mobile_get_config_rsp.class, conf_info_rsp);
                    }
                }else{
                    config_rsp = (mobile_get_config_rsp)parser.get("conf_info_rsp");
                }

                // The config reaches the callback as cmd 548, separate from the final cmd 0
                // response below.
                if(config_rsp != null && callback != null)
                    callback.onResponse(getUin(), 548, config_rsp, false);

                // A missing reconnect key counts as 0; only the value 1 asks for a reconnect of
                // this uid.
                int reconnectFlag = 0;
                if (parser.containsKey("reconnect")) {
                    reconnectFlag = ((Integer) parser.get("reconnect")).intValue();
                }

                Logger7.warn("HeartBeatReqeust", "get extra reconnect_flag = " + reconnectFlag);
                if (1 == reconnectFlag) {
                    ReportManager2.getInstance().onReconnectRequired(getUid());
                }
            }

            reportStatistics("wns.internal.heartbeat", downstream,
                                "protocol = " + getProtocol());

            // This empty response is sent for every non-null downstream, after any push, config or
            // reconnect handling above.
            if (callback != null) {
                callback.onResponse(getUin(), 0,
                               null, false);
            }
        }
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("HeartBeatReqeust", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo())
                    + "HeartBeatReqeust Failed errCode = " + errCode);

        // Code 526 reports the codec's last error and resets and reloads the report manager; other
        // codes report the protocol. Here statistics come before onError, the reverse of the
        // handshake request.
        if (errCode == 526) {
            reportStatistics("wns.internal.heartbeat", errCode, WupCodec.takeLastError());
            ReportManager.getInstance().reset();
            ReportManager.getInstance().reload();
        } else {
            reportStatistics("wns.internal.heartbeat", errCode,
                                "protocol = " + getProtocol());
        }

        if (callback != null) {
            callback.onError(getUin(), errCode, errMsg);
        }
    }

    @Override
    byte[] buildBusiData() {
        Logger7.info("HeartBeatReqeust", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo()) +
            "getBusiData UID = " + ByteUtils.bytesToString(uid) + ",anonyId=" + anonyId);

        // The push time is looked up with getUid() plus BusinessPushHandler.shareTag as the key
        // and is narrowed to int for the request.
        long pushTime = PushFilter.getInstance().getPushTime(getUid() + BusinessPushHandler.shareTag);
        return WupCodec.encode(new WnsCmdHeartBeat(uid,
                                                   (int) pushTime,
                                                   new SdkConnMgrInfo(ipPrinciple, apnType, isBackground),
                                                   ByteUtils.bytesToString(uid),
                                                   (isShamHeartBeat) ? (byte) 1 : (byte) 0,
                                                   configType));
    }

    @Override
    protected void addExtraParams(ParamsParser parser) {
        String atid = null;
        // Each configType from 1 to 5 maps to one filter bit (1, 2, 4, 8, 16), and atid is fetched
        // only when that bit is clear. For example, configType 3 with filter 5 (bits 1 and 4 set)
        // leaves atid null. Any other configType always fetches atid.
        int filter = ConfigManager.a().d();
        switch (configType) {
            case 1: {
                if(!BitFlagUtils.INSTANCE.isFlagSet(filter, 1)) {
                    atid = ConfigManager.a().c();
                }
            }
            break;
            case 2: {
                if(!BitFlagUtils.INSTANCE.isFlagSet(filter, 2)) {
                    atid = ConfigManager.a().c();
                }
            }
            break;
            case 3: {
                if(!BitFlagUtils.INSTANCE.isFlagSet(filter, 4)) {
                    atid = ConfigManager.a().c();
                }
            }
            break;
            case 4: {
                if(!BitFlagUtils.INSTANCE.isFlagSet(filter, 8)) {
                    atid = ConfigManager.a().c();
                }
            }
            break;
            case 5: {
                if(!BitFlagUtils.INSTANCE.isFlagSet(filter, 16)) {
                    atid = ConfigManager.a().c();
                }
            }
            break;
            default: {
                atid = ConfigManager.a().c();
            }
            break;
        }

        // The config request is attached on every heartbeat, with atid possibly null.
        parser.put("conf_info_req", new mobile_get_config_req(
                BaseRequest.getAppId(),
                configType,
                atid
        ));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" seqNO = ").append(getSeqNo());
        sb.append(" command = ").append(getCommand());
        sb.append(" isShamHeartBeat = ").append(isShamHeartBeat);
        sb.append(" anonyId=").append(anonyId);
        return sb.toString();
    }
}
