/*
 * JceStruct wrapper that lets a raw byte array be written to and read from Jce streams as tag 0.
 */
package com.tencent.radio.common.blob;

import androidx.annotation.Keep;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

@Keep
public class ByteArrayJceStruct extends JceStruct {
    public byte[] data = null;

    public ByteArrayJceStruct() {
    }

    public ByteArrayJceStruct(byte[] data) {
        this.data = data;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // A null array writes nothing, so reading that output back leaves data null.
        if (data != null) {
            os.write(data, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tag 0 is read as optional, so a missing field yields null.
        data = is.read((byte[]) null, 0, false);
    }
}
