/*
 * Static helpers that read sequential binary data from a ByteBuffer, advancing its position, with
 * a chunk-type check that throws IOException on a mismatch.
 */
package com.tencent.theme;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

class BufferReader {
    static final void expectChunkType(ByteBuffer buffer, int i) throws IOException {
        int i2 = buffer.getInt();
        if (i2 != i) {
            throw new IOException("Expected chunk of type 0x" + Integer.toHexString(i) + ", read 0x" + Integer.toHexString(i2) + ".");
        }
    }

    /**
     * Moves the position by i bytes without reading; Buffer.position throws
     * IllegalArgumentException if the result is negative or past the limit.
     */
    static final void skipBytes(ByteBuffer buffer, int i) {
        ((Buffer) buffer).position(buffer.position() + i);
    }

    static final int[] readIntArray(ByteBuffer buffer, int i) throws IOException {
        int[] iArr = new int[i];
        for (int i2 = 0; i2 < i; i2++) {
            iArr[i2] = buffer.getInt();
        }
        return iArr;
    }

    /**
     * Fills a new array of length i from the current position; if fewer than i bytes remain, get
     * throws BufferUnderflowException.
     */
    static final byte[] readByteArray(ByteBuffer buffer, int i) {
        byte[] bArr = new byte[i];
        buffer.get(bArr);
        return bArr;
    }
}
