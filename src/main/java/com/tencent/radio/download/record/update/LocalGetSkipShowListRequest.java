package com.tencent.radio.download.record.update;

import EVBEBEX.GetSkipShowReq;
import EVBEBEX.GetSkipShowRsp;
import java.util.ArrayList;

import com.tencent.app.network.transfer.TransferRequest;

/**
 * 刷新本地下载记录：按节目 id 列表取节目信息。
 */
public class LocalGetSkipShowListRequest extends TransferRequest {

    public LocalGetSkipShowListRequest(ArrayList<String> showIds) {
        super("GetSkipShow", Type.READ, new GetSkipShowReq(null, null, (byte) 0, showIds), GetSkipShowRsp.class);
    }
}
