/*
 * Holds a charge made of a total price, an original price, an action description and a purchase
 * indicator, and serialises them under JCE tags 0 to 3.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class IssueCharge extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int totalPrice = 0;
    public int originalPrice = 0;
    @Nullable
    public String actionDesc = "";
    /**
     * isPurchased is an int, not a boolean, so it goes on the wire as an integer under tag 3.
     */
    public int isPurchased = 0;

    public IssueCharge() {
    }

    public IssueCharge(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public IssueCharge(int totalPrice, int originalPrice) {
        this.totalPrice = totalPrice;
        this.originalPrice = originalPrice;
    }

    public IssueCharge(int totalPrice, int originalPrice, String actionDesc) {
        this.totalPrice = totalPrice;
        this.originalPrice = originalPrice;
        this.actionDesc = actionDesc;
    }

    public IssueCharge(int totalPrice, int originalPrice, String actionDesc, int isPurchased) {
        this.totalPrice = totalPrice;
        this.originalPrice = originalPrice;
        this.actionDesc = actionDesc;
        this.isPurchased = isPurchased;
    }

    @Override
    public void writeTo(JceOutputStream output) {

        // All three ints are written on every call, so only actionDesc can be missing from the
        // output.
        output.write(this.totalPrice, 0);

        output.write(this.originalPrice, 1);

        if (this.actionDesc != null) {
            output.write(this.actionDesc, 2);
        }

        output.write(this.isPurchased, 3);
    }

    @Override
    public void readFrom(JceInputStream input) {

        // Missing int tags keep the current values, which are 0 on a fresh instance. A missing tag
        // 2 leaves actionDesc null.
        this.totalPrice = input.read(this.totalPrice, 0, false);
        this.originalPrice = input.read(this.originalPrice, 1, false);
        this.actionDesc = input.readString(2, false);
        this.isPurchased = input.read(this.isPurchased, 3, false);
    }
}
