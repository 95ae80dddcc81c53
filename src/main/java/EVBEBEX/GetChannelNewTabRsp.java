/*
 * Holds the response that carries a common info block and a list of channel tabs, and moves it to
 * and from the JCE tagged binary format. writeTo emits each non-null field under its tag, and
 * readFrom decodes the same tags. The static block builds prototype objects once, and readFrom
 * uses them to learn which types to create.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取新的Tab返回包
 *
 */
public final class GetChannelNewTabRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    @Nullable
    /**
     * 基础返回包
     */
    public CommonInfo commonInfo = null;
    static ArrayList<ChannelNewTab> cache_tabList;
    @Nullable
    /**
     * all tab
     */
    public ArrayList<ChannelNewTab> tabList = null;

    public GetChannelNewTabRsp() {
    }

    public GetChannelNewTabRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetChannelNewTabRsp(CommonInfo commonInfo, ArrayList<ChannelNewTab> tabList) {
        this.commonInfo = commonInfo;
        this.tabList = tabList;
    }

    /**
     * Null fields are skipped, so a response with no tabs carries only tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.tabList != null) {
            _os.write(this.tabList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.tabList = (ArrayList<ChannelNewTab>) _is.read(cache_tabList, 1, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_tabList = new ArrayList<>();
        // A single sample element lets the reader learn the list's element type.
        ChannelNewTab channelNewTab = new ChannelNewTab();
        cache_tabList.add(channelNewTab);
    }
}
