/*
 * Holds an Integer-to-String map and transfers it through a JCE tagged stream as tag 0, omitting
 * the tag when the map is null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class StrongKey extends JceStruct {

   static Map<Integer, String> cache_mapStrongkey = new HashMap();
   @Nullable
   public Map<Integer, String> mapStrongkey = null;
   private static final long serialVersionUID = 0L;


   public StrongKey() {}

   public StrongKey(Map<Integer, String> mapStrongkey) {
      this.mapStrongkey = mapStrongkey;
   }

   public void writeTo(JceOutputStream stream) {
      if(this.mapStrongkey != null) {
         stream.write(this.mapStrongkey, 0);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.mapStrongkey = (Map)stream.read(cache_mapStrongkey, 0, false);
   }

   static {
      // The single Integer-to-String entry in the template tells the reader the map's key and
      // value types.
      Integer key = Integer.valueOf(0);
      cache_mapStrongkey.put(key, "");
   }
}
