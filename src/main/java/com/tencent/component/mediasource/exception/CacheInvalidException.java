package com.tencent.component.mediasource.exception;

import java.io.IOException;

/**
 * The cache file no longer matches what was recorded for it, so its content cannot be trusted.
 */
public class CacheInvalidException extends IOException {
    public CacheInvalidException(String message) {
        super(message);
    }
}
