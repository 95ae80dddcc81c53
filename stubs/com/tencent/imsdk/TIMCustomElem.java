// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public TIMCustomElem() { type = TIMElemType.Custom; }

    public byte[] getData() { return data; }

    public void setData(byte[] data) { this.data = data == null ? new byte[0] : data; }

    public String getDesc() { return desc; }

    public void setDesc(String desc) { this.desc = desc == null ? "" : desc; }

    public void setText(String text) { setData(text == null ? null : text.getBytes()); }
}
