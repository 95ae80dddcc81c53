/*
 * Response carrying a common info struct, a list of Show structs and an ItemUserInfo struct under
 * JCE tags 0, 1 and 2. Every field is nullable: writeTo omits null ones, and readFrom reads each
 * tag as optional. The static cache_ objects are built once, shared by all instances, and handed
 * to the reader as type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetShowListByGroupIdRsp extends JceStruct {

    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;

    static ArrayList<Show> cache_vecShow;

    static ItemUserInfo cache_itemUserInfo;

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<Show> vecShow = null;

    @Nullable
    public ItemUserInfo itemUserInfo = null;

    static {
        cache_commonInfo = new CommonInfo();
        cache_vecShow = new ArrayList<>();
        // A single default Show lets the reader see the element type of the list at tag 1.
        cache_vecShow.add(new Show());
        cache_itemUserInfo = new ItemUserInfo();
    }

    public GetShowListByGroupIdRsp() {
    }

    public GetShowListByGroupIdRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowListByGroupIdRsp(CommonInfo commonInfo, ArrayList<Show> vecShow) {
        this.commonInfo = commonInfo;
        this.vecShow = vecShow;
    }

    public GetShowListByGroupIdRsp(CommonInfo commonInfo, ArrayList<Show> vecShow, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.vecShow = vecShow;
        this.itemUserInfo = itemUserInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        // An empty list is still written with its tag, while a null list leaves tag 1 out of the
        // encoding.
        if (this.vecShow != null) {
            jceOutputStream.write(this.vecShow, 1);
        }
        if (this.itemUserInfo != null) {
            jceOutputStream.write(this.itemUserInfo, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.vecShow = (ArrayList) jceInputStream.read(cache_vecShow, 1, false);
        // Reads follow writeTo's tag order 0, 1, 2, with false as the required flag, so a missing
        // tag does not stop decoding.
        this.itemUserInfo = (ItemUserInfo) jceInputStream.read(cache_itemUserInfo, 2, false);
    }
}
