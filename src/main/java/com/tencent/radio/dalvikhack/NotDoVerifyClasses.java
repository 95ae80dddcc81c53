package com.tencent.radio.dalvikhack;

/**
 * 类引用标记：构造函数中引用本类（Class<NotDoVerifyClasses> c = NotDoVerifyClasses.class），
 * 以免 Dalvik 在补丁加载前对引用方做预校验。本类不含成员。
 */
public class NotDoVerifyClasses {

    private NotDoVerifyClasses() {
    }
}
