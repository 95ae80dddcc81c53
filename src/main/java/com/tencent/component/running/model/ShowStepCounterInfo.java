/*
 * Bundles a session identifier with step and cadence totals and a list of RunningPoint samples so
 * the whole set can cross a Parcel. writeToParcel and the Parcel constructor use the same field
 * order, and each point in the list is rebuilt through RunningPoint's CREATOR. Equality and hash
 * code depend only on sessionId, so two infos for the same session count as equal whatever their
 * counts or points.
 */
package com.tencent.component.running.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class ShowStepCounterInfo
  implements Parcelable
{
  public static final Parcelable.Creator<ShowStepCounterInfo> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
      return newInfoArray(size);
    }

    public ShowStepCounterInfo fromParcel(Parcel parcel)
    {
      return new ShowStepCounterInfo(parcel);
    }

    public ShowStepCounterInfo[] newInfoArray(int size)
    {
      return new ShowStepCounterInfo[size];
    }
  };
  /**
   * Starts empty for the public constructor; the Parcel constructor replaces it with the list read
   * from the parcel.
   */
  public ArrayList<RunningPoint> points = new ArrayList();
  public String sessionId;
  public int steps;
  public int cadence;

  protected ShowStepCounterInfo(Parcel parcel)
  {
    this.sessionId = parcel.readString();
    this.steps = parcel.readInt();
    this.cadence = parcel.readInt();
    // This class's loader resolves the Parcelable class of each list element while reading.
    this.points = parcel.readArrayList(ShowStepCounterInfo.class.getClassLoader());
  }

  public ShowStepCounterInfo(String sessionId, int steps, int cadence)
  {
    this.sessionId = sessionId;
    this.steps = steps;
    this.cadence = cadence;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.sessionId);
    parcel.writeInt(this.steps);
    parcel.writeInt(this.cadence);
    parcel.writeList(this.points);
  }

  @Override
  public int hashCode()
  {
    // A null sessionId hashes to 527, which fits equals, where TextUtils.equals treats two null
    // ids as equal.
    int hash = 0;
    if (this.sessionId != null)
      hash = this.sessionId.hashCode();
    return hash + 527;
  }

  @Override
  public boolean equals(Object other)
  {
    return (other != null) && ((other instanceof ShowStepCounterInfo)) && (TextUtils.equals(this.sessionId, ((ShowStepCounterInfo)other).sessionId));
  }
}
