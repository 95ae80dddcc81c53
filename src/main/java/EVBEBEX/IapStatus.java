/*
 * Carries an in-app purchase status made of a product id, a product type and a pay item, and
 * round-trips it through JCE tags 0 to 2.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class IapStatus extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String productId = "";
    /**
     * The default is 1, not 0. A fresh instance also keeps this value when tag 1 is absent from
     * the input.
     */
    public int productType = 1;
    @Nullable
    public String payItem = "";

    public IapStatus() {
    }

    public IapStatus(String productId) {
        this.productId = productId;
    }

    public IapStatus(String productId, int productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public IapStatus(String productId, int productType, String payItem) {
        this.productId = productId;
        this.productType = productType;
        this.payItem = payItem;
    }

    @Override
    public void writeTo(JceOutputStream output) {

        // The two strings are written only when non-null, while productType is written on every
        // call.
        if (this.productId != null) {
            output.write(this.productId, 0);
        }

        output.write(this.productType, 1);

        if (this.payItem != null) {
            output.write(this.payItem, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {

        this.productId = input.readString(0, false);
        this.productType = input.read(this.productType, 1, false);
        this.payItem = input.readString(2, false);
    }
}
