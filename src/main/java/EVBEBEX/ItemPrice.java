/*
 * Holds an original price, a discount int and a discount price as JCE ints at tags 0 to 2. writeTo
 * writes all three, and readFrom reads them back in order.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemPrice extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int originPrice = 0;
    public int isDiscount = 0;
    public int discountPrice = 0;

    public ItemPrice() {
    }

    public ItemPrice(int originPrice) {
        this.originPrice = originPrice;
    }

    public ItemPrice(int originPrice, int isDiscount) {
        this.originPrice = originPrice;
        this.isDiscount = isDiscount;
    }

    public ItemPrice(int originPrice, int isDiscount, int discountPrice) {
        this.originPrice = originPrice;
        this.isDiscount = isDiscount;
        this.discountPrice = discountPrice;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three ints are written as they stand, with no relation between them checked here.
        // For example, new ItemPrice(100) writes 100, 0 and 0.
        _os.write(this.originPrice, 0);
        _os.write(this.isDiscount, 1);
        _os.write(this.discountPrice, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read falls back to the field's current value, so a stream lacking some tags keeps
        // the earlier values for those fields.
        this.originPrice = _is.read(this.originPrice, 0, false);
        this.isDiscount = _is.read(this.isDiscount, 1, false);
        this.discountPrice = _is.read(this.discountPrice, 2, false);
    }
}
