/*
 * Bundles an app id with scheme, store and download URLs, POST parameters, a usePost flag and an
 * item id as a JCE struct. writeTo writes the six strings and the byte flag under tags 0 to 6 in
 * declaration order, omitting any string that is null. readFrom reads the same tags back, each as
 * optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class Scheme
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  @Nullable
  public String appID = "";
  @Nullable
  public String schemeURL = "";
  @Nullable
  public String storeURL = "";
  @Nullable
  public String downloadURL = "";
  @Nullable
  public String postParam = "";
  /**
   * Written as a byte at tag 5. The code shown never interprets its value, so any byte round-trips
   * unchanged.
   */
  public byte usePost = 0;
  @Nullable
  public String itemID = "";
  
  public Scheme() {}
  
  public Scheme(String appID)
  {
    this.appID = appID;
  }
  
  public Scheme(String appID, String schemeURL)
  {
    this.appID = appID;
    this.schemeURL = schemeURL;
  }
  
  public Scheme(String appID, String schemeURL, String storeURL)
  {
    this.appID = appID;
    this.schemeURL = schemeURL;
    this.storeURL = storeURL;
  }
  
  public Scheme(String appID, String schemeURL, String storeURL, String downloadURL)
  {
    this.appID = appID;
    this.schemeURL = schemeURL;
    this.storeURL = storeURL;
    this.downloadURL = downloadURL;
  }
  
  public Scheme(String appID, String schemeURL, String storeURL, String downloadURL, String postParam)
  {
    this.appID = appID;
    this.schemeURL = schemeURL;
    this.storeURL = storeURL;
    this.downloadURL = downloadURL;
    this.postParam = postParam;
  }
  
  public Scheme(String appID, String schemeURL, String storeURL, String downloadURL, String postParam, byte usePost)
  {
    this.appID = appID;
    this.schemeURL = schemeURL;
    this.storeURL = storeURL;
    this.downloadURL = downloadURL;
    this.postParam = postParam;
    this.usePost = usePost;
  }
  
  public Scheme(String appID, String schemeURL, String storeURL, String downloadURL, String postParam, byte usePost, String itemID)
  {
    this.appID = appID;
    this.schemeURL = schemeURL;
    this.storeURL = storeURL;
    this.downloadURL = downloadURL;
    this.postParam = postParam;
    this.usePost = usePost;
    this.itemID = itemID;
  }
  
  /**
   * A null string is skipped, so its tag does not appear in the output at all; a reader then finds
   * nothing at that tag rather than an empty string.
   */
  @Override
  public void writeTo(JceOutputStream stream)
  {
    String str = this.appID;
    if (str != null) {
      stream.write(str, 0);
    }
    str = this.schemeURL;
    if (str != null) {
      stream.write(str, 1);
    }
    str = this.storeURL;
    if (str != null) {
      stream.write(str, 2);
    }
    str = this.downloadURL;
    if (str != null) {
      stream.write(str, 3);
    }
    str = this.postParam;
    if (str != null) {
      stream.write(str, 4);
    }
    // usePost sits between tags 4 and 6 and is always written, since a primitive cannot be null.
    stream.write(this.usePost, 5);
    str = this.itemID;
    if (str != null) {
      stream.write(str, 6);
    }
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Every tag is read as not required, so a sender that omitted any of the strings does not make
    // the read fail.
    this.appID = stream.readString(0, false);
    this.schemeURL = stream.readString(1, false);
    this.storeURL = stream.readString(2, false);
    this.downloadURL = stream.readString(3, false);
    this.postParam = stream.readString(4, false);
    this.usePost = stream.read(this.usePost, 5, false);
    this.itemID = stream.readString(6, false);
  }
}
