/*
 * Holds a tab's id, name and image URL as three strings at JCE tags 0, 1 and 2. writeTo writes
 * each string only when it is non-null, so null fields are omitted. readFrom reads all three tags
 * as optional, in the same order, so the tag numbers on both sides must stay matched.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 【新频道页】tab页
 */
public final class ChannelNewTab extends JceStruct {
    private static final long serialVersionUID = 0L;

    //tab页id
    @Nullable
    public String tabId = "";
    //tab页名称
    @Nullable
    public String tabName = "";
    //图片url
    @Nullable
    public String tabImgUrl = "";

    public ChannelNewTab() {
    }

    /**
     * The fields this constructor does not set keep their empty-string defaults, so they are still
     * written on output.
     */
    public ChannelNewTab(String tabId) {
        this.tabId = tabId;
    }

    public ChannelNewTab(String tabId, String tabName) {
        this.tabId = tabId;
        this.tabName = tabName;
    }

    public ChannelNewTab(String tabId, String tabName, String tabImgUrl) {
        this.tabId = tabId;
        this.tabName = tabName;
        this.tabImgUrl = tabImgUrl;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (tabId != null) {
            _os.write(tabId, 0);
        }
        if (tabName != null) {
            _os.write(tabName, 1);
        }
        if (tabImgUrl != null) {
            _os.write(tabImgUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        tabId =  _is.readString(0, false);
        tabName =  _is.readString(1, false);
        tabImgUrl =  _is.readString(2, false);
    }
}
