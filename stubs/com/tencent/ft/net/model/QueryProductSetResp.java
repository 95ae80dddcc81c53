// Stand-in for the FeatureToggle SDK's QueryProductSetResp (Tencent, not served): code (tag 0) and the product's set (tag 1).
package com.tencent.ft.net.model;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QueryProductSetResp extends JceStruct {
    static ProductSet cache_data = new ProductSet();

    public int code;
    public ProductSet data;

    public static final class ProductSet extends JceStruct {
        public String setName = "";

        @Override
        public void writeTo(JceOutputStream os) {
            os.write(setName, 0);
        }

        @Override
        public void readFrom(JceInputStream is) {
            setName = is.readString(0, false);
        }
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(code, 0);
        if (data != null) {
            os.write(data, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        code = is.read(code, 0, false);
        data = (ProductSet) is.read(cache_data, 1, false);
    }
}
