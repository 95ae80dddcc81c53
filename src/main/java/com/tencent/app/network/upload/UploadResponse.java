package com.tencent.app.network.upload;

import com.tencent.app.network.NetworkResponse;

/**
 * 上传请求的应答
 */
public class UploadResponse extends NetworkResponse {
    private static final long serialVersionUID = 1688473001950264392L;

    public UploadResponse(int resultCode, String resultMsg) {
        super(resultCode, resultMsg);
    }
}
