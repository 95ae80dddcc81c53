/*
 * Builds a feedback request holding a user id, title, text, an int fid, a local IP string and
 * extra info, and encodes it as JCE tags 0 to 5. fid is always written at tag 3, while each string
 * is skipped when null. readFrom reads every tag as optional, so missing strings become null and a
 * missing fid keeps the field's current value. The WNS_COMMAND constant sits beside the struct's
 * data but is not part of the encoding.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AddFeedbackReq extends JceStruct {
   /**
    * Public command-name constant; it is static, so writeTo never writes it.
    */
   public static final String WNS_COMMAND = "AddFeedback";
   private static final long serialVersionUID = 0L;
   @Nullable
   public String uid = "";
   @Nullable
   public String title = "";
   @Nullable
   public String text = "";
   public int fid = 0;
   @Nullable
   public String localIP = "";
   @Nullable
   public String info = "";

   public AddFeedbackReq() {
   }

   public AddFeedbackReq(String uid) {
      this.uid = uid;
   }

   public AddFeedbackReq(String uid, String title) {
      this.uid = uid;
      this.title = title;
   }

   public AddFeedbackReq(String uid, String title, String text) {
      this.uid = uid;
      this.title = title;
      this.text = text;
   }

   public AddFeedbackReq(String uid, String title, String text, int fid) {
      this.uid = uid;
      this.title = title;
      this.text = text;
      this.fid = fid;
   }

   public AddFeedbackReq(String uid, String title, String text, int fid, String localIP) {
      this.uid = uid;
      this.title = title;
      this.text = text;
      this.fid = fid;
      this.localIP = localIP;
   }

   public AddFeedbackReq(String uid, String title, String text, int fid, String localIP, String info) {
      this.uid = uid;
      this.title = title;
      this.text = text;
      this.fid = fid;
      this.localIP = localIP;
      this.info = info;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.uid != null) {
         stream.write(this.uid, 0);
      }

      if(this.title != null) {
         stream.write(this.title, 1);
      }

      if(this.text != null) {
         stream.write(this.text, 2);
      }

      // fid is a primitive and so is always present in the output, as 0 when no value was set.
      stream.write(this.fid, 3);
      if(this.localIP != null) {
         stream.write(this.localIP, 4);
      }

      if(this.info != null) {
         stream.write(this.info, 5);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.uid = stream.readString(0, false);
      this.title = stream.readString(1, false);
      this.text = stream.readString(2, false);
      // Passing this.fid as the fallback means a missing tag 3 leaves fid unchanged rather than
      // resetting it.
      this.fid = stream.read(this.fid, 3, false);
      this.localIP = stream.readString(4, false);
      this.info = stream.readString(5, false);
   }
}
