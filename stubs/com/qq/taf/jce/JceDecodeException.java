// Stand-in for Tencent's JCE/TAF runtime (com.qq.taf.jce, not served): thrown when bytes cannot be read as the struct asks.
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {
    public JceDecodeException(String message) {
        super(message);
    }
}
