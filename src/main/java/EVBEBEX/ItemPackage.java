/*
 * Describes a package with an id, a type, a name, the chargTips text, a nested ItemStatus and an
 * item count, under JCE tags 0 to 5. writeTo omits the three strings and chargeData when they are
 * null but always writes packageType and itemNum. readFrom walks the same tags in order. The three
 * strings start as empty strings, so they are written unless a caller sets them to null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ItemPackage extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String packageID = "";
    public int packageType = 0;
    @Nullable
    public String packageName = "";
    @Nullable
    public String chargTips = "";
    @Nullable
    public ItemStatus chargeData = null;
    public int itemNum = 0;

    public ItemPackage() {
    }

    public ItemPackage(String packageID) {
        this.packageID = packageID;
    }

    public ItemPackage(String packageID, int packageType) {
        this.packageID = packageID;
        this.packageType = packageType;
    }

    public ItemPackage(String packageID, int packageType, String packageName) {
        this.packageID = packageID;
        this.packageType = packageType;
        this.packageName = packageName;
    }

    public ItemPackage(String packageID, int packageType, String packageName, String chargTips) {
        this.packageID = packageID;
        this.packageType = packageType;
        this.packageName = packageName;
        this.chargTips = chargTips;
    }

    public ItemPackage(String packageID, int packageType, String packageName, String chargTips, ItemStatus chargeData) {
        this.packageID = packageID;
        this.packageType = packageType;
        this.packageName = packageName;
        this.chargTips = chargTips;
        this.chargeData = chargeData;
    }

    public ItemPackage(String packageID, int packageType, String packageName, String chargTips, ItemStatus chargeData, int itemNum) {
        this.packageID = packageID;
        this.packageType = packageType;
        this.packageName = packageName;
        this.chargTips = chargTips;
        this.chargeData = chargeData;
        this.itemNum = itemNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Worked example: new ItemPackage("p", 1) writes "p" at tag 0, 1 at tag 1 and empty
        // strings at tags 2 and 3. It writes no tag 4 because chargeData is null, and 0 at tag 5.
        if (null != this.packageID) {
            _os.write(this.packageID, 0);
        }
        _os.write(this.packageType, 1);
        if (null != this.packageName) {
            _os.write(this.packageName, 2);
        }
        if (null != this.chargTips) {
            _os.write(this.chargTips, 3);
        }
        if (null != this.chargeData) {
            _os.write(this.chargeData, 4);
        }
        _os.write(this.itemNum, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Unlike the int reads, the string reads take no fallback argument, so the earlier
        // contents of packageID, packageName and chargTips are not passed to the reader.
        this.packageID = _is.readString(0, false);
        this.packageType = _is.read(this.packageType, 1, false);
        this.packageName = _is.readString(2, false);
        this.chargTips = _is.readString(3, false);
        // defaultChargeData is the template that names ItemStatus as the struct type decoded at
        // tag 4.
        this.chargeData = (ItemStatus)_is.read(defaultChargeData, 4, false);
        this.itemNum = _is.read(this.itemNum, 5, false);
    }

    static ItemStatus defaultChargeData = new ItemStatus();
}
