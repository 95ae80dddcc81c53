// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text = "";

    public TIMTextElem() { type = TIMElemType.Text; }

    public String getText() { return text; }

    public void setText(String text) { this.text = text == null ? "" : text; }
}
