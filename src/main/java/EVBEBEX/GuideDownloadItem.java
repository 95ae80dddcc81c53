/*
 * A JCE struct with one int type code at tag 0 followed by five strings at tags 1 to 5. writeTo
 * always writes the int and writes each string only when it is non-null. readFrom reads them back
 * in the same order, so the tag numbers in the two methods must stay paired. There are no nested
 * structs, so no static type templates are needed.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GuideDownloadItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    
    /**
     * guide_download_type is an int, so it is always on the wire, even when it is 0.
     */
    public int guide_download_type = 0;
    
    @Nullable
    public String guide_download_title = "";
    
    @Nullable
    public String guide_download_summary = "";
    
    @Nullable
    public String guide_download_pic = "";
    
    @Nullable
    public String guide_download_album_id = "";
    
    @Nullable
    public String guide_download_button_word = "";
    
    public GuideDownloadItem() {
    }
    
    public GuideDownloadItem(int guide_download_type) {
        this.guide_download_type = guide_download_type;
    }
    
    public GuideDownloadItem(int guide_download_type, String guide_download_title) {
        this.guide_download_type = guide_download_type;
        this.guide_download_title = guide_download_title;
    }
    
    public GuideDownloadItem(int guide_download_type, String guide_download_title, String guide_download_summary) {
        this.guide_download_type = guide_download_type;
        this.guide_download_title = guide_download_title;
        this.guide_download_summary = guide_download_summary;
    }
    
    public GuideDownloadItem(int guide_download_type, String guide_download_title, String guide_download_summary,
            String guide_download_pic) {
        this.guide_download_type = guide_download_type;
        this.guide_download_title = guide_download_title;
        this.guide_download_summary = guide_download_summary;
        this.guide_download_pic = guide_download_pic;
    }
    
    public GuideDownloadItem(int guide_download_type, String guide_download_title, String guide_download_summary,
            String guide_download_pic, String guide_download_album_id) {
        this.guide_download_type = guide_download_type;
        this.guide_download_title = guide_download_title;
        this.guide_download_summary = guide_download_summary;
        this.guide_download_pic = guide_download_pic;
        this.guide_download_album_id = guide_download_album_id;
    }
    
    /**
     * The fullest constructor. The shorter ones stop earlier and leave the later strings at their
     * empty-string defaults, which are non-null and are therefore still written.
     */
    public GuideDownloadItem(int guide_download_type, String guide_download_title, String guide_download_summary,
            String guide_download_pic, String guide_download_album_id, String guide_download_button_word) {
        this.guide_download_type = guide_download_type;
        this.guide_download_title = guide_download_title;
        this.guide_download_summary = guide_download_summary;
        this.guide_download_pic = guide_download_pic;
        this.guide_download_album_id = guide_download_album_id;
        this.guide_download_button_word = guide_download_button_word;
    }
    
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 comes first, and writing tags in ascending order matches the order in which
        // readFrom asks for them.
        _os.write(this.guide_download_type, 0);
        // For example, with guide_download_pic set to null the output holds tags 0, 1, 2, 4 and 5,
        // and a later reader gets null for tag 3.
        if (this.guide_download_title != null) {
            _os.write(this.guide_download_title, 1);
        }
        if (this.guide_download_summary != null) {
            _os.write(this.guide_download_summary, 2);
        }
        if (this.guide_download_pic != null) {
            _os.write(this.guide_download_pic, 3);
        }
        if (this.guide_download_album_id != null) {
            _os.write(this.guide_download_album_id, 4);
        }
        if (this.guide_download_button_word != null) {
            _os.write(this.guide_download_button_word, 5);
        }
    }
    
    @Override
    public void readFrom(JceInputStream _is) {
        // If tag 0 is missing, the type keeps the value it had before the call, because the
        // current value is passed as the default.
        this.guide_download_type = _is.read(this.guide_download_type, 0, false);
        // Each string read is optional, and an absent tag yields null rather than throwing.
        this.guide_download_title = _is.readString(1, false);
        this.guide_download_summary = _is.readString(2, false);
        this.guide_download_pic = _is.readString(3, false);
        this.guide_download_album_id = _is.readString(4, false);
        this.guide_download_button_word = _is.readString(5, false);
    }
}
