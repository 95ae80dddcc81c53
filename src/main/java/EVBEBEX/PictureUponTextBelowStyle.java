/*
 * Holds the data for a card with the picture above the text and converts it to and from the JCE
 * tagged binary form, using tags 0 to 12. Callers set the public fields directly or through the
 * constructors. writeTo emits each field under its tag, and readFrom restores the fields from the
 * same tags, using static cache objects shared by all instances as type templates. Unlike the
 * object and string fields, contentType is an int and is always written, even when it is 0. A
 * second Action sits under tag 7 besides the main one under tag 2, and supplementary data appears
 * under both tag 4 and tag 6, each with its own template.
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
 * 上图下文的样式
 */
public final class PictureUponTextBelowStyle extends JceStruct {

    private static final long serialVersionUID = 0L;

    /**
     * Template for tag 0: the single empty-string entry lets the input stream learn the key and
     * value types of the report map.
     */
    static Map<String, String> mapReportKVCache;

    static Picture stPictureCache;

    static Action stActionCache;

    /**
     * Template for tag 4; it is a separate object from the tag 6 template, even though both are
     * SupplementaryData.
     */
    static SupplementaryData stTitleLowerDataCache;

    /**
     * Template for tag 5; its one Button tells the stream the element type of the button list.
     */
    static ArrayList<Button> vecButtonCache;

    static SupplementaryData stTopOfPictureLeftDataCache;

    /**
     * Template for tag 7, kept apart from stActionCache so that each Action tag has its own
     * template.
     */
    static Action stPictureLowerActionCache;

    /**
     * Template for tag 12, the highest tag in this struct.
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
    public SupplementaryData stTitleLowerData = null;
    /////////////////////////////////////////////////////////////从5号tag开始////////////////////
    @Nullable
    public ArrayList<Button> vecButton = null;
    /////////////////////////////////////////////////////////////从6号tag开始////////////////////
    @Nullable
    public SupplementaryData stTopOfPictureLeftData = null;
    /////////////////////////////////////////////////////////////从7号tag开始////////////////////
    @Nullable
    public Action stPictureLowerAction = null;
    /////////////////////////////////////////////////////////////从8号tag开始////////////////////
    @Nullable
    public String strTopOfPictureLeftIconUrl = "";
    /////////////////////////////////////////////////////////////从9号tag开始////////////////////
    @Nullable
    public String strEncryptedInfo = "";
    /////////////////////////////////////////////////////////////从10号tag开始////////////////////
    @Nullable
    public String strButtomOfPictureRightIconUrl = "";
    /////////////////////////////////////////////////////////////从11号tag开始////////////////////
    public int contentType = 0;
    /////////////////////////////////////////////////////////////从12号tag开始////////////////////
    @Nullable
    public AlbumChargeStatusIcon chargeIcon = null;

    static {
        // Builds all eight templates once, at class load, so they are non-null before readFrom
        // first runs.
        mapReportKVCache = new HashMap<>();
        mapReportKVCache.put("", "");
        stPictureCache = new Picture();

        stActionCache = new Action();

        stTitleLowerDataCache = new SupplementaryData();

        vecButtonCache = new ArrayList<>();
        Button button = new Button();
        vecButtonCache.add(button);

        stTopOfPictureLeftDataCache = new SupplementaryData();

        stPictureLowerActionCache = new Action();

        chargeIconCache = new AlbumChargeStatusIcon();
    }


    /**
     * With no arguments the four strings stay "" and contentType stays 0, so writeTo emits tags 3,
     * 8, 9, 10 and 11 and nothing else.
     */
    public PictureUponTextBelowStyle() {
    }

    /**
     * Each constructor assigns one more field, in tag order, than the one before it; fields that
     * are not passed keep their declared defaults.
     */
    public PictureUponTextBelowStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton, SupplementaryData stTopOfPictureLeftData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
    }

    /**
     * Adds the second Action, tag 7, which readFrom decodes with stPictureLowerActionCache rather
     * than stActionCache.
     */
    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton, SupplementaryData stTopOfPictureLeftData, Action stPictureLowerAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.stPictureLowerAction = stPictureLowerAction;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton, SupplementaryData stTopOfPictureLeftData, Action stPictureLowerAction, String strTopOfPictureLeftIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.stPictureLowerAction = stPictureLowerAction;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    }

    /**
     * strEncryptedInfo is stored and later written as a plain string under tag 9; nothing in this
     * class reads its contents.
     */
    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton, SupplementaryData stTopOfPictureLeftData, Action stPictureLowerAction, String strTopOfPictureLeftIconUrl, String strEncryptedInfo) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.stPictureLowerAction = stPictureLowerAction;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strEncryptedInfo = strEncryptedInfo;
    }

    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton, SupplementaryData stTopOfPictureLeftData, Action stPictureLowerAction, String strTopOfPictureLeftIconUrl, String strEncryptedInfo, String strButtomOfPictureRightIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.stPictureLowerAction = stPictureLowerAction;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strEncryptedInfo = strEncryptedInfo;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
    }

    /**
     * The first constructor that sets contentType; the shorter ones leave it at 0, which is still
     * written under tag 11.
     */
    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton, SupplementaryData stTopOfPictureLeftData, Action stPictureLowerAction, String strTopOfPictureLeftIconUrl, String strEncryptedInfo, String strButtomOfPictureRightIconUrl, int contentType) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.stPictureLowerAction = stPictureLowerAction;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strEncryptedInfo = strEncryptedInfo;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.contentType = contentType;
    }

    /**
     * Sets all thirteen fields, tags 0 to 12.
     */
    public PictureUponTextBelowStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stTitleLowerData, ArrayList<Button> vecButton, SupplementaryData stTopOfPictureLeftData, Action stPictureLowerAction, String strTopOfPictureLeftIconUrl, String strEncryptedInfo, String strButtomOfPictureRightIconUrl, int contentType, AlbumChargeStatusIcon chargeIcon) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stTitleLowerData = stTitleLowerData;
        this.vecButton = vecButton;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.stPictureLowerAction = stPictureLowerAction;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strEncryptedInfo = strEncryptedInfo;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.contentType = contentType;
        this.chargeIcon = chargeIcon;
    }

    /**
     * Writes tags in ascending order and skips any reference field that is null, so its tag is
     * absent from the output. For example, strTitle "A" and contentType 2 with everything else
     * null gives tags 3 and 11 only.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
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
        // Tag 4 here holds supplementary data, whereas in the gold-bean card style tag 4 holds the
        // button list; a tag's meaning is set per struct.
        if (null != this.stTitleLowerData) {
            jceOutputStream.write(this.stTitleLowerData, 4);
        }
        if (null != this.vecButton) {
            jceOutputStream.write(this.vecButton, 5);
        }
        // The second SupplementaryData field uses tag 6, so tags 4 and 6 decode to the same type
        // but stay separate fields.
        if (null != this.stTopOfPictureLeftData) {
            jceOutputStream.write(this.stTopOfPictureLeftData, 6);
        }
        if (null != this.stPictureLowerAction) {
            jceOutputStream.write(this.stPictureLowerAction, 7);
        }
        if (null != this.strTopOfPictureLeftIconUrl) {
            jceOutputStream.write(this.strTopOfPictureLeftIconUrl, 8);
        }
        if (null != this.strEncryptedInfo) {
            jceOutputStream.write(this.strEncryptedInfo, 9);
        }
        if (null != this.strButtomOfPictureRightIconUrl) {
            jceOutputStream.write(this.strButtomOfPictureRightIconUrl, 10);
        }
        // There is no null check because contentType is a primitive, so tag 11 is present in every
        // output of this method.
        jceOutputStream.write(this.contentType, 11);
        if (null != this.chargeIcon) {
            jceOutputStream.write(this.chargeIcon, 12);
        }
    }

    /**
     * Reads all tags as optional, in the order writeTo wrote them, and reassigns every field, so
     * values set before the call are replaced by what the stream returns.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.mapReportKV = (Map<String, String>) jceInputStream.read(mapReportKVCache, 0, false);

        this.stPicture = (Picture) jceInputStream.read(stPictureCache, 1, false);

        this.stAction = (Action) jceInputStream.read(stActionCache, 2, false);

        this.strTitle = jceInputStream.readString(3, false);

        // Uses the tag 4 template; tag 6 below reads the same type through its own template.
        this.stTitleLowerData = (SupplementaryData) jceInputStream.read(stTitleLowerDataCache, 4, false);

        // The cast is unchecked; the Button element type comes from the template built in the
        // static block.
        this.vecButton = (ArrayList<Button>) jceInputStream.read(vecButtonCache, 5, false);

        this.stTopOfPictureLeftData = (SupplementaryData) jceInputStream.read(stTopOfPictureLeftDataCache, 6, false);

        // Decoded with the tag 7 template, separate from the one used for tag 2.
        this.stPictureLowerAction = (Action) jceInputStream.read(stPictureLowerActionCache, 7, false);

        this.strTopOfPictureLeftIconUrl = jceInputStream.readString(8, false);

        this.strEncryptedInfo = jceInputStream.readString(9, false);

        this.strButtomOfPictureRightIconUrl = jceInputStream.readString(10, false);

        // The current contentType is passed as the default, so when tag 11 is absent the field
        // keeps its value instead of being reset.
        this.contentType = jceInputStream.read(this.contentType, 11, false);

        // Tag 12 is the last tag this struct reads or writes.
        this.chargeIcon = (AlbumChargeStatusIcon) jceInputStream.read(chargeIconCache, 12, false);
    }

}
