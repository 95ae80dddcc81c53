/*
 * Builds the "GetListByCategory" transfer request with GetListByCategoryRsp as the response class;
 * the request data holds the category id, common info and geo info, and null is always passed as
 * its fourth field.
 */
package com.tencent.radio.broadcast.category.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GeoInfo;
import EVBEBEX.GetListByCategoryReq;
import EVBEBEX.GetListByCategoryRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetListByCategoryRequest extends TransferRequest {

    public GetListByCategoryRequest(String categoryId, CommonInfo commonInfo, GeoInfo geoInfo) {
        super("GetListByCategory", Type.READ, null, GetListByCategoryRsp.class);
        setData(new GetListByCategoryReq(categoryId, commonInfo, geoInfo, null));
    }
}
