/*
 * Pairs a Show with a dominant_color string and moves them through JCE at tags 0 and 1, skipping
 * either one when null. readFrom decodes the Show using the static cache_show prototype shared by
 * all instances.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AsmrItem extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public Show show = null;
    @Nullable
    public String dominant_color = "";

    static Show cache_show = new Show();

    public AsmrItem() {
    }

    public AsmrItem(Show show) {
        this.show = show;
    }

    /**
     * new AsmrItem(show, null) writes only tag 0, whereas an empty string would still be written
     * at tag 1.
     */
    public AsmrItem(Show show, String dominant_color) {
        this.show = show;
        this.dominant_color = dominant_color;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.show != null) {
            jceOutputStream.write(this.show, 0);
        }
        if (this.dominant_color != null) {
            jceOutputStream.write(this.dominant_color, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.show = (Show) jceInputStream.read(cache_show, 0, false);
        this.dominant_color = jceInputStream.readString(1, false);
    }
}
