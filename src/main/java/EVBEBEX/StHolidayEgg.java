/*
 * Holds one record of image URLs, an optional Action, a pair of int timestamps and a banner id,
 * and moves it to and from a JCE tagged stream. writeTo emits each field under a fixed numeric tag
 * from 0 to 6, and readFrom reads back the same tags. The tag numbers in the two methods must stay
 * matched for an object to survive a round trip. Every field is public and mutable.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class StHolidayEgg extends JceStruct {

   /**
    * Static type template shared by all instances; readFrom passes it so the reader knows which
    * struct type to build for tag 3.
    */
   static Action cache_action = new Action();
   @Nullable
   public String BigImageUrl = "";
   @Nullable
   public String SmallImageUrl = "";
   @Nullable
   public String androidImageUrl = "";
   @Nullable
   public Action action = null;
   public int startTimestamp = 0;
   public int endTimestamp = 0;
   @Nullable
   public String bannerId = "";
   private static final long serialVersionUID = 0L;


   /**
    * Each constructor sets a leading run of fields in declaration order and leaves the rest at
    * their defaults. For example, new StHolidayEgg("x") keeps SmallImageUrl and androidImageUrl as
    * "", action as null and both timestamps as 0, so writeTo emits tags 0, 1, 2, 4, 5 and 6 but
    * skips tag 3.
    */
   public StHolidayEgg() {}

   public StHolidayEgg(String bigImageUrl) {
      this.BigImageUrl = bigImageUrl;
   }

   public StHolidayEgg(String bigImageUrl, String smallImageUrl) {
      this.BigImageUrl = bigImageUrl;
      this.SmallImageUrl = smallImageUrl;
   }

   public StHolidayEgg(String bigImageUrl, String smallImageUrl, String androidImageUrl) {
      this.BigImageUrl = bigImageUrl;
      this.SmallImageUrl = smallImageUrl;
      this.androidImageUrl = androidImageUrl;
   }

   public StHolidayEgg(String bigImageUrl, String smallImageUrl, String androidImageUrl, Action action) {
      this.BigImageUrl = bigImageUrl;
      this.SmallImageUrl = smallImageUrl;
      this.androidImageUrl = androidImageUrl;
      this.action = action;
   }

   public StHolidayEgg(String bigImageUrl, String smallImageUrl, String androidImageUrl, Action action, int startTimestamp) {
      this.BigImageUrl = bigImageUrl;
      this.SmallImageUrl = smallImageUrl;
      this.androidImageUrl = androidImageUrl;
      this.action = action;
      this.startTimestamp = startTimestamp;
   }

   public StHolidayEgg(String bigImageUrl, String smallImageUrl, String androidImageUrl, Action action, int startTimestamp, int endTimestamp) {
      this.BigImageUrl = bigImageUrl;
      this.SmallImageUrl = smallImageUrl;
      this.androidImageUrl = androidImageUrl;
      this.action = action;
      this.startTimestamp = startTimestamp;
      this.endTimestamp = endTimestamp;
   }

   public StHolidayEgg(String bigImageUrl, String smallImageUrl, String androidImageUrl, Action action, int startTimestamp, int endTimestamp, String bannerId) {
      this.BigImageUrl = bigImageUrl;
      this.SmallImageUrl = smallImageUrl;
      this.androidImageUrl = androidImageUrl;
      this.action = action;
      this.startTimestamp = startTimestamp;
      this.endTimestamp = endTimestamp;
      this.bannerId = bannerId;
   }

   /**
    * A null reference is skipped, so its tag is absent from the output; the two int timestamps
    * have no null case and are always written.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.BigImageUrl != null) {
         stream.write(this.BigImageUrl, 0);
      }

      if(this.SmallImageUrl != null) {
         stream.write(this.SmallImageUrl, 1);
      }

      if(this.androidImageUrl != null) {
         stream.write(this.androidImageUrl, 2);
      }

      if(this.action != null) {
         stream.write(this.action, 3);
      }

      stream.write(this.startTimestamp, 4);
      stream.write(this.endTimestamp, 5);
      if(this.bannerId != null) {
         stream.write(this.bannerId, 6);
      }

   }

   public void readFrom(JceInputStream stream) {
      this.BigImageUrl = stream.readString(0, false);
      this.SmallImageUrl = stream.readString(1, false);
      this.androidImageUrl = stream.readString(2, false);
      // The cast is needed because the reader returns the general struct type built from the
      // template.
      this.action = (Action)stream.read(cache_action, 3, false);
      // The current value is passed as the default, so a missing tag 4 leaves startTimestamp
      // unchanged, for example 0 on a fresh object; tag 5 works the same way.
      this.startTimestamp = stream.read(this.startTimestamp, 4, false);
      this.endTimestamp = stream.read(this.endTimestamp, 5, false);
      this.bannerId = stream.readString(6, false);
   }
}
