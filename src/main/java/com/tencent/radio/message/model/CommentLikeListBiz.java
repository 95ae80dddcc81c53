/*
 * Persistable table entity that pairs a comment id string with a stored comment-like list
 * response.
 */
package com.tencent.radio.message.model;

import EVBEBEX.GetCommentLikeListRsp;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class CommentLikeListBiz {
    @Column(i = true)
    public String commentId;
    public GetCommentLikeListRsp rsp;
}
