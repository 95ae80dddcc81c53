/*
 * Carries one JCE message with a CommonInfo on tag 0 and a map from String to Integer on tag 1.
 * Each field is omitted on write when null and read back as optional. Shared static templates
 * built at class load tell readFrom the types to create.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetPlayShowSpendRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   @Nullable
   public Map<String, Integer> mapShowSpend = null;
   static CommonInfo cache_commonInfo;
   static Map<String, Integer> cache_mapShowSpend;

   public GetPlayShowSpendRsp() {
   }

   public GetPlayShowSpendRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetPlayShowSpendRsp(CommonInfo commonInfo, Map<String, Integer> mapShowSpend) {
      this.commonInfo = commonInfo;
      this.mapShowSpend = mapShowSpend;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      if (this.mapShowSpend != null) {
         // A non-null empty map is still written, so it stays distinct from a missing one.
         stream.write(this.mapShowSpend, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // The unchecked cast holds because the library builds the map from the template's key and
      // value types.
      this.mapShowSpend = (Map<String, Integer>)stream.read(cache_mapShowSpend, 1, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
      cache_mapShowSpend = new HashMap<>();
      // This single entry only fixes the map's types, String keys and Integer values, for the
      // library; its contents carry no meaning.
      cache_mapShowSpend.put("", 0);
   }
}
