package com.tencent.radio.setting.hobby.model;

/**
 * 兴趣选择页的性别：服务端返回 0 未知、1 男、2 女。
 */
public enum Gender {
    UNKNOW,
    MEN,
    WOMEN;

    /** The server's value: the declaration order above. */
    public int getId() {
        return ordinal();
    }
}
