/*
 * Extends the base download record with show data, a category, a read end time, a new flag, a
 * smart category, a task id and an audio spec. It carries them through three forms: Java
 * Externalizable streams, a DOM tree, and conversion into a ShowRecordEntity. Each serialization
 * method first delegates to RecordBaseInfo for the base fields and then handles its own fields in
 * a fixed order, so each read method must mirror its write method field for field.
 */
package com.tencent.radio.download.record;

import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Table;
import com.tencent.radio.download.record.model.ShowRecordEntity;

import zalrenix.Base64Codec;
import zalrenix.JceUtils2;
import zalrenix.RadioUtil;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

import org.w3c.dom.Element;

@Table
@Deprecated
public class BizRecordInfo extends RecordBaseInfo {

    private static final String TAG = "BizRecordInfo";

    public static final int DEFAULT_CATEGORY = 1;
    public static final int DEFAULT_AUDIO_SPEC = 0;
    private static final String TAG_BIZ_RECORD = "TAG_BIZ_RECORD";
    private static final String TAG_BIZ_JCE_DATA = "TAG_BIZ_JCE_DATA";
    private static final String TAG_BIZ_SUB_DATA_TYPE = "TAG_BIZ_SUB_DATA_TYPE";
    private static final String TAG_BIZ_SUB_DATA_END_TIME = "TAG_BIZ_SUB_DATA_END_TIME";
    private static final String TAG_BIZ_SUB_DATA_NEW_FLAG = "TAG_BIZ_SUB_DATA_NEW_FLAG";
    private static final String TAG_BIZ_SUB_DATA_CATE = "TAG_BIZ_SUB_DATA_CATE";
    private static final String TAG_BIZ_SUB_DATA_TASKID = "TAG_BIZ_SUB_DATA_TASKID";
    private static final String TAG_BIZ_SUB_DATA_AUDIOSPEC = "TAG_BIZ_SUB_DATA_AUDIOSPEC";
    /**
     * 基础信息里面已经有序列化id了
     */
    private static final long serialVersionUID = 215451213254203L;

    public ShowInfo mShowData;
    public int mCategory;
    public long mReadEndTime;
    public int mNewFlag;
    /**
     * mSmartCategory is stored in the DOM under TAG_BIZ_SUB_DATA_CATE, while mCategory goes under
     * TAG_BIZ_SUB_DATA_TYPE.
     */
    public int mSmartCategory;
    public String mTaskId;
    public int mAudioSpec;

    public BizRecordInfo() {
        super();
        // Show data starts as an empty ShowInfo rather than null; mCategory and mAudioSpec keep
        // the int default 0.
        mShowData = new ShowInfo();
        mReadEndTime = 0;
        mNewFlag = 0;
        mSmartCategory = 0;
    }

    @Nullable
    public ShowRecordEntity toShowRecordEntity() {
        // Returns null when the show data is missing or either id derived from it is empty, so
        // callers must check the result.
        if (mShowData == null
            || TextUtils.isEmpty(RadioUtil.getShowId(mShowData))
            || TextUtils.isEmpty(RadioUtil.getAlbumOrShowId(mShowData))) {
            return null;
        }

        ShowRecordEntity showRecordEntity = new ShowRecordEntity(mShowData);
        showRecordEntity.setStatus(mStatus);
        showRecordEntity.setCreateTimeMillis(mCreateTime);
        showRecordEntity.setSize(mSize);
        showRecordEntity.setAudioPath(mAudioPath);
        showRecordEntity.setProgress(mProgress);
        showRecordEntity.setFinishTimeMillis(mFinishTime);
        showRecordEntity.category = mCategory;
        showRecordEntity.readEndTime = mReadEndTime;
        showRecordEntity.newFlag = mNewFlag;
        // The task id is copied only when the status is not 3; for status 3 the entity keeps
        // whatever taskId its constructor gave it.
        if (mStatus != 3) {
            showRecordEntity.taskId = mTaskId;
        }
        showRecordEntity.audioSpec = mAudioSpec;
        return showRecordEntity;
    }

    @Override
    public BizRecordInfo clone() {
        // RecordBaseInfo.clone relies on Object.clone, which copies fields shallowly, so the clone
        // shares the same ShowInfo and strings with this record.
        return (BizRecordInfo) super.clone();
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        super.readExternal(in);

        // The order after the base fields must match writeExternal exactly: show, new flag,
        // category, read end time, smart category, task id, audio spec. Note that the new flag
        // comes before the category here.
        mShowData = (ShowInfo) in.readObject();
        mNewFlag = in.readInt();
        mCategory = in.readInt();
        mReadEndTime = in.readLong();
        mSmartCategory = in.readInt();
        mTaskId = (String) in.readObject();
        mAudioSpec = in.readInt();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        super.writeExternal(out);

        out.writeObject(mShowData);
        out.writeInt(mNewFlag);
        out.writeInt(mCategory);
        out.writeLong(mReadEndTime);
        out.writeInt(mSmartCategory);
        out.writeObject(mTaskId);
        out.writeInt(mAudioSpec);
    }

    @Override
    public Element writeToDom(DomElementWriter writer) {
        // The base record's element is nested as a child of this root, and the subclass fields
        // follow as siblings of that child.
        Element root = writer.appendElement(null, TAG_BIZ_RECORD, null);

        Element baseRecordElement = super.writeToDom(writer);
        root.appendChild(baseRecordElement);

        // The show is JCE-encoded and then Base64-encoded with flag 0 into text; if encoding
        // returns null, the element is left out.
        byte[] buf = JceUtils2.encodeStruct(mShowData);
        if (buf != null) {
            String data = Base64Codec.encode(buf, 0);
            writer.appendElement(data, TAG_BIZ_JCE_DATA, root);
        }
        writer.appendElement(String.valueOf(mCategory), TAG_BIZ_SUB_DATA_TYPE, root);
        writer.appendElement(String.valueOf(mReadEndTime), TAG_BIZ_SUB_DATA_END_TIME, root);
        writer.appendElement(String.valueOf(mNewFlag), TAG_BIZ_SUB_DATA_NEW_FLAG, root);
        writer.appendElement(String.valueOf(mSmartCategory), TAG_BIZ_SUB_DATA_CATE, root);
        // mTaskId is written as-is and may be null.
        writer.appendElement(mTaskId, TAG_BIZ_SUB_DATA_TASKID, root);
        writer.appendElement(String.valueOf(mAudioSpec), TAG_BIZ_SUB_DATA_AUDIOSPEC, root);

        return root;
    }

    @Override
    public void readFromDom(DomValueReader reader) {
        // Each value is looked up by its tag together with TAG_BIZ_RECORD after the base fields
        // are read.
        super.readFromDom(reader);

        String data = reader.readElementText(TAG_BIZ_JCE_DATA, TAG_BIZ_RECORD);
        byte[] buf = Base64Codec.decode(data, 0);
        mShowData = (ShowInfo) JceUtils2.decodeStruct(ShowInfo.class, buf);

        // parseInt and parseLong throw NumberFormatException on missing or non-numeric text, so a
        // bad element stops reading midway, leaving the fields already assigned overwritten.
        mCategory = Integer.parseInt(reader.readElementText(TAG_BIZ_SUB_DATA_TYPE, TAG_BIZ_RECORD));

        mReadEndTime = Long.parseLong(reader.readElementText(TAG_BIZ_SUB_DATA_END_TIME, TAG_BIZ_RECORD));

        mNewFlag = Integer.parseInt(reader.readElementText(TAG_BIZ_SUB_DATA_NEW_FLAG, TAG_BIZ_RECORD));
        mSmartCategory = Integer.parseInt(reader.readElementText(TAG_BIZ_SUB_DATA_CATE, TAG_BIZ_RECORD));
        mTaskId = reader.readElementText(TAG_BIZ_SUB_DATA_TASKID, TAG_BIZ_RECORD);
        mAudioSpec = Integer.parseInt(reader.readElementText(TAG_BIZ_SUB_DATA_AUDIOSPEC, TAG_BIZ_RECORD));
    }
}
