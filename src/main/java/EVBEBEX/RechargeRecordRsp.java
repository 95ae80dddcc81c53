/*
 * Response to a recharge report: the common response block and an int retcode, as JCE tags 0 and
 * 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RechargeRecordRsp extends JceStruct {

    static CommonInfo cache_commonInfo = new CommonInfo();

    /**
     * 公共返回字段
     */
    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * 0为成功,1失败
     */
    public int retcode = 0;

    public RechargeRecordRsp() {
    }

    public RechargeRecordRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public RechargeRecordRsp(CommonInfo commonInfo, int retcode) {
        this.commonInfo = commonInfo;
        this.retcode = retcode;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.commonInfo) {
            pOutputStream.write(this.commonInfo, 0);
        }
        // retcode is a primitive, so tag 1 is always present in the output, including for the
        // success value 0.
        pOutputStream.write(this.retcode, 1);
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.commonInfo = (CommonInfo) pInputStream.read(cache_commonInfo, 0, false);
        // If tag 1 is missing, retcode keeps its current value. On a freshly built object that is
        // 0, the success value according to the field comment.
        this.retcode = pInputStream.read(this.retcode, 1, false);
    }

    private static final long serialVersionUID = 0L;
}
