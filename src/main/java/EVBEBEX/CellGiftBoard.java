/*
 * Records a gift total and the list of GiftBoardUser senders, serialized under JCE tags 0 and 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class CellGiftBoard extends JceStruct {
    private static final long serialVersionUID = 0L;
    public int totalGifts = 0;
    @Nullable
    public ArrayList<GiftBoardUser> vecSender = null;

    public CellGiftBoard() {

    }

    public CellGiftBoard(int totalGifts) {
        this.totalGifts = totalGifts;
    }

    public CellGiftBoard(int totalGifts, ArrayList<GiftBoardUser> vecSender) {
        this.totalGifts = totalGifts;
        this.vecSender = vecSender;
    }

    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // totalGifts is always written; vecSender is written only when non-null, so a reader can
        // see tag 1 missing.
        paramJceOutputStream.write(this.totalGifts, 0);
        if (this.vecSender != null) {
            paramJceOutputStream.write(this.vecSender, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // A missing tag 0 leaves totalGifts unchanged, while a missing tag 1 sets vecSender to
        // null.
        this.totalGifts = paramJceInputStream.read(this.totalGifts, 0, false);
        this.vecSender = ((ArrayList) paramJceInputStream.read(cache_vecSender, 1, false));

    }

    static ArrayList<GiftBoardUser> cache_vecSender = new ArrayList<>();

    static {
        // One GiftBoardUser in the template tells the reader the list's element type.
        cache_vecSender.add(new GiftBoardUser());
    }
}
