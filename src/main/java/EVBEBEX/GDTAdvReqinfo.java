/*
 * Bundles request-side device and ad parameters into a JCE struct: an identifier and its type, an
 * apn value, a device name, an optional location struct, a refresh flag, a hashed Android ID and
 * two ticket strings. writeTo emits them under tags 0 to 8 in field order, and readFrom reads the
 * same tags, each as optional. The three int fields are always written. The string and struct
 * fields are written only when non-null, and loandla starts as null, so tag 4 is absent unless a
 * location is supplied.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GDTAdvReqinfo extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * Type prototype for tag 4, built in the static block. readFrom passes it to the stream so that
   * the nested location struct can be decoded.
   */
  static LongitudeAndLatitude cache_loandla;

  public @Nullable String muid = "";

  public int muidtype = 0;

  public int apn = 0;

  public @Nullable String deviceName = "";

  public @Nullable LongitudeAndLatitude loandla = null;

  public int refreshAdv = 0;

  /**
   * md5 of AndroidId
   */
  public @Nullable String md5_android_id = "";

  public @Nullable String taid_ticket = "";

  public @Nullable String oaid_ticket = "";

  /**
   * The constructors set a prefix of the fields in declaration order. For example,
   * GDTAdvReqinfo("x", 2, 1) sets muid, muidtype and apn and leaves deviceName empty and loandla
   * null, so writeTo emits tags 0 to 3 and 5 to 8 but not 4.
   */
  public GDTAdvReqinfo() {
  }

  public GDTAdvReqinfo(String muid) {
    this.muid=muid;
  }

  public GDTAdvReqinfo(String muid, int muidtype) {
    this.muid=muid;
    this.muidtype=muidtype;
  }

  public GDTAdvReqinfo(String muid, int muidtype, int apn) {
    this.muid=muid;
    this.muidtype=muidtype;
    this.apn=apn;
  }

  public GDTAdvReqinfo(String muid, int muidtype, int apn, String deviceName) {
    this.muid=muid;
    this.muidtype=muidtype;
    this.apn=apn;
    this.deviceName=deviceName;
  }

  public GDTAdvReqinfo(String muid, int muidtype, int apn, String deviceName, LongitudeAndLatitude loandla) {
    this.muid=muid;
    this.muidtype=muidtype;
    this.apn=apn;
    this.deviceName=deviceName;
    this.loandla=loandla;
  }

  public GDTAdvReqinfo(String muid, int muidtype, int apn, String deviceName, LongitudeAndLatitude loandla, int refreshAdv) {
    this.muid=muid;
    this.muidtype=muidtype;
    this.apn=apn;
    this.deviceName=deviceName;
    this.loandla=loandla;
    this.refreshAdv=refreshAdv;
  }

  public GDTAdvReqinfo(String muid, int muidtype, int apn, String deviceName, LongitudeAndLatitude loandla, int refreshAdv, String md5_android_id) {
    this.muid=muid;
    this.muidtype=muidtype;
    this.apn=apn;
    this.deviceName=deviceName;
    this.loandla=loandla;
    this.refreshAdv=refreshAdv;
    this.md5_android_id=md5_android_id;
  }

  public GDTAdvReqinfo(String muid, int muidtype, int apn, String deviceName, LongitudeAndLatitude loandla, int refreshAdv, String md5_android_id, String taid_ticket) {
    this.muid=muid;
    this.muidtype=muidtype;
    this.apn=apn;
    this.deviceName=deviceName;
    this.loandla=loandla;
    this.refreshAdv=refreshAdv;
    this.md5_android_id=md5_android_id;
    this.taid_ticket=taid_ticket;
  }

  public GDTAdvReqinfo(String muid, int muidtype, int apn, String deviceName, LongitudeAndLatitude loandla, int refreshAdv, String md5_android_id, String taid_ticket, String oaid_ticket) {
    this.muid=muid;
    this.muidtype=muidtype;
    this.apn=apn;
    this.deviceName=deviceName;
    this.loandla=loandla;
    this.refreshAdv=refreshAdv;
    this.md5_android_id=md5_android_id;
    this.taid_ticket=taid_ticket;
    this.oaid_ticket=oaid_ticket;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (null != this.muid) {
      _os.write(this.muid, 0);
    }
    _os.write(this.muidtype, 1);
    _os.write(this.apn, 2);
    if (null != this.deviceName) {
      _os.write(this.deviceName, 3);
    }
    // This guard matters most here, because loandla defaults to null, unlike the string fields,
    // which start non-null.
    if (null != this.loandla) {
      _os.write(this.loandla, 4);
    }
    _os.write(this.refreshAdv, 5);
    if (null != this.md5_android_id) {
      _os.write(this.md5_android_id, 6);
    }
    if (null != this.taid_ticket) {
      _os.write(this.taid_ticket, 7);
    }
    if (null != this.oaid_ticket) {
      _os.write(this.oaid_ticket, 8);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    this.muid = _is.readString(0, false);
    // The int reads use their current value as the fallback, so missing tags 1, 2 and 5 leave
    // those fields unchanged.
    this.muidtype = _is.read(this.muidtype, 1, false);
    this.apn = _is.read(this.apn, 2, false);
    this.deviceName = _is.readString(3, false);
    // The cache supplies the struct type for tag 4, and the result is cast back to
    // LongitudeAndLatitude.
    this.loandla = (LongitudeAndLatitude) _is.read(cache_loandla, 4, false);
    this.refreshAdv = _is.read(this.refreshAdv, 5, false);
    this.md5_android_id = _is.readString(6, false);
    this.taid_ticket = _is.readString(7, false);
    this.oaid_ticket = _is.readString(8, false);
  }

  static {
    cache_loandla = new LongitudeAndLatitude();
  }
}
