package com.tencent.radio.common.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 该注解用在{@link android.view.View.OnClickListener#onClick(android.view.View)}方法上，表示该方法带有拦截快速连续点击的功能。
 * 同样的，也可以用在{@link android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)}上
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface SingleClick
{
}
