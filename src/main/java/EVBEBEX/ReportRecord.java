/*
 * Carries one operation report (an ID, a time, a result code, a sample rate and an optional
 * integer-keyed string map) and converts it to and from the JCE tagged binary form. writeTo emits
 * tags 0 to 4 and readFrom reads the same tags back, so a tag number changed on one side must be
 * changed on the other. The static cache_data map is a decoding prototype shared by every
 * instance.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class ReportRecord extends JceStruct {
    /**
     * Type prototype for tag 4. The static block gives it one Integer-to-String entry so the
     * reader can tell which key and value types to build.
     */
    static Map<Integer, String> cache_data = new HashMap<>();
    private static final long serialVersionUID = 0;
    public int operationID = 0;
    public int operationResult = 0;
    public int sampleRate = 0;
    @Nullable
    public Map<Integer, String> data = null;
    public long operationTime = 0;

    public ReportRecord() {
    }

    public ReportRecord(int operationID) {
        this.operationID = operationID;
    }

    public ReportRecord(int operationID, long operationTime) {
        this.operationID = operationID;
        this.operationTime = operationTime;
    }

    public ReportRecord(int operationID, long operationTime, int operationResult) {
        this.operationID = operationID;
        this.operationTime = operationTime;
        this.operationResult = operationResult;
    }

    public ReportRecord(int operationID, long operationTime, int operationResult, int sampleRate) {
        this.operationID = operationID;
        this.operationTime = operationTime;
        this.operationResult = operationResult;
        this.sampleRate = sampleRate;
    }

    public ReportRecord(int operationID, long operationTime, int operationResult, int sampleRate, Map<Integer, String> data) {
        this.operationID = operationID;
        this.operationTime = operationTime;
        this.operationResult = operationResult;
        this.sampleRate = sampleRate;
        this.data = data;
    }

    /**
     * Tags follow wire order, not declaration order: operationTime is tag 1 although it is
     * declared last.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.operationID, 0);
        _os.write(this.operationTime, 1);
        _os.write(this.operationResult, 2);
        _os.write(this.sampleRate, 3);
        Map<Integer, String> map = this.data;
        // A null map is skipped, so tag 4 is left out of the stream rather than written as an
        // empty map.
        if (map != null) {
            _os.write(map, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Passing the current value means a missing optional tag leaves the field as it was, for
        // example 0 on a freshly built record.
        this.operationID = _is.read(this.operationID, 0, false);
        this.operationTime = _is.read(this.operationTime, 1, false);
        this.operationResult = _is.read(this.operationResult, 2, false);
        this.sampleRate = _is.read(this.sampleRate, 3, false);
        this.data = (Map) _is.read((Object) cache_data, 4, false);
    }

    static {
        cache_data.put(0, "");
    }
}
