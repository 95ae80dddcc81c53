package com.tencent.app.base.business.request;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.network.NetworkRequest;
import com.tencent.app.network.NetworkResponse;

/**
 * 网络请求任务的结果：成功与否、结果码和信息取自网络应答，数据由业务层解析后设置。
 */
public class RequestResult extends BizResult {
    private static final long serialVersionUID = 3290127731561047251L;

    private final NetworkRequest mRequest;
    private final NetworkResponse mResponse;

    public RequestResult(int id, NetworkRequest request, NetworkResponse response) {
        super(id);
        mRequest = request;
        mResponse = response;
        if (response != null) {
            setSucceed(response.isSucceed());
            setResultCode(response.getResultCode());
            setResultMsg(response.getResultMsg());
        }
    }

    public NetworkRequest getRequest() {
        return mRequest;
    }

    public NetworkResponse getResponse() {
        return mResponse;
    }
}
