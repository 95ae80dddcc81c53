/*
 * Holds an int advertPlayRight and a string devideRatio, encoded as JCE tags 0 and 1. The int is
 * always written and keeps its current value when its tag is missing on read. The string is
 * written only when non-null and becomes null when its tag is absent.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AdvertRight extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int advertPlayRight = 0;
   @Nullable
   public String devideRatio = "";

   public AdvertRight() {
   }

   public AdvertRight(int advertPlayRight) {
      this.advertPlayRight = advertPlayRight;
   }

   public AdvertRight(int advertPlayRight, String devideRatio) {
      this.advertPlayRight = advertPlayRight;
      this.devideRatio = devideRatio;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.advertPlayRight, 0);
      if(this.devideRatio != null) {
         stream.write(this.devideRatio, 1);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.advertPlayRight = stream.read(this.advertPlayRight, 0, false);
      this.devideRatio = stream.readString(1, false);
   }
}
