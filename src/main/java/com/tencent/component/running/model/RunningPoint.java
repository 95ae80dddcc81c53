/*
 * Holds one sample of a run (timestamp, distance, cadence, steps) that can be passed through a
 * Parcel and sorted by time. CREATOR rebuilds points through the protected Parcel constructor, and
 * compareTo delegates to compareByTimestamp so that sorting orders points chronologically.
 */
package com.tencent.component.running.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RunningPoint
  implements Parcelable, Comparable
{
  /**
   * Raw Creator: the overriding methods return Object and forward to the typed helpers below.
   */
  public static final Parcelable.Creator<RunningPoint> CREATOR = new Parcelable.Creator()
  {
    @Override
    public Object createFromParcel(Parcel parcel)
    {
      return fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size)
    {
      return newPointArray(size);
    }

    public RunningPoint fromParcel(Parcel parcel)
    {
      return new RunningPoint(parcel);
    }

    public RunningPoint[] newPointArray(int size)
    {
      return new RunningPoint[size];
    }
  };
  public long timestamp;
  public float distance;
  public int cadence;
  public int steps;

  @Override
  public int compareTo(Object other)
  {
    return compareByTimestamp((RunningPoint)other);
  }

  public RunningPoint()
  {
  }

  public RunningPoint(long timestamp, float distance, int cadence, int steps)
  {
    this.timestamp = timestamp;
    this.distance = distance;
    this.cadence = cadence;
    this.steps = steps;
  }

  /**
   * The read order must match writeToParcel: timestamp, distance, cadence, steps.
   */
  protected RunningPoint(Parcel parcel)
  {
    this.timestamp = parcel.readLong();
    this.distance = parcel.readFloat();
    this.cadence = parcel.readInt();
    this.steps = parcel.readInt();
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeLong(this.timestamp);
    parcel.writeFloat(this.distance);
    parcel.writeInt(this.cadence);
    parcel.writeInt(this.steps);
  }

  /**
   * Uses relational operators rather than subtracting, so a large long difference cannot overflow
   * an int result; for example, timestamps 5 against 3 give 1, and equal timestamps give 0.
   */
  public int compareByTimestamp(RunningPoint point)
  {
    if (this.timestamp > point.timestamp)
      return 1;
    if (this.timestamp == point.timestamp)
      return 0;
    return -1;
  }
}
