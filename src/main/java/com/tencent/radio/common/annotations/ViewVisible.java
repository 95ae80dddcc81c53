package com.tencent.radio.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记View内影响旗下View可见状态的成员变量
 *
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ViewVisible
{
}
