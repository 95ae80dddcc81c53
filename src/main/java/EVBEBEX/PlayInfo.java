/*
 * Carries an int type, an optional ShowInfo and an optional list of show id strings under JCE tags
 * 0, 1 and 2. type is always written, while the two references are skipped when null. readFrom
 * decodes the fields in the same ascending tag order and takes the nested struct and string-list
 * types from static prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PlayInfo extends JceStruct {

    static
    ShowInfo cache_stShowInfo;

    static
    ArrayList<String> cache_vecShowId;
    private static final long serialVersionUID = 0L;
    public int type = 0;
    @Nullable
    public ShowInfo stShowInfo = null;
    @Nullable
    public ArrayList<String> vecShowId = null;

    /**
     * The empty string placed in the list marks its elements as strings for the decoder.
     */
    static
    {
        cache_stShowInfo = new ShowInfo();
        cache_vecShowId = new ArrayList<>();
        String tmp = "";
        cache_vecShowId.add(tmp);
    }


    /**
     * 构造函数，空参数构造
     */
    public PlayInfo() {

    }


    /**
     * 构造函数
     */
    public PlayInfo(int type) {
        this.type = type;
    }


    /**
     * 构造函数
     */
    public PlayInfo(int type, ShowInfo stShowInfo) {
        this.type = type;
        this.stShowInfo = stShowInfo;
    }


    /**
     * 构造函数
     */
    public PlayInfo(int type, ShowInfo stShowInfo, ArrayList<String> vecShowId) {
        this.type = type;
        this.stShowInfo = stShowInfo;
        this.vecShowId = vecShowId;
    }


    @Override
    public void writeTo(JceOutputStream _os)
    {
        // type is written unconditionally; for example, new PlayInfo() sends only tag 0 with value
        // 0.
        _os.write(this.type, 0);
        if (null != this.stShowInfo) {
            _os.write(this.stShowInfo, 1);
        }
        if (null != this.vecShowId) {
            _os.write(this.vecShowId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // If tag 0 is absent, the current type is passed in as the default and kept, which is 0 on
        // a new object. The references become null when their tags are missing.
        this.type = _is.read(this.type, 0, false);
        this.stShowInfo = (ShowInfo)_is.read(cache_stShowInfo, 1, false);
        this.vecShowId = (ArrayList<String>)_is.read(cache_vecShowId, 2, false);

    }


}
