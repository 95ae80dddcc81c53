/*
 * Carries any Serializable value inside a Jce struct: writeTo serializes it with SerializeUtil
 * into optional field tag 0, and readFrom reads that field back and deserializes it.
 */
package com.tencent.radio.common.blob;

import androidx.annotation.Keep;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import zalrenix.SerializeUtil;

import java.io.Serializable;

@Keep public class SerializableJceStruct<T extends Serializable> extends JceStruct
{
  public T data;

  public SerializableJceStruct()
  {
  }

  public SerializableJceStruct(T data)
  {
    this.data = data;
  }

  @Override
  public void readFrom(JceInputStream stream)
  {
    byte[] bytes = stream.read((byte[])null, 0, false);
    if (bytes != null)
      this.data = (T)SerializeUtil.deserializeFromBytes(bytes);
    else
      this.data = null;
  }

  @Override
  public void writeTo(JceOutputStream stream)
  {
    if (this.data != null)
    {
      byte[] bytes = SerializeUtil.serializeToBytes(this.data);
      // When data is null or serialization yields null, no tag 0 is written, so readFrom later
      // sets data to null.
      if (bytes != null)
        stream.write(bytes, 0);
    }
  }
}
