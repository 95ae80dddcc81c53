/*
 * Carries one JCE message with four fields on tags 0 to 3: a CommonInfo, an int, a list of
 * NewUserActivityModule and a string. writeTo skips null references but always writes the int.
 * readFrom reads every tag as optional, using shared static templates built once at class load.
 * Each tag must match between the two methods and any peer decoding the same bytes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetNewUserActivityRsp extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public CommonInfo commonInfo = null;
   public int timeLeft = 0;
   @Nullable
   public ArrayList<NewUserActivityModule> modules = null;
   /**
    * Starts as an empty string, but readFrom stores null when tag 3 is missing, so readers must
    * still check for null.
    */
   @Nullable
   public String ruleDesc = "";
   static CommonInfo cache_commonInfo;
   static ArrayList<NewUserActivityModule> cache_modules;

   public GetNewUserActivityRsp() {
   }

   public GetNewUserActivityRsp(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public GetNewUserActivityRsp(CommonInfo commonInfo, int timeLeft) {
      this.commonInfo = commonInfo;
      this.timeLeft = timeLeft;
   }

   public GetNewUserActivityRsp(CommonInfo commonInfo, int timeLeft, ArrayList<NewUserActivityModule> modules) {
      this.commonInfo = commonInfo;
      this.timeLeft = timeLeft;
      this.modules = modules;
   }

   public GetNewUserActivityRsp(CommonInfo commonInfo, int timeLeft, ArrayList<NewUserActivityModule> modules, String ruleDesc) {
      this.commonInfo = commonInfo;
      this.timeLeft = timeLeft;
      this.modules = modules;
      this.ruleDesc = ruleDesc;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if (this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      // Always written, so a zero value still occupies tag 1.
      stream.write(this.timeLeft, 1);
      if (this.modules != null) {
         stream.write(this.modules, 2);
      }

      if (this.ruleDesc != null) {
         stream.write(this.ruleDesc, 3);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.commonInfo = (CommonInfo)stream.read(cache_commonInfo, 0, false);
      // Passing timeLeft as the default keeps the existing value when tag 1 is missing.
      this.timeLeft = stream.read(this.timeLeft, 1, false);
      this.modules = (ArrayList<NewUserActivityModule>)stream.read(cache_modules, 2, false);
      // Strings need no template; readString returns null for a missing optional tag.
      this.ruleDesc = stream.readString(3, false);
   }

   static {
      cache_commonInfo = new CommonInfo();
      cache_modules = new ArrayList<>();
      // The lone NewUserActivityModule only fixes the element type the library builds for each
      // list entry.
      cache_modules.add(new NewUserActivityModule());
   }
}
