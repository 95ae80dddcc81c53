/*
 * Carries one track's metadata between Android components as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor reads them back in that same order, so
 * the two lists must always change together. The CREATOR passes each incoming parcel to that
 * constructor. A new instance keeps the placeholder text in its fields until a caller overwrites
 * them.
 */
package com.tencent.qplay.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class TrackMetaDataEntity implements Parcelable {
    /**
     * Entry point for the Parcel framework: createFromParcel and newArray just forward to the two
     * helper methods above them.
     */
    public static final Creator<TrackMetaDataEntity> CREATOR = new Creator<TrackMetaDataEntity>() {


        public TrackMetaDataEntity createEntity(final Parcel in) {
            return new TrackMetaDataEntity(in);
        }

        public TrackMetaDataEntity[] createArray(final int size) {
            return new TrackMetaDataEntity[size];
        }

        @Override
        public TrackMetaDataEntity createFromParcel(final Parcel source) {
            return createEntity(source);
        }

        @Override
        public TrackMetaDataEntity[] newArray(final int size) {
            return createArray(size);
        }
    };
    public String songId = "Unknown Song ID";
    public String duration = "";
    public String protocolInfo = "";
    public String album = "Unknown Album";
    public String title = "Unknown Title";
    public String albumArtURI = "";
    public String[] trackURIs = new String[]{""};
    public boolean hq;
    public String creator = "Unknown Creator";

    public TrackMetaDataEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch shifts every
     * later value. Parcel values replace the field defaults, so a field written as null reads back
     * as null.
     */
    protected TrackMetaDataEntity(final Parcel in) {
        this.songId = in.readString();
        this.duration = in.readString();
        this.protocolInfo = in.readString();
        this.album = in.readString();
        this.title = in.readString();
        this.albumArtURI = in.readString();
        this.trackURIs = in.createStringArray();
        // The boolean travels as a byte, and any non-zero byte reads as true.
        this.hq = in.readByte() == 0 ? false : true;
        this.creator = in.readString();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TrackMetaDataEntity{");
        sb.append("album='").append(album).append('\'');
        sb.append(", songID='").append(songId).append('\'');
        sb.append(", duration='").append(duration).append('\'');
        sb.append(", protocolInfo='").append(protocolInfo).append('\'');
        sb.append(", title='").append(title).append('\'');
        sb.append(", albumArtURI='").append(albumArtURI).append('\'');
        sb.append(", trackURIs=").append(Arrays.toString(trackURIs));
        sb.append(", HQ=").append(hq);
        sb.append(", creator='").append(creator).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public int describeContents() {
        // Only strings, a string array and a byte are written, so no special-content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.songId);
        dest.writeString(this.duration);
        dest.writeString(this.protocolInfo);
        dest.writeString(this.album);
        dest.writeString(this.title);
        dest.writeString(this.albumArtURI);
        dest.writeStringArray(this.trackURIs);
        // Encodes hq as 1 or 0 to match the byte read in the Parcel constructor.
        dest.writeByte(this.hq ? (byte) 1 : (byte) 0);
        dest.writeString(this.creator);
    }

}
