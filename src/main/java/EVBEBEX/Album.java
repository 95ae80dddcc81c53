/*
 * Album is a JCE struct: a flat record of tagged fields, numbered 0 to 52. readFrom decodes these
 * fields from a JceInputStream, and writeTo encodes them to a JceOutputStream. The static cache_
 * objects are shared type samples. The decoder uses them for the nested structs, for the list
 * element types and for the map key and value types, and the static block fills the collection
 * samples before any decode can run. The constructors form a telescoping chain whose parameter
 * order follows tag order, so the constructor taking k arguments sets tags 0 to k-1 and leaves the
 * rest at their initializers. Decoding overwrites an existing instance in place, and encoding
 * skips null reference fields but always writes every primitive.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fields are matched to the wire by tag number, not by name or declaration order. Renaming a field
 * changes nothing on the wire. Changing a tag in readFrom without the matching writeTo line, or
 * the reverse, makes each side put the other's value into the wrong field.
 */
public final class Album
  extends JceStruct
{
  /**
   * Template passed to stream.read for tag 3. readFrom stores the value returned by that call in
   * cover, not this object itself. Because the template is static, every Album decode in the
   * process hands the same instance to the stream.
   */
  static Picture cache_cover = new Picture();
  /**
   * Template for tag 51. It is created in the static block rather than at the declaration, but
   * either way it exists before readFrom can run, because class initialization completes before
   * any instance method is called.
   */
  static AlbumChargeStatusIcon cache_chargeIcon;
  static int cache_copyrightFlag;
  /**
   * Sample map for tag 36. The static block gives it one entry so the map decoder can take its key
   * type (Integer) and value type (PictureURL) from that entry. Left empty, it would carry no
   * entry to take those types from.
   */
  static Map<Integer, PictureURL> cache_mapIconUrl;
  /**
   * Template for tag 8, built at declaration. Like the other struct templates, it is only handed
   * to stream.read and is never written by writeTo.
   */
  static OutShare cache_share = new OutShare();
  /**
   * Template for tag 4. readFrom casts the result of reading with this template to User before
   * storing it in owner.
   */
  static User cache_owner = new User();
  /**
   * Sample list for tag 33. The static block adds exactly one Category so the list decoder can
   * take the element type from its first element.
   */
  static ArrayList<Category> cache_vecCate;
  /**
   * Sample list for tag 46. It holds one StDetail for the same reason that cache_vecCate holds one
   * Category.
   */
  static ArrayList<StDetail> cache_vecDetail;
  private static final long serialVersionUID = 0L;
  /**
   * Tag 0. It starts as an empty string, but a constructor argument or a decode can set it to
   * null. writeTo then leaves tag 0 out entirely instead of writing an empty string.
   */
  @Nullable
  public String albumID = "";
  /**
   * Tags 11, 12 and 13 are bytes, so the byte overloads of read and write handle them. Constructor
   * callers must pass a byte value, since an int argument does not narrow automatically in a
   * method call.
   */
  public byte isAllowFollowed = 0;
  public byte isCollected = 0;
  public byte isFollowed = 0;
  /**
   * Declaration order does not follow tag order. allowComment is tag 32, while the next field,
   * albumMask, is tag 27. Only readFrom and writeTo fix which tag belongs to which field.
   */
  public int allowComment = 0;
  public int albumMask = 0;
  /**
   * Tag 47. It is first settable through the 48-argument constructor, so every shorter constructor
   * leaves it at 0, and writeTo still sends that 0.
   */
  public int chargeStatus = 0;
  public int collectNum = 0;
  public int commentNum = 0;
  public int copyrightFlag = 0;
  public int copyright_state = 0;
  public int downloadNum = 0;
  public int hasMoreH5 = 0;
  /**
   * Tag 29. It is distinct from status at tag 35; the two are read and written independently.
   */
  public int iStatus = 0;
  public int idType = 0;
  public int isCharge = 0;
  public int isTinted = 0;
  public int itemIconType = 0;
  /**
   * Tag 9, an int. lPlayNum at tag 28 is a separate long; neither is derived from the other
   * anywhere in this class.
   */
  public int playNum = 0;
  public int showExpNum = 0;
  public int showNum = 0;
  @Nullable
  public String cornerMarkUrl = "";
  /**
   * Tag 18, and the only numeric field with a nonzero initializer, -1. writeTo always emits it, so
   * an Album built with fewer than 19 constructor arguments sends -1. readFrom on a fresh instance
   * also keeps -1 when the stream has no tag 18.
   */
  public int sortedMethod = -1;
  public int source_real = 0;
  public int status = 0;
  public int subscribeNum = 0;
  public int updateTime = 0;
  public int uploadFlag = 0;
  public int uploadTime = 0;
  /**
   * Tag 28. Because the field is a long, the long overloads of read and write are chosen for it,
   * while playNum at tag 9 goes through the int overloads.
   */
  public long lPlayNum = 0L;
  /**
   * Tag 52, the highest tag in the struct. It is read last and written last, and only the
   * 53-argument constructor sets it.
   */
  public float playRate = 0.0F;
  /**
   * Tag 30. The double overloads of read and write handle it, and its initializer 0.0 is what
   * writeTo sends when nothing sets it.
   */
  public double score = 0.0D;
  /**
   * Tag 40. Like every String field here, it is written only when non-null; the empty-string
   * initializer does get written.
   */
  @Nullable
  public String chargTips = "";
  /**
   * Tag 23. It is first settable through the 24-argument constructor.
   */
  @Nullable
  public String categoryName = "";
  @Nullable
  public String copyrightTip = "";
  
  /**
   * Tag 2. It is set by the 3-argument constructor and by every longer one.
   */
  @Nullable
  public String desc = "";
  /**
   * Tag 22. It is first settable through the 23-argument constructor.
   */
  @Nullable
  public String displayText = "";
  /**
   * Tag 25. It is first settable through the 26-argument constructor.
   */
  @Nullable
  public String iconText = "";
  /**
   * Tag 1. It is set by every constructor from the 2-argument one onward.
   */
  @Nullable
  public String name = "";
  /**
   * Tag 21. It is first settable through the 22-argument constructor.
   */
  @Nullable
  public String operationName = "";
  /**
   * Tag 10. It is first settable through the 11-argument constructor.
   */
  @Nullable
  public String sourceInfo = "";
  
  /**
   * Tag 49. It is first settable through the 50-argument constructor.
   */
  @Nullable
  public String strButtomOfPictureRightIconUrl = "";
  /**
   * Tag 34. It is first settable through the 35-argument constructor.
   */
  @Nullable
  public String strMid = "";
  /**
   * Tag 16. It is first settable through the 17-argument constructor.
   */
  @Nullable
  public String strTag = "";
  /**
   * Tag 48. It is first settable through the 49-argument constructor.
   */
  @Nullable
  public String strTopOfPictureLeftIconUrl = "";
  /**
   * Tag 39. It is first settable through the 40-argument constructor.
   */
  @Nullable
  public String timeTips = "";
  /**
   * Tag 3. Unlike the String fields it has no initializer, so it starts null. A
   * default-constructed Album therefore writes nothing for tags 3, 4, 8, 33, 36, 46 and 51 until
   * those fields are assigned.
   */
  @Nullable
  public Picture cover;
  /**
   * Tag 51. Only the 52-argument and 53-argument constructors set it; readFrom fills it from
   * cache_chargeIcon's type.
   */
  @Nullable
  public AlbumChargeStatusIcon chargeIcon;
  /**
   * Tag 8. It is first settable through the 9-argument constructor and starts null.
   */
  @Nullable
  public OutShare share;
  /**
   * Tag 4. It is first settable through the 5-argument constructor and starts null.
   */
  @Nullable
  public User owner;
  
  /**
   * Tag 36. The constructor assigns the caller's map reference itself, so the Album and the caller
   * share one map object, and later changes to it show up in the next writeTo.
   */
  @Nullable
  public Map<Integer, PictureURL> mapIconUrl;
  
  /**
   * Tag 33. It starts null, and the constructor shares the caller's list rather than copying it.
   * readFrom assigns whatever the list read returns.
   */
  @Nullable
  public ArrayList<Category> vecCate;
  
  /**
   * Tag 46. It starts null, and like vecCate it holds the caller's list reference when set through
   * a constructor.
   */
  @Nullable
  public ArrayList<StDetail> vecDetail;
  
  /**
   * Runs once at class initialization, before any readFrom call can happen. Each collection sample
   * gets exactly one element because the decoder takes element, key and value types from it. None
   * of these cache_ objects is ever passed to writeTo.
   */
  static
  {
    // A raw ArrayList is assigned to a typed static field; this compiles with an unchecked
    // warning, and the element type is fixed by what is added next.
    cache_vecCate = new ArrayList();
    // The single Category is the element sample for tag 33. Removing it would leave the list
    // decoder without an element to take the type from.
    cache_vecCate.add(new Category());
    // A raw HashMap is used for the same reason as the raw ArrayList above, and it is typed by its
    // one entry.
    cache_mapIconUrl = new HashMap();
    
    // The Integer key 0 and the empty PictureURL only supply the key and value types for decoding
    // tag 36.
    cache_mapIconUrl.put(Integer.valueOf(0), new PictureURL());
    
    // Element sample list for tag 46, built the same way as cache_vecCate.
    cache_vecDetail = new ArrayList();
    // The one StDetail is the element sample the decoder uses for vecDetail.
    cache_vecDetail.add(new StDetail());
    // Assigned last, but order within the block does not matter here, since each cache_ field is
    // independent of the others.
    cache_chargeIcon = new AlbumChargeStatusIcon();
  }
  
  /**
   * Leaves every field at its initializer: strings empty, numbers zero, sortedMethod -1, and
   * struct, list and map fields null. A later readFrom on this instance keeps those primitive
   * values for any tag the stream lacks.
   */
  public Album() {}
  
  /**
   * Sets tag 0 only. A null argument is accepted and makes writeTo omit tag 0.
   */
  public Album(String albumID)
  {
    this.albumID = albumID;
  }
  
  /**
   * Adds tag 1 to the 1-argument form. Each following constructor repeats all earlier assignments
   * and adds one more field in tag order.
   */
  public Album(String albumID, String name)
  {
    this.albumID = albumID;
    this.name = name;
  }
  
  /**
   * Adds tag 2. With 3 arguments, tags 0 to 2 are set, and tags 3 to 52 keep their initializers.
   */
  public Album(String albumID, String name, String desc)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
  }
  
  /**
   * Adds tag 3, the first struct field in the chain. The Picture is stored by reference, not
   * copied. Overloads differ only in arity, so a call is chosen by argument count, and a null
   * literal for cover needs no cast.
   */
  public Album(String albumID, String name, String desc, Picture cover)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
  }
  
  /**
   * Adds tag 4. owner is stored by reference, like cover. With 5 arguments, tags 0 to 4 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
  }
  
  /**
   * Adds tag 5, the first primitive parameter. Every int parameter here is copied by value, so
   * later changes by the caller do not affect the Album.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
  }
  
  /**
   * Adds tag 6. With 7 arguments, tags 0 to 6 are set, and sortedMethod still keeps its -1
   * initializer.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
  }
  
  /**
   * Adds tag 7. Nothing checks or converts the value; the int passed in is what writeTo emits for
   * tag 7.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
  }
  
  /**
   * Adds tag 8, the third struct reference after cover and owner. Passing null keeps tag 8 out of
   * the encoded output.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
  }
  
  /**
   * Adds tag 9. It is an int parameter, so lPlayNum at tag 28 stays 0 unless a constructor of 29
   * or more arguments is used.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
  }
  
  /**
   * Adds tag 10. With 11 arguments, tags 0 to 10 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
  }
  
  /**
   * Adds tag 11, the first byte parameter. An int literal argument does not narrow to byte in a
   * method call, so callers write (byte) 1 rather than 1.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
  }
  
  /**
   * Adds tag 12, also a byte, so the same explicit (byte) cast applies to the thirteenth argument.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
  }
  
  /**
   * Adds tag 13, the last of the three byte fields. All three go through the byte overload of
   * write.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
  }
  
  /**
   * Adds tag 14. With 15 arguments, tags 0 to 14 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
  }
  
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
  }
  
  /**
   * Adds tag 16. With 17 arguments, tags 0 to 16 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
  }
  
  /**
   * Adds tag 17. With 18 arguments, all fields up to tag 17 are set, and sortedMethod is still -1.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
  }
  
  /**
   * Adds tag 18, the first constructor able to replace sortedMethod's -1 default. For example,
   * passing 0 here makes writeTo send 0 for tag 18 instead of -1.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
  }
  
  /**
   * Adds tag 19. With 20 arguments, tags 0 to 19 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
  }
  
  /**
   * Adds tag 20. With 21 arguments, tags 0 to 20 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
  }
  
  /**
   * Adds tag 21, a String. A null value is stored and later skipped by writeTo.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
  }
  
  /**
   * Adds tag 22. With 23 arguments, tags 0 to 22 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
  }
  
  /**
   * Adds tag 23. With 24 arguments, tags 0 to 23 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
  }
  
  /**
   * Adds tag 24. With 25 arguments, tags 0 to 24 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
  }
  
  /**
   * Adds tag 25. This completes the run of String tags 21 to 25.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
  }
  
  /**
   * Adds tag 26. With 27 arguments, tags 0 to 26 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
  }
  
  /**
   * Adds tag 27. With 28 arguments, tags 0 to 27 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
  }
  
  /**
   * Adds tag 28, a long parameter. An int argument widens to long automatically, so passing
   * playNum's value here needs no cast.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
  }
  
  /**
   * Adds tag 29. With 30 arguments, tags 0 to 29 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
  }
  
  /**
   * Adds tag 30, a double parameter. An int or float argument widens to double without a cast.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
  }
  
  /**
   * Adds tag 31. With 32 arguments, tags 0 to 31 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
  }
  
  /**
   * Adds tag 32. With 33 arguments, tags 0 to 32 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
  }
  
  /**
   * Adds tag 33, the first collection parameter. The list reference is stored directly, so the
   * caller and this Album share it.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
  }
  
  /**
   * Adds tag 34. With 35 arguments, tags 0 to 34 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
  }
  
  /**
   * Adds tag 35. status is independent of iStatus at tag 29, which was set earlier in the chain.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
  }
  
  /**
   * Adds tag 36. The map is stored by reference, and a null map makes writeTo skip tag 36.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
  }
  
  /**
   * Adds tag 37. With 38 arguments, tags 0 to 37 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
  }
  
  /**
   * Adds tag 38. With 39 arguments, tags 0 to 38 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
  }
  
  /**
   * Adds tag 39. With 40 arguments, tags 0 to 39 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
  }
  
  /**
   * Adds tag 40. With 41 arguments, tags 0 to 40 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
  }
  
  /**
   * Adds tag 41. With 42 arguments, tags 0 to 41 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
  }
  
  /**
   * Adds tag 42. With 43 arguments, tags 0 to 42 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
  }
  
  /**
   * Adds tag 43. With 44 arguments, tags 0 to 43 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
  }
  
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
  }
  
  /**
   * Adds tag 45. With 46 arguments, tags 0 to 45 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
  }
  
  /**
   * Adds tag 46, the second list parameter. It is shared with the caller, as vecCate is.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime, ArrayList<StDetail> vecDetail)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
    this.vecDetail = vecDetail;
  }
  
  /**
   * Adds tag 47. With 48 arguments, tags 0 to 47 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime, ArrayList<StDetail> vecDetail, int chargeStatus)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
    this.vecDetail = vecDetail;
    this.chargeStatus = chargeStatus;
  }
  
  /**
   * Adds tag 48. With 49 arguments, tags 0 to 48 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime, ArrayList<StDetail> vecDetail, int chargeStatus, String strTopOfPictureLeftIconUrl)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
    this.vecDetail = vecDetail;
    this.chargeStatus = chargeStatus;
    this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
  }
  
  /**
   * Adds tag 49. With 50 arguments, tags 0 to 49 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime, ArrayList<StDetail> vecDetail, int chargeStatus, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
    this.vecDetail = vecDetail;
    this.chargeStatus = chargeStatus;
    this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
  }
  
  /**
   * Adds tag 50. With 51 arguments, tags 0 to 50 are set.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime, ArrayList<StDetail> vecDetail, int chargeStatus, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl, int isTinted)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
    this.vecDetail = vecDetail;
    this.chargeStatus = chargeStatus;
    this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
    this.isTinted = isTinted;
  }
  
  /**
   * Adds tag 51, the last struct reference. It is stored by reference, and a null value keeps tag
   * 51 out of the output.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime, ArrayList<StDetail> vecDetail, int chargeStatus, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl, int isTinted, AlbumChargeStatusIcon chargeIcon)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
    this.vecDetail = vecDetail;
    this.chargeStatus = chargeStatus;
    this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
    this.isTinted = isTinted;
    this.chargeIcon = chargeIcon;
  }
  
  /**
   * Sets every field, tags 0 to 52. playRate is a float, so a decimal literal needs an f suffix or
   * a cast, while an int argument widens automatically.
   */
  public Album(String albumID, String name, String desc, Picture cover, User owner, int showNum, int subscribeNum, int updateTime, OutShare share, int playNum, String sourceInfo, byte isCollected, byte isFollowed, byte isAllowFollowed, int copyrightFlag, String copyrightTip, String strTag, int collectNum, int sortedMethod, int isCharge, int itemIconType, String operationName, String displayText, String categoryName, String cornerMarkUrl, String iconText, int downloadNum, int albumMask, long lPlayNum, int iStatus, double score, int commentNum, int allowComment, ArrayList<Category> vecCate, String strMid, int status, Map<Integer, PictureURL> mapIconUrl, int idType, int showExpNum, String timeTips, String chargTips, int uploadFlag, int hasMoreH5, int source_real, int copyright_state, int uploadTime, ArrayList<StDetail> vecDetail, int chargeStatus, String strTopOfPictureLeftIconUrl, String strButtomOfPictureRightIconUrl, int isTinted, AlbumChargeStatusIcon chargeIcon, float playRate)
  {
    this.albumID = albumID;
    this.name = name;
    this.desc = desc;
    this.cover = cover;
    this.owner = owner;
    this.showNum = showNum;
    this.subscribeNum = subscribeNum;
    this.updateTime = updateTime;
    this.share = share;
    this.playNum = playNum;
    this.sourceInfo = sourceInfo;
    this.isCollected = isCollected;
    this.isFollowed = isFollowed;
    this.isAllowFollowed = isAllowFollowed;
    this.copyrightFlag = copyrightFlag;
    this.copyrightTip = copyrightTip;
    this.strTag = strTag;
    this.collectNum = collectNum;
    this.sortedMethod = sortedMethod;
    this.isCharge = isCharge;
    this.itemIconType = itemIconType;
    this.operationName = operationName;
    this.displayText = displayText;
    this.categoryName = categoryName;
    this.cornerMarkUrl = cornerMarkUrl;
    this.iconText = iconText;
    this.downloadNum = downloadNum;
    this.albumMask = albumMask;
    this.lPlayNum = lPlayNum;
    this.iStatus = iStatus;
    this.score = score;
    this.commentNum = commentNum;
    this.allowComment = allowComment;
    this.vecCate = vecCate;
    this.strMid = strMid;
    this.status = status;
    this.mapIconUrl = mapIconUrl;
    this.idType = idType;
    this.showExpNum = showExpNum;
    this.timeTips = timeTips;
    this.chargTips = chargTips;
    this.uploadFlag = uploadFlag;
    this.hasMoreH5 = hasMoreH5;
    this.source_real = source_real;
    this.copyright_state = copyright_state;
    this.uploadTime = uploadTime;
    this.vecDetail = vecDetail;
    this.chargeStatus = chargeStatus;
    this.strTopOfPictureLeftIconUrl = strTopOfPictureLeftIconUrl;
    this.strButtomOfPictureRightIconUrl = strButtomOfPictureRightIconUrl;
    this.isTinted = isTinted;
    this.chargeIcon = chargeIcon;
    this.playRate = playRate;
  }
  
  /**
   * Decodes tags in ascending order from 0 to 52, the same order writeTo emits them. Every read
   * passes false as the required flag, so a missing tag is not treated as an error. Primitive
   * reads receive the current field value as the fallback for an absent tag. As a result, reusing
   * an instance for a second decode keeps old primitive values for tags the second stream lacks.
   */
  public final void readFrom(JceInputStream stream)
  {
    // readString takes no fallback argument, so the field's earlier value, such as the
    // empty-string initializer, is not offered as a default. Whatever readString returns is stored
    // directly.
    this.albumID = stream.readString(0, false);
    this.name = stream.readString(1, false);
    this.desc = stream.readString(2, false);
    // The cast is needed because read returns the JceStruct base type; cache_cover only tells the
    // stream which struct type to decode.
    this.cover = ((Picture)stream.read(cache_cover, 3, false));
    // Same pattern as tag 3: the result is cast to User, and the static template is not what ends
    // up in owner.
    this.owner = ((User)stream.read(cache_owner, 4, false));
    // Passing this.showNum both selects the int overload and supplies the fallback. For example,
    // if an earlier decode left 7 and the new stream has no tag 5, showNum stays 7.
    this.showNum = stream.read(this.showNum, 5, false);
    this.subscribeNum = stream.read(this.subscribeNum, 6, false);
    this.updateTime = stream.read(this.updateTime, 7, false);
    // The OutShare template for tag 8 is the shared static cache_share.
    this.share = ((OutShare)stream.read(cache_share, 8, false));
    this.playNum = stream.read(this.playNum, 9, false);
    this.sourceInfo = stream.readString(10, false);
    // this.isCollected is a byte, so the byte overload of read is chosen for tag 11.
    this.isCollected = stream.read(this.isCollected, 11, false);
    this.isFollowed = stream.read(this.isFollowed, 12, false);
    this.isAllowFollowed = stream.read(this.isAllowFollowed, 13, false);
    this.copyrightFlag = stream.read(this.copyrightFlag, 14, false);
    this.copyrightTip = stream.readString(15, false);
    this.strTag = stream.readString(16, false);
    this.collectNum = stream.read(this.collectNum, 17, false);
    // On a fresh instance, an absent tag 18 leaves sortedMethod at its initializer of -1, not 0.
    this.sortedMethod = stream.read(this.sortedMethod, 18, false);
    this.isCharge = stream.read(this.isCharge, 19, false);
    this.itemIconType = stream.read(this.itemIconType, 20, false);
    this.operationName = stream.readString(21, false);
    this.displayText = stream.readString(22, false);
    this.categoryName = stream.readString(23, false);
    this.cornerMarkUrl = stream.readString(24, false);
    this.iconText = stream.readString(25, false);
    this.downloadNum = stream.read(this.downloadNum, 26, false);
    this.albumMask = stream.read(this.albumMask, 27, false);
    // this.lPlayNum is a long, so the long overload of read is chosen for tag 28.
    this.lPlayNum = stream.read(this.lPlayNum, 28, false);
    this.iStatus = stream.read(this.iStatus, 29, false);
    // this.score is a double, so the double overload of read is chosen for tag 30.
    this.score = stream.read(this.score, 30, false);
    this.commentNum = stream.read(this.commentNum, 31, false);
    this.allowComment = stream.read(this.allowComment, 32, false);
    // The raw ArrayList cast compiles unchecked; the elements are decoded using the Category
    // sample held in cache_vecCate.
    this.vecCate = ((ArrayList)stream.read(cache_vecCate, 33, false));
    this.strMid = stream.readString(34, false);
    this.status = stream.read(this.status, 35, false);
    // The raw Map cast compiles unchecked; the keys and values are decoded using the single entry
    // in cache_mapIconUrl.
    this.mapIconUrl = ((Map)stream.read(cache_mapIconUrl, 36, false));
    this.idType = stream.read(this.idType, 37, false);
    this.showExpNum = stream.read(this.showExpNum, 38, false);
    this.timeTips = stream.readString(39, false);
    this.chargTips = stream.readString(40, false);
    this.uploadFlag = stream.read(this.uploadFlag, 41, false);
    this.hasMoreH5 = stream.read(this.hasMoreH5, 42, false);
    this.source_real = stream.read(this.source_real, 43, false);
    this.copyright_state = stream.read(this.copyright_state, 44, false);
    this.uploadTime = stream.read(this.uploadTime, 45, false);
    // This is decoded the same way as tag 33, using the StDetail sample in cache_vecDetail.
    this.vecDetail = ((ArrayList)stream.read(cache_vecDetail, 46, false));
    this.chargeStatus = stream.read(this.chargeStatus, 47, false);
    this.strTopOfPictureLeftIconUrl = stream.readString(48, false);
    this.strButtomOfPictureRightIconUrl = stream.readString(49, false);
    this.isTinted = stream.read(this.isTinted, 50, false);
    // This is the last struct read, and it uses the template created in the static block.
    this.chargeIcon = ((AlbumChargeStatusIcon)stream.read(cache_chargeIcon, 51, false));
    // Tag 52 is the last field read. A field added later would take a new tag after this line,
    // with the matching write placed after the playRate write.
    this.playRate = stream.read(this.playRate, 52, false);
  }
  
  /**
   * Emits tags in ascending order 0 to 52. Reference fields are written only when non-null, so the
   * reader sees a null field as an absent tag. Primitive fields are always written, even when they
   * hold 0.
   */
  public final void writeTo(JceOutputStream stream)
  {
    // If albumID is null, tag 0 is simply not emitted. An empty string is not null, so a
    // default-constructed Album does write tag 0.
    if (this.albumID != null) {
      stream.write(this.albumID, 0);
    }
    if (this.name != null) {
      stream.write(this.name, 1);
    }
    if (this.desc != null) {
      stream.write(this.desc, 2);
    }
    // A non-null cover is encoded as a nested struct under tag 3; a null cover produces no bytes
    // for that tag.
    if (this.cover != null) {
      stream.write(this.cover, 3);
    }
    if (this.owner != null) {
      stream.write(this.owner, 4);
    }
    // This is written unconditionally, so the reader always finds tag 5 from this writer, even
    // when the value is 0.
    stream.write(this.showNum, 5);
    stream.write(this.subscribeNum, 6);
    stream.write(this.updateTime, 7);
    // Tag 8 appears only when share was set through a constructor of 9 or more arguments, or
    // assigned or decoded later.
    if (this.share != null) {
      stream.write(this.share, 8);
    }
    stream.write(this.playNum, 9);
    if (this.sourceInfo != null) {
      stream.write(this.sourceInfo, 10);
    }
    // This and the next two lines use the byte overload of write, matching the byte reads in
    // readFrom.
    stream.write(this.isCollected, 11);
    stream.write(this.isFollowed, 12);
    stream.write(this.isAllowFollowed, 13);
    stream.write(this.copyrightFlag, 14);
    if (this.copyrightTip != null) {
      stream.write(this.copyrightTip, 15);
    }
    if (this.strTag != null) {
      stream.write(this.strTag, 16);
    }
    stream.write(this.collectNum, 17);
    // This always sends sortedMethod, including its default of -1 when no constructor argument
    // replaced it.
    stream.write(this.sortedMethod, 18);
    stream.write(this.isCharge, 19);
    stream.write(this.itemIconType, 20);
    if (this.operationName != null) {
      stream.write(this.operationName, 21);
    }
    if (this.displayText != null) {
      stream.write(this.displayText, 22);
    }
    if (this.categoryName != null) {
      stream.write(this.categoryName, 23);
    }
    if (this.cornerMarkUrl != null) {
      stream.write(this.cornerMarkUrl, 24);
    }
    if (this.iconText != null) {
      stream.write(this.iconText, 25);
    }
    stream.write(this.downloadNum, 26);
    stream.write(this.albumMask, 27);
    // The long overload of write is used here, matching the long read for tag 28.
    stream.write(this.lPlayNum, 28);
    stream.write(this.iStatus, 29);
    // The double overload of write is used here, matching the double read for tag 30.
    stream.write(this.score, 30);
    stream.write(this.commentNum, 31);
    stream.write(this.allowComment, 32);
    // A non-null list that is empty still passes this check, so tag 33 is emitted for it; only
    // null suppresses the tag.
    if (this.vecCate != null) {
      stream.write(this.vecCate, 33);
    }
    if (this.strMid != null) {
      stream.write(this.strMid, 34);
    }
    stream.write(this.status, 35);
    // As with the lists, only a null map suppresses tag 36, while an empty map is still written.
    if (this.mapIconUrl != null) {
      stream.write(this.mapIconUrl, 36);
    }
    stream.write(this.idType, 37);
    stream.write(this.showExpNum, 38);
    if (this.timeTips != null) {
      stream.write(this.timeTips, 39);
    }
    if (this.chargTips != null) {
      stream.write(this.chargTips, 40);
    }
    stream.write(this.uploadFlag, 41);
    stream.write(this.hasMoreH5, 42);
    stream.write(this.source_real, 43);
    stream.write(this.copyright_state, 44);
    stream.write(this.uploadTime, 45);
    // This writes the tag 46 list under the same null-only rule as tag 33.
    if (this.vecDetail != null) {
      stream.write(this.vecDetail, 46);
    }
    stream.write(this.chargeStatus, 47);
    if (this.strTopOfPictureLeftIconUrl != null) {
      stream.write(this.strTopOfPictureLeftIconUrl, 48);
    }
    if (this.strButtomOfPictureRightIconUrl != null) {
      stream.write(this.strButtomOfPictureRightIconUrl, 49);
    }
    stream.write(this.isTinted, 50);
    // Tag 51 is written only when chargeIcon is non-null, which after construction means the
    // 52-argument or 53-argument form was used.
    if (this.chargeIcon != null) {
      stream.write(this.chargeIcon, 51);
    }
    // playRate is written unconditionally with the float overload, and it is the final tag of the
    // struct.
    stream.write(this.playRate, 52);
  }
}
