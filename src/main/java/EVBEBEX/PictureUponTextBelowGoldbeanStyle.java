/*
 * Holds the data for a card with text under a picture that also carries a gold-bean original price
 * and discount, and converts it to and from the JCE tagged binary form. Callers fill the public
 * fields directly or through the constructors. writeTo then emits each non-null field under a
 * fixed tag from 0 to 10, and readFrom rebuilds the fields from the same tags. The static cache
 * objects are shared by all instances and only tell the input stream which type to decode for each
 * complex tag. Tag numbers in both methods must stay paired, because a peer locates each field by
 * its tag and not by its position.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 文本在图片下挂
 * 带有折扣以及原价的样式
 * 此版本带有金豆支持
 */
public final class PictureUponTextBelowGoldbeanStyle extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Shared template for tag 0; its single empty-string entry gives the input stream a sample key
     * and value, so it decodes a map of strings to strings.
     */
    static Map<String, String> mapReportKVCache;

    static Picture stPictureCache;

    static Action stActionCache;

    /**
     * Shared template for tag 4; the one Button it holds tells the input stream that the list
     * elements are Button structs.
     */
    static ArrayList<Button> vecButtonCache;

    /**
     * Template for tag 7, the supplementary data shown at the top left of the picture.
     */
    static SupplementaryData stTopOfPictureLeftDataCache;

    /**
     * Template for tag 10, the last tag this struct handles.
     */
    static AlbumChargeStatusIcon chargeIconCache;
    /////////////////////////////////////////////////////////////从0号tag开始////////////////////
    @Nullable
    public Map<String, String> mapReportKV = null;
    /**
     * Written and read under tag 1.
     */
    @Nullable
    public Picture stPicture = null;
    /////////////////////////////////////////////////////////////从2号tag开始////////////////////
    @Nullable
    public Action stAction = null;
    /////////////////////////////////////////////////////////////从3号tag开始////////////////////
    @Nullable
    public String strTitle = "";
    /////////////////////////////////////////////////////////////从4号tag开始////////////////////
    @Nullable
    public ArrayList<Button> vecButton = null;
    /////////////////////////////////////////////////////////////从5号tag开始////////////////////
    @Nullable
    public String goldBeanOriginalPrice = "";
    /////////////////////////////////////////////////////////////从6号tag开始////////////////////
    @Nullable
    public String goldBeanDiscount = "";
    /////////////////////////////////////////////////////////////从7号tag开始////////////////////
    @Nullable
    public SupplementaryData stTopOfPictureLeftData = null;
    /////////////////////////////////////////////////////////////从8号tag开始////////////////////
    @Nullable
    public String strTopOfPictureLeftIconUrl = "";
    /////////////////////////////////////////////////////////////从9号tag开始////////////////////
    @Nullable
    public String strButtomOfPictureRightIconUrl = "";
    /////////////////////////////////////////////////////////////从10号tag开始////////////////////
    @Nullable
    public AlbumChargeStatusIcon chargeIcon = null;

    static {
        // Runs once when the class loads, so every instance shares these templates, and they exist
        // before the first readFrom call.
        mapReportKVCache = new HashMap<>();
        mapReportKVCache.put("", "");
        stPictureCache = new Picture();

        stActionCache = new Action();

        vecButtonCache = new ArrayList<>();
        Button button = new Button();
        vecButtonCache.add(button);

        stTopOfPictureLeftDataCache = new SupplementaryData();

        chargeIconCache = new AlbumChargeStatusIcon();
    }


    /**
     * Leaves all fields at their defaults: the five strings are "" and the objects are null, so
     * writeTo on a fresh instance emits only tags 3, 5, 6, 8 and 9.
     */
    public PictureUponTextBelowGoldbeanStyle() {
    }

    /**
     * Each constructor from here on sets the first N fields in tag order (this one sets only tag
     * 0) and leaves the rest at their declared defaults; references are stored as passed.
     */
    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.vecButton = vecButton;
    }

    /**
     * Adds the gold-bean original price under tag 5, which sits right after the button list in tag
     * order.
     */
    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, ArrayList<Button> vecButton, String goldBeanOriginalPrice) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.vecButton = vecButton;
        this.goldBeanOriginalPrice = goldBeanOriginalPrice;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, ArrayList<Button> vecButton, String goldBeanOriginalPrice, String goldBeanDiscount) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.vecButton = vecButton;
        this.goldBeanOriginalPrice = goldBeanOriginalPrice;
        this.goldBeanDiscount = goldBeanDiscount;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, ArrayList<Button> vecButton, String goldBeanOriginalPrice, String goldBeanDiscount, SupplementaryData stTopOfPictureLeftData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.vecButton = vecButton;
        this.goldBeanOriginalPrice = goldBeanOriginalPrice;
        this.goldBeanDiscount = goldBeanDiscount;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, ArrayList<Button> vecButton, String goldBeanOriginalPrice, String goldBeanDiscount, SupplementaryData stTopOfPictureLeftData, String strTopOfPictureLeftIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.vecButton = vecButton;
        this.goldBeanOriginalPrice = goldBeanOriginalPrice;
        this.goldBeanDiscount = goldBeanDiscount;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    }

    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, ArrayList<Button> vecButton, String goldBeanOriginalPrice, String goldBeanDiscount, SupplementaryData stTopOfPictureLeftData, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.vecButton = vecButton;
        this.goldBeanOriginalPrice = goldBeanOriginalPrice;
        this.goldBeanDiscount = goldBeanDiscount;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
    }

    /**
     * The widest constructor covers all eleven tagged fields, 0 through 10; passing null for any
     * argument means writeTo leaves that tag out.
     */
    public PictureUponTextBelowGoldbeanStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, ArrayList<Button> vecButton, String goldBeanOriginalPrice, String goldBeanDiscount, SupplementaryData stTopOfPictureLeftData, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl, AlbumChargeStatusIcon chargeIcon) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.vecButton = vecButton;
        this.goldBeanOriginalPrice = goldBeanOriginalPrice;
        this.goldBeanDiscount = goldBeanDiscount;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.chargeIcon = chargeIcon;
    }

    /**
     * Emits fields in ascending tag order and skips any field that is null, so its tag does not
     * appear at all. For example, a title of "Sale" with every other field null writes just tag 3.
     * The gold-bean strings sit under tags 5 and 6 here, so this struct's tag layout differs from
     * the other card style in this package.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The whole map goes under tag 0, with keys and values both written as strings.
        if (null != this.mapReportKV) {
            jceOutputStream.write(this.mapReportKV, 0);
        }
        if (null != this.stPicture) {
            jceOutputStream.write(this.stPicture, 1);
        }
        if (null != this.stAction) {
            jceOutputStream.write(this.stAction, 2);
        }
        if (null != this.strTitle) {
            jceOutputStream.write(this.strTitle, 3);
        }
        // An empty list is not null, so it is still written under tag 4, with zero elements.
        if (null != this.vecButton) {
            jceOutputStream.write(this.vecButton, 4);
        }
        if (null != this.goldBeanOriginalPrice) {
            jceOutputStream.write(this.goldBeanOriginalPrice, 5);
        }
        if (null != this.goldBeanDiscount) {
            jceOutputStream.write(this.goldBeanDiscount, 6);
        }
        if (null != this.stTopOfPictureLeftData) {
            jceOutputStream.write(this.stTopOfPictureLeftData, 7);
        }
        if (null != this.strTopOfPictureLeftIconUrl) {
            jceOutputStream.write(this.strTopOfPictureLeftIconUrl, 8);
        }
        if (null != this.strButtomOfPictureRightIconUrl) {
            jceOutputStream.write(this.strButtomOfPictureRightIconUrl, 9);
        }
        // Tag 10 is the highest used; any added field needs a higher tag, written here and read in
        // readFrom.
        if (null != this.chargeIcon) {
            jceOutputStream.write(this.chargeIcon, 10);
        }
    }

    /**
     * Reads every tag as optional (the false argument), so a stream that lacks any of tags 0 to 10
     * does not throw. Every field is reassigned from what the stream returns, which replaces
     * values set before the call. Tags are read in the same ascending order that writeTo uses.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The shared template, not this.mapReportKV, is passed in, so the decoded type comes from
        // the cache; the unchecked cast relies on the template's String keys and values.
        this.mapReportKV = (Map<String, String>) jceInputStream.read(mapReportKVCache, 0, false);

        this.stPicture = (Picture) jceInputStream.read(stPictureCache, 1, false);

        this.stAction = (Action) jceInputStream.read(stActionCache, 2, false);

        this.strTitle = jceInputStream.readString(3, false);

        // The cast to ArrayList<Button> is unchecked, so the element type rests on the Button held
        // by vecButtonCache.
        this.vecButton = (ArrayList<Button>) jceInputStream.read(vecButtonCache, 4, false);

        this.goldBeanOriginalPrice = jceInputStream.readString(5, false);

        this.goldBeanDiscount = jceInputStream.readString(6, false);

        this.stTopOfPictureLeftData = (SupplementaryData) jceInputStream.read(stTopOfPictureLeftDataCache, 7, false);

        this.strTopOfPictureLeftIconUrl = jceInputStream.readString(8, false);

        this.strButtomOfPictureRightIconUrl = jceInputStream.readString(9, false);

        // chargeIcon is read under tag 10 with its own template; this method reads no tag above
        // 10.
        this.chargeIcon = (AlbumChargeStatusIcon) jceInputStream.read(chargeIconCache, 10, false);
    }

}
