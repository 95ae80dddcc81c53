/*
 * Declares a memberless type annotation kept at runtime, so reflection can detect it on classes.
 */
package com.tencent.radio.holderdelegate.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE})
@Retention(value = RetentionPolicy.RUNTIME)
public @interface BindResourceId {
}
