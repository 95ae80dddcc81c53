/*
 * Builds a read-type GetIssue network request for one album ID, sending a GetIssueReq and
 * expecting a GetIssueRsp reply.
 */
package com.tencent.radio.issue.request;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetIssueReq;
import EVBEBEX.GetIssueRsp;

import com.tencent.app.network.transfer.TransferRequest;

public class GetIssueRequest extends TransferRequest
{
    public GetIssueRequest(CommonInfo commonInfo, String strAlbumID)
    {
        super("GetIssue", Type.READ, null, GetIssueRsp.class);
        setData(new GetIssueReq(commonInfo, strAlbumID, 1));
    }
}
