/*
 * Holds five strings and two long values and converts them to and from the tagged JCE binary form.
 * writeTo emits the fields under tags 0 to 6 in declaration order, and readFrom reads them back
 * under the same tags in the same order, so the two methods must change together when a field is
 * added or renumbered. Strings start as empty strings and the longs as zero.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 主题信息
 */
public final class Theme extends JceStruct {

    private static final long serialVersionUID = 0L;
    /**
     * May become null through a constructor argument or after readFrom; writeTo then leaves tag 0
     * out of the output entirely.
     */
    @Nullable public String themeId;
    @Nullable public String themeUrl;
    @Nullable public String themeName;
    @Nullable public String themeMD5;
    @Nullable public String themeVersion;
    /**
     * effectiveTime and invalidTime are primitives, so they can never be skipped and always appear
     * in the output, zero included.
     */
    public long effectiveTime;
    public long invalidTime;

    /**
     * With these defaults, a fresh Theme writes all seven tags, the five strings as empty text and
     * both longs as 0.
     */
    public Theme() {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
    }

    /**
     * Each constructor first resets every field and then copies its arguments into the leading
     * fields. For example, new Theme("a", "b") leaves themeName, themeMD5 and themeVersion as ""
     * and both times at 0.
     */
    public Theme(String themeId) {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
        this.themeId = themeId;
    }

    public Theme(String themeId, String themeUrl) {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
        this.themeId = themeId;
        this.themeUrl = themeUrl;
    }

    public Theme(String themeId, String themeUrl, String themeName) {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
        this.themeId = themeId;
        this.themeUrl = themeUrl;
        this.themeName = themeName;
    }

    public Theme(String themeId, String themeUrl, String themeName, String themeMD5) {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
        this.themeId = themeId;
        this.themeUrl = themeUrl;
        this.themeName = themeName;
        this.themeMD5 = themeMD5;
    }

    public Theme(String themeId, String themeUrl, String themeName, String themeMD5, String themeVersion) {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
        this.themeId = themeId;
        this.themeUrl = themeUrl;
        this.themeName = themeName;
        this.themeMD5 = themeMD5;
        this.themeVersion = themeVersion;
    }

    public Theme(String themeId, String themeUrl, String themeName, String themeMD5, String themeVersion, long effectiveTime) {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
        this.themeId = themeId;
        this.themeUrl = themeUrl;
        this.themeName = themeName;
        this.themeMD5 = themeMD5;
        this.themeVersion = themeVersion;
        this.effectiveTime = effectiveTime;
    }

    /**
     * Passing null for any string here overrides the "" default, and writeTo later skips that
     * string's tag.
     */
    public Theme(String themeId, String themeUrl, String themeName, String themeMD5, String themeVersion, long effectiveTime, long invalidTime) {
        this.themeId = "";
        this.themeUrl = "";
        this.themeName = "";
        this.themeMD5 = "";
        this.themeVersion = "";
        this.effectiveTime = 0L;
        this.invalidTime = 0L;
        this.themeId = themeId;
        this.themeUrl = themeUrl;
        this.themeName = themeName;
        this.themeMD5 = themeMD5;
        this.themeVersion = themeVersion;
        this.effectiveTime = effectiveTime;
        this.invalidTime = invalidTime;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field writes nothing under its tag, while "" is still written as an empty string.
        if (null != this.themeId) {
            _os.write(this.themeId, 0);
        }

        if (null != this.themeUrl) {
            _os.write(this.themeUrl, 1);
        }

        if (null != this.themeName) {
            _os.write(this.themeName, 2);
        }

        if (null != this.themeMD5) {
            _os.write(this.themeMD5, 3);
        }

        if (null != this.themeVersion) {
            _os.write(this.themeVersion, 4);
        }

        // Written with no check because long fields cannot be null; tags 5 and 6 always follow the
        // string tags.
        _os.write(this.effectiveTime, 5);
        _os.write(this.invalidTime, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag marks every tag as optional, so a stream without one of these tags does
        // not fail the read.
        this.themeId = _is.readString(0, false);
        this.themeUrl = _is.readString(1, false);
        this.themeName = _is.readString(2, false);
        this.themeMD5 = _is.readString(3, false);
        this.themeVersion = _is.readString(4, false);
        // The current field value is passed in as the fallback when tag 5 is absent, so a newly
        // built Theme keeps 0 here.
        this.effectiveTime = _is.read(this.effectiveTime, 5, false);
        this.invalidTime = _is.read(this.invalidTime, 6, false);
    }

}
