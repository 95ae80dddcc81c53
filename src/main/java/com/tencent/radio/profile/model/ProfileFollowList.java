/*
 * Keeps a list of User entries under a string id in a @Table-annotated class.
 */
package com.tencent.radio.profile.model;

import EVBEBEX.User;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.util.ArrayList;

@Table
public class ProfileFollowList {
    public ArrayList<User> users;

    @Column(i = true)
    public String mId;
}
