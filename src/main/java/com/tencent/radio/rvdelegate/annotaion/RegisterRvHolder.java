package com.tencent.radio.rvdelegate.annotaion;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记一个列表 ViewHolder；视图类型与 holder 的对应由 RadioStyleAdapter 维护。
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RegisterRvHolder {
}
