/*
 * Holds a response that gathers thirteen tagged fields at tags 0 to 12. They are common info,
 * user, follow, collect and product data, an apply-URL string, item-user, anchor, group-up and
 * special-page structs, two int flags and a friend-invite struct. writeTo skips each null object
 * or string but always writes both ints, and readFrom decodes each tag with a static template of
 * the matching type. The constructors set longer and longer prefixes of that tag order, so any
 * field past the last argument keeps its default. Field declaration order does not match tag
 * order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMineRsp extends JceStruct {
    @Nullable
    public AnchorInfo anchorInfo = null;
    @Nullable
    public CollectData collectList = null;
    @Nullable
    public CommonInfo commonInfo = null;
    public int displayFilter = 0;
    @Nullable
    public FriendInvite friendInvite = null;
    @Nullable
    public FollowData followList = null;
    @Nullable
    public GroupUpInfo groupUpInfo = null;
    @Nullable
    public ItemUserInfo itemUserInfo = null;
    @Nullable
    public ProductData productList = null;
    @Nullable
    public SpecialPageData specialPageData = null;
    @Nullable
    public User user = null;
    /**
     * The only string field; it starts empty rather than null, so it is written at tag 5 unless it
     * is explicitly set to null.
     */
    @Nullable
    public String urlApply = "";
    /**
     * Like displayFilter, a primitive that writeTo always emits, here at tag 10; 0 is both its
     * starting value and what a fresh object keeps when the tag is absent on read.
     */
    public int canLaunchLiveShow = 0;
    /**
     * Each template is static and shared by every instance; readFrom hands it to the stream as the
     * type to decode for its tag.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static User cache_user = new User();
    static FollowData cache_followList = new FollowData();
    static CollectData cache_collectList = new CollectData();
    static ProductData cache_productList = new ProductData();
    static ItemUserInfo cache_itemUserInfo = new ItemUserInfo();
    static AnchorInfo cache_anchorInfo = new AnchorInfo();
    static GroupUpInfo cache_groupUpInfo = new GroupUpInfo();
    static SpecialPageData cache_specialPageData = new SpecialPageData();
    static FriendInvite cache_friendInvite = new FriendInvite();
    private static final long serialVersionUID = 0L;

    /**
     * Leaves every struct null, urlApply empty and both ints 0, so writeTo on this object emits
     * only tags 5, 10 and 11.
     */
    public GetMineRsp() {
    }

    /**
     * Each constructor after this one adds the next field in tag order; this one fills tag 0 only,
     * and every other field keeps its default.
     */
    public GetMineRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetMineRsp(CommonInfo commonInfo, User user) {
        this.commonInfo = commonInfo;
        this.user = user;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
    }

    /**
     * First constructor to take the string; urlApply sits at tag 5, between productList and
     * itemUserInfo.
     */
    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
        this.itemUserInfo = itemUserInfo;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply, ItemUserInfo itemUserInfo, AnchorInfo anchorInfo) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
        this.itemUserInfo = itemUserInfo;
        this.anchorInfo = anchorInfo;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply, ItemUserInfo itemUserInfo, AnchorInfo anchorInfo, GroupUpInfo groupUpInfo) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
        this.itemUserInfo = itemUserInfo;
        this.anchorInfo = anchorInfo;
        this.groupUpInfo = groupUpInfo;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply, ItemUserInfo itemUserInfo, AnchorInfo anchorInfo, GroupUpInfo groupUpInfo, SpecialPageData specialPageData) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
        this.itemUserInfo = itemUserInfo;
        this.anchorInfo = anchorInfo;
        this.groupUpInfo = groupUpInfo;
        this.specialPageData = specialPageData;
    }

    /**
     * First constructor to set an int; canLaunchLiveShow follows specialPageData as tag 10.
     */
    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply, ItemUserInfo itemUserInfo, AnchorInfo anchorInfo, GroupUpInfo groupUpInfo, SpecialPageData specialPageData, int canLaunchLiveShow) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
        this.itemUserInfo = itemUserInfo;
        this.anchorInfo = anchorInfo;
        this.groupUpInfo = groupUpInfo;
        this.specialPageData = specialPageData;
        this.canLaunchLiveShow = canLaunchLiveShow;
    }

    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply, ItemUserInfo itemUserInfo, AnchorInfo anchorInfo, GroupUpInfo groupUpInfo, SpecialPageData specialPageData, int canLaunchLiveShow, int displayFilter) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
        this.itemUserInfo = itemUserInfo;
        this.anchorInfo = anchorInfo;
        this.groupUpInfo = groupUpInfo;
        this.specialPageData = specialPageData;
        this.canLaunchLiveShow = canLaunchLiveShow;
        this.displayFilter = displayFilter;
    }

    /**
     * The only constructor that sets all thirteen fields; friendInvite, at tag 12, comes after the
     * two ints.
     */
    public GetMineRsp(CommonInfo commonInfo, User user, FollowData followList, CollectData collectList, ProductData productList, String urlApply, ItemUserInfo itemUserInfo, AnchorInfo anchorInfo, GroupUpInfo groupUpInfo, SpecialPageData specialPageData, int canLaunchLiveShow, int displayFilter, FriendInvite friendInvite) {
        this.commonInfo = commonInfo;
        this.user = user;
        this.followList = followList;
        this.collectList = collectList;
        this.productList = productList;
        this.urlApply = urlApply;
        this.itemUserInfo = itemUserInfo;
        this.anchorInfo = anchorInfo;
        this.groupUpInfo = groupUpInfo;
        this.specialPageData = specialPageData;
        this.canLaunchLiveShow = canLaunchLiveShow;
        this.displayFilter = displayFilter;
        this.friendInvite = friendInvite;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so a reader can meet gaps in the tag sequence, but the tags
        // that are written always appear in ascending order from 0 to 12.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.user != null) {
            _os.write(this.user, 1);
        }
        if (this.followList != null) {
            _os.write(this.followList, 2);
        }
        if (this.collectList != null) {
            _os.write(this.collectList, 3);
        }
        if (this.productList != null) {
            _os.write(this.productList, 4);
        }
        // The null check is the only filter; an empty string is still written at tag 5.
        if (this.urlApply != null) {
            _os.write(this.urlApply, 5);
        }
        if (this.itemUserInfo != null) {
            _os.write(this.itemUserInfo, 6);
        }
        if (this.anchorInfo != null) {
            _os.write(this.anchorInfo, 7);
        }
        if (this.groupUpInfo != null) {
            _os.write(this.groupUpInfo, 8);
        }
        if (this.specialPageData != null) {
            _os.write(this.specialPageData, 9);
        }
        // Both ints are written with no condition, so tags 10 and 11 appear in every message this
        // method produces.
        _os.write(this.canLaunchLiveShow, 10);
        _os.write(this.displayFilter, 11);
        if (this.friendInvite != null) {
            _os.write(this.friendInvite, 12);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes isRequire false, so a missing tag leaves that field unset instead of
        // failing the whole decode.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.user = (User) _is.read(cache_user, 1, false);
        this.followList = (FollowData) _is.read(cache_followList, 2, false);
        this.collectList = (CollectData) _is.read(cache_collectList, 3, false);
        this.productList = (ProductData) _is.read(cache_productList, 4, false);
        // Read with readString rather than a template, since a string needs no type sample.
        this.urlApply = _is.readString(5, false);
        this.itemUserInfo = (ItemUserInfo) _is.read(cache_itemUserInfo, 6, false);
        this.anchorInfo = (AnchorInfo) _is.read(cache_anchorInfo, 7, false);
        this.groupUpInfo = (GroupUpInfo) _is.read(cache_groupUpInfo, 8, false);
        this.specialPageData = (SpecialPageData) _is.read(cache_specialPageData, 9, false);
        // The current values are passed as defaults, so on a fresh object both ints stay 0 when
        // tags 10 or 11 are absent.
        this.canLaunchLiveShow = _is.read(this.canLaunchLiveShow, 10, false);
        this.displayFilter = _is.read(this.displayFilter, 11, false);
        // Read last, after the two int tags, which matches the position where writeTo emits tag
        // 12.
        this.friendInvite = (FriendInvite) _is.read(cache_friendInvite, 12, false);
    }
}
