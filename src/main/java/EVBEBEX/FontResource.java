/*
 * Holds one font entry as a JCE struct: an id, a thumbnail picture, a download address, a quotes
 * flag, a display name, a file checksum and a size. writeTo puts each field under a fixed tag from
 * 0 to 6, and readFrom reads the same tags back, so the tag numbers in the two methods must stay
 * paired. Reference fields that are null are left out of the output. The two int fields are always
 * written.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class FontResource extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * Shared type prototype handed to the stream when reading tag 1, so the reader knows which
   * struct to build. It is set up in the static block, so it exists before any readFrom runs.
   */
  static Picture cache_thumbNail;

  public @Nullable String fontID = "";

  public @Nullable Picture thumbNail = null;

  public @Nullable String fontUrl = "";

  public int whetherWithDoubleQuotes = 0;

  public @Nullable String fontName = "";

  public @Nullable String fontFileMD5 = "";

  public int fontSize = 0;

  /**
   * Each constructor below fills the first N fields in declaration order, and the rest keep their
   * defaults. For example, FontResource("a", null) sets fontID and leaves thumbNail null, so
   * writeTo then omits tag 1.
   */
  public FontResource() {
  }

  public FontResource(String fontID) {
    this.fontID=fontID;
  }

  public FontResource(String fontID, Picture thumbNail) {
    this.fontID=fontID;
    this.thumbNail=thumbNail;
  }

  public FontResource(String fontID, Picture thumbNail, String fontUrl) {
    this.fontID=fontID;
    this.thumbNail=thumbNail;
    this.fontUrl=fontUrl;
  }

  public FontResource(String fontID, Picture thumbNail, String fontUrl, int whetherWithDoubleQuotes) {
    this.fontID=fontID;
    this.thumbNail=thumbNail;
    this.fontUrl=fontUrl;
    this.whetherWithDoubleQuotes=whetherWithDoubleQuotes;
  }

  public FontResource(String fontID, Picture thumbNail, String fontUrl, int whetherWithDoubleQuotes, String fontName) {
    this.fontID=fontID;
    this.thumbNail=thumbNail;
    this.fontUrl=fontUrl;
    this.whetherWithDoubleQuotes=whetherWithDoubleQuotes;
    this.fontName=fontName;
  }

  public FontResource(String fontID, Picture thumbNail, String fontUrl, int whetherWithDoubleQuotes, String fontName, String fontFileMD5) {
    this.fontID=fontID;
    this.thumbNail=thumbNail;
    this.fontUrl=fontUrl;
    this.whetherWithDoubleQuotes=whetherWithDoubleQuotes;
    this.fontName=fontName;
    this.fontFileMD5=fontFileMD5;
  }

  public FontResource(String fontID, Picture thumbNail, String fontUrl, int whetherWithDoubleQuotes, String fontName, String fontFileMD5, int fontSize) {
    this.fontID=fontID;
    this.thumbNail=thumbNail;
    this.fontUrl=fontUrl;
    this.whetherWithDoubleQuotes=whetherWithDoubleQuotes;
    this.fontName=fontName;
    this.fontFileMD5=fontFileMD5;
    this.fontSize=fontSize;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    if (null != this.fontID) {
      _os.write(this.fontID, 0);
    }
    if (null != this.thumbNail) {
      _os.write(this.thumbNail, 1);
    }
    if (null != this.fontUrl) {
      _os.write(this.fontUrl, 2);
    }
    // Written unconditionally: a primitive has no null case, so a zero flag still appears in the
    // output.
    _os.write(this.whetherWithDoubleQuotes, 3);
    if (null != this.fontName) {
      _os.write(this.fontName, 4);
    }
    if (null != this.fontFileMD5) {
      _os.write(this.fontFileMD5, 5);
    }
    _os.write(this.fontSize, 6);
  }

  @Override
  public void readFrom(JceInputStream _is) {
    this.fontID = _is.readString(0, false);
    this.thumbNail = (Picture) _is.read(cache_thumbNail, 1, false);
    this.fontUrl = _is.readString(2, false);
    // The current field value is passed as the fallback, so if tag 3 is missing the field keeps
    // what it held, which is 0 for a fresh instance.
    this.whetherWithDoubleQuotes = _is.read(this.whetherWithDoubleQuotes, 3, false);
    this.fontName = _is.readString(4, false);
    this.fontFileMD5 = _is.readString(5, false);
    this.fontSize = _is.read(this.fontSize, 6, false);
  }

  static {
    cache_thumbNail = new Picture();
  }
}
