/*
 * Response that pairs a CommonInfo (tag 0) with a list of FollowFeed entries (tag 1) for JCE
 * encoding and decoding. writeTo leaves out null fields, and readFrom treats both tags as optional
 * and decodes them with the shared static templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetFollowFeedRsp extends JceStruct {
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    /**
     * The static block adds one sample FollowFeed to this list, which tells the decoder what
     * element type to build for tag 1.
     */
    static ArrayList<FollowFeed> cache_feedLists = new ArrayList<>();

    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public ArrayList<FollowFeed> feedLists = null;

    public GetFollowFeedRsp() {

    }

    public GetFollowFeedRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetFollowFeedRsp(CommonInfo commonInfo, ArrayList<FollowFeed> feedLists) {
        this.commonInfo = commonInfo;
        this.feedLists = feedLists;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.feedLists) {
            _os.write(this.feedLists, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.feedLists = (ArrayList) _is.read(cache_feedLists, 1, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_feedLists.add(new FollowFeed());
    }
}
