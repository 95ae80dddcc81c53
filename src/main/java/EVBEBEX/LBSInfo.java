/*
 * Location record of longitude, latitude, place id and place name, mapped to JCE tags 0 to 3, with
 * the same tags used on write and on read.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LBSInfo extends JceStruct {
    private static final long serialVersionUID = 0;
    public double longitude = 0.0;        /**  经度 */
    public double latitude = 0.0;        /**  纬度 */
    @Nullable
    public String lbs_id = "";            /**  地点ID */
    @Nullable
    public String lbs_name = "";          /**  地点名称 */

    /**
     * The constructors set the leading fields in order; for example, new LBSInfo(x, y) leaves
     * lbs_id and lbs_name as empty strings, which writeTo still emits.
     */
    public LBSInfo() {
    }

    public LBSInfo(double longitude) {
        this.longitude = longitude;
    }
    public LBSInfo(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
    public LBSInfo(double longitude, double latitude, String lbs_id) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.lbs_id = lbs_id;
    }
    public LBSInfo(double longitude, double latitude, String lbs_id, String lbs_name) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.lbs_id = lbs_id;
        this.lbs_name = lbs_name;
    }

    @Override
    public void writeTo(JceOutputStream os)
    {
        // Both coordinates are always written, so an instance whose coordinates were never set
        // sends 0.0 and 0.0 under tags 0 and 1.
        os.write(this.longitude, 0);
        os.write(this.latitude, 1);
        if (null != this.lbs_id) {
            os.write(this.lbs_id, 2);
        }
        if (null != this.lbs_name) {
            os.write(this.lbs_name, 3);
        }
    }
    @Override
    public void readFrom(JceInputStream is)
    {
        // A missing coordinate tag keeps the current double value, and the false flag makes every
        // tag optional.
        this.longitude = is.read(this.longitude, 0, false);
        this.latitude = is.read(this.latitude, 1, false);
        // lbs_id and lbs_name are assigned readString's result rather than falling back to their
        // current values.
        this.lbs_id = is.readString(2, false);
        this.lbs_name = is.readString(3, false);
    }
}
