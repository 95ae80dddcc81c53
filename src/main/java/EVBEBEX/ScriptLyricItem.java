/*
 * Holds one piece of script lyric text with its offset and length as a JCE struct. It writes the
 * two ints at tags 0 and 1, and the text at tag 2 only when it is not null, then reads them back
 * by the same tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ScriptLyricItem
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  public int itemOffset = 0;
  public int itemLength = 0;
  @Nullable
  public String itemContent = "";
  
  public ScriptLyricItem() {}
  
  public ScriptLyricItem(int itemOffset)
  {
    this.itemOffset = itemOffset;
  }
  
  public ScriptLyricItem(int itemOffset, int itemLength)
  {
    this.itemOffset = itemOffset;
    this.itemLength = itemLength;
  }
  
  public ScriptLyricItem(int itemOffset, int itemLength, String itemContent)
  {
    this.itemOffset = itemOffset;
    this.itemLength = itemLength;
    this.itemContent = itemContent;
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.itemOffset, 0);
    stream.write(this.itemLength, 1);
    String str = this.itemContent;
    if (str != null) {
      stream.write(str, 2);
    }
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Reads are optional; an absent int keeps its current value, which is passed in as the
    // fallback.
    this.itemOffset = stream.read(this.itemOffset, 0, false);
    this.itemLength = stream.read(this.itemLength, 1, false);
    this.itemContent = stream.readString(2, false);
  }
}
