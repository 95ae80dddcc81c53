/*
 * Holds the decoded result of a search as a JCE struct whose fields map onto numeric wire tags 0
 * to 2 and 6 to 21. writeTo emits each non-null reference field, and always emits the int and byte
 * fields, in ascending tag order. readFrom pulls the same tags back, handing the static cache_
 * objects to the reader as type prototypes. The static block builds those prototypes once per
 * class load, and every instance shares them. The constructors only fill fields in declaration
 * order, so a caller either builds a response up front or creates an empty one and lets readFrom
 * populate it.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Field order here follows tag order in writeTo and readFrom. A new field needs the same tag
 * number in both methods, and tags 3 to 5 are never written or read by this class.
 */
public final class SearchRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * The cache_ fields are class-wide prototypes, not per-response data. readFrom passes them to
     * JceInputStream so it knows which struct or element type to build for each tag. They are
     * shared by every SearchRsp instance and are assigned only in the static block below.
     */
    static CommonInfo cache_commonInfo;
    static ArrayList<Album> cache_albumList;
    static ArrayList<ShowInfo> cache_showList;
    static ArrayList<UserInfo> cache_userList;
    static Album cache_quickAlbum;
    static UserInfo cache_quickUser;
    static ItemUserInfo cache_itemUserInfo;
    static ArrayList<BroadcastInfo> cache_broadcastList;
    static BroadcastInfo cache_quickBroadcast;
    static int cache_searchType;
    /**
     * Prototype lists like this one hold a single sample element, and the reader takes that
     * element's type as the type of each entry in the incoming list.
     */
    static ArrayList<String> cache_participles;
    static UserInfo cache_quickSinger;
    static ArrayList<SearchAreaItem> cache_quickAreaList;
    static ArrayList<SearchAreaItem> cache_albumTab;
    static ArrayList<RecordScript> cache_srcipt;
    static ArrayList<String> cache_vecRecommendWord;
    static ArrayList<SearchSortType> cache_vecSortType;

    /**
     * Reference fields start as null, and writeTo leaves a null field out of the stream entirely,
     * so null here means the tag is not sent rather than an empty value.
     */
    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<Album> albumList = null;

    @Nullable
    public ArrayList<ShowInfo> showList = null;

    @Nullable
    public ArrayList<UserInfo> userList = null;

    @Nullable
    public Album quickAlbum = null;

    @Nullable
    public UserInfo quickUser = null;

    @Nullable
    public ItemUserInfo itemUserInfo = null;

    @Nullable
    public ArrayList<BroadcastInfo> broadcastList = null;

    @Nullable
    public BroadcastInfo quickBroadcast = null;

    /**
     * A primitive has no null state, so writeTo sends tag 12 every time, even while it is still 0.
     */
    public int searchType = 0;

    @Nullable
    public ArrayList<String> participles = null;

    @Nullable
    public UserInfo quickSinger = null;

    @Nullable
    public ArrayList<SearchAreaItem> quickAreaList = null;

    @Nullable
    public ArrayList<SearchAreaItem> albumTab = null;

    @Nullable
    public ArrayList<RecordScript> srcipt = null;

    /**
     * Starts as an empty string rather than null. A response built by any constructor that omits
     * it therefore still sends tag 18 holding an empty string, and only an explicit null keeps the
     * tag out.
     */
    @Nullable
    public String strSerachWordCorrect = "";

    @Nullable
    public ArrayList<String> vecRecommendWord = null;

    @Nullable
    public ArrayList<SearchSortType> vecSortType = null;

    /**
     * Like searchType, this is sent as tag 21 on every write, including when it is 0.
     */
    public byte sortTypeId = 0;

    /**
     * Leaves every field at its declared default, which is the form readFrom fills in place.
     */
    public SearchRsp() {
    }

    /**
     * Each constructor from here on takes one more field than the last, in declaration order, and
     * any field not supplied keeps its default. For example, new SearchRsp(info, albums) with both
     * arguments non-null leaves showList and the later references null, searchType 0 and
     * strSerachWordCorrect empty. writeTo then emits only tags 0, 1, 12, 18 and 21.
     */
    public SearchRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger, ArrayList<SearchAreaItem> quickAreaList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
        this.quickAreaList = quickAreaList;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger, ArrayList<SearchAreaItem> quickAreaList, ArrayList<SearchAreaItem> albumTab) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
        this.quickAreaList = quickAreaList;
        this.albumTab = albumTab;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger, ArrayList<SearchAreaItem> quickAreaList, ArrayList<SearchAreaItem> albumTab, ArrayList<RecordScript> srcipt) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
        this.quickAreaList = quickAreaList;
        this.albumTab = albumTab;
        this.srcipt = srcipt;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger, ArrayList<SearchAreaItem> quickAreaList, ArrayList<SearchAreaItem> albumTab, ArrayList<RecordScript> srcipt, String strSerachWordCorrect) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
        this.quickAreaList = quickAreaList;
        this.albumTab = albumTab;
        this.srcipt = srcipt;
        this.strSerachWordCorrect = strSerachWordCorrect;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger, ArrayList<SearchAreaItem> quickAreaList, ArrayList<SearchAreaItem> albumTab, ArrayList<RecordScript> srcipt, String strSerachWordCorrect, ArrayList<String> vecRecommendWord) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
        this.quickAreaList = quickAreaList;
        this.albumTab = albumTab;
        this.srcipt = srcipt;
        this.strSerachWordCorrect = strSerachWordCorrect;
        this.vecRecommendWord = vecRecommendWord;
    }

    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger, ArrayList<SearchAreaItem> quickAreaList, ArrayList<SearchAreaItem> albumTab, ArrayList<RecordScript> srcipt, String strSerachWordCorrect, ArrayList<String> vecRecommendWord, ArrayList<SearchSortType> vecSortType) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
        this.quickAreaList = quickAreaList;
        this.albumTab = albumTab;
        this.srcipt = srcipt;
        this.strSerachWordCorrect = strSerachWordCorrect;
        this.vecRecommendWord = vecRecommendWord;
        this.vecSortType = vecSortType;
    }

    /**
     * Sets all nineteen fields. Lists and structs are stored as the same references passed in, so
     * later changes to a caller's list show up in what writeTo sends.
     */
    public SearchRsp(CommonInfo commonInfo, ArrayList<Album> albumList, ArrayList<ShowInfo> showList, ArrayList<UserInfo> userList, Album quickAlbum, UserInfo quickUser, ItemUserInfo itemUserInfo, ArrayList<BroadcastInfo> broadcastList, BroadcastInfo quickBroadcast, int searchType, ArrayList<String> participles, UserInfo quickSinger, ArrayList<SearchAreaItem> quickAreaList, ArrayList<SearchAreaItem> albumTab, ArrayList<RecordScript> srcipt, String strSerachWordCorrect, ArrayList<String> vecRecommendWord, ArrayList<SearchSortType> vecSortType, byte sortTypeId) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.showList = showList;
        this.userList = userList;
        this.quickAlbum = quickAlbum;
        this.quickUser = quickUser;
        this.itemUserInfo = itemUserInfo;
        this.broadcastList = broadcastList;
        this.quickBroadcast = quickBroadcast;
        this.searchType = searchType;
        this.participles = participles;
        this.quickSinger = quickSinger;
        this.quickAreaList = quickAreaList;
        this.albumTab = albumTab;
        this.srcipt = srcipt;
        this.strSerachWordCorrect = strSerachWordCorrect;
        this.vecRecommendWord = vecRecommendWord;
        this.vecSortType = vecSortType;
        this.sortTypeId = sortTypeId;
    }

    /**
     * The reader scans forward through the stream for each tag, so these writes stay in ascending
     * tag order to match the sequence of reads in readFrom.
     */
    @Override
    public void writeTo(JceOutputStream output) {
        if (this.commonInfo != null) {
            output.write(this.commonInfo, 0);
        }
        if (this.albumList != null) {
            output.write(this.albumList, 1);
        }
        if (this.showList != null) {
            output.write(this.showList, 2);
        }
        if (this.userList != null) {
            // userList jumps from tag 2 to tag 6. The tag numbers are part of the wire format and
            // must match readFrom, not the field's position in the class.
            output.write(this.userList, 6);
        }
        if (this.quickAlbum != null) {
            output.write(this.quickAlbum, 7);
        }
        if (this.quickUser != null) {
            output.write(this.quickUser, 8);
        }
        if (this.itemUserInfo != null) {
            output.write(this.itemUserInfo, 9);
        }
        if (this.broadcastList != null) {
            output.write(this.broadcastList, 10);
        }
        if (this.quickBroadcast != null) {
            output.write(this.quickBroadcast, 11);
        }
        output.write(this.searchType, 12);
        if (this.participles != null) {
            output.write(this.participles, 13);
        }
        if (this.quickSinger != null) {
            output.write(this.quickSinger, 14);
        }
        if (this.quickAreaList != null) {
            output.write(this.quickAreaList, 15);
        }
        if (this.albumTab != null) {
            output.write(this.albumTab, 16);
        }
        if (this.srcipt != null) {
            output.write(this.srcipt, 17);
        }
        if (this.strSerachWordCorrect != null) {
            output.write(this.strSerachWordCorrect, 18);
        }
        if (this.vecRecommendWord != null) {
            output.write(this.vecRecommendWord, 19);
        }
        if (this.vecSortType != null) {
            output.write(this.vecSortType, 20);
        }
        output.write(this.sortTypeId, 21);
    }

    /**
     * Refills this object field by field, assigning every field, and reads tags in the same
     * ascending order that writeTo produces. Every read passes false for required, so a tag
     * missing from the stream does not raise an error.
     */
    @Override
    public void readFrom(JceInputStream input) {
        // Struct and list reads hand over the shared cache_ prototype and cast the returned Object
        // back to the field type. The prototype only tells the reader what type to build.
        this.commonInfo = (CommonInfo) input.read(cache_commonInfo, 0, false);
        this.albumList = (ArrayList<Album>) input.read(cache_albumList, 1, false);
        this.showList = (ArrayList<ShowInfo>) input.read(cache_showList, 2, false);
        this.userList = (ArrayList<UserInfo>) input.read(cache_userList, 6, false);
        this.quickAlbum = (Album) input.read(cache_quickAlbum, 7, false);
        this.quickUser = (UserInfo) input.read(cache_quickUser, 8, false);
        this.itemUserInfo = (ItemUserInfo) input.read(cache_itemUserInfo, 9, false);
        this.broadcastList = (ArrayList<BroadcastInfo>) input.read(cache_broadcastList, 10, false);
        this.quickBroadcast = (BroadcastInfo) input.read(cache_quickBroadcast, 11, false);
        // Primitive reads pass the field's current value as the fallback. If tag 12 is absent,
        // searchType keeps what it held before the call, which is 0 on a fresh instance.
        this.searchType = input.read(this.searchType, 12, false);
        this.participles = (ArrayList<String>) input.read(cache_participles, 13, false);
        this.quickSinger = (UserInfo) input.read(cache_quickSinger, 14, false);
        this.quickAreaList = (ArrayList<SearchAreaItem>) input.read(cache_quickAreaList, 15, false);
        this.albumTab = (ArrayList<SearchAreaItem>) input.read(cache_albumTab, 16, false);
        this.srcipt = (ArrayList<RecordScript>) input.read(cache_srcipt, 17, false);
        // Strings take no fallback argument, so this read does not carry over the field's declared
        // empty-string default when tag 18 is absent.
        this.strSerachWordCorrect = input.readString(18, false);
        this.vecRecommendWord = (ArrayList<String>) input.read(cache_vecRecommendWord, 19, false);
        this.vecSortType = (ArrayList<SearchSortType>) input.read(cache_vecSortType, 20, false);
        // Same fallback rule as searchType, applied to the byte at tag 21.
        this.sortTypeId = input.read(this.sortTypeId, 21, false);
    }

    static {
        // Runs once when the class loads, before any readFrom call can use the prototypes.
        cache_commonInfo = new CommonInfo();
        cache_albumList = new ArrayList<Album>();
        // A single default Album serves as the element template for the tag 1 list. The same
        // pattern repeats for every list prototype below.
        cache_albumList.add(new Album());
        cache_showList = new ArrayList<ShowInfo>();
        cache_showList.add(new ShowInfo());
        cache_userList = new ArrayList<UserInfo>();
        cache_userList.add(new UserInfo());
        cache_quickAlbum = new Album();
        cache_quickUser = new UserInfo();
        cache_itemUserInfo = new ItemUserInfo();
        cache_broadcastList = new ArrayList<BroadcastInfo>();
        cache_broadcastList.add(new BroadcastInfo());
        cache_quickBroadcast = new BroadcastInfo();
        cache_searchType = 0;
        cache_participles = new ArrayList<String>();
        // String lists use an empty string as their sample element, which marks the entries as
        // strings rather than structs.
        cache_participles.add("");
        cache_quickSinger = new UserInfo();
        cache_quickAreaList = new ArrayList<SearchAreaItem>();
        cache_quickAreaList.add(new SearchAreaItem());
        cache_albumTab = new ArrayList<SearchAreaItem>();
        cache_albumTab.add(new SearchAreaItem());
        cache_srcipt = new ArrayList<RecordScript>();
        cache_srcipt.add(new RecordScript());
        cache_vecRecommendWord = new ArrayList<String>();
        cache_vecRecommendWord.add("");
        cache_vecSortType = new ArrayList<SearchSortType>();
        cache_vecSortType.add(new SearchSortType());
    }
}
