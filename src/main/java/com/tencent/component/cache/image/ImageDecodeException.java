package com.tencent.component.cache.image;

/**
 * An image's bytes were fetched but could not be decoded into a bitmap.
 */
public class ImageDecodeException extends Exception {
    public ImageDecodeException(String message) {
        super(message);
    }
}
