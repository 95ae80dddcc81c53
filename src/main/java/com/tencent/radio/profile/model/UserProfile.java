/*
 * Gathers a user's User, AnchorInfo and GroupUpInfo objects and two int flags under a string id in
 * a @Table-annotated class. Both flags start at 0.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.AnchorInfo;
import EVBEBEX.GroupUpInfo;
import EVBEBEX.User;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

@Table
public class UserProfile
{
    @Column(i = true)
    public String mId;

    // 是否可以开播
    public int canLaunchLiveShow = 0;

    public User user;

    public AnchorInfo anchorInfo;

    public GroupUpInfo groupUpInfo;

    // 显示过滤器
    public int displayFilter;
}
