/*
 * Names the available media player implementations and carries a choice across processes. It
 * writes the constant's name into a Parcel and reads it back through fromName, which falls back to
 * EXO_PLAYER.
 */
package com.tencent.component.media;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zalrenix.Logger3;

public enum PlayerType implements Parcelable {
    SYSTEM_PLAYER,
    QPLAY_PLAYER,
    EXO_PLAYER;

    public static final String TAG = "PlayerType";

    /**
     * A null, empty or unknown name returns EXO_PLAYER. valueOf throws for an unknown name, and
     * that failure is logged. Matching is case-sensitive, so "system_player" yields EXO_PLAYER
     * rather than SYSTEM_PLAYER.
     */
    public static PlayerType fromName(String name) {
        if (!TextUtils.isEmpty(name)) {
            try {
                return PlayerType.valueOf(name);
            } catch (Exception e) {
                Logger3.warn(TAG, "create from name:" + name + " failed", e);
            }
        }
        return EXO_PLAYER;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the constant's name, so a parcel holding a name that is no longer declared reads
        // back as EXO_PLAYER.
        dest.writeString(name());
    }

    public static final Creator<PlayerType> CREATOR = new Creator<PlayerType>() {
        public PlayerType readFromParcel(Parcel source) {
            return PlayerType.fromName(source.readString());
        }
        public PlayerType[] newArrayOf(int size) {
            return new PlayerType[size];
        }

        @Override
        public PlayerType createFromParcel(Parcel source) {
            return readFromParcel(source);
        }
        @Override
        public PlayerType[] newArray(int size) {
            return newArrayOf(size);
        }
    };
}
