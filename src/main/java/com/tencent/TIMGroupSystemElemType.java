/*
 * Group system notification kinds, each bound to a numeric code returned by getValue. Codes 1 to
 * 14 run without gaps, INVALID uses 0 and the custom notice uses 255. The codes therefore differ
 * from ordinal positions, so the custom notice has ordinal 15 but code 255.
 */
package com.tencent;

/**
 * 群系统消息类型
 */
public enum TIMGroupSystemElemType {
    INVALID(0),

    TIM_GROUP_SYSTEM_ADD_GROUP_REQUEST_TYPE(1),		    	// 请求加群（申请人->群成员）

    TIM_GROUP_SYSTEM_ADD_GROUP_ACCEPT_TYPE(2),				// 同意申请加群（群成员->申请人）
    TIM_GROUP_SYSTEM_ADD_GROUP_REFUSE_TYPE(3),				// 拒绝申请加群（群成员->申请人）
    TIM_GROUP_SYSTEM_KICK_OFF_FROM_GROUP_TYPE(4),			// 被踢出群组（群成员->被踢者）
    TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE(5),				    // 解散群（群主->所有人）
    TIM_GROUP_SYSTEM_CREATE_GROUP_TYPE(6),					// 创建群（创建者->自己）
    TIM_GROUP_SYSTEM_INVITED_TO_GROUP_TYPE(7),				// 邀请加群(邀请者->被邀请者)
    TIM_GROUP_SYSTEM_QUIT_GROUP_TYPE(8),					// 主动退群（主动退出者->自己）
    TIM_GROUP_SYSTEM_GRANT_ADMIN_TYPE(9),					// 设置管理员（群主->被设置者）
    TIM_GROUP_SYSTEM_CANCEL_ADMIN_TYPE(10),				    // 撤销管理员（群主->被撤销者）

    TIM_GROUP_SYSTEM_REVOKE_GROUP_TYPE(11),				    // 群已被回收（系统->所有人）

    TIM_GROUP_SYSTEM_INVITE_TO_GROUP_REQUEST_TYPE(12),   	// 请求邀请加群（邀请者->被邀请者）
    TIM_GROUP_SYSTEM_INVITATION_ACCEPTED_TYPE(13),	    	// 被邀请者接受后通知（被邀请者->所有群成员）
    TIM_GROUP_SYSTEM_INVITATION_REFUSED_TYPE(14),	        // 被邀请者拒绝后通知（被邀请者->邀请者）

    TIM_GROUP_SYSTEM_CUSTOM_INFO(255),                      //自定义群系统通知

    ;

    /**
     * The 0 initializer is always replaced in the constructor, since every constant passes its own
     * code.
     */
    private long type = 0;
    TIMGroupSystemElemType(long type) {
        this.type = type;
    }

    public final long getValue() {
        return this.type;
    }
}
