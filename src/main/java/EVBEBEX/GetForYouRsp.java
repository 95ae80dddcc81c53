/*
 * Response carrying a CommonInfo, two ChannelDetail structs and a list of String ids under JCE
 * tags 0 to 3, all of them nullable references. writeTo emits only the non-null fields in tag
 * order, so an instance built with the no-argument constructor writes nothing. readFrom reads
 * every tag as optional. The decoding templates come from two static blocks.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetForYouRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    /**
     * stChannelList and stChannelHeader share the type ChannelDetail but each has its own
     * template, both set in the closing static block.
     */
    static ChannelDetail cache_stChannelList;

    static ChannelDetail cache_stChannelHeader;

    static ArrayList<String> cache_vec_deleteIds = new ArrayList<>();

    static {
        cache_vec_deleteIds.add("");
    }

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ChannelDetail stChannelList = null;

    @Nullable
    public ChannelDetail stChannelHeader = null;

    @Nullable
    public ArrayList<String> vec_deleteIds = null;

    public GetForYouRsp() {

    }

    public GetForYouRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetForYouRsp(CommonInfo commonInfo, ChannelDetail stChannelList) {
        this.commonInfo = commonInfo;
        this.stChannelList = stChannelList;
    }

    public GetForYouRsp(CommonInfo commonInfo, ChannelDetail stChannelList, ChannelDetail stChannelHeader) {
        this.commonInfo = commonInfo;
        this.stChannelList = stChannelList;
        this.stChannelHeader = stChannelHeader;
    }

    public GetForYouRsp(CommonInfo commonInfo, ChannelDetail stChannelList, ChannelDetail stChannelHeader, ArrayList<String> vec_deleteIds) {
        this.commonInfo = commonInfo;
        this.stChannelList = stChannelList;
        this.stChannelHeader = stChannelHeader;
        this.vec_deleteIds = vec_deleteIds;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.stChannelList) {
            _os.write(this.stChannelList, 1);
        }
        if (null != this.stChannelHeader) {
            _os.write(this.stChannelHeader, 2);
        }
        if (null != this.vec_deleteIds) {
            _os.write(this.vec_deleteIds, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // The two ChannelDetail fields are told apart only by tag, so swapping tags 1 and 2 here
        // or in writeTo would swap the list and the header.
        this.stChannelList = (ChannelDetail) _is.read(cache_stChannelList, 1, false);
        this.stChannelHeader = (ChannelDetail) _is.read(cache_stChannelHeader, 2, false);
        this.vec_deleteIds = (ArrayList) _is.read(cache_vec_deleteIds, 3, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_stChannelList = new ChannelDetail();
        cache_stChannelHeader = new ChannelDetail();
    }
}
