/*
 * Carries one JCE message with a CommonInfo on tag 0 and a string on tag 1. Both are skipped on
 * write when null and read as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetParticipleWordRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   /**
    * Starts empty, but readFrom stores null if tag 1 is missing, so check for null before use.
    */
   @Nullable
   public String word = "";
   static CommonInfo cache_commonInfo;

   public GetParticipleWordRsp() {
   }

   public GetParticipleWordRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetParticipleWordRsp(CommonInfo commonInfo, String word) {
      this.commonInfo = commonInfo;
      this.word = word;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      // An empty string is still written; only null leaves tag 1 out.
      if (this.word != null) {
         stream.write(this.word, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // Strings decode without a template.
      this.word = stream.readString(1, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
   }
}
