/*
 * Holds one ranked entry, made of a user, an activity value, a rank number, two description
 * strings and an anonymity flag, and converts it to and from the JCE tagged binary format.
 * readFrom and writeTo map each field to the same tag number, 0 through 5, so the two methods must
 * be changed together to stay compatible. Fields start at 0 or an empty string, and each
 * constructor fills only a leading subset of them in that fixed order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumFollowerActiveRankInfo extends JceStruct {
   /**
    * Shared template handed to the stream so it knows which struct type to decode at tag 0; it is
    * not the decoded value.
    */
   static User cache_user = new User();
   private static final long serialVersionUID = 0L;
   public int activeValue = 0;
   public int is_anonymous = 0;
   public int rankNum = 0;
   @Nullable
   public String strActiveDesc = "";
   @Nullable
   public String strActiveDescExt = "";
   @Nullable
   public User user = null;

   public AlbumFollowerActiveRankInfo() {
   }

   public AlbumFollowerActiveRankInfo(User user) {
      this.user = user;
   }

   public AlbumFollowerActiveRankInfo(User user, int activeValue) {
      this.user = user;
      this.activeValue = activeValue;
   }

   public AlbumFollowerActiveRankInfo(User user, int activeValue, int rankNum) {
      this.user = user;
      this.activeValue = activeValue;
      this.rankNum = rankNum;
   }

   public AlbumFollowerActiveRankInfo(User user, int activeValue, int rankNum, String strActiveDesc) {
      this.user = user;
      this.activeValue = activeValue;
      this.rankNum = rankNum;
      this.strActiveDesc = strActiveDesc;
   }

   public AlbumFollowerActiveRankInfo(User user, int activeValue, int rankNum, String strActiveDesc, String strActiveDescExt) {
      this.user = user;
      this.activeValue = activeValue;
      this.rankNum = rankNum;
      this.strActiveDesc = strActiveDesc;
      this.strActiveDescExt = strActiveDescExt;
   }

   public AlbumFollowerActiveRankInfo(User user, int activeValue, int rankNum, String strActiveDesc, String strActiveDescExt, int is_anonymous) {
      this.user = user;
      this.activeValue = activeValue;
      this.rankNum = rankNum;
      this.strActiveDesc = strActiveDesc;
      this.strActiveDescExt = strActiveDescExt;
      this.is_anonymous = is_anonymous;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Every tag is read as optional; for int fields the current value is passed as the fallback,
      // so a missing tag leaves the field unchanged.
      this.user = (User)stream.read(cache_user, 0, false);
      this.activeValue = stream.read(this.activeValue, 1, false);
      this.rankNum = stream.read(this.rankNum, 2, false);
      this.strActiveDesc = stream.readString(3, false);
      this.strActiveDescExt = stream.readString(4, false);
      this.is_anonymous = stream.read(this.is_anonymous, 5, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Null references are skipped, leaving their tag absent, while the int fields at tags 1, 2
      // and 5 are always written.
      if (this.user != null) {
         stream.write(this.user, 0);
      }

      stream.write(this.activeValue, 1);
      stream.write(this.rankNum, 2);
      if (this.strActiveDesc != null) {
         stream.write(this.strActiveDesc, 3);
      }

      if (this.strActiveDescExt != null) {
         stream.write(this.strActiveDescExt, 4);
      }

      stream.write(this.is_anonymous, 5);
   }
}
