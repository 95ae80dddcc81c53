/*
 * Holds a single int succCount, which is always written as JCE tag 0. It is read back as an
 * optional tag that keeps its current value, 0 for a new object, when absent.
 */
package ZENTALIO;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ClickReportRsp extends JceStruct {
   public int succCount = 0;

   public ClickReportRsp() {
   }

   public ClickReportRsp(int succCount) {
      this.succCount = succCount;
   }

   @Override
   public void writeTo(JceOutputStream stream) {
      stream.write(this.succCount, 0);
   }

   @Override
   public void readFrom(JceInputStream stream) {
      this.succCount = stream.read(this.succCount, 0, false);
   }
}
