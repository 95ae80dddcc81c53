/*
 * Carries a share payload across components as a Parcelable: the OutShare content, its scene and
 * channel, a report key and value, an optional report record and the share operation. Every public
 * constructor funnels into the seven-argument one. When they are not given, it fills in channel
 * 23, a null report and operation 1111. The two nested records are encoded to bytes with WupCodec
 * for the parcel and decoded on the way back.
 */
package com.tencent.radio.share;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.OutShare;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.db.annotation.Transient;

import zalrenix.ParcelUtils;
import zalrenix.WupCodec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 业务侧（非分享组件）分享数据PO
 */
public class BizOutShare implements Parcelable
{
    public OutShare outShare;                 // 待分享数据
    public int shareScene;                    // 分享场景
    public int shareChannel = 23;
    public String reportKey;
    public String reportValue;
    public DoReportV2Record report;           // 上报数据
    public int shareOperation;
    @Transient
    public transient boolean skipDb = false;
    /** True when the caller replaced the share summary with its own text (not parcelled). */
    public transient boolean customSummary = false;

    /**
     * @param outShare    待分享数据
     * @param shareScene  分享来源
     * @param report      上报数据
     */
    public BizOutShare(OutShare outShare, @SharePageSource int shareScene, int channel, String reportKey, String reportValue, DoReportV2Record report, int shareOperation)
    {
        this.outShare = outShare;
        this.shareScene = shareScene;
        this.shareChannel = channel;
        this.reportKey = reportKey;
        this.reportValue = reportValue;
        this.report = report;
        this.shareOperation = shareOperation;
    }

    public BizOutShare(OutShare outShare, @SharePageSource int shareScene, String reportKey, String reportValue)
    {
        // Chains through the six-argument report constructor: (o, s, k, v) becomes (o, s, 23, k,
        // v, null, 1111).
        this(outShare, shareScene, reportKey, reportValue, null, 1111);
    }

    public BizOutShare(OutShare outShare, @SharePageSource int shareScene, int channel, String reportKey, String reportValue)
    {
        // Keeps the given channel but defaults the report to null and the operation to 1111.
        this(outShare, shareScene, channel, reportKey, reportValue, 1111);
    }

    public BizOutShare(OutShare outShare, @SharePageSource int shareScene, String reportKey, String reportValue, int shareOperation)
    {
        this(outShare, shareScene, reportKey, reportValue, null, shareOperation);
    }

    public BizOutShare(OutShare outShare, @SharePageSource int shareScene, int channel, String reportKey, String reportValue, int shareOperation)
    {
        this(outShare, shareScene, channel, reportKey, reportValue, null, shareOperation);
    }

    public BizOutShare(OutShare outShare, @SharePageSource int shareScene, String reportKey, String reportValue, DoReportV2Record report, int shareOperation)
    {
        // The only constructor that supplies the default channel 23 itself; the other channel-less
        // overloads reach it.
        this(outShare, shareScene, 23, reportKey, reportValue, report, shareOperation);
    }

    /**
     * SOURCE retention means the marker is dropped at compile time, and it lists no allowed
     * values, so shareScene accepts any int.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SharePageSource
    {
    }

    private BizOutShare(Parcel in)
    {
        // Reads fields in exactly the order writeToParcel writes them; adding or reordering a
        // field means changing both methods together.
        outShare = WupCodec.decode(OutShare.class, ParcelUtils.readBytes(in));
        shareScene = in.readInt();
        shareChannel = in.readInt();
        reportKey = in.readString();
        reportValue = in.readString();
        report = WupCodec.decode(DoReportV2Record.class, ParcelUtils.readBytes(in));
        shareOperation = in.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        ParcelUtils.writeBytes(dest, WupCodec.encode(outShare));
        dest.writeInt(shareScene);
        dest.writeInt(shareChannel);
        dest.writeString(reportKey);
        dest.writeString(reportValue);
        // report is passed to the encoder even when it is null, which is the case for every
        // constructor that omits it.
        ParcelUtils.writeBytes(dest, WupCodec.encode(report));
        dest.writeInt(shareOperation);
    }

    public static final Parcelable.Creator<BizOutShare> CREATOR = new Parcelable.Creator<BizOutShare>()
    {
        @Override
        public BizOutShare createFromParcel(Parcel source)
        {
            return new BizOutShare(source);
        }

        @Override
        public BizOutShare[] newArray(int size)
        {
            return new BizOutShare[size];
        }
    };
}
