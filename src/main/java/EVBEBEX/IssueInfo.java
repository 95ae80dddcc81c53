/*
 * Holds one issue record and moves it to and from the JCE tagged binary format, with each field
 * bound to a fixed tag from 0 to 7. writeTo emits the fields in ascending tag order and readFrom
 * reads them back in that same order, so a field's tag must agree in both methods. Reference
 * fields that are null are left out of the stream, while the int and byte fields are always
 * written. The static default objects are only passed to the stream reader as templates for the
 * struct and list fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class IssueInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String issueID = "";
    public int issueType = 0;
    @Nullable
    public Banner banner = null;
    @Nullable
    public ArrayList<IssueItem> itemList = null;
    public byte isCollected = 0;
    public byte isAllowCollected = 0;
    @Nullable
    public ArrayList<String> vecShowID = null;
    public int isCharge = 0;

    /**
     * Each constructor fills a leading run of fields in tag order and leaves the rest at their
     * initializers, so new IssueInfo("a", 2) keeps banner, itemList and vecShowID null and the
     * byte and int flags at 0.
     */
    public IssueInfo() {
    }

    public IssueInfo(String issueID) {
        this.issueID = issueID;
    }

    public IssueInfo(String issueID, int issueType) {
        this.issueID = issueID;
        this.issueType = issueType;
    }

    public IssueInfo(String issueID, int issueType, Banner banner) {
        this.issueID = issueID;
        this.issueType = issueType;
        this.banner = banner;
    }

    public IssueInfo(String issueID, int issueType, Banner banner, ArrayList<IssueItem> itemList) {
        this.issueID = issueID;
        this.issueType = issueType;
        this.banner = banner;
        this.itemList = itemList;
    }

    public IssueInfo(String issueID, int issueType, Banner banner, ArrayList<IssueItem> itemList, byte isCollected) {
        this.issueID = issueID;
        this.issueType = issueType;
        this.banner = banner;
        this.itemList = itemList;
        this.isCollected = isCollected;
    }

    public IssueInfo(String issueID, int issueType, Banner banner, ArrayList<IssueItem> itemList, byte isCollected, byte isAllowCollected) {
        this.issueID = issueID;
        this.issueType = issueType;
        this.banner = banner;
        this.itemList = itemList;
        this.isCollected = isCollected;
        this.isAllowCollected = isAllowCollected;
    }

    public IssueInfo(String issueID, int issueType, Banner banner, ArrayList<IssueItem> itemList, byte isCollected, byte isAllowCollected, ArrayList<String> vecShowID) {
        this.issueID = issueID;
        this.issueType = issueType;
        this.banner = banner;
        this.itemList = itemList;
        this.isCollected = isCollected;
        this.isAllowCollected = isAllowCollected;
        this.vecShowID = vecShowID;
    }

    public IssueInfo(String issueID, int issueType, Banner banner, ArrayList<IssueItem> itemList, byte isCollected, byte isAllowCollected, ArrayList<String> vecShowID, int isCharge) {
        this.issueID = issueID;
        this.issueType = issueType;
        this.banner = banner;
        this.itemList = itemList;
        this.isCollected = isCollected;
        this.isAllowCollected = isAllowCollected;
        this.vecShowID = vecShowID;
        this.isCharge = isCharge;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Worked example: new IssueInfo("a", 2) writes "a" at tag 0 and 2 at tag 1, skips tags 2,
        // 3 and 6 because those fields are null, and writes 0 at tags 4, 5 and 7.
        if (null != this.issueID) {
            _os.write(this.issueID, 0);
        }
        _os.write(this.issueType, 1);
        if (null != this.banner) {
            _os.write(this.banner, 2);
        }
        if (null != this.itemList) {
            _os.write(this.itemList, 3);
        }
        _os.write(this.isCollected, 4);
        _os.write(this.isAllowCollected, 5);
        if (null != this.vecShowID) {
            _os.write(this.vecShowID, 6);
        }
        _os.write(this.isCharge, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false for required, so a missing tag raises no error. The int and byte
        // reads take the field's current value as the fallback, so a missing tag leaves that field
        // as it was.
        this.issueID = _is.readString(0, false);
        this.issueType = _is.read(this.issueType, 1, false);
        // defaultBanner is passed as the template for the struct type decoded at tag 2.
        this.banner = (Banner)_is.read(defaultBanner, 2, false);
        this.itemList = (ArrayList)_is.read(defaultItemList, 3, false);
        this.isCollected = _is.read(this.isCollected, 4, false);
        this.isAllowCollected = _is.read(this.isAllowCollected, 5, false);
        this.vecShowID = (ArrayList)_is.read(defaultVecShowID, 6, false);
        this.isCharge = _is.read(this.isCharge, 7, false);
    }

    static Banner defaultBanner = new Banner();
    static ArrayList<IssueItem> defaultItemList = new ArrayList();
    static ArrayList<String> defaultVecShowID;

    static {
        // The one placeholder element in each default list gives the reader a sample of the
        // element type: IssueItem for tag 3 and String for tag 6.
        IssueItem item = new IssueItem();
        defaultItemList.add(item);
        defaultVecShowID = new ArrayList();
        defaultVecShowID.add("");
    }
}
