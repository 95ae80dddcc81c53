/*
 * Holds an action record (a type byte, nested URL and Scheme structs, two strings and a string
 * map) and converts it to and from the JCE tagged binary format. writeTo emits each field under
 * tags 0 to 5, and readFrom reads the same tags back in the same order, treating every tag as
 * optional. The static cache_ objects are shared by all instances and only tell the input stream
 * which type to decode for each nested tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class Action extends JceStruct {
   private static final long serialVersionUID = 0L;
   static URL cache_url = new URL();
   static Scheme cache_scheme = new Scheme();
   /**
    * Prototype for decoding tag 5; the stream takes the key and value types from its first entry,
    * so it must hold one entry.
    */
   static Map<String, String> cache_reportKV = new HashMap<>();
   public byte type = 0;
   @Nullable
   public URL url = null;
   @Nullable
   public Scheme scheme = null;
   @Nullable
   public String sourceInfo = "";
   @Nullable
   public String strPrompt = "";
   @Nullable
   public Map<String, String> reportKV = null;

   static {
      // The empty key and value are only type samples for map decoding, not data.
      cache_reportKV.put("", "");
   }

   public Action() {
   }

   public Action(byte type) {
      this.type = type;
   }

   public Action(byte type, URL url) {
      this.type = type;
      this.url = url;
   }

   public Action(byte type, URL url, Scheme scheme) {
      this.type = type;
      this.url = url;
      this.scheme = scheme;
   }

   public Action(byte type, URL url, Scheme scheme, String sourceInfo) {
      this.type = type;
      this.url = url;
      this.scheme = scheme;
      this.sourceInfo = sourceInfo;
   }

   public Action(byte type, URL url, Scheme scheme, String sourceInfo, String strPrompt) {
      this.type = type;
      this.url = url;
      this.scheme = scheme;
      this.sourceInfo = sourceInfo;
      this.strPrompt = strPrompt;
   }

   public Action(byte type, URL url, Scheme scheme, String sourceInfo, String strPrompt, Map<String, String> reportKV) {
      this.type = type;
      this.url = url;
      this.scheme = scheme;
      this.sourceInfo = sourceInfo;
      this.strPrompt = strPrompt;
      this.reportKV = reportKV;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // type is a primitive and so is always written; each reference field below is skipped when
      // null, which leaves its tag absent from the stream.
      stream.write(this.type, 0);
      if(this.url != null) {
         stream.write(this.url, 1);
      }

      if(this.scheme != null) {
         stream.write(this.scheme, 2);
      }

      if(this.sourceInfo != null) {
         stream.write(this.sourceInfo, 3);
      }

      if(this.strPrompt != null) {
         stream.write(this.strPrompt, 4);
      }

      if(this.reportKV != null) {
         stream.write(this.reportKV, 5);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // The current field value is the fallback when tag 0 is missing, so a default-constructed
      // Action keeps type 0.
      this.type = stream.read(this.type, 0, false);
      // cache_url only supplies the struct type; a missing tag 1 yields null, so url is null after
      // reading a stream without it.
      JceStruct struct = stream.read(cache_url, 1, false);
      this.url = (URL)struct;
      this.scheme = (Scheme)stream.read(cache_scheme, 2, false);
      // A missing string tag yields null rather than the "" initializer, so these fields may be
      // null after readFrom.
      this.sourceInfo = stream.readString(3, false);
      this.strPrompt = stream.readString(4, false);
      Map map = (Map)stream.read(cache_reportKV, 5, false);
      this.reportKV = map;
   }
}
