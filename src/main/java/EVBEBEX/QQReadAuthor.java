/*
 * Wraps a single userName string as a JCE struct at tag 0.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class QQReadAuthor extends JceStruct
{
    private static final long serialVersionUID = 0L;
    @Nullable
    public String userName;
    
    public QQReadAuthor() {
        this.userName = "";
    }
    
    public QQReadAuthor(final String userName) {
        this.userName = "";
        this.userName = userName;
    }
    
    @Override
    public void writeTo(final JceOutputStream os) {
        // A null name is skipped, so tag 0 is absent from the output, while an empty string is
        // still written.
        if (this.userName != null) {
            os.write(this.userName, 0);
        }
    }
    
    @Override
    public void readFrom(final JceInputStream is) {
        // Returns null when tag 0 is missing, not the empty default.
        this.userName = is.readString(0, false);
    }
}
