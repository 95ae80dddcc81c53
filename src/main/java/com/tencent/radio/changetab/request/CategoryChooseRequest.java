/*
 * Builds the "CategoryChoose" write request, wrapping the common info and the chosen category IDs
 * in a CategoryChooseReq and expecting a CategoryChooseRsp in reply.
 */
package com.tencent.radio.changetab.request;

import EVBEBEX.CategoryChooseReq;
import EVBEBEX.CategoryChooseRsp;
import EVBEBEX.CommonInfo;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

/**
 * 选择分类request
 */

public class CategoryChooseRequest extends TransferRequest
{
    public CategoryChooseRequest(CommonInfo commonInfo, ArrayList<String> categoryIDList)
    {
        super("CategoryChoose", Type.WRITE, new CategoryChooseReq(commonInfo, categoryIDList),
                CategoryChooseRsp.class);
    }
}
