/*
 * Describes a scene as a JCE struct holding an id, a title, a Picture, an ActiveTime, a list of
 * ShowInfo entries, a cookie, a hasMore flag and a play count. writeTo emits these under tags 0 to
 * 7 in declaration order and skips any reference field that is null. readFrom reads every tag as
 * optional and uses the static templates to learn the types of the nested structs and the list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class Scene
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  /**
   * Static templates shared by every instance; the stream needs a sample value to know what to
   * build at tags 2, 3 and 4.
   */
  static Picture cache_pic;
  static ActiveTime cache_active;
  static ArrayList<ShowInfo> cache_sceneShowList;
  public int id = 0;
  @Nullable
  public String title = "";
  @Nullable
  public Picture pic = null;
  @Nullable
  public ActiveTime active = null;
  @Nullable
  public ArrayList<ShowInfo> sceneShowList = null;
  @Nullable
  public String cookie = "";
  public byte hasMore = 0;
  public int playNum = 0;
  
  /**
   * The list template holds one ShowInfo so the reader has an element to take the type from. An
   * empty list would carry no element type at runtime, because Java erases generic types.
   */
  static
  {
    cache_pic = new Picture();
    cache_active = new ActiveTime();
    cache_sceneShowList = new ArrayList<>();
    ShowInfo info = new ShowInfo();
    cache_sceneShowList.add(info);
  }
  
  public Scene() {}
  
  public Scene(int id)
  {
    this.id = id;
  }
  
  public Scene(int id, String title)
  {
    this.id = id;
    this.title = title;
  }
  
  public Scene(int id, String title, Picture pic)
  {
    this.id = id;
    this.title = title;
    this.pic = pic;
  }
  
  public Scene(int id, String title, Picture pic, ActiveTime active)
  {
    this.id = id;
    this.title = title;
    this.pic = pic;
    this.active = active;
  }
  
  public Scene(int id, String title, Picture pic, ActiveTime active, ArrayList<ShowInfo> sceneShowList)
  {
    this.id = id;
    this.title = title;
    this.pic = pic;
    this.active = active;
    this.sceneShowList = sceneShowList;
  }
  
  public Scene(int id, String title, Picture pic, ActiveTime active, ArrayList<ShowInfo> sceneShowList, String cookie)
  {
    this.id = id;
    this.title = title;
    this.pic = pic;
    this.active = active;
    this.sceneShowList = sceneShowList;
    this.cookie = cookie;
  }
  
  public Scene(int id, String title, Picture pic, ActiveTime active, ArrayList<ShowInfo> sceneShowList, String cookie, byte hasMore)
  {
    this.id = id;
    this.title = title;
    this.pic = pic;
    this.active = active;
    this.sceneShowList = sceneShowList;
    this.cookie = cookie;
    this.hasMore = hasMore;
  }
  
  public Scene(int id, String title, Picture pic, ActiveTime active, ArrayList<ShowInfo> sceneShowList, String cookie, byte hasMore, int playNum)
  {
    this.id = id;
    this.title = title;
    this.pic = pic;
    this.active = active;
    this.sceneShowList = sceneShowList;
    this.cookie = cookie;
    this.hasMore = hasMore;
    this.playNum = playNum;
  }
  
  /**
   * Tag numbers must stay as written, since a peer decodes by tag rather than by position. Null
   * reference fields are left out entirely rather than written as empty values.
   */
  @Override
  public void writeTo(JceOutputStream stream)
  {
    stream.write(this.id, 0);
    String str = this.title;
    if (str != null) {
      stream.write(str, 1);
    }
    Picture picture = this.pic;
    if (picture != null) {
      stream.write(picture, 2);
    }
    ActiveTime activeTime = this.active;
    if (activeTime != null) {
      stream.write(activeTime, 3);
    }
    ArrayList<ShowInfo> showList = this.sceneShowList;
    if (showList != null) {
      stream.write(showList, 4);
    }
    str = this.cookie;
    if (str != null) {
      stream.write(str, 5);
    }
    // hasMore and playNum are primitives, so they are always written, even when they are zero.
    stream.write(this.hasMore, 6);
    stream.write(this.playNum, 7);
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    this.id = stream.read(this.id, 0, false);
    this.title = stream.readString(1, false);
    this.pic = ((Picture)stream.read(cache_pic, 2, false));
    this.active = ((ActiveTime)stream.read(cache_active, 3, false));
    // The raw ArrayList cast is unchecked; the element type comes only from the ShowInfo in the
    // template.
    this.sceneShowList = ((ArrayList)stream.read(cache_sceneShowList, 4, false));
    this.cookie = stream.readString(5, false);
    // The current hasMore and playNum are the fallbacks used when tags 6 and 7 are absent.
    this.hasMore = stream.read(this.hasMore, 6, false);
    this.playNum = stream.read(this.playNum, 7, false);
  }
}
