/*
 * Encodes an int score (tag 0), a desc string (tag 1), an optional Action struct (tag 2) and an
 * int isFront (tag 3) in JCE form. Both ints are always written, desc and action only when they
 * are non-null. readFrom reads all four back, using the static Action prototype as the type
 * template for tag 2.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumSentRankInfo extends JceStruct {
   static Action cache_action;
   private static final long serialVersionUID = 0L;
   public int score;
   @Nullable
   public String desc;
   @Nullable
   public Action action;
   /**
    * A plain int that defaults to 0. No code here limits it to particular values.
    */
   public int isFront;

   public AlbumSentRankInfo() {
      this.score = 0;
      this.desc = "";
      this.action = null;
      this.isFront = 0;
   }

   public AlbumSentRankInfo(int score) {
      this.score = 0;
      this.desc = "";
      this.action = null;
      this.isFront = 0;
      this.score = score;
   }

   public AlbumSentRankInfo(int score, String desc) {
      this.score = 0;
      this.desc = "";
      this.action = null;
      this.isFront = 0;
      this.score = score;
      this.desc = desc;
   }

   public AlbumSentRankInfo(int score, String desc, Action action) {
      this.score = 0;
      this.desc = "";
      this.action = null;
      this.isFront = 0;
      this.score = score;
      this.desc = desc;
      this.action = action;
   }

   public AlbumSentRankInfo(int score, String desc, Action action, int isFront) {
      this.score = 0;
      this.desc = "";
      this.action = null;
      this.isFront = 0;
      this.score = score;
      this.desc = desc;
      this.action = action;
      this.isFront = isFront;
   }

   /**
    * Tags 0 and 3 are always present, while tags 1 and 2 are present only when they are non-null.
    * A reader of this output can therefore count on score and isFront being there.
    */
   public void writeTo(JceOutputStream _os) {
      _os.write(this.score, 0);
      if (this.desc != null) {
         _os.write(this.desc, 1);
      }

      if (this.action != null) {
         _os.write((JceStruct)this.action, 2);
      }

      _os.write(this.isFront, 3);
   }

   public void readFrom(JceInputStream _is) {
      this.score = _is.read(this.score, 0, false);
      this.desc = _is.readString(1, false);
      this.action = (Action)_is.read(cache_action, 2, false);
      // If tag 3 is missing, isFront keeps its current value, because that value is passed as the
      // fallback.
      this.isFront = _is.read(this.isFront, 3, false);
   }

   static {
      cache_action = new Action();
   }
}
