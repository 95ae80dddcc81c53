/*
 * Wraps one ActivityItem together with a participation flag and encodes them as JCE tags 0 and 1.
 * The item is skipped when null, while the flag is always written and stays true when tag 1 is
 * missing on a new object.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActivityListItem extends JceStruct {
   private static final long serialVersionUID = 0L;
   static ActivityItem cache_item = new ActivityItem();
   @Nullable
   public ActivityItem item = null;
   public boolean isParticipated = true;

   public ActivityListItem() {
   }

   public ActivityListItem(ActivityItem item) {
      this.item = item;
   }

   public ActivityListItem(ActivityItem item, boolean isParticipated) {
      this.item = item;
      this.isParticipated = isParticipated;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.item != null) {
         stream.write(this.item, 0);
      }

      stream.write(this.isParticipated, 1);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // cache_item only supplies the struct type to decode, and an absent tag 0 leaves item null.
      JceStruct struct = stream.read(cache_item, 0, false);
      this.item = (ActivityItem)struct;
      this.isParticipated = stream.read(this.isParticipated, 1, false);
   }
}
