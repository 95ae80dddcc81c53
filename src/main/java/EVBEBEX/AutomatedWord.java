/*
 * Pairs a word string with an extra string and serializes them as optional JCE tags 0 and 1,
 * written only when non-null and read back in the same order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AutomatedWord
        extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String strWord = "";
    @Nullable
    public String strExtra = "";

    public AutomatedWord() {
    }

    public AutomatedWord(String strWord) {
        this.strWord = strWord;
    }

    public AutomatedWord(String strWord,
                         String strExtra) {
        this.strWord = strWord;
        this.strExtra = strExtra;
    }

    public void writeTo(JceOutputStream stream) {
        // Both fields are nullable and each is guarded on its own; a null field produces no tag at
        // all rather than an empty string.
        if (this.strWord != null) {
            stream.write(this.strWord, 0);
        }
        if (this.strExtra != null) {
            stream.write(this.strExtra, 1);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.strWord = stream.readString(0, false);
        this.strExtra = stream.readString(1, false);
    }
}
