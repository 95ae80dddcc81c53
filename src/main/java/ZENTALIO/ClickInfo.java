/*
 * Holds three strings (action, subaction and reserves) for one click record and encodes them as
 * optional JCE tags 0 to 2. Null strings are skipped on write, and missing tags read back as null.
 * The two constructors build either an all-empty record or one with every field set.
 */
package ZENTALIO;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClickInfo extends JceStruct {
   public String action = "";
   public String subaction = "";
   public String reserves = "";

   public ClickInfo() {
   }

   public ClickInfo(String action, String subaction, String reserves) {
      this.action = action;
      this.subaction = subaction;
      this.reserves = reserves;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.action != null) {
         stream.write(this.action, 0);
      }

      if(this.subaction != null) {
         stream.write(this.subaction, 1);
      }

      if(this.reserves != null) {
         stream.write(this.reserves, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.action = stream.readString(0, false);
      this.subaction = stream.readString(1, false);
      this.reserves = stream.readString(2, false);
   }
}
