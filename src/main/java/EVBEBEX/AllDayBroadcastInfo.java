/*
 * Carries a nested BroadcastInfo plus three text fields through JCE serialization. writeTo and
 * readFrom use the same tag numbers, 0 to 3, so a written object can be read back field for field.
 * Each constructor fills a leading run of the fields in tag order and leaves the rest at their
 * defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AllDayBroadcastInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public BroadcastInfo broadcastInfo = null;
    @Nullable
    public String title = "";
    @Nullable
    public String description = "";
    @Nullable
    public String imageUrl = "";

    /**
     * Shared prototype handed to the stream at tag 0 so it knows which struct type to decode; it
     * is static, so every instance reads through the same object.
     */
    static BroadcastInfo cache_broadcastInfo = new BroadcastInfo();

    public AllDayBroadcastInfo() {
    }

    public AllDayBroadcastInfo(BroadcastInfo broadcastInfo) {
        this.broadcastInfo = broadcastInfo;
    }

    public AllDayBroadcastInfo(BroadcastInfo broadcastInfo, String title) {
        this.broadcastInfo = broadcastInfo;
        this.title = title;
    }

    public AllDayBroadcastInfo(BroadcastInfo broadcastInfo, String title, String description) {
        this.broadcastInfo = broadcastInfo;
        this.title = title;
        this.description = description;
    }

    public AllDayBroadcastInfo(BroadcastInfo broadcastInfo, String title, String description, String imageUrl) {
        this.broadcastInfo = broadcastInfo;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped and its tag is left out of the output, while an empty string is
        // still written.
        if (this.broadcastInfo != null) {
            jceOutputStream.write(this.broadcastInfo, 0);
        }
        if (this.title != null) {
            jceOutputStream.write(this.title, 1);
        }
        if (this.description != null) {
            jceOutputStream.write(this.description, 2);
        }
        if (this.imageUrl != null) {
            jceOutputStream.write(this.imageUrl, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes false, so a missing tag is not treated as an error.
        this.broadcastInfo = (BroadcastInfo) jceInputStream.read(cache_broadcastInfo, 0, false);
        this.title = jceInputStream.readString(1, false);
        this.description = jceInputStream.readString(2, false);
        this.imageUrl = jceInputStream.readString(3, false);
    }
}
