/*
 * Base download record holding an id, URL, status, creation and finish times, size, audio path and
 * progress. It is annotated as a database table and persisted in two more ways, Java
 * Externalizable streams and a DOM tree. Subclasses such as BizRecordInfo call these serialization
 * methods first and then append their own fields. The base field order is therefore a fixed prefix
 * of every subclass stream and must not change on its own.
 */
package com.tencent.radio.download.record;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import zalrenix.DateUtils2;
import zalrenix.DomSerializable;
import zalrenix.TimeCheckManager;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.w3c.dom.Element;

@Table
public class RecordBaseInfo implements DomSerializable, Externalizable, Cloneable {
    @Deprecated
    private static final String TAG_BASE_RECORD = "TAG_BASE_RECORD";
    private static final String TAG_BASE_RECORD_ID = "TAG_BASE_RECORD_ID";
    private static final String TAG_BASE_RECORD_URL = "TAG_BASE_RECORD_URL";
    private static final String TAG_BASE_RECORD_STATUS = "TAG_BASE_RECORD_STATUS";
    private static final String TAG_BASE_RECORD_CREATE_TIME = "TAG_BASE_RECORD_CREATE_TIME";
    private static final String TAG_BASE_RECORD_FINISH_TIME = "TAG_BASE_RECORD_FINISH_TIME";
    private static final String TAG_BASE_RECORD_SIZE = "TAG_BASE_RECORD_SIZE";
    private static final String TAG_BASE_RECORD_PATH = "TAG_BASE_RECORD_PATH";
    private static final String TAG_BASE_RECORD_PROGRESS = "TAG_BASE_RECORD_PROGRESS";

    private static final long serialVersionUID = 215451213254201L;

    public RecordBaseInfo() {
        // Strings start empty rather than null and numbers start at zero.
        mRecordId = "";
        mDownloadUrl = "";
        mStatus = 0;
        mCreateTime = 0;
        mFinishTime = 0;
        mSize = 0;
        mAudioPath = "";
        mProgress = 0;
    }

    @Column(i = true)
    public String mRecordId;

    @Deprecated
    public String mDownloadUrl;

    public int mStatus;

    /**
     * 任务创建时间戳,服务器时间
     */
    public long mCreateTime;

    public long mFinishTime;

    public long mSize;

    public String mAudioPath;

    public long mProgress;

    /**
     * Resets only the status and creation time, taken from server time; size, path, progress and
     * finish time keep their old values, so a reused record carries them over.
     */
    public void initRecord(String recordId, String downloadUrl) {
        mRecordId = recordId;
        mDownloadUrl = downloadUrl;
        mStatus = 0;
        mCreateTime = TimeCheckManager.getInstance().getServerTimeMillis();
    }

    public String getRecordId() {
        return mRecordId;
    }

    public String getPath() {
        return mAudioPath;
    }

    /**
     * Returns 0 for this class and also for BizRecordInfo, which keeps its category in mCategory
     * without overriding this method.
     */
    public int getCategory() {
        return 0;
    }

    @Override
    public RecordBaseInfo clone() {
        try {
            // The class implements Cloneable, so Object.clone does not throw here; the catch
            // branch would return this same instance rather than a copy.
            return (RecordBaseInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return this;
        }
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // The order is id, URL, status, creation time, size, path, progress, then finish time, and
        // it must match writeExternal. The finish time comes last here, unlike in the DOM form.
        mRecordId = (String) in.readObject();
        mDownloadUrl = (String) in.readObject();
        mStatus = in.readInt();
        mCreateTime = in.readLong();
        mSize = in.readLong();
        mAudioPath = (String) in.readObject();
        mProgress = in.readLong();
        mFinishTime = in.readLong();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(mRecordId);
        out.writeObject(mDownloadUrl);
        out.writeInt(mStatus);
        out.writeLong(mCreateTime);
        out.writeLong(mSize);
        out.writeObject(mAudioPath);
        out.writeLong(mProgress);
        out.writeLong(mFinishTime);
    }

    @Override
    public String toString() {
        return "id: " + mRecordId + ", url: " + mDownloadUrl + ", status: " + mStatus + ", size: " + mSize + ", finish: " + DateUtils2.formatTime(mFinishTime);
    }

    @Deprecated
    public Element writeToDom(DomElementWriter writer) {
        // Numbers are written as decimal text with String.valueOf; readFromDom parses them back by
        // tag.
        Element root = writer.appendElement(null, TAG_BASE_RECORD, null);

        writer.appendElement(mRecordId, TAG_BASE_RECORD_ID, root);
        writer.appendElement(mDownloadUrl, TAG_BASE_RECORD_URL, root);
        writer.appendElement(String.valueOf(mStatus), TAG_BASE_RECORD_STATUS, root);
        writer.appendElement(String.valueOf(mCreateTime), TAG_BASE_RECORD_CREATE_TIME, root);
        writer.appendElement(String.valueOf(mFinishTime), TAG_BASE_RECORD_FINISH_TIME, root);
        writer.appendElement(String.valueOf(mSize), TAG_BASE_RECORD_SIZE, root);
        writer.appendElement(mAudioPath, TAG_BASE_RECORD_PATH, root);
        writer.appendElement(String.valueOf(mProgress), TAG_BASE_RECORD_PROGRESS, root);

        return root;
    }

    @Deprecated
    @Override
    public void readFromDom(DomValueReader reader) {
        mRecordId = reader.readElementText(TAG_BASE_RECORD_ID, TAG_BASE_RECORD);
        mDownloadUrl = reader.readElementText(TAG_BASE_RECORD_URL, TAG_BASE_RECORD);
        // A missing or non-numeric element throws NumberFormatException, leaving the fields before
        // it already overwritten.
        mStatus = Integer.parseInt(reader.readElementText(TAG_BASE_RECORD_STATUS, TAG_BASE_RECORD));
        mCreateTime = Long.parseLong(reader.readElementText(TAG_BASE_RECORD_CREATE_TIME, TAG_BASE_RECORD));
        mFinishTime = Long.parseLong(reader.readElementText(TAG_BASE_RECORD_FINISH_TIME, TAG_BASE_RECORD));
        mSize = Long.parseLong(reader.readElementText(TAG_BASE_RECORD_SIZE, TAG_BASE_RECORD));
        mAudioPath = reader.readElementText(TAG_BASE_RECORD_PATH, TAG_BASE_RECORD);
        mProgress = Long.parseLong(reader.readElementText(TAG_BASE_RECORD_PROGRESS, TAG_BASE_RECORD));
    }
}
