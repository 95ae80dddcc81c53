package com.tencent.radio.gift.service.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoSendGiftReq;
import EVBEBEX.DoSendGiftRsp;
import EVBEBEX.Gift;
import EVBEBEX.PayParam;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 送礼：sendType 为送礼类型，uid 为收礼主播，score 为节目内的相对时间，qua 为 IM 附带信息，nonce 为连送的随机数。
 */
public class DoSendGiftRequest extends TransferRequest {

    public DoSendGiftRequest(CommonInfo commonInfo, int sendType, String uid, String showID, String giftID, int quantity, int score, PayParam payParam, Gift gift, byte[] qua, int nonce) {
        super("DoSendGift", Type.WRITE, new DoSendGiftReq(commonInfo, giftID, showID, score, quantity, payParam, gift, sendType, uid, qua, null, false, nonce), DoSendGiftRsp.class);
    }
}
