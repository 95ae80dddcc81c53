/*
 * Encodes a request made of a nested CommonInfo, an int type, a list of integer options and two
 * strings as JCE tags 0 to 4. writeTo skips null references and always writes type. readFrom
 * decodes CommonInfo and the option list through shared static prototypes and treats every tag as
 * optional, so a missing reference tag leaves its field null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AddSpecificFeedbackReq extends JceStruct {
   public static final String WNS_COMMAND = "AddSpecificFeedback";
   private static final long serialVersionUID = 0L;
   /**
    * Shared prototype that only tells the stream to decode tag 0 as a CommonInfo.
    */
   static CommonInfo cache_commonInfo = new CommonInfo();
   static int cache_type = 0;
   /**
    * Element prototype for tag 2; the stream takes the element type from its first entry, which is
    * why the static block adds one Integer.
    */
   static ArrayList<Integer> cache_options = new ArrayList<>();
   @Nullable
   public CommonInfo commonInfo = null;
   public int type = 0;
   @Nullable
   public ArrayList<Integer> options = null;
   @Nullable
   public String description = "";
   @Nullable
   public String extraInfo = "";

   static {
      // The 0 serves only as a type sample for decoding the list.
      Integer option = 0;
      cache_options.add(option);
   }

   public AddSpecificFeedbackReq() {
   }

   public AddSpecificFeedbackReq(CommonInfo commonInfo) {
      this.commonInfo = commonInfo;
   }

   public AddSpecificFeedbackReq(CommonInfo commonInfo, int type) {
      this.commonInfo = commonInfo;
      this.type = type;
   }

   public AddSpecificFeedbackReq(CommonInfo commonInfo, int type, ArrayList<Integer> options) {
      this.commonInfo = commonInfo;
      this.type = type;
      this.options = options;
   }

   public AddSpecificFeedbackReq(CommonInfo commonInfo, int type, ArrayList<Integer> options, String description) {
      this.commonInfo = commonInfo;
      this.type = type;
      this.options = options;
      this.description = description;
   }

   public AddSpecificFeedbackReq(CommonInfo commonInfo, int type, ArrayList<Integer> options, String description, String extraInfo) {
      this.commonInfo = commonInfo;
      this.type = type;
      this.options = options;
      this.description = description;
      this.extraInfo = extraInfo;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      if(this.commonInfo != null) {
         stream.write(this.commonInfo, 0);
      }

      stream.write(this.type, 1);
      if(this.options != null) {
         stream.write(this.options, 2);
      }

      if(this.description != null) {
         stream.write(this.description, 3);
      }

      if(this.extraInfo != null) {
         stream.write(this.extraInfo, 4);
      }

   }

   @Override
   public void readFrom(JceInputStream stream) {
      JceStruct struct = stream.read(cache_commonInfo, 0, false);
      this.commonInfo = (CommonInfo)struct;
      this.type = stream.read(this.type, 1, false);
      // Because of the raw ArrayList cast, the decoded list's element type is not checked at this
      // point.
      ArrayList cache = cache_options;
      // A missing tag 2 leaves options null, so callers must null-check it before iterating.
      this.options = (ArrayList)stream.read(cache, 2, false);
      this.description = stream.readString(3, false);
      this.extraInfo = stream.readString(4, false);
   }
}
