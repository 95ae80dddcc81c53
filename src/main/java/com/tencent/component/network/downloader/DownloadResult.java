/*
 * Holds the outcome of one download of a url: the save path, a Status with lifecycle state, result
 * code and failure detail, a Process with the byte range, and a Content with response and file
 * metadata. A DownloadResult creates one of each nested object eagerly, so getStatus, getProcess
 * and getContent return non-null objects unless a parcel supplied null. reset clears only the
 * three nested objects; the url, paths, checksum, message and task survive it. All four classes
 * are Parcelable, each writing and reading its fields in one fixed order. Some fields (error,
 * message, task and several Content fields) are never written, so they come back at their defaults
 * after a parcel round trip.
 */
package com.tencent.component.network.downloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import zalrenix.DownloadStats;
import zalrenix.ErrorUtils;
import zalrenix.Preconditions;

public final class DownloadResult implements Parcelable {
    private String savePath = null;
    private String tempPath = null;
    private String url = null;
    private String checksum = null;
    /**
     * Not written to the parcel, so it is null after unparcelling.
     */
    private DownloadStats task = null;
    /**
     * Not parcelled either; getMessage derives a text from the status when this is null.
     */
    private String message = null;

    /**
     * Created eagerly so callers can update status, progress and content without null checks; the
     * Parcel constructor replaces them with whatever the parcel holds.
     */
    private Status status = new Status();
    private Process process = new Process();
    private Content content = new Content();

    public DownloadResult(String url) {
        // TextUtils.isEmpty is true for both null and "", so the check receives false for either;
        // only the url is required up front, and the paths are set later through setters.
        Preconditions.checkArgument(!TextUtils.isEmpty(url));

        this.url = url;
    }

    public final String getUrl() {
        return url;
    }

    public final void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getSavePath() {
        return savePath;
    }

    public final void setTempPath(String tempPath) {
        this.tempPath = tempPath;
    }

    public final void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getChecksum() {
        return checksum;
    }

    public Status getStatus() {
        return status;
    }

    public Process getProcess() {
        return process;
    }

    public Content getContent() {
        return content;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setTask(DownloadStats task) {
        this.task = task;
    }

    public DownloadStats getTask() {
        return task;
    }

    /**
     * 失败时的说明：异常信息，没有异常时为失败原因与 HTTP 状态
     */
    public String getMessage() {
        // An explicit message from setMessage wins over anything derived from the status.
        if (message != null) {
            return message;
        }
        Throwable error = status.getError();
        // Otherwise the order is: the error's text (String.valueOf turns a null message into
        // "null"), then null on success, else a summary. Example: state 2, code 4, failReason 1,
        // httpCode 404 and no error gives "failReason:1 httpCode:404". While state is 1, getError
        // is null and isSuccess is false, so an in-progress result also yields such a summary.
        return error != null ? String.valueOf(error.getMessage()) : status.isSuccess() ? null : "failReason:" + status.failReason + " httpCode:" + status.httpCode;
    }

    public void reset() {
        // Clears status, progress and content only; url, savePath, tempPath, checksum, message and
        // task keep their values.
        status.reset();
        process.reset();
        content.reset();
    }

    /*
     *
     * 状态信息
     */
    public static final class Status implements Parcelable {
        // state: 1 downloading, 2 finished or idle, 3 paused; code 4 marks an error
        public int state = 2;
        /**
         * Meaningful only while state is 2, since getCode reports 0 otherwise; 1 is the initial
         * value, and the mark methods set 2 for success and 4 for failure or error.
         */
        public int code = 1;
        public int retryCount;
        /**
         * Not parcelled, so a received Status has error null even when errorCode is non-zero.
         */
        public Throwable error = null;
        public int errorCode = 0;  // 对应error的错误码 没有错误时为0
        // 失败原因：1 HTTP 状态不对，2 写文件失败，3 取消，4 异常，5 响应被拒绝，6 没有响应
        public int failReason = 0;
        public int httpCode = 0;
        public boolean retrying;

        public Status() {
        }

        // code 2 表示成功
        public final void setSucceed() {
            markFinished(2);
        }

        public boolean isSuccess() {
            // Requires both state 2 and code 2, so a status marked succeeded and then marked
            // downloading reads as not successful until it is finished again.
            return isFinished() && code == 2;
        }

        public boolean isSucceed() {
            return isSuccess();
        }

        public final void markFailed() {
            // Reuses the failReason already stored, so set failReason first or call
            // markFailed(int).
            markFailed(failReason);
        }

        public final void markFailed(int reason) {
            failReason = reason;
            // Failures share code 4 with markError but leave error untouched, so hasError
            // separates the two only when no earlier error is stored.
            markFinished(4);
        }

        public int getFailReason() {
            return failReason;
        }

        public void setErrorCode(int errorCode) {
            this.errorCode = errorCode;
        }

        public boolean hasError() {
            return getError() != null;
        }

        public boolean isRetrying() {
            return retrying;
        }

        /**
         * Returns to the field defaults: state 2 with code 1, so isFinished is true but isSuccess
         * is false.
         */
        public final void reset() {
            state = 2;
            code = 1;
            error = null;
            errorCode = 0;
            retryCount = 0;
            failReason = 0;
            httpCode = 0;
            retrying = false;
        }

        public final void markDownloading() {
            state = 1;
        }

        public boolean isDownloading() {
            return (state == 1);
        }

        public final void markFinished(int code) {
            state = 2;
            this.code = code;
        }

        public final void markError(Throwable error) {
            // Sets state and code directly rather than through markFinished; failReason and
            // httpCode keep whatever was stored.
            state = 2;
            code = 4;
            this.error = error;
            this.errorCode = ErrorUtils.getErrorCode(error, 0);
        }

        public boolean isFinished() {
            return (state == 2);
        }

        public int getCode() {
            // Example: after markDownloading, a stored code 2 reads as 0 until the status is
            // finished again.
            return isFinished() ? code : 0;
        }

        public Throwable getError() {
            return isFinished() ? error : null;
        }

        public final boolean isPaused() {
            return (state == 3);
        }

        /***
         * Android Parcelable 实现
         */
        public Status(Parcel p) {
            // A null parcel leaves the field initializers in place: state 2, code 1, everything
            // else zero, false or null.
            if (p != null) {
                // Reads must follow the exact order writeToParcel uses; error is not in the
                // stream.
                state = p.readInt();
                code = p.readInt();
                retryCount = p.readInt();
                errorCode = p.readInt();
                failReason = p.readInt();
                httpCode = p.readInt();
                // The boolean travels as an int, 1 for true and 0 for false.
                retrying = (p.readInt() == 1);
            }
        }

        public static final Parcelable.Creator<Status> CREATOR = new Creator<Status>() {
            @Override
            public Status createFromParcel(Parcel source) {
                return new Status(source);
            }

            @Override
            public Status[] newArray(int size) {
                return new Status[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (dest != null) {
                dest.writeInt(state);
                dest.writeInt(code);
                dest.writeInt(retryCount);
                dest.writeInt(errorCode);
                dest.writeInt(failReason);
                dest.writeInt(httpCode);
                dest.writeInt(retrying ? 1 : 0);
            }
        }
    }

    /*
     *
     * 进度信息
     */
    public static final class Process implements Parcelable {
        public long start;
        public long end;
        public long length;

        Process() {
            start = 0L;
            end = 0L;
            length = 0L;
        }

        /**
         * length is e minus s with no check, e.g. setRange(100, 600) gives 500; an e below s gives
         * a negative length.
         */
        public void setRange(long s, long e) {
            start = s;
            end = e;
            length = e - s;
        }

        public void reset() {
            start = 0L;
            end = 0L;
            length = 0L;
        }

        /***
         * Android Parcelable 实现
         */
        public Process(Parcel p) {
            // Same order as writeToParcel: start, end, length.
            if (p != null) {
                start = p.readLong();
                end = p.readLong();
                length = p.readLong();
            }
        }

        public static final Parcelable.Creator<Process> CREATOR = new Creator<Process>() {
            @Override
            public Process createFromParcel(Parcel source) {
                return new Process(source);
            }

            @Override
            public Process[] newArray(int size) {
                return new Process[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (dest != null) {
                dest.writeLong(start);
                dest.writeLong(end);
                dest.writeLong(length);
            }
        }
    }

    /*
     *
     * 内容信息
     */
    public static final class Content implements Parcelable {
        public String filePath;
        public String etag;
        public String mimeType;
        public String contentType;
        public String contentRange;
        public Object extra;
        public long totalSize;
        public long downloadedSize;
        public long lastModified;
        public boolean complete;
        public boolean fromCache;
        /** 响应头中的长度与实际写入的长度 */
        public long contentLength;
        public long actualSize;
        /** 调用方给出的期望长度，0 表示不检查 */
        public long expectSize;
        /** 响应被拒绝时响应体的开头（文本） */
        public String data;

        Content() {
            filePath = null;
            etag = null;
            totalSize = 0L;
            downloadedSize = 0L;
            complete = false;

            extra = null;
            contentType = null;
            contentRange = null;
        }

        /**
         * Clears every field except mimeType and expectSize.
         */
        public void reset() {
            filePath = null;
            etag = null;
            totalSize = 0L;
            downloadedSize = 0L;
            // reset puts lastModified at -1, while the no-argument constructor leaves it at 0.
            lastModified = -1L;
            complete = false;

            extra = null;
            contentType = null;
            contentRange = null;
            fromCache = false;
            contentLength = 0L;
            actualSize = 0L;
            data = null;
        }

        /***
         * Android Parcelable 实现
         */
        public Content(Parcel p) {
            // Reads eight fields in writeToParcel's order; mimeType, extra, fromCache,
            // contentLength, actualSize, expectSize and data are not in the stream and come back
            // null, zero or false.
            if (p != null) {
                filePath = p.readString();
                etag = p.readString();
                totalSize = p.readLong();
                downloadedSize = p.readLong();
                lastModified = p.readLong();
                complete = (p.readInt() == 1);
                contentType = p.readString();
                contentRange = p.readString();
            }
        }

        public static final Parcelable.Creator<Content> CREATOR = new Creator<Content>() {
            @Override
            public Content createFromParcel(Parcel source) {
                return new Content(source);
            }

            @Override
            public Content[] newArray(int size) {
                return new Content[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (dest != null) {
                // Writes the same eight fields the Parcel constructor reads; a new field has to be
                // added to both at the same position.
                dest.writeString(filePath);
                dest.writeString(etag);
                dest.writeLong(totalSize);
                dest.writeLong(downloadedSize);
                dest.writeLong(lastModified);
                dest.writeInt(complete ? 1 : 0);
                dest.writeString(contentType);
                dest.writeString(contentRange);
            }
        }
    }

    /***
     * Android Parcelable 实现
     */
    public DownloadResult(Parcel p) {
        // A null parcel leaves url null and the nested objects as fresh defaults, without the
        // non-empty url check of the other constructor.
        if (p != null) {
            url = p.readString();
            savePath = p.readString();
            // Each nested object is read with its own class loader, matching the writeParcelable
            // calls in writeToParcel; message and task are not in the stream.
            status = p.readParcelable(Status.class.getClassLoader());
            process = p.readParcelable(Process.class.getClassLoader());
            content = p.readParcelable(Content.class.getClassLoader());
            tempPath = p.readString();
            checksum = p.readString();
        }
    }

    public static final Parcelable.Creator<DownloadResult> CREATOR = new Creator<DownloadResult>() {
        @Override
        public DownloadResult createFromParcel(Parcel source) {
            return new DownloadResult(source);
        }

        @Override
        public DownloadResult[] newArray(int size) {
            return new DownloadResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest != null) {
            dest.writeString(url);
            dest.writeString(savePath);
            // writeParcelable records each nested object's class so readParcelable can rebuild it;
            // the order here must match the Parcel constructor.
            dest.writeParcelable(status, 0);
            dest.writeParcelable(process, 0);
            dest.writeParcelable(content, 0);
            dest.writeString(tempPath);
            dest.writeString(checksum);
        }
    }
}
