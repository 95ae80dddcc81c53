/*
 * Holds one item as a set of optional sub-structures, each tied to a fixed numeric tag from 1 to
 * 24, and converts it to and from the tagged JCE binary format. The public fields carry the
 * payload, and the constructors fill a leading run of those fields in tag order. writeTo emits
 * each non-null field under its tag in ascending order. readFrom decodes the same tags in the same
 * order, using shared static template instances to tell the stream which struct type to build for
 * each tag. Any tag may be left out, so an encoded item can carry any subset of the 24 fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Declared final, so the tag layout cannot be changed by subclassing. Adding a field means picking
 * a tag above 24 and adding it at the end of both writeTo and readFrom, plus a template here if it
 * is a struct.
 */
public final class CommonItemStruct extends JceStruct {
    /**
     * Only matters for Java object serialization. Changing this value makes streams written under
     * the old value unreadable by the new class.
     */
    private static final long serialVersionUID = 0;

    /**
     * Static templates, one per struct-typed tag, shared by every CommonItemStruct in the process.
     * readFrom hands each one to JceInputStream.read as the type to decode for its tag and casts
     * the result back to the field type. strId has no template because it is read with readString.
     */
    static MultiPictureStyle cache_stMultiPicture = new MultiPictureStyle();
    static MultiFuctionStyle cache_stMultiFuction = new MultiFuctionStyle();
    static DirectAreaPictureLeftTextRightStyle cache_stDirectAreaPictureLeftTextRight = new DirectAreaPictureLeftTextRightStyle();
    static TitleStyle cache_stTitle = new TitleStyle();
    static PictureLeftTextRightStyle cache_stPictureLeftTextRight = new PictureLeftTextRightStyle();
    static PictureUponTextBelowStyle cache_stPictureUponTextBelow = new PictureUponTextBelowStyle();
    static SingerVerticalStyle cache_stSingerVertical = new SingerVerticalStyle();
    static SingerHorizontalStyle cache_stSingerHorizontal = new SingerHorizontalStyle();
    static CategoryStyle cache_stCategory = new CategoryStyle();
    /**
     * Template for tag 10. Like the other templates, its class must match the field type exactly,
     * or the cast in readFrom fails for that tag.
     */
    static SimpleFeed cache_stFeed = new SimpleFeed();
    static IssueBigPictureStyle cache_stIssueBigPicture = new IssueBigPictureStyle();
    static LivingRoomStyle cache_stLivingRoom = new LivingRoomStyle();
    static IssueSmallPictureStyle cache_stIssueSmallPicture = new IssueSmallPictureStyle();
    static DirectAreaBigPictureStyle cache_stDirectAreaBigPicture = new DirectAreaBigPictureStyle();
    static GoodCommentStyle cache_stGoodCommentStyle = new GoodCommentStyle();
    static GenderStyle cache_stGender = new GenderStyle();
    static CategoryPictureStyle cache_stCategoryPicture = new CategoryPictureStyle();
    static RankListStyle cache_stRankList = new RankListStyle();
    static PictureUponTextBelowGoldbeanStyle cache_stPictureUponTextBelowGoldbean = new PictureUponTextBelowGoldbeanStyle();
    static TitleRefreshStyle cache_stTitleRefresh = new TitleRefreshStyle();
    static HorizontalRichContentStyle cache_stHorizontalRichContent = new HorizontalRichContentStyle();
    static AdtCommonStyle cache_stAdtCommonStyle = new AdtCommonStyle();
    /**
     * Last template, for tag 24. When a struct field is added, its template belongs here so
     * readFrom can name its type.
     */
    static NewUserBenefitEntrance cache_stNewUserBenefitEntrance = new NewUserBenefitEntrance();

    /**
     * Tag 1. Like every struct field here, it starts null and is written only when non-null, so an
     * unset style takes no space in the encoded item.
     */
    @Nullable
    public MultiPictureStyle stMultiPicture = null;

    /**
     * Tag 2. It is null unless a constructor of two or more arguments, readFrom or a caller sets
     * it.
     */
    @Nullable
    public MultiFuctionStyle stMultiFuction = null;

    /**
     * Tag 3.
     */
    @Nullable
    public DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight = null;

    /**
     * Tag 4.
     */
    @Nullable
    public TitleStyle stTitle = null;

    /**
     * Tag 5.
     */
    @Nullable
    public PictureLeftTextRightStyle stPictureLeftTextRight = null;

    /**
     * Tag 6.
     */
    @Nullable
    public PictureUponTextBelowStyle stPictureUponTextBelow = null;

    /**
     * Tag 7.
     */
    @Nullable
    public SingerVerticalStyle stSingerVertical = null;

    /**
     * Tag 8.
     */
    @Nullable
    public SingerHorizontalStyle stSingerHorizontal = null;

    /**
     * Tag 9.
     */
    @Nullable
    public CategoryStyle stCategory = null;

    /**
     * Tag 10. It is the only struct slot typed as SimpleFeed rather than a style class, but it is
     * encoded and decoded exactly like the others.
     */
    @Nullable
    public SimpleFeed stFeed = null;

    /**
     * Tag 11.
     */
    @Nullable
    public IssueBigPictureStyle stIssueBigPicture = null;

    /**
     * Tag 12.
     */
    @Nullable
    public LivingRoomStyle stLivingRoom = null;

    /**
     * Tag 13.
     */
    @Nullable
    public IssueSmallPictureStyle stIssueSmallPicture = null;

    /**
     * Tag 14, the last struct tag before the string at tag 15.
     */
    @Nullable
    public DirectAreaBigPictureStyle stDirectAreaBigPicture = null;

    /**
     * Tag 15, and the only field that does not start null. A fresh instance therefore writes an
     * empty string under tag 15. That tag disappears from the output only when a caller or
     * readFrom leaves this field null.
     */
    @Nullable
    public String strId = "";

    /**
     * Tag 16. This is the first field after strId, so only the constructors of 16 or more
     * arguments set it.
     */
    @Nullable
    public GoodCommentStyle stGoodCommentStyle = null;

    /**
     * Tag 17.
     */
    @Nullable
    public GenderStyle stGender = null;

    /**
     * Tag 18.
     */
    @Nullable
    public CategoryPictureStyle stCategoryPicture = null;

    /**
     * Tag 19.
     */
    @Nullable
    public RankListStyle stRankList = null;

    /**
     * Tag 20.
     */
    @Nullable
    public PictureUponTextBelowGoldbeanStyle stPictureUponTextBelowGoldbean = null;

    /**
     * Tag 21.
     */
    @Nullable
    public TitleRefreshStyle stTitleRefresh = null;

    /**
     * Tag 22.
     */
    @Nullable
    public HorizontalRichContentStyle stHorizontalRichContent = null;

    /**
     * Tag 23.
     */
    @Nullable
    public AdtCommonStyle stAdtCommonStyle = null;

    /**
     * Tag 24, the highest tag. Any new field must use a larger tag to keep writeTo and readFrom in
     * ascending order.
     */
    @Nullable
    public NewUserBenefitEntrance stNewUserBenefitEntrance = null;

    /**
     * Leaves every struct field null and strId empty. For example, writeTo on an instance made
     * here emits only tag 15 holding the empty string.
     */
    public CommonItemStruct() {

    }

    /**
     * Sets tag 1 only. The argument is stored as a reference, so later changes to the passed
     * object appear in this item's encoding. Passing null leaves tag 1 out of writeTo's output.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture) {
        this.stMultiPicture = stMultiPicture;
    }

    /**
     * Sets tags 1 and 2 in parameter order. Every later field keeps its default, which still
     * includes the empty strId.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
    }

    /**
     * Sets tags 1 to 3. Each overload from here on adds exactly one parameter, the field with the
     * next tag number.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
    }

    /**
     * Sets tags 1 to 4. The fields with tags above 4 remain null, and strId remains empty.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
    }

    /**
     * Sets tags 1 to 5.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
    }

    /**
     * Sets tags 1 to 6.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
    }

    /**
     * Sets tags 1 to 7.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
    }

    /**
     * Sets tags 1 to 8.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
    }

    /**
     * Sets tags 1 to 9.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
    }

    /**
     * Sets tags 1 to 10. The tenth parameter is the SimpleFeed stored under tag 10.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
    }

    /**
     * Sets tags 1 to 11.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
    }

    /**
     * Sets tags 1 to 12.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
    }

    /**
     * Sets tags 1 to 13.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
    }

    /**
     * Sets tags 1 to 14, which is every struct field before strId. This is the longest overload
     * that leaves strId at its empty default.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
    }

    /**
     * First overload that takes strId, placed fifteenth to match its tag. Passing null here keeps
     * tag 15 out of writeTo's output. Every shorter overload leaves strId as the empty string,
     * which is always written.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
    }

    /**
     * Sets tags 1 to 16. It adds stGoodCommentStyle right after strId.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
    }

    /**
     * Sets tags 1 to 17.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
    }

    /**
     * Sets tags 1 to 18.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender, CategoryPictureStyle stCategoryPicture) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
        this.stCategoryPicture = stCategoryPicture;
    }

    /**
     * Sets tags 1 to 19.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender, CategoryPictureStyle stCategoryPicture, RankListStyle stRankList) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
        this.stCategoryPicture = stCategoryPicture;
        this.stRankList = stRankList;
    }

    /**
     * Sets tags 1 to 20.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender, CategoryPictureStyle stCategoryPicture, RankListStyle stRankList, PictureUponTextBelowGoldbeanStyle stPictureUponTextBelowGoldbean) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
        this.stCategoryPicture = stCategoryPicture;
        this.stRankList = stRankList;
        this.stPictureUponTextBelowGoldbean = stPictureUponTextBelowGoldbean;
    }

    /**
     * Sets tags 1 to 21.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender, CategoryPictureStyle stCategoryPicture, RankListStyle stRankList, PictureUponTextBelowGoldbeanStyle stPictureUponTextBelowGoldbean, TitleRefreshStyle stTitleRefresh) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
        this.stCategoryPicture = stCategoryPicture;
        this.stRankList = stRankList;
        this.stPictureUponTextBelowGoldbean = stPictureUponTextBelowGoldbean;
        this.stTitleRefresh = stTitleRefresh;
    }

    /**
     * Sets tags 1 to 22.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender, CategoryPictureStyle stCategoryPicture, RankListStyle stRankList, PictureUponTextBelowGoldbeanStyle stPictureUponTextBelowGoldbean, TitleRefreshStyle stTitleRefresh, HorizontalRichContentStyle stHorizontalRichContent) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
        this.stCategoryPicture = stCategoryPicture;
        this.stRankList = stRankList;
        this.stPictureUponTextBelowGoldbean = stPictureUponTextBelowGoldbean;
        this.stTitleRefresh = stTitleRefresh;
        this.stHorizontalRichContent = stHorizontalRichContent;
    }

    /**
     * Sets tags 1 to 23. Only stNewUserBenefitEntrance stays null.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender, CategoryPictureStyle stCategoryPicture, RankListStyle stRankList, PictureUponTextBelowGoldbeanStyle stPictureUponTextBelowGoldbean, TitleRefreshStyle stTitleRefresh, HorizontalRichContentStyle stHorizontalRichContent, AdtCommonStyle stAdtCommonStyle) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
        this.stCategoryPicture = stCategoryPicture;
        this.stRankList = stRankList;
        this.stPictureUponTextBelowGoldbean = stPictureUponTextBelowGoldbean;
        this.stTitleRefresh = stTitleRefresh;
        this.stHorizontalRichContent = stHorizontalRichContent;
        this.stAdtCommonStyle = stAdtCommonStyle;
    }

    /**
     * The only constructor that sets all 24 fields. With every argument non-null, writeTo emits
     * all tags from 1 to 24 in order.
     */
    public CommonItemStruct(MultiPictureStyle stMultiPicture, MultiFuctionStyle stMultiFuction, DirectAreaPictureLeftTextRightStyle stDirectAreaPictureLeftTextRight, TitleStyle stTitle, PictureLeftTextRightStyle stPictureLeftTextRight, PictureUponTextBelowStyle stPictureUponTextBelow, SingerVerticalStyle stSingerVertical, SingerHorizontalStyle stSingerHorizontal, CategoryStyle stCategory, SimpleFeed stFeed, IssueBigPictureStyle stIssueBigPicture, LivingRoomStyle stLivingRoom, IssueSmallPictureStyle stIssueSmallPicture, DirectAreaBigPictureStyle stDirectAreaBigPicture, String strId, GoodCommentStyle stGoodCommentStyle, GenderStyle stGender, CategoryPictureStyle stCategoryPicture, RankListStyle stRankList, PictureUponTextBelowGoldbeanStyle stPictureUponTextBelowGoldbean, TitleRefreshStyle stTitleRefresh, HorizontalRichContentStyle stHorizontalRichContent, AdtCommonStyle stAdtCommonStyle, NewUserBenefitEntrance stNewUserBenefitEntrance) {
        this.stMultiPicture = stMultiPicture;
        this.stMultiFuction = stMultiFuction;
        this.stDirectAreaPictureLeftTextRight = stDirectAreaPictureLeftTextRight;
        this.stTitle = stTitle;
        this.stPictureLeftTextRight = stPictureLeftTextRight;
        this.stPictureUponTextBelow = stPictureUponTextBelow;
        this.stSingerVertical = stSingerVertical;
        this.stSingerHorizontal = stSingerHorizontal;
        this.stCategory = stCategory;
        this.stFeed = stFeed;
        this.stIssueBigPicture = stIssueBigPicture;
        this.stLivingRoom = stLivingRoom;
        this.stIssueSmallPicture = stIssueSmallPicture;
        this.stDirectAreaBigPicture = stDirectAreaBigPicture;
        this.strId = strId;
        this.stGoodCommentStyle = stGoodCommentStyle;
        this.stGender = stGender;
        this.stCategoryPicture = stCategoryPicture;
        this.stRankList = stRankList;
        this.stPictureUponTextBelowGoldbean = stPictureUponTextBelowGoldbean;
        this.stTitleRefresh = stTitleRefresh;
        this.stHorizontalRichContent = stHorizontalRichContent;
        this.stAdtCommonStyle = stAdtCommonStyle;
        this.stNewUserBenefitEntrance = stNewUserBenefitEntrance;
    }

    /**
     * Writes the non-null fields in ascending tag order, the same order readFrom reads them. For
     * example, an item with only stTitle and stFeed set and strId left empty writes tag 4, then
     * tag 10, then tag 15, and nothing else.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null check skips that tag entirely rather than encoding an empty value. A reader of
        // the output then sees the tag as absent.
        if (null != stMultiPicture) {
            _os.write(stMultiPicture, 1);
        }
        if (null != stMultiFuction) {
            _os.write(stMultiFuction, 2);
        }
        if (null != stDirectAreaPictureLeftTextRight) {
            _os.write(stDirectAreaPictureLeftTextRight, 3);
        }
        if (null != stTitle) {
            _os.write(stTitle, 4);
        }
        if (null != stPictureLeftTextRight) {
            _os.write(stPictureLeftTextRight, 5);
        }
        if (null != stPictureUponTextBelow) {
            _os.write(stPictureUponTextBelow, 6);
        }
        if (null != stSingerVertical) {
            _os.write(stSingerVertical, 7);
        }
        if (null != stSingerHorizontal) {
            _os.write(stSingerHorizontal, 8);
        }
        if (null != stCategory) {
            _os.write(stCategory, 9);
        }
        if (null != stFeed) {
            _os.write(stFeed, 10);
        }
        if (null != stIssueBigPicture) {
            _os.write(stIssueBigPicture, 11);
        }
        if (null != stLivingRoom) {
            _os.write(stLivingRoom, 12);
        }
        if (null != stIssueSmallPicture) {
            _os.write(stIssueSmallPicture, 13);
        }
        if (null != stDirectAreaBigPicture) {
            _os.write(stDirectAreaBigPicture, 14);
        }
        // strId is written as a string, not a struct, under tag 15. It is skipped only when null,
        // so an empty string is still written.
        if (null != strId) {
            _os.write(strId, 15);
        }
        if (null != stGoodCommentStyle) {
            _os.write(stGoodCommentStyle, 16);
        }
        if (null != stGender) {
            _os.write(stGender, 17);
        }
        if (null != stCategoryPicture) {
            _os.write(stCategoryPicture, 18);
        }
        if (null != stRankList) {
            _os.write(stRankList, 19);
        }
        if (null != stPictureUponTextBelowGoldbean) {
            _os.write(stPictureUponTextBelowGoldbean, 20);
        }
        if (null != stTitleRefresh) {
            _os.write(stTitleRefresh, 21);
        }
        if (null != stHorizontalRichContent) {
            _os.write(stHorizontalRichContent, 22);
        }
        if (null != stAdtCommonStyle) {
            _os.write(stAdtCommonStyle, 23);
        }
        if (null != stNewUserBenefitEntrance) {
            // Final tag. A new field belongs after this block with a tag above 24, so the output
            // stays in ascending tag order.
            _os.write(stNewUserBenefitEntrance, 24);
        }
    }

    /**
     * Decodes tags 1 to 24 in the same ascending order writeTo uses. JceInputStream searches for
     * each tag by moving forward through the buffer, so reading a lower tag after a higher one may
     * miss it. Every field is reassigned, so values held before the call are replaced by what each
     * read returns.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Passing false as the required flag means a stream without tag 1 does not make this read
        // fail. The template supplies the type to decode, and the cast narrows the returned
        // JceStruct back to the field type.
        this.stMultiPicture = (MultiPictureStyle) _is.read(cache_stMultiPicture, 1, false);
        this.stMultiFuction = (MultiFuctionStyle) _is.read(cache_stMultiFuction, 2, false);
        this.stDirectAreaPictureLeftTextRight = (DirectAreaPictureLeftTextRightStyle) _is.read(cache_stDirectAreaPictureLeftTextRight, 3, false);
        this.stTitle = (TitleStyle) _is.read(cache_stTitle, 4, false);
        this.stPictureLeftTextRight = (PictureLeftTextRightStyle) _is.read(cache_stPictureLeftTextRight, 5, false);
        this.stPictureUponTextBelow = (PictureUponTextBelowStyle) _is.read(cache_stPictureUponTextBelow, 6, false);
        this.stSingerVertical = (SingerVerticalStyle) _is.read(cache_stSingerVertical, 7, false);
        this.stSingerHorizontal = (SingerHorizontalStyle) _is.read(cache_stSingerHorizontal, 8, false);
        this.stCategory = (CategoryStyle) _is.read(cache_stCategory, 9, false);
        // Tag 10 decodes into the SimpleFeed type named by its template, in the same way as the
        // style tags around it.
        this.stFeed = (SimpleFeed) _is.read(cache_stFeed, 10, false);
        this.stIssueBigPicture = (IssueBigPictureStyle) _is.read(cache_stIssueBigPicture, 11, false);
        this.stLivingRoom = (LivingRoomStyle) _is.read(cache_stLivingRoom, 12, false);
        this.stIssueSmallPicture = (IssueSmallPictureStyle) _is.read(cache_stIssueSmallPicture, 13, false);
        // Tag 14 is the last struct before the string. Tag 15 follows with a different read
        // method.
        this.stDirectAreaBigPicture = (DirectAreaBigPictureStyle) _is.read(cache_stDirectAreaBigPicture, 14, false);
        // readString needs no template. Its result replaces the empty-string default, including on
        // an instance built with the no-argument constructor.
        this.strId = _is.readString(15, false);
        // Struct reads resume at tag 16 with the same template-and-cast pattern as tags 1 to 14.
        this.stGoodCommentStyle = (GoodCommentStyle) _is.read(cache_stGoodCommentStyle, 16, false);
        this.stGender = (GenderStyle) _is.read(cache_stGender, 17, false);
        this.stCategoryPicture = (CategoryPictureStyle) _is.read(cache_stCategoryPicture, 18, false);
        this.stRankList = (RankListStyle) _is.read(cache_stRankList, 19, false);
        this.stPictureUponTextBelowGoldbean = (PictureUponTextBelowGoldbeanStyle) _is.read(cache_stPictureUponTextBelowGoldbean, 20, false);
        this.stTitleRefresh = (TitleRefreshStyle) _is.read(cache_stTitleRefresh, 21, false);
        this.stHorizontalRichContent = (HorizontalRichContentStyle) _is.read(cache_stHorizontalRichContent, 22, false);
        this.stAdtCommonStyle = (AdtCommonStyle) _is.read(cache_stAdtCommonStyle, 23, false);
        // Last read. Any field added after tag 24 must be read below this line to keep the same
        // order as writeTo.
        this.stNewUserBenefitEntrance = (NewUserBenefitEntrance) _is.read(cache_stNewUserBenefitEntrance, 24, false);
    }
}
