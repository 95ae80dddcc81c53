/*
 * Holds three int fields under JCE tags 0, 1 and 2, which writeTo always writes and readFrom reads
 * back in the same order.
 */
package ZALMEFEN;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VipInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int vipFlag = 0;
    public int vipLevel = 0;
    public int isAnnualVip = 0;

    public VipInfo() {
    }

    public VipInfo(int vipFlag) {
        this.vipFlag = vipFlag;
    }

    public VipInfo(int vipFlag, int vipLevel) {
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
    }

    public VipInfo(int vipFlag, int vipLevel, int isAnnualVip) {
        this.vipFlag = vipFlag;
        this.vipLevel = vipLevel;
        this.isAnnualVip = isAnnualVip;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.vipFlag, 0);
        jceOutputStream.write(this.vipLevel, 1);
        jceOutputStream.write(this.isAnnualVip, 2);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read is optional and passes the field's current value as the default. A stream
        // lacking tag 1 therefore leaves vipLevel as it was, which is 0 on a fresh instance.
        this.vipFlag = jceInputStream.read(this.vipFlag, 0, false);
        this.vipLevel = jceInputStream.read(this.vipLevel, 1, false);
        this.isAnnualVip = jceInputStream.read(this.isAnnualVip, 2, false);
    }
}
