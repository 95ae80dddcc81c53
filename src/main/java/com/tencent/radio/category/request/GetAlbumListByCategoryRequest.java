/*
 * Builds a read request named GetAlbumListByCategory that sends a GetAlbumListByCategoryReq and
 * expects a GetAlbumListByCategoryRsp back.
 */
package com.tencent.radio.category.request;

import EVBEBEX.CategoryFilter;
import EVBEBEX.CommonInfo;
import EVBEBEX.GDTAdvReqinfo;
import EVBEBEX.GetAlbumListByCategoryReq;
import EVBEBEX.GetAlbumListByCategoryRsp;

import com.tencent.app.network.transfer.TransferRequest;

import java.util.ArrayList;

public class GetAlbumListByCategoryRequest extends TransferRequest
{
    public GetAlbumListByCategoryRequest(CommonInfo commonInfo, String categoryId, int loadCount, int sortBy,
            ArrayList<CategoryFilter> filterList, GDTAdvReqinfo gdtAdvReqinfo)
    {
        // Three request fields are fixed here: the fourth argument is 0, the sixth is null and the
        // eighth is 0. Callers choose only the common info, category, load count, sort order,
        // filters and ad info.
        super("GetAlbumListByCategory", TransferRequest.Type.READ,
                new GetAlbumListByCategoryReq(commonInfo, categoryId, loadCount, 0, sortBy, null, filterList, 0,
                        gdtAdvReqinfo), GetAlbumListByCategoryRsp.class);
    }
}
