/*
 * Holds a String-to-String report map, an Action, a Picture, a title and a description as a JCE
 * struct under tags 0 to 4. writeTo writes each field only when it is non-null. The map and both
 * structs default to null, so a default instance writes just the two strings. readFrom reads each
 * tag as optional and uses static prototypes for the three non-string fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GenderStyle extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * Holds one String entry, added in the static block, from which the reader takes the key and
   * value types for tag 0.
   */
  static Map<String, String> cache_mapReportKV;

  static Action cache_stAction;

  static Picture cache_stPicture;

  public @Nullable Map<String, String> mapReportKV = null;

  public @Nullable Action stAction = null;

  public @Nullable Picture stPicture = null;

  public @Nullable String strTitle = "";

  public @Nullable String strDesc = "";

  public GenderStyle() {
  }

  public GenderStyle(Map<String, String> mapReportKV) {
    this.mapReportKV=mapReportKV;
  }

  public GenderStyle(Map<String, String> mapReportKV, Action stAction) {
    this.mapReportKV=mapReportKV;
    this.stAction=stAction;
  }

  public GenderStyle(Map<String, String> mapReportKV, Action stAction, Picture stPicture) {
    this.mapReportKV=mapReportKV;
    this.stAction=stAction;
    this.stPicture=stPicture;
  }

  public GenderStyle(Map<String, String> mapReportKV, Action stAction, Picture stPicture, String strTitle) {
    this.mapReportKV=mapReportKV;
    this.stAction=stAction;
    this.stPicture=stPicture;
    this.strTitle=strTitle;
  }

  public GenderStyle(Map<String, String> mapReportKV, Action stAction, Picture stPicture, String strTitle, String strDesc) {
    this.mapReportKV=mapReportKV;
    this.stAction=stAction;
    this.stPicture=stPicture;
    this.strTitle=strTitle;
    this.strDesc=strDesc;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (null != this.mapReportKV) {
      _os.write(this.mapReportKV, 0);
    }
    if (null != this.stAction) {
      _os.write(this.stAction, 1);
    }
    if (null != this.stPicture) {
      _os.write(this.stPicture, 2);
    }
    if (null != this.strTitle) {
      _os.write(this.strTitle, 3);
    }
    if (null != this.strDesc) {
      _os.write(this.strDesc, 4);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // The raw Map cast is unchecked; the element types come from the cached prototype, not from
    // the field's declared generics.
    this.mapReportKV = (Map) _is.read(cache_mapReportKV, 0, false);
    this.stAction = (Action) _is.read(cache_stAction, 1, false);
    this.stPicture = (Picture) _is.read(cache_stPicture, 2, false);
    this.strTitle = _is.readString(3, false);
    this.strDesc = _is.readString(4, false);
  }

  static {
    // The prototypes are built once at class load, before any readFrom on this class can use them.
    cache_mapReportKV = new HashMap<String, String>();
    cache_mapReportKV.put("", "");
    cache_stAction = new Action();
    cache_stPicture = new Picture();
  }
}
