/*
 * Carries five strings (an id, a text and three URLs) and serializes them as JCE tags 0 to 4 in
 * declaration order. writeTo skips any field that is null, and readFrom reads all five tags as
 * optional. As a result, a field written as null comes back null, and so does one that was never
 * sent.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ActivityInfo extends JceStruct {
   private static final long serialVersionUID = 0L;
   @Nullable
   public String id = "";
   @Nullable
   public String text = "";
   @Nullable
   public String buttonURL = "";
   @Nullable
   public String backgroundURL = "";
   @Nullable
   public String pageURL = "";

   public ActivityInfo() {
   }

   public ActivityInfo(String id) {
      this.id = id;
   }

   public ActivityInfo(String id, String text) {
      this.id = id;
      this.text = text;
   }

   public ActivityInfo(String id, String text, String buttonURL) {
      this.id = id;
      this.text = text;
      this.buttonURL = buttonURL;
   }

   public ActivityInfo(String id, String text, String buttonURL, String backgroundURL) {
      this.id = id;
      this.text = text;
      this.buttonURL = buttonURL;
      this.backgroundURL = backgroundURL;
   }

   public ActivityInfo(String id, String text, String buttonURL, String backgroundURL, String pageURL) {
      this.id = id;
      this.text = text;
      this.buttonURL = buttonURL;
      this.backgroundURL = backgroundURL;
      this.pageURL = pageURL;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      // Null fields are left out of the stream instead of being written as empty strings, so a
      // reader cannot tell a null field from one that was never set by the sender.
      if(this.id != null) {
         stream.write(this.id, 0);
      }

      if(this.text != null) {
         stream.write(this.text, 1);
      }

      if(this.buttonURL != null) {
         stream.write(this.buttonURL, 2);
      }

      if(this.backgroundURL != null) {
         stream.write(this.backgroundURL, 3);
      }

      if(this.pageURL != null) {
         stream.write(this.pageURL, 4);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      // Each read replaces the "" initializer, and a tag absent from the stream sets its field to
      // null.
      this.id = stream.readString(0, false);
      this.text = stream.readString(1, false);
      this.buttonURL = stream.readString(2, false);
      this.backgroundURL = stream.readString(3, false);
      this.pageURL = stream.readString(4, false);
   }
}
