/*
 * Response carrying a common info struct, a list of ShowInfo structs and an ItemUserInfo struct
 * under JCE tags 0 to 2. It has the same tag layout as the group-id response in this package, but
 * its list elements are ShowInfo rather than Show. Null fields are omitted on write, and each tag
 * is read as optional, using the shared static templates for types.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetShowListRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;

    static ArrayList<ShowInfo> cache_showList;

    static ItemUserInfo cache_itemUserInfo;

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<ShowInfo> showList = null;

    @Nullable
    public ItemUserInfo itemUserInfo = null;

    static {
        cache_commonInfo = new CommonInfo();
        cache_showList = new ArrayList<>();
        // The single ShowInfo is a type template for the tag 1 elements, not data.
        cache_showList.add(new ShowInfo());
        cache_itemUserInfo = new ItemUserInfo();
    }

    public GetShowListRsp() {
    }

    public GetShowListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowListRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList) {
        this.commonInfo = commonInfo;
        this.showList = showList;
    }

    public GetShowListRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.showList = showList;
        this.itemUserInfo = itemUserInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // A null list leaves tag 1 out, while an empty list is still written with its tag.
        if (this.showList != null) {
            jceOutputStream.write(this.showList, 1);
        }
        if (this.itemUserInfo != null) {
            jceOutputStream.write(this.itemUserInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The list cast is unchecked, so the decoded element type comes from the template ShowInfo
        // held in cache_showList.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.showList = (ArrayList) jceInputStream.read(cache_showList, 1, false);
        this.itemUserInfo = (ItemUserInfo) jceInputStream.read(cache_itemUserInfo, 2, false);
    }
}
