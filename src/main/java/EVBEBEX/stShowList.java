/*
 * Carries an optional common-info block and an optional list of Show entries as a JCE struct,
 * encoded by writeTo under tags 0 and 1 and decoded by readFrom from the same tags. The static
 * cache fields give readFrom sample objects of the expected types, so they must be set before any
 * decode.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class stShowList extends JceStruct {
    public stShowList() {
    }

    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Show> showList = null;
    /**
     * Static samples shared by every instance; readFrom passes them to the stream to describe what
     * tags 0 and 1 hold.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<Show> cache_showList = new ArrayList<Show>();

    static {
        Show show = new Show();
        cache_showList.add(show);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.showList != null) {
            jceOutputStream.write(this.showList, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.showList = (ArrayList) jceInputStream.read(cache_showList, 1, false);
    }

    private static final long serialVersionUID = 0;

    public stShowList(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public stShowList(CommonInfo commonInfo, ArrayList<Show> showList) {
        this.commonInfo = commonInfo;
        this.showList = showList;
    }
}
