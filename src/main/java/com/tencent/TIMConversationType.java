/*
 * Converts between the public conversation enum and the core library's SessionType in both
 * directions. A value with no counterpart becomes Invalid on one side and kNull on the other, so
 * the four listed types round-trip unchanged.
 */
package com.tencent;

import com.tencent.imcore.SessionType;

/**
 * 会话类型
 */
public enum TIMConversationType {

    Invalid,        ///< 无效类型，通常为初始状态。
    C2C,            ///< C2C 会话。
    Group,          ///< 群会话。
    System,         ///< 系统会话。

    ;

    /**
     * Starts as Invalid, so kNull and any SessionType not tested below both yield Invalid.
     */
    public static TIMConversationType getType(SessionType t) {
        TIMConversationType type = Invalid;

        if (SessionType.kNull != t) {
            if (SessionType.kC2C == t) {
                type = C2C;
            } else if (SessionType.kGroup == t) {
                type = Group;
            } else if (SessionType.kSystemSessionType == t) {
                type = System;
            }
        }

        return type;
    }

    public static SessionType getType(TIMConversationType t) {
        SessionType type = SessionType.kNull;

        // Invalid keeps the kNull default. A null argument throws NullPointerException, because a
        // switch on an enum dereferences it.
        switch (t) {
            case Invalid:
                break;
            case C2C:
                type = SessionType.kC2C;
                break;
            case Group:
                type = SessionType.kGroup;
                break;
            case System:
                type = SessionType.kSystemSessionType;
                break;
        }

        return type;
    }
}
