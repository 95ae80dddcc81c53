/*
 * Describes a location by three int ids and a name in a JCE struct under tags 0 to 3. The ids are
 * always written, and the name only when it is non-null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GeoInfo extends JceStruct {
  private static final long serialVersionUID = 0L;

  public int cityId = 0;

  public int provinceId = 0;

  public int countryId = 0;

  public @Nullable String geoName = "";

  /**
   * For example, new GeoInfo(10, 20) writes 10 at tag 0, 20 at tag 1, 0 at tag 2 and the empty
   * default name at tag 3.
   */
  public GeoInfo() {
  }

  public GeoInfo(int cityId) {
    this.cityId=cityId;
  }

  public GeoInfo(int cityId, int provinceId) {
    this.cityId=cityId;
    this.provinceId=provinceId;
  }

  public GeoInfo(int cityId, int provinceId, int countryId) {
    this.cityId=cityId;
    this.provinceId=provinceId;
    this.countryId=countryId;
  }

  public GeoInfo(int cityId, int provinceId, int countryId, String geoName) {
    this.cityId=cityId;
    this.provinceId=provinceId;
    this.countryId=countryId;
    this.geoName=geoName;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    _os.write(this.cityId, 0);
    _os.write(this.provinceId, 1);
    _os.write(this.countryId, 2);
    if (null != this.geoName) {
      _os.write(this.geoName, 3);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The int reads fall back to the current field values when a tag is missing.
    this.cityId = _is.read(this.cityId, 0, false);
    this.provinceId = _is.read(this.provinceId, 1, false);
    this.countryId = _is.read(this.countryId, 2, false);
    this.geoName = _is.readString(3, false);
  }
}
