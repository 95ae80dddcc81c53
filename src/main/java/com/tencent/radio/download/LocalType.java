/*
 * Declares an empty nested marker annotation kept only in source.
 */
package com.tencent.radio.download;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocalType {

    /**
     * Compilation discards it, so runtime reflection never sees it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TypeDef {}
}
