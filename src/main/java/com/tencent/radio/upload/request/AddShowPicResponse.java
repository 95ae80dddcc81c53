package com.tencent.radio.upload.request;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 上传节目封面成功后的回包：retPath 为服务端返回的封面路径（id）
 */
public final class AddShowPicResponse extends JceStruct {
    private static final long serialVersionUID = 0;
    public String retPath = "";

    public AddShowPicResponse() {
    }

    public AddShowPicResponse(String retPath) {
        this.retPath = retPath;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.retPath != null) {
            _os.write(this.retPath, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.retPath = _is.readString(0, false);
    }
}
