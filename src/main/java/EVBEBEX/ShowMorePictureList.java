/*
 * Describes a sequence of timed pictures together with a play type and a repeat count, encoded as
 * JCE tags 0 to 2. Both ints are always written; the picture list is written only when non-null.
 * readFrom reads the same three tags as optional, in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ShowMorePictureList extends JceStruct {
    private static final long serialVersionUID = 0L;
    static int cache_playType = 0;
    static ArrayList<ShowMorePicture> cache_morepics = new ArrayList<>();

    static {
        // The single dummy element tells the decoder the element type of the list, so each entry
        // under tag 1 is built as a ShowMorePicture; an empty template would give it no element
        // type to build.
        cache_morepics.add(new ShowMorePicture());
    }

    public int playType = 0;
    @Nullable
    public ArrayList<ShowMorePicture> morepics = null;
    public int playContinualTime = 0;//播放图片轮播 循环多少次

    public ShowMorePictureList() {

    }

    public ShowMorePictureList(int playType) {
        this.playType = playType;
    }

    public ShowMorePictureList(int playType, ArrayList<ShowMorePicture> morepics) {
        this.playType = playType;
        this.morepics = morepics;
    }

    public ShowMorePictureList(int playType, ArrayList<ShowMorePicture> morepics, int playContinualTime) {
        this.playType = playType;
        this.morepics = morepics;
        this.playContinualTime = playContinualTime;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        jce.write(playType, 0);

        if (morepics != null) {
            jce.write(morepics, 1);
        }

        // Tag 2 is written even at 0, so the repeat count is always present in the output.
        jce.write(playContinualTime, 2);
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // Each int read falls back to the field's current value when its tag is absent, which for
        // a new instance is 0.
        playType = jce.read(playType, 0, false);
        morepics = (ArrayList<ShowMorePicture>) jce.read(cache_morepics, 1, false);
        playContinualTime = jce.read(playContinualTime, 2, false);
    }
}
