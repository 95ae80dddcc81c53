/*
 * Wrapper around a single Picture struct at JCE tag 0. writeTo writes it only when cover is
 * non-null. readFrom decodes tag 0 as optional, using the shared cache_cover instance as the type
 * template. A default-constructed instance therefore serializes to no fields at all.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiveMsgBackgroundPic extends JceStruct {
    /**
     * One template instance is shared by every LiveMsgBackgroundPic and is only handed to the
     * stream for decoding.
     */
    static Picture cache_cover = new Picture();
    private static final long serialVersionUID = 0;
    @Nullable
    public Picture cover = null;

    public LiveMsgBackgroundPic() {
    }

    public LiveMsgBackgroundPic(Picture cover) {
        this.cover = cover;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        Picture cover = this.cover;
        if (cover != null) {
            _os.write((JceStruct) cover, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.cover = (Picture) _is.read((JceStruct) cache_cover, 0, false);
    }
}
