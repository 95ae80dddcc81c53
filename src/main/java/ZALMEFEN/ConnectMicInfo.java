/*
 * Serializes an optional list of MicItem entries under tag 0 and a one-byte flag under tag 1 as a
 * JCE struct; readFrom must use the same tags that writeTo uses.
 */
package ZALMEFEN;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ConnectMicInfo extends JceStruct {
    public ConnectMicInfo() {
    }

    @Nullable
    public ArrayList<MicItem> connectMicItems = null;
    public byte isValidFlag = 0;
    static ArrayList<MicItem> cache_connectMicItems = new ArrayList<MicItem>();

    static {
        // One sample MicItem, added at class load, lets readFrom know the element type for tag 0.
        MicItem micItem = new MicItem();
        cache_connectMicItems.add(micItem);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.connectMicItems != null) {
            jceOutputStream.write(this.connectMicItems, 0);
        }
        // The byte is written every time, even when it is 0, unlike the list, which is skipped
        // when null.
        jceOutputStream.write(this.isValidFlag, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.connectMicItems = (ArrayList) jceInputStream.read(cache_connectMicItems, 0, false);
        this.isValidFlag = jceInputStream.read(this.isValidFlag, 1, false);
    }

    private static final long serialVersionUID = 0;

    public ConnectMicInfo(ArrayList<MicItem> connectMicItems) {
        this.connectMicItems = connectMicItems;
    }

    public ConnectMicInfo(ArrayList<MicItem> connectMicItems, byte isValidFlag) {
        this.connectMicItems = connectMicItems;
        this.isValidFlag = isValidFlag;
    }
}
