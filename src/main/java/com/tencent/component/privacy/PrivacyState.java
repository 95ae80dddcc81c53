package com.tencent.component.privacy;

/**
 * 用户对隐私政策的选择；id 用于保存和跨进程传递。
 */
public enum PrivacyState {
    DENIED("denied"),
    ALLOWED("allowed");

    public final String id;

    PrivacyState(String id) {
        this.id = id;
    }

    /**
     * 未知的 id 返回 null
     */
    public static PrivacyState fromId(String id) {
        for (PrivacyState state : values()) {
            if (state.id.equals(id)) {
                return state;
            }
        }
        return null;
    }
}
