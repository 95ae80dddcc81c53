// Stand-in for the FeatureToggle SDK's QueryProductSetReq (Tencent, not served): asks the set (server group) of a product (tag 0).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryProductSetReq extends JceStruct {
    public String productId = "";

    public QueryProductSetReq() {
    }

    public QueryProductSetReq(String productId) {
        this.productId = productId;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(productId, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        productId = is.readString(0, false);
    }
}
