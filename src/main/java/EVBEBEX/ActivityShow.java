/*
 * Carries three display strings (id, tag and text) and encodes them as optional JCE tags 0, 1 and
 * 2. Null fields are not written, and on read each missing tag sets its field to null, so the ""
 * initializers hold only for objects built locally.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActivityShow extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public String id = "";
   @Nullable
   public String tag = "";
   @Nullable
   public String text = "";

   public ActivityShow() {
   }

   public ActivityShow(String id) {
      this.id = id;
   }

   public ActivityShow(String id, String tag) {
      this.id = id;
      this.tag = tag;
   }

   public ActivityShow(String id, String tag, String text) {
      this.id = id;
      this.tag = tag;
      this.text = text;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.id != null) {
         stream.write(this.id, 0);
      }

      if(this.tag != null) {
         stream.write(this.tag, 1);
      }

      if(this.text != null) {
         stream.write(this.text, 2);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Tags are read in ascending order, the same order writeTo emits them.
      this.id = stream.readString(0, false);
      this.tag = stream.readString(1, false);
      this.text = stream.readString(2, false);
   }
}
