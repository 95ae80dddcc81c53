/*
 * Builds a write-type "AddFeedback" transfer request whose body holds the description, contact,
 * problem text and sid, plus the fixed value 1114 and the client info, and which expects an
 * AddFeedbackRsp reply.
 */
package com.tencent.radio.support.service;

import EVBEBEX.AddFeedbackReq;
import EVBEBEX.AddFeedbackRsp;

import com.tencent.app.network.transfer.TransferRequest;

import zalrenix.NetworkUtils2;

public class SupportAddPost extends TransferRequest
{
    public SupportAddPost(String desc, String contact, String problem,String sid)
    {
        super("AddFeedback", Type.WRITE, new AddFeedbackReq(desc, contact, problem, 1114, NetworkUtils2.getClientInfo(), sid),
                AddFeedbackRsp.class);
    }
}
