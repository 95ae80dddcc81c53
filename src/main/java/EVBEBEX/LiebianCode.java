/*
 * Five-string struct encoded as JCE tags 0 through 4, in the field order prefix, specialPrefix,
 * code, specialSubfix, subfix. Every field is optional on the wire: writeTo omits any null string,
 * and readFrom reads each tag with required set to false. The overloaded constructors set a
 * leading run of those fields, so supplying code by constructor also means supplying both
 * prefixes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiebianCode extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String prefix = "";
    @Nullable
    public String specialPrefix = "";
    @Nullable
    public String code = "";
    @Nullable
    public String specialSubfix = "";
    @Nullable
    public String subfix = "";

    public LiebianCode() {
    }

    public LiebianCode(String prefix) {
        this.prefix = prefix;
    }

    public LiebianCode(String prefix, String specialPrefix) {
        this.prefix = prefix;
        this.specialPrefix = specialPrefix;
    }

    public LiebianCode(String prefix, String specialPrefix, String code) {
        this.prefix = prefix;
        this.specialPrefix = specialPrefix;
        this.code = code;
    }

    public LiebianCode(String prefix, String specialPrefix, String code, String specialSubfix) {
        this.prefix = prefix;
        this.specialPrefix = specialPrefix;
        this.code = code;
        this.specialSubfix = specialSubfix;
    }

    public LiebianCode(String prefix, String specialPrefix, String code, String specialSubfix, String subfix) {
        this.prefix = prefix;
        this.specialPrefix = specialPrefix;
        this.code = code;
        this.specialSubfix = specialSubfix;
        this.subfix = subfix;
    }

    /**
     * Tags are emitted in the ascending order readFrom consumes them. For example, new
     * LiebianCode("a", null, "b") writes tags 0 and 2, skips tag 1 because it is null, and still
     * writes tags 3 and 4 as empty strings, because those fields keep their "" initializers.
     */
    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        String prefix = this.prefix;
        if (prefix != null) {
            _os.write(prefix, 0);
        }
        String specialPrefix = this.specialPrefix;
        if (specialPrefix != null) {
            _os.write(specialPrefix, 1);
        }
        String code = this.code;
        if (code != null) {
            _os.write(code, 2);
        }
        String specialSubfix = this.specialSubfix;
        if (specialSubfix != null) {
            _os.write(specialSubfix, 3);
        }
        String subfix = this.subfix;
        if (subfix != null) {
            _os.write(subfix, 4);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Each string is overwritten with whatever readString yields for its tag. The ""
        // initializers therefore only last until the first readFrom.
        this.prefix = _is.readString(0, false);
        this.specialPrefix = _is.readString(1, false);
        this.code = _is.readString(2, false);
        this.specialSubfix = _is.readString(3, false);
        this.subfix = _is.readString(4, false);
    }
}
