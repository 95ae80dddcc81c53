// Stand-in for the upload SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package FileUpload;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Reply of a profile picture upload; the app reads no member of it.
 */
public final class UploadHeadRsp extends JceStruct {
    private static final long serialVersionUID = 0L;


    public UploadHeadRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
    }
}
