/*
 * Carries a position as three ints and a one-byte type in a JCE struct, written and read under
 * tags 0 to 3.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GPS extends JceStruct {
  private static final long serialVersionUID = 0L;

  public int latitude = 0;

  public int longitude = 0;

  public int altitude = 0;

  public byte type = (byte) 0;

  public GPS() {
  }

  public GPS(int latitude) {
    this.latitude=latitude;
  }

  public GPS(int latitude, int longitude) {
    this.latitude=latitude;
    this.longitude=longitude;
  }

  public GPS(int latitude, int longitude, int altitude) {
    this.latitude=latitude;
    this.longitude=longitude;
    this.altitude=altitude;
  }

  public GPS(int latitude, int longitude, int altitude, byte type) {
    this.latitude=latitude;
    this.longitude=longitude;
    this.altitude=altitude;
    this.type=type;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // There are no null checks because every field is primitive, so all four tags are always
    // written, zeros included.
    _os.write(this.latitude, 0);
    _os.write(this.longitude, 1);
    _os.write(this.altitude, 2);
    _os.write(this.type, 3);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Each read passes the current value as the fallback, so a missing tag leaves that value as it
    // was.
    this.latitude = _is.read(this.latitude, 0, false);
    this.longitude = _is.read(this.longitude, 1, false);
    this.altitude = _is.read(this.altitude, 2, false);
    // The byte overload is used because type is declared as a byte.
    this.type = _is.read(this.type, 3, false);
  }
}
