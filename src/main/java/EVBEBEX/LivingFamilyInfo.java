/*
 * Family-info struct of three strings, familyId, familyName and familyIcon, written under JCE tags
 * 0, 1 and 2 and read back from those tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LivingFamilyInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    @Nullable
    public String familyId = "";// 家族Id
    @Nullable
    public String familyName = "";// 家族名称
    @Nullable
    public String familyIcon = "";// 家族Icon

    /**
     * All fields start as empty strings, so a default instance writes all three tags. Only fields
     * explicitly set to null are dropped.
     */
    public LivingFamilyInfo() {

    }

    public LivingFamilyInfo(String familyId) {
        this.familyId = familyId;
    }

    public LivingFamilyInfo(String familyId, String familyName) {
        this.familyId = familyId;
        this.familyName = familyName;
    }

    public LivingFamilyInfo(String familyId, String familyName, String familyIcon) {
        this.familyId = familyId;
        this.familyName = familyName;
        this.familyIcon = familyIcon;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null check drops only its own tag. For example, familyName = null writes tags 0 and
        // 2, and the stream then has nothing under tag 1.
        if (null != this.familyId) {
            _os.write(this.familyId, 0);
        }
        if (null != this.familyName) {
            _os.write(this.familyName, 1);
        }
        if (null != this.familyIcon) {
            _os.write(this.familyIcon, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.familyId = _is.readString(0, false);
        this.familyName = _is.readString(1, false);
        this.familyIcon = _is.readString(2, false);
    }
}
