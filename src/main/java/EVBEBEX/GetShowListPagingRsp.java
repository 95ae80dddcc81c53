/*
 * Paging response holding a cookie string, a list of ShowInfo structs, an int total, a list of id
 * strings and an ItemUserInfo struct under JCE tags 0 to 4. writeTo omits null fields but always
 * writes totalNum. readFrom reads every tag as optional, with the static cache_ templates
 * supplying the list element and struct types. Tag 0 here is the cookie string, not a common info
 * struct, so code reading tag 0 must expect a string.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetShowListPagingRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    static ArrayList<ShowInfo> cache_showInfoList;

    static ArrayList<String> cache_updateShowIdList;

    static ItemUserInfo cache_itemUserInfo;

    @Nullable
    public String cookie = "";

    @Nullable
    public ArrayList<ShowInfo> showInfoList = null;

    public int totalNum = 0;

    @Nullable
    public ArrayList<String> updateShowIdList = null;

    @Nullable
    public ItemUserInfo itemUserInfo = null;

    static {
        // Each template list gets one element so the reader decodes ShowInfo structs at tag 1 and
        // strings at tag 3.
        cache_showInfoList = new ArrayList<>();
        cache_showInfoList.add(new ShowInfo());
        cache_updateShowIdList = new ArrayList<>();
        cache_updateShowIdList.add("");
        cache_itemUserInfo = new ItemUserInfo();
    }

    public GetShowListPagingRsp() {
    }

    public GetShowListPagingRsp(String cookie) {
        this.cookie = cookie;
    }

    public GetShowListPagingRsp(String cookie, ArrayList<ShowInfo> showInfoList) {
        this.cookie = cookie;
        this.showInfoList = showInfoList;
    }

    public GetShowListPagingRsp(String cookie, ArrayList<ShowInfo> showInfoList, int totalNum) {
        this.cookie = cookie;
        this.showInfoList = showInfoList;
        this.totalNum = totalNum;
    }

    public GetShowListPagingRsp(String cookie, ArrayList<ShowInfo> showInfoList, int totalNum, ArrayList<String> updateShowIdList) {
        this.cookie = cookie;
        this.showInfoList = showInfoList;
        this.totalNum = totalNum;
        this.updateShowIdList = updateShowIdList;
    }

    public GetShowListPagingRsp(String cookie, ArrayList<ShowInfo> showInfoList, int totalNum, ArrayList<String> updateShowIdList, ItemUserInfo itemUserInfo) {
        this.cookie = cookie;
        this.showInfoList = showInfoList;
        this.totalNum = totalNum;
        this.updateShowIdList = updateShowIdList;
        this.itemUserInfo = itemUserInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.cookie != null) {
            jceOutputStream.write(this.cookie, 0);
        }
        if (this.showInfoList != null) {
            jceOutputStream.write(this.showInfoList, 1);
        }
        // totalNum is written as given and is not derived from showInfoList. For example, 3 items
        // with totalNum 40 encode both values unchanged.
        jceOutputStream.write(this.totalNum, 2);
        if (this.updateShowIdList != null) {
            jceOutputStream.write(this.updateShowIdList, 3);
        }
        // Like the lists, a null itemUserInfo drops tag 4 entirely rather than writing an empty
        // struct.
        if (this.itemUserInfo != null) {
            jceOutputStream.write(this.itemUserInfo, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.cookie = jceInputStream.readString(0, false);
        this.showInfoList = (ArrayList) jceInputStream.read(cache_showInfoList, 1, false);
        // Passing this.totalNum keeps the current value when tag 2 is missing.
        this.totalNum = jceInputStream.read(this.totalNum, 2, false);
        this.updateShowIdList = (ArrayList) jceInputStream.read(cache_updateShowIdList, 3, false);
        this.itemUserInfo = (ItemUserInfo) jceInputStream.read(cache_itemUserInfo, 4, false);
    }
}
