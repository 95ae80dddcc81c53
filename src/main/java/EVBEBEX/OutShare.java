package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Share content of an album, show or page: texts, cover and the link per channel.
 * type 2 marks a plain web-page share.
 */
public final class OutShare extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String title = "";
    @Nullable
    public String summary = "";
    @Nullable
    public String weiboSummary = "";
    @Nullable
    public String cover = "";
    @Nullable
    public String qqURL = "";
    @Nullable
    public String wxURL = "";
    @Nullable
    public String dataUrl = "";
    /**
     * Link of the poster (haibao) page of a show.
     */
    @Nullable
    public String hbURL = "";
    public int type = 0;
    /**
     * Extra text and trailing text that a web page adds to the summary it shares.
     */
    @Nullable
    public String extraSummary = "";
    @Nullable
    public String suffixSummary = "";

    public OutShare() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.summary != null) {
            _os.write(this.summary, 1);
        }
        if (this.weiboSummary != null) {
            _os.write(this.weiboSummary, 2);
        }
        if (this.cover != null) {
            _os.write(this.cover, 3);
        }
        if (this.qqURL != null) {
            _os.write(this.qqURL, 4);
        }
        if (this.wxURL != null) {
            _os.write(this.wxURL, 5);
        }
        if (this.dataUrl != null) {
            _os.write(this.dataUrl, 6);
        }
        if (this.hbURL != null) {
            _os.write(this.hbURL, 7);
        }
        _os.write(this.type, 8);
        if (this.extraSummary != null) {
            _os.write(this.extraSummary, 9);
        }
        if (this.suffixSummary != null) {
            _os.write(this.suffixSummary, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.title = _is.readString(0, false);
        this.summary = _is.readString(1, false);
        this.weiboSummary = _is.readString(2, false);
        this.cover = _is.readString(3, false);
        this.qqURL = _is.readString(4, false);
        this.wxURL = _is.readString(5, false);
        this.dataUrl = _is.readString(6, false);
        this.hbURL = _is.readString(7, false);
        this.type = _is.read(this.type, 8, false);
        this.extraSummary = _is.readString(9, false);
        this.suffixSummary = _is.readString(10, false);
    }
}
