/*
 * Holds a Picture, an Action and an int count as a Jce struct, encoded under tags 0, 1 and 3 by
 * writeTo and decoded from the same tags by readFrom; tag 2 is not used. The two nested structs
 * are read through static prototypes built once when the class loads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GiftBoardUser extends JceStruct
{
    private static final long serialVersionUID = 0L;
    static Picture cache_stPicture;
    static Action cache_stAction;
    
    public GiftBoardUser() {
    }
    
    public GiftBoardUser(final Picture stPicture) {
        this.stPicture = stPicture;
    }
    
    public GiftBoardUser(final Picture stPicture, final Action stAction) {
        this.stPicture = stPicture;
        this.stAction = stAction;
    }
    
    public GiftBoardUser(final Picture stPicture, final Action stAction, final int giftNum) {
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.giftNum = giftNum;
    }
    
    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.stPicture != null) {
            jceOutputStream.write(this.stPicture, 0);
        }
        if (this.stAction != null) {
            jceOutputStream.write(this.stAction, 1);
        }
        // giftNum is always written, even when 0, and must stay on tag 3 to match readFrom.
        jceOutputStream.write(this.giftNum, 3);
    }
    
    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // For an absent tag, the two structs take the stream's missing value, while giftNum keeps
        // its current value.
        this.stPicture = (Picture)jceInputStream.read(GiftBoardUser.cache_stPicture, 0, false);
        this.stAction = (Action)jceInputStream.read(GiftBoardUser.cache_stAction, 1, false);
        this.giftNum = jceInputStream.read(this.giftNum, 3, false);
    }
    
    static {
        GiftBoardUser.cache_stPicture = new Picture();
        GiftBoardUser.cache_stAction = new Action();
    }
    
    @Nullable
    public Picture stPicture = null;
    @Nullable
    public Action stAction = null;
    public int giftNum = 0;
}
