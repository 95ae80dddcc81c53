/*
 * Holds the parameters of one audio or video live room and carries them between Android components
 * as a Parcelable. Fields are filled directly or by fillFromLiveShowRoomInfo from a server room
 * record, and are read through small helpers that derive the live type, anchor role, camera and
 * crash state. writeToParcel and the Parcel constructor must list the fields in the same order,
 * because a Parcel stores values by position only.
 */
package com.tencent.radio.videolive.model;

import EVBEBEX.LiveShowRoomInfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.videolive.logic.AVContextManager;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;

/**
 * 音视频房间参数
 */
public final class AVLiveParam implements Parcelable
{
    public String liveTitle;//直播标题
    public String liveCoverUrl;//直播封面
    /**
     * 1 by default; isAudioLive treats 2 as audio-only live.
     */
    public int streamType = 1;//直播流类型
    public int cameraType = 0;//主播直播的所用camera  0，前置，1，后置
    public String userId;//用户ID
    public String anchorId;
    public int roomId;//直播间id
    public String groupId;
    //录播的文件名字
    public String recordFileName;
    public boolean needCreateIMGroup = false;
    //断线重连时间，毫秒为单位,<0 为没有直播崩溃
    public long crashTimeInMillis = -1;
    public String multiVideoStreamUrl = "";
    public long multiVideoStreamChannelId = -1;
    public String audioLiveBackgroundImageUrl;


    public AVLiveParam()
    {
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(liveTitle);
        dest.writeString(liveCoverUrl);
        dest.writeInt(streamType);
        dest.writeInt(cameraType);
        dest.writeString(userId);
        dest.writeString(anchorId);
        dest.writeInt(roomId);
        dest.writeString(groupId);
        dest.writeString(recordFileName);
        // The boolean is written as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(needCreateIMGroup ? (byte) 1 : (byte) 0);
        dest.writeLong(crashTimeInMillis);
        dest.writeString(multiVideoStreamUrl);
        dest.writeLong(multiVideoStreamChannelId);
        dest.writeString(audioLiveBackgroundImageUrl);
    }

    protected AVLiveParam(Parcel in)
    {
        liveTitle = in.readString();
        liveCoverUrl = in.readString();
        streamType = in.readInt();
        cameraType = in.readInt();
        userId = in.readString();
        anchorId = in.readString();
        roomId = in.readInt();
        groupId = in.readString();
        recordFileName = in.readString();
        needCreateIMGroup = in.readByte() != 0;
        crashTimeInMillis = in.readLong();
        multiVideoStreamUrl = in.readString();
        multiVideoStreamChannelId = in.readLong();
        audioLiveBackgroundImageUrl = in.readString();
    }

    public boolean isAudioLive()
    {
        return streamType == 2;
    }

    /**
     * Makes the given uid both viewer and anchor, so isAnchorSelf returns true afterwards.
     */
    public void setSelfAsAnchor(String uid)
    {
        this.userId = uid;
        this.anchorId = uid;
    }

    public boolean isAnchor()
    {
        return isAnchorSelf();
    }

    public boolean isAnchorSelf()
    {
        // TextUtils.equals also treats two nulls as equal, so a param with neither userId nor
        // anchorId set counts as the anchor.
        return TextUtils.equals(anchorId, userId);
    }

    /**
     * Normalises any value other than 0 or 1 to 0 and writes it back to the field, e.g. 5 becomes
     * 0 on first call.
     */
    public int getCameraType()
    {
        if (cameraType != 0 && cameraType != 1)
        {
            cameraType = 0;
        }

        return cameraType;
    }

    public AVContextManager.CameraId getCameraId()
    {
        int cameraType = getCameraType();
        // Works on the normalised type: 0 gives FRONT and 1 gives BACK.
        return cameraType == 0 ? AVContextManager.CameraId.FRONT : cameraType == 1 ? AVContextManager.CameraId.BACK : AVContextManager.CameraId.NONE;
    }

    /**
     * Required by the Parcelable contract; each parcel is read through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AVLiveParam> CREATOR = new Parcelable.Creator<AVLiveParam>()
    {
        @Override
        public AVLiveParam createFromParcel(Parcel source)
        {
            return new AVLiveParam(source);
        }

        @Override
        public AVLiveParam[] newArray(int size)
        {
            return new AVLiveParam[size];
        }
    };

    public boolean hasCrashed()
    {
        // -1, the default, means no crash; 0 or any positive time counts as crashed.
        return crashTimeInMillis >= 0;
    }

    @Nullable
    public static AVLiveParam fromLiveShowRoomInfo(@Nullable LiveShowRoomInfo roomInfo)
    {
        // Yields null for a null record or one whose room id is not an integer.
        if (roomInfo != null)
        {
            final AVLiveParam param = new AVLiveParam();
            return fillFromLiveShowRoomInfo(roomInfo, param) ? param : null;
        }
        else
        {
            return null;
        }
    }

    /**
     * Parses roomID first and returns false before writing any field if that fails, so param is
     * left as it was. On success the same string also becomes groupId, e.g. roomID "1024" gives
     * roomId 1024 and groupId "1024". userId comes from the current account, and anchorId is set
     * only when the record has an owner, otherwise keeping its previous value.
     */
    public static boolean fillFromLiveShowRoomInfo(@Nullable LiveShowRoomInfo roomInfo, @NonNull AVLiveParam param)
    {
        if (roomInfo != null)
        {
            try
            {
                param.roomId = Integer.parseInt(roomInfo.roomID);
            }
            catch (NumberFormatException e)
            {
                Logger3.e("AvLiveAVLiveParam", "fromLiveShowRoomInfo: parse room id failed", e);
                return false;
            }
            param.liveTitle = roomInfo.roomName;
            param.liveCoverUrl = RadioUtil.getPictureUrlByType(roomInfo.cover, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);

            param.streamType = roomInfo.streamType;
            param.multiVideoStreamUrl = roomInfo.multiVideoStreamUrl;
            param.userId = RadioContext.getInstance().getAccountContext().getCurrentUid();
            if (roomInfo.owner != null)
            {
                param.anchorId = roomInfo.owner.uid;
            }

            param.groupId = roomInfo.roomID;
            param.recordFileName = roomInfo.fileName;
            param.cameraType = roomInfo.cameraType;
            param.audioLiveBackgroundImageUrl = RadioUtil.getPictureUrlByType(roomInfo.backgroundPic, ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);

            return true;
        }

        return false;
    }

    @Override
    public String toString()
    {
        // Labels streamType as liveStreamType in the output.
        return "AVLiveParam{" +
                "liveTitle='" + liveTitle + '\'' +
                ", liveCoverUrl='" + liveCoverUrl + '\'' +
                ", liveStreamType=" + streamType +
                ", cameraType=" + cameraType +
                ", userId='" + userId + '\'' +
                ", anchorId='" + anchorId + '\'' +
                ", roomId=" + roomId +
                ", groupId='" + groupId + '\'' +
                ", recordFileName='" + recordFileName + '\'' +
                ", needCreateIMGroup=" + needCreateIMGroup +
                ", crashTimeInMillis=" + crashTimeInMillis +
                ", multiVideoStreamUrl='" + multiVideoStreamUrl + '\'' +
                ", multiVideoStreamChannelId=" + multiVideoStreamChannelId +
                ", audioLiveBackgroundImageUrl='" + audioLiveBackgroundImageUrl + '\'' +
                '}';
    }
}
