/*
 * Carries 26 public fields, each bound to a JCE tag from 0 to 25, and converts them to and from
 * the JCE tagged binary stream. Callers fill the fields directly or through a chain of
 * constructors. writeTo then emits every non-null field in ascending tag order, and readFrom fills
 * the fields back from the same tags, none of them required. The static cache_ objects are shared
 * type prototypes that readFrom hands to the stream so it knows what to build for struct, list and
 * map tags. They are created once in the static blocks at class load, and instance code never
 * assigns them. Tag numbers and field types form the wire contract with the peer that decodes this
 * data, so writeTo and readFrom must change together.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends JceStruct, so a JceOutputStream or JceInputStream that meets this object as a nested
 * struct field of another record calls its writeTo or readFrom. Being final, it cannot gain
 * subclass tags beyond 25.
 */
public final class PictureLeftTextRightStyle extends JceStruct {

    /**
     * Fixed Java serialization version id; it plays no part in the JCE tag format used by writeTo
     * and readFrom.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Map template for tag 0, initialized inline so it exists before the static blocks run. The
     * static block below puts one String-to-String entry into it, so the stream has a sample entry
     * to take key and value types from.
     */
    static Map<String, String> cache_mapReportKV = new HashMap<>();

    /**
     * Struct template for tag 1, shared by every instance. readFrom uses it only as the template
     * argument to the stream.
     */
    static Picture cache_stPicture;

    /**
     * Struct template for tag 2, used by readFrom in the same way as the other struct templates.
     */
    static Action cache_stAction;

    /**
     * Template for tag 3. Each SupplementaryData tag (3, 5, 6, 7, 11 and 21) has its own prototype
     * object, although all six have the same type.
     */
    static SupplementaryData cache_stTitleData;

    /**
     * Template for tag 5.
     */
    static SupplementaryData cache_stDescLowerLeftData;

    /**
     * Template for tag 6.
     */
    static SupplementaryData cache_stDescLowerMiddleData;

    /**
     * Template for tag 7.
     */
    static SupplementaryData cache_stTopOfPictureLeftData;

    /**
     * List template for tag 9. Generic element types are erased at run time, so the one Button
     * added in its static block is the element sample the stream works from.
     */
    static java.util.ArrayList<Button> cache_vecButton;

    /**
     * Template for tag 11.
     */
    static SupplementaryData cache_stButtomOfPictureRightData;

    /**
     * Struct template for tag 15.
     */
    static GoodCommentStyle cache_stGoodCommentStyle;

    /**
     * Template for tag 21.
     */
    static SupplementaryData cache_stDescLowerRightData;

    /**
     * Struct template for tag 23.
     */
    static AlbumChargeStatusIcon cache_chargeIcon;

    /**
     * List template for tag 25, given one SupplementaryData element in its static block for the
     * same erasure reason as cache_vecButton.
     */
    static java.util.ArrayList<SupplementaryData> cache_vecBottomIcon;

    /**
     * Tag 0 is the first field written and read. A null map leaves tag 0 out of the output. The
     * constructors store the caller's map reference, not a copy, so later changes the caller makes
     * to that map show up in what writeTo emits.
     */
    @Nullable
    public Map<String, String> mapReportKV = null;

    /**
     * 图片
     */
    @Nullable
    public Picture stPicture = null;

    /**
     * 动作
     */
    @Nullable
    public Action stAction = null;

    /**
     * 标题
     */
    @Nullable
    public SupplementaryData stTitleData = null;

    /**
     * 描述
     */
    @Nullable
    public String strDesc = "";

    /**
     * 描述左下角图标文字
     */
    @Nullable
    public SupplementaryData stDescLowerLeftData = null;

    /**
     * 描述下方中间图标文字
     */
    @Nullable
    public SupplementaryData stDescLowerMiddleData = null;

    /**
     * 图片左上角图标文字
     */
    @Nullable
    public SupplementaryData stTopOfPictureLeftData = null;

    /**
     * 图片右上角icon图片url
     */
    @Nullable
    public String strTopOfPictureRightIconUrl = "";

    /**
     * 按钮
     */
    @Nullable
    public java.util.ArrayList<Button> vecButton = null;

    /**
     * 标题右边的小图标
     */
    @Nullable
    public String strTitleRightIconUrl = "";

    /**
     * Tag 11 SupplementaryData, written only when non-null. Only the constructors taking twelve or
     * more arguments set it.
     */
    @Nullable
    public SupplementaryData stButtomOfPictureRightData = null;

    /**
     * 开始时间
     */
    public int startTime = 0;

    /**
     * Tag 13 int, written by writeTo even when zero. readFrom passes the current value as the
     * default, so the field keeps that value when tag 13 is absent.
     */
    public int endTime = 0;

    /**
     * 封面中间按钮类型
     */
    public int coverCentreIconType = 0;

    /**
     * 点赞样式
     */
    @Nullable
    public GoodCommentStyle stGoodCommentStyle = null;

    /**
     * 加密信息
     */
    @Nullable
    public String strEncryptedInfo = "";

    /**
     * 排名变化
     */
    public int rankIndexChange = 0;

    /**
     * 图片左上角icon图片url
     */
    @Nullable
    public String strTopOfPictureLeftIconUrl = "";

    /**
     * 更新数
     */
    public int updateNum = 0;

    /**
     * 图片右下角icon图片url
     */
    @Nullable
    public String strButtomOfPictureRightIconUrl = "";

    /**
     * Tag 21 SupplementaryData, written and read between the tag 20 string and the tag 22 int.
     * Only the constructors with 22 or more arguments set it.
     */
    @Nullable
    public SupplementaryData stDescLowerRightData = null;

    /**
     * 是否变灰样式标志位
     */
    public int isTinted = 0;

    /**
     * 收费状态标识图标
     */
    @Nullable
    public AlbumChargeStatusIcon chargeIcon = null;

    /**
     * 时间戳
     */
    public int timestamp = 0;

    /**
     * 底部图标
     */
    @Nullable
    public java.util.ArrayList<SupplementaryData> vecBottomIcon = null;

    /**
     * Leaves every field at its initializer. Serializing such an object emits the six empty
     * strings (tags 4, 8, 10, 16, 18, 20) and the seven zero ints (tags 12, 13, 14, 17, 19, 22,
     * 24), but no struct, list or map tag.
     */
    public PictureLeftTextRightStyle() {
    }

    /**
     * First of a chain in which the constructor with k arguments sets the fields for tags 0
     * through k-1 in tag order and leaves the rest at their initializers. For example, the
     * three-argument form sets tags 0, 1 and 2 only.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    /**
     * Two arguments, tags 0 and 1. All other references stay null and are skipped by writeTo.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    /**
     * Three arguments, tags 0 to 2. stTitleData and later fields keep their defaults.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    /**
     * Four arguments, tags 0 to 3; strDesc stays an empty string and is still written at tag 4.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
    }

    /**
     * Five arguments, tags 0 to 4. Passing null for strDesc drops tag 4 from the output, unlike
     * the default empty string, which writeTo still emits.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
    }

    /**
     * Six arguments, tags 0 to 5; the lower-left data is the second SupplementaryData in the
     * chain.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
    }

    /**
     * Seven arguments, tags 0 to 6. Every SupplementaryData argument is stored by reference, so
     * two fields may share one object if the caller passes the same one twice.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
    }

    /**
     * Eight arguments, tags 0 to 7; the tag 8 string stays empty and is still written.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
    }

    /**
     * Nine arguments, tags 0 to 8. A null URL string omits tag 8, while an empty one is written as
     * an empty string.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
    }

    /**
     * Ten arguments, tags 0 to 9. The vecButton list is stored by reference and written at tag 9
     * with all its elements, and an empty list is still written because only null is skipped.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
    }

    /**
     * Eleven arguments, tags 0 to 10; tag 11 stays null and is skipped.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
    }

    /**
     * Twelve arguments, tags 0 to 11; the int fields from startTime on keep zero and are written
     * as zero.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
    }

    /**
     * Thirteen arguments, tags 0 to 12. startTime is the first int in the chain, and like every
     * int field it is written even when zero.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
    }

    /**
     * Fourteen arguments, tags 0 to 13; endTime joins startTime as a caller-supplied int.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Fifteen arguments, tags 0 to 14; coverCentreIconType is stored as given, with no range
     * check.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
    }

    /**
     * Sixteen arguments, tags 0 to 15. A null stGoodCommentStyle omits tag 15.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
    }

    /**
     * Seventeen arguments, tags 0 to 16. The strEncryptedInfo string is stored and written as
     * given, and null omits tag 16.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
    }

    /**
     * Eighteen arguments, tags 0 to 17. rankIndexChange is a signed int, so negative values are
     * stored and written unchanged.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
    }

    /**
     * Nineteen arguments, tags 0 to 18; strTopOfPictureLeftIconUrl follows the same null-omits,
     * empty-is-written rule as the other strings.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    }

    /**
     * Twenty arguments, tags 0 to 19; updateNum is written even when zero.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl,
                                     int updateNum) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.updateNum = updateNum;
    }

    /**
     * Twenty-one arguments, tags 0 to 20; tag 21 onward keep defaults.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl,
                                     int updateNum, String strButtomOfPictureRightIconUrl) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.updateNum = updateNum;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
    }

    /**
     * Twenty-two arguments, tags 0 to 21, adding stDescLowerRightData.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl,
                                     int updateNum, String strButtomOfPictureRightIconUrl,
                                     SupplementaryData stDescLowerRightData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.updateNum = updateNum;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.stDescLowerRightData = stDescLowerRightData;
    }

    /**
     * Twenty-three arguments, tags 0 to 22. isTinted is an int, not a boolean, so any value the
     * caller passes is kept and written as is.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl,
                                     int updateNum, String strButtomOfPictureRightIconUrl,
                                     SupplementaryData stDescLowerRightData, int isTinted) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.updateNum = updateNum;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.stDescLowerRightData = stDescLowerRightData;
        this.isTinted = isTinted;
    }

    /**
     * Twenty-four arguments, tags 0 to 23. A null chargeIcon omits tag 23.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl,
                                     int updateNum, String strButtomOfPictureRightIconUrl,
                                     SupplementaryData stDescLowerRightData, int isTinted, AlbumChargeStatusIcon chargeIcon) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.updateNum = updateNum;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.stDescLowerRightData = stDescLowerRightData;
        this.isTinted = isTinted;
        this.chargeIcon = chargeIcon;
    }

    /**
     * Twenty-five arguments, tags 0 to 24; only vecBottomIcon stays null.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl,
                                     int updateNum, String strButtomOfPictureRightIconUrl,
                                     SupplementaryData stDescLowerRightData, int isTinted, AlbumChargeStatusIcon chargeIcon,
                                     int timestamp) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.updateNum = updateNum;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.stDescLowerRightData = stDescLowerRightData;
        this.isTinted = isTinted;
        this.chargeIcon = chargeIcon;
        this.timestamp = timestamp;
    }

    /**
     * Twenty-six arguments set all tags 0 to 25, so no field keeps its initializer. A new field
     * needs a new constructor after this one and matching lines in writeTo and readFrom.
     */
    public PictureLeftTextRightStyle(Map<String, String> mapReportKV, Picture stPicture,
                                     Action stAction, SupplementaryData stTitleData, String strDesc,
                                     SupplementaryData stDescLowerLeftData, SupplementaryData stDescLowerMiddleData,
                                     SupplementaryData stTopOfPictureLeftData, String strTopOfPictureRightIconUrl,
                                     java.util.ArrayList<Button> vecButton, String strTitleRightIconUrl,
                                     SupplementaryData stButtomOfPictureRightData, int startTime, int endTime,
                                     int coverCentreIconType, GoodCommentStyle stGoodCommentStyle,
                                     String strEncryptedInfo, int rankIndexChange, String strTopOfPictureLeftIconUrl,
                                     int updateNum, String strButtomOfPictureRightIconUrl,
                                     SupplementaryData stDescLowerRightData, int isTinted, AlbumChargeStatusIcon chargeIcon,
                                     int timestamp, java.util.ArrayList<SupplementaryData> vecBottomIcon) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.stTitleData = stTitleData;
        this.strDesc = strDesc;
        this.stDescLowerLeftData = stDescLowerLeftData;
        this.stDescLowerMiddleData = stDescLowerMiddleData;
        this.stTopOfPictureLeftData = stTopOfPictureLeftData;
        this.strTopOfPictureRightIconUrl = strTopOfPictureRightIconUrl;
        this.vecButton = vecButton;
        this.strTitleRightIconUrl = strTitleRightIconUrl;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.startTime = startTime;
        this.endTime = endTime;
        this.coverCentreIconType = coverCentreIconType;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.strEncryptedInfo = strEncryptedInfo;
        this.rankIndexChange = rankIndexChange;
        this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
        this.updateNum = updateNum;
        this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
        this.stDescLowerRightData = stDescLowerRightData;
        this.isTinted = isTinted;
        this.chargeIcon = chargeIcon;
        this.timestamp = timestamp;
        this.vecBottomIcon = vecBottomIcon;
    }

    /**
     * Writes fields in ascending tag order from 0 to 25, the same order readFrom reads them in.
     * Reference fields are guarded by null checks, so null means the tag is absent on the wire.
     * The seven int fields have no absent state and are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // The map is written with its entries under tag 0. A null map produces no bytes for tag 0,
        // and an empty map is still written.
        if (null != mapReportKV) {
            _os.write(mapReportKV, 0);
        }
        // Nested structs are written through their own writeTo, so a change to Picture's tags
        // changes what appears inside tag 1.
        if (null != stPicture) {
            _os.write(stPicture, 1);
        }
        if (null != stAction) {
            _os.write(stAction, 2);
        }
        if (null != stTitleData) {
            _os.write(stTitleData, 3);
        }
        // The String fields default to empty, not null, so this check only skips a tag when a
        // caller has set the field to null.
        if (null != this.strDesc) {
            _os.write(strDesc, 4);
        }
        if (null != stDescLowerLeftData) {
            _os.write(stDescLowerLeftData, 5);
        }
        if (null != stDescLowerMiddleData) {
            _os.write(stDescLowerMiddleData, 6);
        }
        if (null != stTopOfPictureLeftData) {
            _os.write(stTopOfPictureLeftData, 7);
        }
        if (null != this.strTopOfPictureRightIconUrl) {
            _os.write(strTopOfPictureRightIconUrl, 8);
        }
        // The whole list goes under tag 9 with its elements in list order. A null element inside
        // the list is not checked here.
        if (null != vecButton) {
            _os.write(vecButton, 9);
        }
        if (null != this.strTitleRightIconUrl) {
            _os.write(strTitleRightIconUrl, 10);
        }
        // Same null rule as the other SupplementaryData tags.
        if (null != stButtomOfPictureRightData) {
            _os.write(stButtomOfPictureRightData, 11);
        }
        // Ints at tags 12, 13 and 14 are written unconditionally, so a reader cannot tell a zero
        // that was set from one that was never set.
        _os.write(startTime, 12);
        _os.write(endTime, 13);
        _os.write(coverCentreIconType, 14);
        // Tag 15 sits between the unconditional ints, so its null check must stay in place to keep
        // tag order and optionality unchanged.
        if (null != stGoodCommentStyle) {
            _os.write(stGoodCommentStyle, 15);
        }
        if (null != this.strEncryptedInfo) {
            _os.write(strEncryptedInfo, 16);
        }
        // Tag 17 is written unconditionally, even for zero or negative values.
        _os.write(rankIndexChange, 17);
        if (null != this.strTopOfPictureLeftIconUrl) {
            _os.write(strTopOfPictureLeftIconUrl, 18);
        }
        // Tag 19 is always written as well.
        _os.write(updateNum, 19);
        if (null != this.strButtomOfPictureRightIconUrl) {
            _os.write(strButtomOfPictureRightIconUrl, 20);
        }
        if (null != stDescLowerRightData) {
            _os.write(stDescLowerRightData, 21);
        }
        // Tag 22 is always written; the value is sent as a full int, not as a flag.
        _os.write(isTinted, 22);
        if (null != chargeIcon) {
            _os.write(chargeIcon, 23);
        }
        // Tag 24 is always written.
        _os.write(timestamp, 24);
        // Tag 25 is the last tag. A new field must take a higher tag and be written after this
        // block to keep the order ascending.
        if (null != vecBottomIcon) {
            _os.write(vecBottomIcon, 25);
        }
    }

    /**
     * Reads every tag as optional (the false argument), so a buffer lacking any tag still decodes
     * the rest. The calls follow the ascending tag order of writeTo, because the JCE input stream
     * moves forward through the buffer when looking for each tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The stream builds the map from the cache_mapReportKV template. The cast is unchecked
        // because read returns a plain Object.
        this.mapReportKV = (Map<String, String>) _is.read(cache_mapReportKV, 0, false);
        // Struct tags 1, 2, 3, 5, 6, 7, 11, 15, 21 and 23 are read through their own prototypes
        // and cast to the field type.
        this.stPicture = (Picture) _is.read(cache_stPicture, 1, false);
        this.stAction = (Action) _is.read(cache_stAction, 2, false);
        this.stTitleData = (SupplementaryData) _is.read(cache_stTitleData, 3, false);
        // Strings need no template, so readString takes only the tag and the optional flag.
        this.strDesc = _is.readString(4, false);
        this.stDescLowerLeftData = (SupplementaryData) _is.read(cache_stDescLowerLeftData, 5, false);
        this.stDescLowerMiddleData = (SupplementaryData) _is.read(cache_stDescLowerMiddleData, 6, false);
        this.stTopOfPictureLeftData = (SupplementaryData) _is.read(cache_stTopOfPictureLeftData, 7, false);
        this.strTopOfPictureRightIconUrl = _is.readString(8, false);
        // The list prototype's single Button tells the stream the element type to build for tag 9;
        // the cast to ArrayList is unchecked.
        this.vecButton =
                (java.util.ArrayList<Button>) _is.read(cache_vecButton, 9, false);
        this.strTitleRightIconUrl = _is.readString(10, false);
        this.stButtomOfPictureRightData = (SupplementaryData) _is.read(cache_stButtomOfPictureRightData, 11, false);
        // The current field value is the default for an absent tag. For a fresh instance that
        // default is zero, and on a reused instance an older value survives when tag 12 is
        // missing.
        this.startTime = _is.read(this.startTime, 12, false);
        this.endTime = _is.read(this.endTime, 13, false);
        this.coverCentreIconType = _is.read(this.coverCentreIconType, 14, false);
        this.stGoodCommentStyle = (GoodCommentStyle) _is.read(cache_stGoodCommentStyle, 15, false);
        this.strEncryptedInfo = _is.readString(16, false);
        // Same default rule for tag 17.
        this.rankIndexChange = _is.read(this.rankIndexChange, 17, false);
        this.strTopOfPictureLeftIconUrl = _is.readString(18, false);
        this.updateNum = _is.read(this.updateNum, 19, false);
        this.strButtomOfPictureRightIconUrl = _is.readString(20, false);
        this.stDescLowerRightData = (SupplementaryData) _is.read(cache_stDescLowerRightData, 21, false);
        // Same default rule for tag 22.
        this.isTinted = _is.read(this.isTinted, 22, false);
        this.chargeIcon = (AlbumChargeStatusIcon) _is.read(cache_chargeIcon, 23, false);
        // Same default rule for tag 24.
        this.timestamp = _is.read(this.timestamp, 24, false);
        // Final read, for tag 25, using the list template with one SupplementaryData element.
        this.vecBottomIcon = (java.util.ArrayList<SupplementaryData>) _is.read(cache_vecBottomIcon, 25, false);
    }

    static {
        // Gives the map template a single String key and String value so the stream has a sample
        // entry to take both types from.
        cache_mapReportKV.put("", "");
    }

    static {
        // Static blocks run once at class load in textual order, after the inline map initializer.
        // Each creates one shared prototype.
        cache_stPicture = new Picture();
    }

    static {
        // Prototype for the tag 2 struct.
        cache_stAction = new Action();
    }

    static {
        // Prototype for tag 3.
        cache_stTitleData = new SupplementaryData();
    }

    static {
        // Prototype for tag 5.
        cache_stDescLowerLeftData = new SupplementaryData();
    }

    static {
        // Prototype for tag 6.
        cache_stDescLowerMiddleData = new SupplementaryData();
    }

    static {
        // Prototype for tag 7.
        cache_stTopOfPictureLeftData = new SupplementaryData();
    }

    static {
        // List template for tag 9.
        cache_vecButton = new java.util.ArrayList<>();
        // Default Button used only as the element sample.
        Button button = new Button();
        // After this the list holds exactly one element.
        cache_vecButton.add(button);
    }

    static {
        // Prototype for tag 11.
        cache_stButtomOfPictureRightData = new SupplementaryData();
    }

    static {
        // Prototype for tag 15.
        cache_stGoodCommentStyle = new GoodCommentStyle();
    }

    static {
        // Prototype for tag 21.
        cache_stDescLowerRightData = new SupplementaryData();
    }

    static {
        // Prototype for tag 23.
        cache_chargeIcon = new AlbumChargeStatusIcon();
    }

    static {
        // List template for tag 25.
        cache_vecBottomIcon = new java.util.ArrayList<>();
        // Default SupplementaryData used only as the element sample.
        SupplementaryData data = new SupplementaryData();
        // After this the list holds exactly one element, like cache_vecButton.
        cache_vecBottomIcon.add(data);
    }
}
