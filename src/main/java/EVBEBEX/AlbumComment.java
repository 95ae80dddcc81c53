/*
 * Encodes a count (tag 0) and a double score (tag 1) as JCE fields. Both are primitives, so
 * writeTo always emits both tags.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AlbumComment extends JceStruct {
   private static final long serialVersionUID = 0L;
   public int humanNum;
   public double score;

   public AlbumComment() {
      this.humanNum = 0;
      this.score = 0.0D;
   }

   public AlbumComment(int humanNum) {
      this.humanNum = 0;
      this.score = 0.0D;
      this.humanNum = humanNum;
   }

   public AlbumComment(int humanNum, double score) {
      this.humanNum = 0;
      this.score = 0.0D;
      this.humanNum = humanNum;
      this.score = score;
   }

   public void writeTo(JceOutputStream _os) {
      _os.write(this.humanNum, 0);
      _os.write(this.score, 1);
   }

   public void readFrom(JceInputStream _is) {
      // Each read passes the field's current value as the fallback, so a missing tag keeps the old
      // count or score instead of resetting it.
      this.humanNum = _is.read(this.humanNum, 0, false);
      this.score = _is.read(this.score, 1, false);
   }
}
