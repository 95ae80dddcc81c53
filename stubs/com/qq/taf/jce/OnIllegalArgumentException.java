// Stand-in for Tencent's JCE/TAF runtime (com.qq.taf.jce, not served): told when the output buffer cannot grow.
package com.qq.taf.jce;

import java.nio.ByteBuffer;

public interface OnIllegalArgumentException {
    void onException(IllegalArgumentException ex, ByteBuffer bs, int oldLen, int newLen);
}
