/*
 * Response holding a two-level string map at tag 0, decoded and encoded through JCE.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetOperationConfigRsp extends JceStruct {
   /**
    * Filled once in the static block below; its sample entry gives the stream the key and value
    * types of both map levels.
    */
   static Map<String, Map<String, String>> cache_conf;
   private static final long serialVersionUID = 0L;
   @Nullable
   public Map<String, Map<String, String>> conf = null;

   public GetOperationConfigRsp() {
   }

   public GetOperationConfigRsp(Map<String, Map<String, String>> conf) {
      this.conf = conf;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.conf = (Map)stream.read(cache_conf, 0, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.conf != null) {
         stream.write(this.conf, 0);
      }

   }

   static {
      // A single outer entry holding a one-entry inner map is enough to describe both levels of
      // types to the reader; the entry's contents serve only as type samples.
      cache_conf = new HashMap<>();
      Map<String, String> map = new HashMap<>();
      map.put("", "");
      cache_conf.put("", map);
   }
}
