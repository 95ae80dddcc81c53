/*
 * Carries one user's running totals as a JCE struct. writeTo writes userInfo under tag 0, but only
 * when it is set, and always writes the three int totals under tags 1 to 3. readFrom reads the
 * same tags back, each as an optional field.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class RunningUserInfo
  extends JceStruct
{
  private static final long serialVersionUID = 0L;
  /**
   * Static template shared by all instances and passed to the stream at tag 0, so the stream knows
   * which struct type to decode there.
   */
  static UserInfo cache_userInfo = new UserInfo();
  @Nullable
  public UserInfo userInfo = null;
  public int totoalCost = 0;
  public int totoalDistance = 0;
  public int totoalCadence = 0;
  
  public RunningUserInfo() {}
  
  public RunningUserInfo(UserInfo userInfo)
  {
    this.userInfo = userInfo;
  }
  
  public RunningUserInfo(UserInfo userInfo, int totoalCost)
  {
    this.userInfo = userInfo;
    this.totoalCost = totoalCost;
  }
  
  public RunningUserInfo(UserInfo userInfo, int totoalCost, int totoalDistance)
  {
    this.userInfo = userInfo;
    this.totoalCost = totoalCost;
    this.totoalDistance = totoalDistance;
  }
  
  public RunningUserInfo(UserInfo userInfo, int totoalCost, int totoalDistance, int totoalCadence)
  {
    this.userInfo = userInfo;
    this.totoalCost = totoalCost;
    this.totoalDistance = totoalDistance;
    this.totoalCadence = totoalCadence;
  }
  
  @Override
  public void writeTo(JceOutputStream stream)
  {
    UserInfo info = this.userInfo;
    if (info != null) {
      stream.write(info, 0);
    }
    stream.write(this.totoalCost, 1);
    stream.write(this.totoalDistance, 2);
    stream.write(this.totoalCadence, 3);
  }
  
  @Override
  public void readFrom(JceInputStream stream)
  {
    // Every read passes false for required, so a missing tag is not an error. For the ints, the
    // current field value is the fallback, so an absent tag keeps whatever the field already held.
    this.userInfo = ((UserInfo)stream.read(cache_userInfo, 0, false));
    this.totoalCost = stream.read(this.totoalCost, 1, false);
    this.totoalDistance = stream.read(this.totoalDistance, 2, false);
    this.totoalCadence = stream.read(this.totoalCadence, 3, false);
  }
}
