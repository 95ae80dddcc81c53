/*
 * Holds one gift sender entry, made of a user, a score, a remark, a rank and an anonymity flag,
 * mapped to JCE tags 0 to 4 in that order by both readFrom and writeTo. Each constructor fills
 * leading fields in the same order, so any later field that is not passed keeps its default of 0
 * or an empty remark.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GiftSender extends JceStruct {
   /**
    * Shared template telling the stream which struct type to decode at tag 0.
    */
   static User cache_user = new User();
   private static final long serialVersionUID = 0L;
   public int is_anonymous = 0;
   public int rank = 0;
   @Nullable
   public String remark = "";
   public int score = 0;
   @Nullable
   public User user = null;

   public GiftSender() {
   }

   public GiftSender(User user) {
      this.user = user;
   }

   public GiftSender(User user, int score) {
      this.user = user;
      this.score = score;
   }

   public GiftSender(User user, int score, String remark) {
      this.user = user;
      this.score = score;
      this.remark = remark;
   }

   public GiftSender(User user, int score, String remark, int rank) {
      this.user = user;
      this.score = score;
      this.remark = remark;
      this.rank = rank;
   }

   public GiftSender(User user, int score, String remark, int rank, int is_anonymous) {
      this.user = user;
      this.score = score;
      this.remark = remark;
      this.rank = rank;
      this.is_anonymous = is_anonymous;
   }

   @Override
   public void readFrom(JceInputStream stream) {
      // All five tags are optional; int fields keep their current value when their tag is missing.
      this.user = (User)stream.read(cache_user, 0, false);
      this.score = stream.read(this.score, 1, false);
      this.remark = stream.readString(2, false);
      this.rank = stream.read(this.rank, 3, false);
      this.is_anonymous = stream.read(this.is_anonymous, 4, false);
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // user and remark are skipped when null, while score, rank and is_anonymous are always
      // written.
      if (this.user != null) {
         stream.write(this.user, 0);
      }

      stream.write(this.score, 1);
      if (this.remark != null) {
         stream.write(this.remark, 2);
      }

      stream.write(this.rank, 3);
      stream.write(this.is_anonymous, 4);
   }
}
