/*
 * Carries six int fields (a flag, a type, two prices and the start and end of a time limit),
 * encoded as a JCE struct under tags 0 to 5. Every field is a primitive, so writeTo writes all six
 * with no null checks, and readFrom reads them back in the same tag order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class VipState extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int isVip = 0;
    public int type = 0;
    public int vipPrice = 0;
    public int originPrice = 0;
    public int timeLimitStart = 0;
    public int timeLimitEnd = 0;

    public VipState() {
    }

    /**
     * Each overload fills a leading run of fields in declaration order, so a caller who gives
     * vipPrice must also give isVip and type first; the remaining fields stay zero.
     */
    public VipState(int isVip) {
        this.isVip = isVip;
    }

    public VipState(int isVip, int type) {
        this.isVip = isVip;
        this.type = type;
    }

    public VipState(int isVip, int type, int vipPrice) {
        this.isVip = isVip;
        this.type = type;
        this.vipPrice = vipPrice;
    }

    public VipState(int isVip, int type, int vipPrice, int originPrice) {
        this.isVip = isVip;
        this.type = type;
        this.vipPrice = vipPrice;
        this.originPrice = originPrice;
    }

    public VipState(int isVip, int type, int vipPrice, int originPrice, int timeLimitStart) {
        this.isVip = isVip;
        this.type = type;
        this.vipPrice = vipPrice;
        this.originPrice = originPrice;
        this.timeLimitStart = timeLimitStart;
    }

    public VipState(int isVip, int type, int vipPrice, int originPrice, int timeLimitStart, int timeLimitEnd) {
        this.isVip = isVip;
        this.type = type;
        this.vipPrice = vipPrice;
        this.originPrice = originPrice;
        this.timeLimitStart = timeLimitStart;
        this.timeLimitEnd = timeLimitEnd;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.isVip, 0);
        _os.write(this.type, 1);
        _os.write(this.vipPrice, 2);
        _os.write(this.originPrice, 3);
        _os.write(this.timeLimitStart, 4);
        _os.write(this.timeLimitEnd, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value of each field is passed as the fallback for an absent tag, so reading
        // into a reused object keeps its old values for any missing tags.
        this.isVip = _is.read(this.isVip, 0, false);
        this.type = _is.read(this.type, 1, false);
        this.vipPrice = _is.read(this.vipPrice, 2, false);
        this.originPrice = _is.read(this.originPrice, 3, false);
        this.timeLimitStart = _is.read(this.timeLimitStart, 4, false);
        this.timeLimitEnd = _is.read(this.timeLimitEnd, 5, false);
    }
}
