/*
 * Describes one activity entry (an id, title, banner URL, nested Action, subtitle, expiry flag and
 * nested AdvertiseReportInfo) and encodes it as JCE tags 0 to 6. writeTo always writes the int and
 * boolean fields and skips null references. readFrom decodes the two nested structs through the
 * shared static prototype objects and reads every tag as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActivityItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   /**
    * These are shared prototypes that only tell the input stream which struct type to decode at
    * tags 3 and 6, and every instance uses the same objects.
    */
   static Action cache_action = new Action();
   static AdvertiseReportInfo cache_advertiseReportInfo = new AdvertiseReportInfo();
   public int id = 0;
   @Nullable
   public String title = "";
   @Nullable
   public String bannerUrl = "";
   @Nullable
   public Action action = null;
   @Nullable
   public String subTitle = "";
   /**
    * Defaults to true, so a freshly constructed item read from a stream that lacks tag 5 reports
    * itself as expired.
    */
   public boolean isExpire = true;
   @Nullable
   public AdvertiseReportInfo advertiseReportInfo = null;

   public ActivityItem() {
   }

   public ActivityItem(int id) {
      this.id = id;
   }

   public ActivityItem(int id, String title) {
      this.id = id;
      this.title = title;
   }

   public ActivityItem(int id, String title, String bannerUrl) {
      this.id = id;
      this.title = title;
      this.bannerUrl = bannerUrl;
   }

   public ActivityItem(int id, String title, String bannerUrl, Action action) {
      this.id = id;
      this.title = title;
      this.bannerUrl = bannerUrl;
      this.action = action;
   }

   public ActivityItem(int id, String title, String bannerUrl, Action action, String subTitle) {
      this.id = id;
      this.title = title;
      this.bannerUrl = bannerUrl;
      this.action = action;
      this.subTitle = subTitle;
   }

   public ActivityItem(int id, String title, String bannerUrl, Action action, String subTitle, boolean isExpire) {
      this.id = id;
      this.title = title;
      this.bannerUrl = bannerUrl;
      this.action = action;
      this.subTitle = subTitle;
      this.isExpire = isExpire;
   }

   public ActivityItem(int id, String title, String bannerUrl, Action action, String subTitle, boolean isExpire, AdvertiseReportInfo advertiseReportInfo) {
      this.id = id;
      this.title = title;
      this.bannerUrl = bannerUrl;
      this.action = action;
      this.subTitle = subTitle;
      this.isExpire = isExpire;
      this.advertiseReportInfo = advertiseReportInfo;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.id, 0);
      if(this.title != null) {
         stream.write(this.title, 1);
      }

      if(this.bannerUrl != null) {
         stream.write(this.bannerUrl, 2);
      }

      if(this.action != null) {
         stream.write(this.action, 3);
      }

      if(this.subTitle != null) {
         stream.write(this.subTitle, 4);
      }

      // A boolean has no null case, so tag 5 is written even when it holds its default.
      stream.write(this.isExpire, 5);
      if(this.advertiseReportInfo != null) {
         stream.write(this.advertiseReportInfo, 6);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.id = stream.read(this.id, 0, false);
      this.title = stream.readString(1, false);
      this.bannerUrl = stream.readString(2, false);
      // A missing tag 3 yields null, so action must be null-checked after reading.
      JceStruct struct = stream.read(cache_action, 3, false);
      this.action = (Action)struct;
      this.subTitle = stream.readString(4, false);
      // The fallback is the field's current value: true for a new item, or whatever a constructor
      // or earlier read set.
      this.isExpire = stream.read(this.isExpire, 5, false);
      // The struct variable is reused for tag 6, and the cast matches the AdvertiseReportInfo
      // prototype passed in.
      struct = stream.read(cache_advertiseReportInfo, 6, false);
      this.advertiseReportInfo = (AdvertiseReportInfo)struct;
   }
}
