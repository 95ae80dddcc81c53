/*
 * Carries a notice's text, jump URL, nick, two color strings, a free-form extra string and a
 * String-to-String map, and converts them to and from a JCE tagged stream under tags 0 to 6.
 * writeTo and readFrom use the same tag for each field, which keeps an object written by one side
 * readable by the other. StNoticeItems uses a default instance of this class as the element
 * template for its list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class StNoticeInfo extends JceStruct {

   /**
    * Static template for reading tag 6; the static block gives it one String-to-String entry so
    * the reader can tell the map's key and value types.
    */
   static Map<String, String> cache_extend_info_map = new HashMap();
   @Nullable
   public String content = "";
   @Nullable
   public String jumpUrl = "";
   @Nullable
   public String nick = "";
   @Nullable
   public String nickColor = "";
   @Nullable
   public String contentColor = "";
   @Nullable
   public String extend_info = "";
   @Nullable
   public Map<String, String> extend_info_map = null;
   private static final long serialVersionUID = 0L;


   /**
    * Constructors fill fields from content onward in order, and a field not passed keeps its
    * default. So new StNoticeInfo("hi", "u") still writes empty strings for tags 2 to 5 and omits
    * tag 6 because extend_info_map stays null.
    */
   public StNoticeInfo() {}

   public StNoticeInfo(String content) {
      this.content = content;
   }

   public StNoticeInfo(String content, String jumpUrl) {
      this.content = content;
      this.jumpUrl = jumpUrl;
   }

   public StNoticeInfo(String content, String jumpUrl, String nick) {
      this.content = content;
      this.jumpUrl = jumpUrl;
      this.nick = nick;
   }

   public StNoticeInfo(String content, String jumpUrl, String nick, String nickColor) {
      this.content = content;
      this.jumpUrl = jumpUrl;
      this.nick = nick;
      this.nickColor = nickColor;
   }

   public StNoticeInfo(String content, String jumpUrl, String nick, String nickColor, String contentColor) {
      this.content = content;
      this.jumpUrl = jumpUrl;
      this.nick = nick;
      this.nickColor = nickColor;
      this.contentColor = contentColor;
   }

   public StNoticeInfo(String content, String jumpUrl, String nick, String nickColor, String contentColor, String extendInfo) {
      this.content = content;
      this.jumpUrl = jumpUrl;
      this.nick = nick;
      this.nickColor = nickColor;
      this.contentColor = contentColor;
      this.extend_info = extendInfo;
   }

   public StNoticeInfo(String content, String jumpUrl, String nick, String nickColor, String contentColor, String extendInfo, Map<String, String> extendInfoMap) {
      this.content = content;
      this.jumpUrl = jumpUrl;
      this.nick = nick;
      this.nickColor = nickColor;
      this.contentColor = contentColor;
      this.extend_info = extendInfo;
      this.extend_info_map = extendInfoMap;
   }

   /**
    * Every field here is a reference, so each one is guarded; a null field produces no tag at all
    * rather than an empty value.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.content != null) {
         stream.write(this.content, 0);
      }

      if(this.jumpUrl != null) {
         stream.write(this.jumpUrl, 1);
      }

      if(this.nick != null) {
         stream.write(this.nick, 2);
      }

      if(this.nickColor != null) {
         stream.write(this.nickColor, 3);
      }

      if(this.contentColor != null) {
         stream.write(this.contentColor, 4);
      }

      if(this.extend_info != null) {
         stream.write(this.extend_info, 5);
      }

      if(this.extend_info_map != null) {
         stream.write(this.extend_info_map, 6);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.content = stream.readString(0, false);
      this.jumpUrl = stream.readString(1, false);
      this.nick = stream.readString(2, false);
      this.nickColor = stream.readString(3, false);
      this.contentColor = stream.readString(4, false);
      this.extend_info = stream.readString(5, false);
      // The raw Map cast drops the generic type; the entries come from the stream, and the
      // template only describes their types.
      this.extend_info_map = (Map)stream.read(cache_extend_info_map, 6, false);
   }

   static {
      // Runs once at class load, so the template is populated before any readFrom can use it.
      cache_extend_info_map.put("", "");
   }
}
