/*
 * Holds an int type and two strings and serializes them to and from a JCE tagged stream.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SupplementaryData extends JceStruct {

   public int iType = 0;
   @Nullable
   public String strText = "";
   @Nullable
   public String strTextExtern = "";
   private static final long serialVersionUID = 0L;


   public SupplementaryData() {}

   public SupplementaryData(int iType) {
      this.iType = iType;
   }

   public SupplementaryData(int iType, String strText) {
      this.iType = iType;
      this.strText = strText;
   }

   public SupplementaryData(int iType, String strText, String strTextExtern) {
      this.iType = iType;
      this.strText = strText;
      this.strTextExtern = strTextExtern;
   }

   /**
    * The tags used are 0, 1 and 3, with tag 2 left unused. readFrom also expects strTextExtern
    * under tag 3, so both methods must change together if that tag moves.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iType, 0);
      if(this.strText != null) {
         stream.write(this.strText, 1);
      }

      if(this.strTextExtern != null) {
         stream.write(this.strTextExtern, 3);
      }

   }

   public void readFrom(JceInputStream stream) {
      // If tag 0 is missing, iType keeps its current value, for example 0 on a default object.
      this.iType = stream.read(this.iType, 0, false);
      this.strText = stream.readString(1, false);
      this.strTextExtern = stream.readString(3, false);
   }
}
