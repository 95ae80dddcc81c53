/*
 * Group member roles, each with a fixed numeric code from getValue: Owner 400, Admin 300, Normal
 * 200, NotMember 0.
 */
package com.tencent;

/**
 *群成员角色类型
 */
public enum TIMGroupMemberRoleType {

    Owner(400),     ////群主
    Admin(300),     ////群管理
    Normal(200),    ////普通成员
    NotMember(0),   ////非群成员
    ;

    private long role = 0;
    TIMGroupMemberRoleType(long role) {
        this.role = role;
    }

    public final long getValue() {
        return this.role;
    }
}
