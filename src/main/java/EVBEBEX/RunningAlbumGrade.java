/*
 * Holds an integer grade and an optional cadence string, serialized as JCE tags 0 and 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RunningAlbumGrade extends JceStruct {
    private static final long serialVersionUID = 0;
    @Nullable
    public String cadence = "";
    public int grade = 0;

    public RunningAlbumGrade() {
    }

    public RunningAlbumGrade(int grade) {
        this.grade = grade;
    }

    public RunningAlbumGrade(int grade, String cadence) {
        this.grade = grade;
        this.cadence = cadence;
    }

    /**
     * grade is written every time; cadence is written only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.grade, 0);
        String str = this.cadence;
        if (str != null) {
            _os.write(str, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // grade falls back to its current value when tag 0 is missing, while cadence takes the
        // result of readString.
        this.grade = _is.read(this.grade, 0, false);
        this.cadence = _is.readString(1, false);
    }
}
