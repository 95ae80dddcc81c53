/*
 * Holds one entry of a search area as a JCE struct and converts it to and from the tagged binary
 * JCE stream. Twenty-four public fields map one-to-one to wire tags 0 through 23. writeTo emits
 * them in tag order and readFrom reads them back by the same tags, so each tag number in the two
 * methods must stay paired with the same field and type. The static template objects built once in
 * the static initializer are handed to readFrom for the struct, list and map tags. Each
 * constructor first resets every field to its default and then copies in a leading run of fields,
 * taken in tag order.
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
 * Because it extends JceStruct, the public fields form the wire schema. Adding a field means
 * picking an unused tag and adding matching lines to both writeTo and readFrom. Declaration order
 * below does not match tag order; only the tag numbers in the two methods decide the wire layout.
 */
public final class SearchAreaItem extends JceStruct {
    /**
     * Shared type templates passed to readFrom for tags 0, 5, 11, 12, 13 and 23. They are built
     * once in the static initializer and are the same objects for every instance of this class.
     */
    static Picture cache_pic;
    static Action cache_action;
    static ArrayList<SupplementaryData> cache_iconDataList;
    static Button cache_button;
    static Map<String, String> cache_mapReportKV;
    static int cache_saType;
    static AlbumChargeStatusIcon cache_chargeIcon;
    private static final long serialVersionUID = 0;
    /**
     * Wire tag 5. It is null by default, and writeTo skips it while null, so an item without an
     * action carries no tag 5.
     */
    @Nullable
    public Action action;
    /**
     * Wire tag 12, written only when non-null.
     */
    @Nullable
    public Button button;
    /**
     * Wire tag 23, the highest tag, written last and only when non-null.
     */
    @Nullable
    public AlbumChargeStatusIcon chargeIcon;
    /**
     * Wire tag 2. It defaults to an empty string rather than null, so writeTo emits it even when
     * no subtitle was set.
     */
    @Nullable
    public String subTitle;
    /**
     * Wire tag 14, written only when non-null.
     */
    @Nullable
    public String leftIconUrl;
    /**
     * Wire tag 3, written only when non-null.
     */
    @Nullable
    public String iconText;
    /**
     * Wire tag 11. readFrom decodes it against a one-element template list, and writeTo omits it
     * while null.
     */
    @Nullable
    public ArrayList<SupplementaryData> iconDataList;
    /**
     * Wire tag 10, written only when non-null.
     */
    @Nullable
    public String opTagUrl;
    /**
     * Wire tag 0, the first field in the stream. It is null by default, so a default-built item
     * sends no tag 0.
     */
    @Nullable
    public Picture pic;
    /**
     * Wire tag 6. As a primitive it has no null state and is always written, including when it is
     * 0.
     */
    public int picStyle;
    /**
     * Wire tag 8, always written.
     */
    public int leftIcon;
    /**
     * Wire tag 18, always written.
     */
    public int uploadTime;
    /**
     * Wire tag 9, always written.
     */
    public int rightIcon;
    /**
     * Wire tag 22, always written.
     */
    public int isTinted;
    /**
     * Wire tag 13. It is decoded against a template map holding one String-to-String entry, and
     * writeTo omits it while null.
     */
    @Nullable
    public Map<String, String> mapReportKV;
    /**
     * Wire tag 17, always written.
     */
    public int playNum;
    /**
     * Wire tag 16, written only when non-null.
     */
    @Nullable
    public String strId;
    /**
     * Wire tag 4, written only when non-null.
     */
    @Nullable
    public String sourceInfo;
    /**
     * Wire tag 7, written only when non-null.
     */
    @Nullable
    public String cornerMarkUrl;
    /**
     * Wire tag 19, always written.
     */
    public int saType;
    /**
     * Wire tag 21, written only when non-null.
     */
    @Nullable
    public String strButtomOfPictureRightIconUrl;
    /**
     * Wire tag 20, written only when non-null.
     */
    @Nullable
    public String strTopOfPictureLeftIconUrl;
    /**
     * Wire tag 15, written only when non-null.
     */
    @Nullable
    public String buttomRightCornerDataOfPic;
    /**
     * Wire tag 1, written only when non-null.
     */
    @Nullable
    public String title;

    /**
     * Leaves every field at its default: strings empty, the struct, list and map fields null, and
     * ints zero. writeTo on such an instance writes the 18 tags 1-4, 6-10 and 14-22. It skips tags
     * 0, 5, 11, 12, 13 and 23, the six fields still null.
     */
    public SearchAreaItem() {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
    }

    /**
     * Sets only pic (tag 0); everything else keeps the defaults from the reset block.
     */
    public SearchAreaItem(Picture pic) {
        // Each constructor repeats this full reset before its own assignments. That keeps fields
        // beyond the parameter list at the same defaults as the no-argument constructor, and the
        // later assignment overwrites pic.
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        // Stored as given. A null argument leaves pic null, so writeTo leaves out tag 0 exactly as
        // in the default case.
        this.pic = pic;
    }

    /**
     * Adds title (tag 1) after pic. A null title is stored as null and tag 1 then vanishes from
     * the output. The default empty string, by contrast, is always written.
     */
    public SearchAreaItem(Picture pic, String title) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
    }

    /**
     * Covers tags 0 to 2. As with title, passing null for subTitle removes tag 2 from writeTo's
     * output instead of sending an empty string.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
    }

    /**
     * Covers tags 0 to 3 by adding iconText. Fields from sourceInfo onward keep their reset
     * values.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
    }

    /**
     * Covers tags 0 to 4, the first five fields in tag order. The parameter order follows tag
     * order, not the order in which the fields are declared.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
    }

    /**
     * Adds action (tag 5), the second struct field. A null action is equivalent to leaving it at
     * its default, and either way tag 5 is omitted.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
    }

    /**
     * Adds picStyle (tag 6), the first int parameter. Unlike the references before it, its value
     * is always written, even when it is 0.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
    }

    /**
     * Covers tags 0 to 7 by adding cornerMarkUrl. The int fields after it, leftIcon and rightIcon,
     * stay at 0.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
    }

    /**
     * Adds leftIcon (tag 8); rightIcon (tag 9) still defaults to 0.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
    }

    /**
     * Covers tags 0 to 9, ending with the two int icon fields. For example, leftIcon 2 and
     * rightIcon 3 are written as tag 8 = 2 and tag 9 = 3.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    /**
     * Adds opTagUrl (tag 10), so all of tags 0 to 10 come from the arguments.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
    }

    /**
     * Adds iconDataList (tag 11). The caller's list is stored by reference, so changes the caller
     * later makes to that list appear in the next writeTo.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
    }

    /**
     * Covers tags 0 to 12 by adding button. A null button keeps tag 12 out of the stream.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
    }

    /**
     * Adds mapReportKV (tag 13). Like the list, the caller's map is kept as the same reference
     * rather than a copy.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
    }

    /**
     * Covers tags 0 to 14 by adding leftIconUrl. The remaining string fields after it stay empty
     * strings and are still written.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
    }

    /**
     * Adds buttomRightCornerDataOfPic (tag 15); tags 16 to 23 keep their defaults.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
    }

    /**
     * Covers tags 0 to 16 by adding strId. The int fields playNum, uploadTime and saType that
     * follow still default to 0.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
    }

    /**
     * Adds playNum (tag 17), which is written as an int on every writeTo.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId, int playNum) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
        this.playNum = playNum;
    }

    /**
     * Covers tags 0 to 18 by adding uploadTime. The value is stored and written as a plain int
     * with no conversion.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId, int playNum, int uploadTime) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
        this.playNum = playNum;
        this.uploadTime = uploadTime;
    }

    /**
     * Adds saType (tag 19). The instance field is set from the argument; the static cache_saType
     * is not touched.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId, int playNum, int uploadTime, int saType) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
        this.playNum = playNum;
        this.uploadTime = uploadTime;
        this.saType = saType;
    }

    /**
     * Covers tags 0 to 20 by adding strTopOfPictureLeftIconUrl; tags 21 to 23 keep their defaults.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId, int playNum, int uploadTime, int saType, String strTopOfPictureLeftIconUrl) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
        this.playNum = playNum;
        this.uploadTime = uploadTime;
        this.saType = saType;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    }

    /**
     * Adds strButtomOfPictureRightIconUrl (tag 21), the last string field in tag order.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId, int playNum, int uploadTime, int saType, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
        this.playNum = playNum;
        this.uploadTime = uploadTime;
        this.saType = saType;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
    }

    /**
     * Covers tags 0 to 22 by adding isTinted. Only chargeIcon (tag 23) is left at its default of
     * null.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId, int playNum, int uploadTime, int saType, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl, int isTinted) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
        this.playNum = playNum;
        this.uploadTime = uploadTime;
        this.saType = saType;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.isTinted = isTinted;
    }

    /**
     * Takes all 24 fields in tag order 0 through 23, so every value from the reset block is
     * overwritten. Passing each field of an existing item rebuilds it field for field, with the
     * same references for the struct, list and map values.
     */
    public SearchAreaItem(Picture pic, String title, String subTitle, String iconText, String sourceInfo, Action action, int picStyle, String cornerMarkUrl, int leftIcon, int rightIcon, String opTagUrl, ArrayList<SupplementaryData> iconDataList, Button button, Map<String, String> mapReportKV, String leftIconUrl, String buttomRightCornerDataOfPic, String strId, int playNum, int uploadTime, int saType, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl, int isTinted, AlbumChargeStatusIcon chargeIcon) {
        this.pic = null;
        this.title = "";
        this.subTitle = "";
        this.iconText = "";
        this.sourceInfo = "";
        this.action = null;
        this.picStyle = 0;
        this.cornerMarkUrl = "";
        this.leftIcon = 0;
        this.rightIcon = 0;
        this.opTagUrl = "";
        this.iconDataList = null;
        this.button = null;
        this.mapReportKV = null;
        this.leftIconUrl = "";
        this.buttomRightCornerDataOfPic = "";
        this.strId = "";
        this.playNum = 0;
        this.uploadTime = 0;
        this.saType = 0;
        this.strTopOfPictureLeftIconUrl = "";
        this.strButtomOfPictureRightIconUrl = "";
        this.isTinted = 0;
        this.chargeIcon = null;
        this.pic = pic;
        this.title = title;
        this.subTitle = subTitle;
        this.iconText = iconText;
        this.sourceInfo = sourceInfo;
        this.action = action;
        this.picStyle = picStyle;
        this.cornerMarkUrl = cornerMarkUrl;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.opTagUrl = opTagUrl;
        this.iconDataList = iconDataList;
        this.button = button;
        this.mapReportKV = mapReportKV;
        this.leftIconUrl = leftIconUrl;
        this.buttomRightCornerDataOfPic = buttomRightCornerDataOfPic;
        this.strId = strId;
        this.playNum = playNum;
        this.uploadTime = uploadTime;
        this.saType = saType;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.isTinted = isTinted;
        this.chargeIcon = chargeIcon;
    }

    /**
     * Writes fields in ascending tag order from 0 to 23. Each reference field is guarded by a null
     * check and left out when null, while every int field is written unconditionally. A null field
     * therefore reaches the reader as an absent tag, which readFrom accepts because it reads every
     * tag as optional.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The tag numbers here must match the ones used in readFrom for the same field and type.
        // Otherwise a round trip would read a value into the wrong field or fail on a type
        // mismatch.
        if (this.pic != null) {
            jceOutputStream.write(this.pic, 0);
        }
        // This and the other string fields default to empty strings, not null. They are skipped
        // only when explicitly set to null or when readFrom left them null.
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.subTitle != null) {
            jceOutputStream.write(this.subTitle, 2);
        }
        if (this.iconText != null) {
            jceOutputStream.write(this.iconText, 3);
        }
        if (this.sourceInfo != null) {
            jceOutputStream.write(this.sourceInfo, 4);
        }
        if (this.action != null) {
            jceOutputStream.write(this.action, 5);
        }
        // No null guard is needed for an int, so picStyle is emitted even at its default of 0.
        jceOutputStream.write(this.picStyle, 6);
        if (this.cornerMarkUrl != null) {
            jceOutputStream.write(this.cornerMarkUrl, 7);
        }
        // leftIcon and rightIcon follow at consecutive tags 8 and 9, again with no guard.
        jceOutputStream.write(this.leftIcon, 8);
        jceOutputStream.write(this.rightIcon, 9);
        if (this.opTagUrl != null) {
            jceOutputStream.write(this.opTagUrl, 10);
        }
        // The list is written as a whole under tag 11; each SupplementaryData element is encoded
        // by the stream.
        if (this.iconDataList != null) {
            jceOutputStream.write(this.iconDataList, 11);
        }
        if (this.button != null) {
            jceOutputStream.write(this.button, 12);
        }
        // The map goes out under tag 13 and is skipped entirely when null. An empty but non-null
        // map is still written.
        if (this.mapReportKV != null) {
            jceOutputStream.write(this.mapReportKV, 13);
        }
        if (this.leftIconUrl != null) {
            jceOutputStream.write(this.leftIconUrl, 14);
        }
        if (this.buttomRightCornerDataOfPic != null) {
            jceOutputStream.write(this.buttomRightCornerDataOfPic, 15);
        }
        if (this.strId != null) {
            jceOutputStream.write(this.strId, 16);
        }
        // Tags 17 to 19 are consecutive ints and always present in the output.
        jceOutputStream.write(this.playNum, 17);
        jceOutputStream.write(this.uploadTime, 18);
        jceOutputStream.write(this.saType, 19);
        if (this.strTopOfPictureLeftIconUrl != null) {
            jceOutputStream.write(this.strTopOfPictureLeftIconUrl, 20);
        }
        if (this.strButtomOfPictureRightIconUrl != null) {
            jceOutputStream.write(this.strButtomOfPictureRightIconUrl, 21);
        }
        // isTinted at tag 22 is always written, so it is the last tag present even when chargeIcon
        // is null.
        jceOutputStream.write(this.isTinted, 22);
        // chargeIcon closes the stream at tag 23 when present.
        if (this.chargeIcon != null) {
            jceOutputStream.write(this.chargeIcon, 23);
        }
    }

    /**
     * Fills this instance from a stream by tag, with the required flag false on every read, so a
     * stream missing any tag is still accepted. Struct, list and map tags are read against the
     * static templates, which tell the stream what type to build. Strings and ints are read
     * directly by tag.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The result is cast to Picture, so the template passed must be a Picture for the cast to
        // hold. The same pairing of template and cast applies to tags 5, 11, 12, 13 and 23.
        this.pic = (Picture) jceInputStream.read(cache_pic, 0, false);
        // Each string field is replaced by whatever readString returns. The current value is not
        // passed in, so an earlier value is not offered as the fallback.
        this.title = jceInputStream.readString(1, false);
        this.subTitle = jceInputStream.readString(2, false);
        this.iconText = jceInputStream.readString(3, false);
        this.sourceInfo = jceInputStream.readString(4, false);
        this.action = (Action) jceInputStream.read(cache_action, 5, false);
        // For each int field the current value is passed as the default. That way an absent tag
        // does not force a particular number on the field, unlike the string and struct reads,
        // which take no such argument.
        this.picStyle = jceInputStream.read(this.picStyle, 6, false);
        this.cornerMarkUrl = jceInputStream.readString(7, false);
        this.leftIcon = jceInputStream.read(this.leftIcon, 8, false);
        this.rightIcon = jceInputStream.read(this.rightIcon, 9, false);
        this.opTagUrl = jceInputStream.readString(10, false);
        // The raw ArrayList cast relies on the one-element template to set the element type to
        // SupplementaryData.
        this.iconDataList = (ArrayList) jceInputStream.read(cache_iconDataList, 11, false);
        this.button = (Button) jceInputStream.read(cache_button, 12, false);
        // The raw Map cast relies on the template entry to set both key and value types to String.
        this.mapReportKV = (Map) jceInputStream.read(cache_mapReportKV, 13, false);
        this.leftIconUrl = jceInputStream.readString(14, false);
        this.buttomRightCornerDataOfPic = jceInputStream.readString(15, false);
        this.strId = jceInputStream.readString(16, false);
        // playNum, uploadTime and saType each pass their own current value as the default, in the
        // same way as picStyle.
        this.playNum = jceInputStream.read(this.playNum, 17, false);
        this.uploadTime = jceInputStream.read(this.uploadTime, 18, false);
        this.saType = jceInputStream.read(this.saType, 19, false);
        this.strTopOfPictureLeftIconUrl = jceInputStream.readString(20, false);
        this.strButtomOfPictureRightIconUrl = jceInputStream.readString(21, false);
        this.isTinted = jceInputStream.read(this.isTinted, 22, false);
        // Last read, at tag 23. Any tags above 23 in the stream are not read into this struct.
        this.chargeIcon = (AlbumChargeStatusIcon) jceInputStream.read(cache_chargeIcon, 23, false);
    }

    static {
        // Builds the templates once at class load. They are shared by every readFrom call on every
        // instance, so they are only passed as type hints, not assigned to instance fields.
        cache_pic = new Picture();
        cache_action = new Action();

        // The list template holds one SupplementaryData element so that the stream can take the
        // element type from a non-empty list.
        SupplementaryData tmpSupplementData = new SupplementaryData();
        cache_iconDataList = new ArrayList<>();
        cache_iconDataList.add(tmpSupplementData);

        cache_button = new Button();
        // The map template holds one String-to-String entry for the same reason: the key and value
        // types are taken from an entry, not from the empty map.
        cache_mapReportKV = new HashMap<String, String>();
        cache_mapReportKV.put("", "");

        cache_saType = 0;
        // Template for tag 23, matching the AlbumChargeStatusIcon cast in readFrom.
        cache_chargeIcon = new AlbumChargeStatusIcon();
    }
}
