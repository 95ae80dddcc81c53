/*
 * Parcelable point with an x/y position and an integer index. The fields are written and read in
 * the fixed order positionX, positionY, index, so writeToParcel and the Parcel constructor must
 * change together.
 */
package com.tencent.radio.running.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

public class RunningChunk
    implements Parcelable
{
    public float positionX;
    public float positionY;
    public int index;

    /**
     * Returns 1 when lhs has the smaller index, so sorting puts larger indexes first: indexes 2,
     * 5, 3 sort to 5, 3, 2. Equal indexes compare as 0.
     */
    public static final Comparator<RunningChunk> DESCENDING_INDEX_COMPARATOR = (lhs, rhs) -> {
        return lhs.index < rhs.index ? 1 : (lhs.index == rhs.index ? 0 : -1);
    };

    public RunningChunk()
    {
    }

    protected RunningChunk(Parcel in)
    {
        positionX = in.readFloat();
        positionY = in.readFloat();
        index = in.readInt();
    }

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeFloat(positionX);
        dest.writeFloat(positionY);
        dest.writeInt(index);
    }

    /**
     * Rebuilds each chunk through the Parcel constructor.
     */
    public static final Creator<RunningChunk> CREATOR = new Creator<RunningChunk>()
    {
        @Override
        public RunningChunk createFromParcel(Parcel in)
        {
            return new RunningChunk(in);
        }

        @Override
        public RunningChunk[] newArray(int size)
        {
            return new RunningChunk[size];
        }
    };
}
