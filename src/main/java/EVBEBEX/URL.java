/*
 * Holds a web address string, a post-parameter string and a one-byte post flag, and encodes them
 * as a JCE struct under tags 0, 1 and 2. writeTo and readFrom must give each field the same tag,
 * so changing a tag breaks data that is already encoded.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class URL extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String url = "";
    @Nullable
    public String postParam = "";
    public byte usePost = 0;

    public URL() {
    }

    public URL(String url) {
        this.url = url;
    }

    public URL(String url, String postParam) {
        this.url = url;
        this.postParam = postParam;
    }

    public URL(String url, String postParam, byte usePost) {
        this.url = url;
        this.postParam = postParam;
        this.usePost = usePost;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is left out of the stream, so a reader finds tag 0 absent rather than
        // seeing an empty value.
        if (this.url != null) {
            _os.write(this.url, 0);
        }
        if (this.postParam != null) {
            _os.write(this.postParam, 1);
        }
        _os.write(this.usePost, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.url = _is.readString(0, false);
        this.postParam = _is.readString(1, false);
        this.usePost = _is.read(this.usePost, 2, false);
    }
}
