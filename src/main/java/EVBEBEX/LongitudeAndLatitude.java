/*
 * Holds a longitude, a latitude and a coordinate type as three ints, written to tags 0, 1 and 2
 * and read back from the same tags.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LongitudeAndLatitude extends JceStruct {
    private static final long serialVersionUID = 0;

    public int longitude = 0;

    public int latitude = 0;

    public int coordinates_type = 0;

    public LongitudeAndLatitude() {
    }

    public LongitudeAndLatitude(int longitude) {
        this.longitude = longitude;
    }

    public LongitudeAndLatitude(int longitude, int latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public LongitudeAndLatitude(int longitude, int latitude, int coordinates_type) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.coordinates_type = coordinates_type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // All three ints are written every time, so a zero value still occupies its tag.
        _os.write(this.longitude, 0);
        _os.write(this.latitude, 1);
        _os.write(this.coordinates_type, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow the same ascending tag order as writeTo. A missing tag keeps the field's
        // current value.
        this.longitude = _is.read(this.longitude, 0, false);
        this.latitude = _is.read(this.latitude, 1, false);
        this.coordinates_type = _is.read(this.coordinates_type, 2, false);
    }
}
