/*
 * Holds ten string attributes as a JCE struct, written under tags 0 to 9 in the order the fields
 * are declared. Every field starts with a non-empty preset string rather than an empty one, so a
 * default-built instance writes all ten presets. writeTo skips any field set to null, and readFrom
 * reads each tag as optional and assigns the result straight to the field. All members are
 * strings, so there is no nested struct and no type prototype to set up.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GDTAdvertAttribute extends JceStruct {
  private static final long serialVersionUID = 0L;

  /**
   * The presets are plain string constants stored in the fields. This class does not transform
   * them, so they are sent as-is whenever the field is written.
   */
  public @Nullable String attr_resolution = "gdt_attr_resolution";

  public @Nullable String attr_refer = "gdt_attr_refer";

  public @Nullable String attr_useragent = "gdt_attr_user_agent";

  public @Nullable String attr_q_useragent = "gdt_attr_quser_agent";

  public @Nullable String attr_apurl = "gdt_attr_apurl";

  public @Nullable String attr_is_impression = "gdt_attr_is_impression";

  public @Nullable String attr_is_installed = "gdt_attr_isinstall";

  public @Nullable String attr_video_attachment = "gdt_attr_video_attachment";

  public @Nullable String attr_is_repeat_impression = "gdt_attr_isrepeat_impress";

  public @Nullable String attr_shareinfo = "gdt_attr_shareinfo";

  /**
   * The no-argument constructor keeps all ten presets.
   */
  public GDTAdvertAttribute() {
  }

  /**
   * Each longer constructor replaces one more preset in declaration order, and fields past the
   * last argument keep their preset. For example, the three-argument form replaces
   * attr_resolution, attr_refer and attr_useragent, while attr_q_useragent through attr_shareinfo
   * still hold their presets.
   */
  public GDTAdvertAttribute(String attr_resolution) {
    // Passing null here replaces the preset with null, and writeTo then leaves tag 0 out entirely
    // rather than writing the preset.
    this.attr_resolution=attr_resolution;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent, String attr_q_useragent) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
    this.attr_q_useragent=attr_q_useragent;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent, String attr_q_useragent, String attr_apurl) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
    this.attr_q_useragent=attr_q_useragent;
    this.attr_apurl=attr_apurl;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent, String attr_q_useragent, String attr_apurl, String attr_is_impression) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
    this.attr_q_useragent=attr_q_useragent;
    this.attr_apurl=attr_apurl;
    this.attr_is_impression=attr_is_impression;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent, String attr_q_useragent, String attr_apurl, String attr_is_impression, String attr_is_installed) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
    this.attr_q_useragent=attr_q_useragent;
    this.attr_apurl=attr_apurl;
    this.attr_is_impression=attr_is_impression;
    this.attr_is_installed=attr_is_installed;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent, String attr_q_useragent, String attr_apurl, String attr_is_impression, String attr_is_installed, String attr_video_attachment) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
    this.attr_q_useragent=attr_q_useragent;
    this.attr_apurl=attr_apurl;
    this.attr_is_impression=attr_is_impression;
    this.attr_is_installed=attr_is_installed;
    this.attr_video_attachment=attr_video_attachment;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent, String attr_q_useragent, String attr_apurl, String attr_is_impression, String attr_is_installed, String attr_video_attachment, String attr_is_repeat_impression) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
    this.attr_q_useragent=attr_q_useragent;
    this.attr_apurl=attr_apurl;
    this.attr_is_impression=attr_is_impression;
    this.attr_is_installed=attr_is_installed;
    this.attr_video_attachment=attr_video_attachment;
    this.attr_is_repeat_impression=attr_is_repeat_impression;
  }

  public GDTAdvertAttribute(String attr_resolution, String attr_refer, String attr_useragent, String attr_q_useragent, String attr_apurl, String attr_is_impression, String attr_is_installed, String attr_video_attachment, String attr_is_repeat_impression, String attr_shareinfo) {
    this.attr_resolution=attr_resolution;
    this.attr_refer=attr_refer;
    this.attr_useragent=attr_useragent;
    this.attr_q_useragent=attr_q_useragent;
    this.attr_apurl=attr_apurl;
    this.attr_is_impression=attr_is_impression;
    this.attr_is_installed=attr_is_installed;
    this.attr_video_attachment=attr_video_attachment;
    this.attr_is_repeat_impression=attr_is_repeat_impression;
    this.attr_shareinfo=attr_shareinfo;
  }

  /**
   * The tags here must match those in readFrom one for one. The two methods share no table, and
   * the tag number is the only link between a field and its encoded value.
   */
  @Override
  public void writeTo(JceOutputStream _os) {
    // Each null check drops only its own tag, so the output can have gaps. For instance, with
    // attr_refer set to null the stream holds tags 0 and 2 to 9.
    if (null != this.attr_resolution) {
      _os.write(this.attr_resolution, 0);
    }
    if (null != this.attr_refer) {
      _os.write(this.attr_refer, 1);
    }
    if (null != this.attr_useragent) {
      _os.write(this.attr_useragent, 2);
    }
    if (null != this.attr_q_useragent) {
      _os.write(this.attr_q_useragent, 3);
    }
    if (null != this.attr_apurl) {
      _os.write(this.attr_apurl, 4);
    }
    if (null != this.attr_is_impression) {
      _os.write(this.attr_is_impression, 5);
    }
    if (null != this.attr_is_installed) {
      _os.write(this.attr_is_installed, 6);
    }
    if (null != this.attr_video_attachment) {
      _os.write(this.attr_video_attachment, 7);
    }
    if (null != this.attr_is_repeat_impression) {
      _os.write(this.attr_is_repeat_impression, 8);
    }
    if (null != this.attr_shareinfo) {
      _os.write(this.attr_shareinfo, 9);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // readString receives no fallback argument, so after readFrom each field holds what the stream
    // returns for its tag rather than its preset, even for tags the stream lacks.
    this.attr_resolution = _is.readString(0, false);
    this.attr_refer = _is.readString(1, false);
    this.attr_useragent = _is.readString(2, false);
    this.attr_q_useragent = _is.readString(3, false);
    this.attr_apurl = _is.readString(4, false);
    this.attr_is_impression = _is.readString(5, false);
    this.attr_is_installed = _is.readString(6, false);
    this.attr_video_attachment = _is.readString(7, false);
    this.attr_is_repeat_impression = _is.readString(8, false);
    // Tag 9 is the last one written and read. A new attribute would need the next free tag in both
    // writeTo and readFrom.
    this.attr_shareinfo = _is.readString(9, false);
  }
}
