/*
 * Pairs a string report map with a nested AdvertiseInfo and encodes them as optional JCE tags 0
 * and 1. Each field is skipped on write when null. readFrom decodes the map and the struct using
 * the static prototypes built in the static block.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class AdtCommonStyle extends JceStruct {
   private static final long serialVersionUID = 0L;
   static Map<String, String> cache_mapReportKV = new HashMap<>();
   static AdvertiseInfo cache_stAdvert;
   @Nullable
   public Map<String, String> mapReportKV = null;
   @Nullable
   public AdvertiseInfo stAdvert = null;

   static {
      // One String entry lets the stream take the map's key and value types when decoding tag 0;
      // the entry itself is only a type sample.
      cache_mapReportKV.put("", "");
      // Created in the static initializer, so it exists before any readFrom runs.
      cache_stAdvert = new AdvertiseInfo();
   }

   public AdtCommonStyle() {
   }

   public AdtCommonStyle(Map<String, String> mapReportKV) {
      this.mapReportKV = mapReportKV;
   }

   public AdtCommonStyle(Map<String, String> mapReportKV, AdvertiseInfo stAdvert) {
      this.mapReportKV = mapReportKV;
      this.stAdvert = stAdvert;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.mapReportKV != null) {
         stream.write(this.mapReportKV, 0);
      }

      if(this.stAdvert != null) {
         stream.write(this.stAdvert, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      Map map = (Map)stream.read(cache_mapReportKV, 0, false);
      this.mapReportKV = map;
      JceStruct struct = stream.read(cache_stAdvert, 1, false);
      // A missing tag 1 leaves stAdvert null.
      this.stAdvert = (AdvertiseInfo)struct;
   }
}
