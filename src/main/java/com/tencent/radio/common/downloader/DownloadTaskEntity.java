/*
 * Pairs a download task with its id, which is the annotated primary key, so a task can be stored
 * and found again by id.
 */
package com.tencent.radio.common.downloader;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Table;

@Table
public class DownloadTaskEntity {
    @Id
    public String taskId;

    @Column
    public DownloadTask task;

    /**
     * Spells the id field's name as a string.
     */
    static final String COLUMN_ID = "taskId";

    /**
     * No-argument constructor kept for reflective creation, with fields filled afterwards.
     */
    @Keep
    public DownloadTaskEntity() {
    }

    public DownloadTaskEntity(@NonNull DownloadTask task) {
        // The id is read once here, so it is not updated if the task's id changes later.
        this.taskId = task.getTaskId();
        this.task = task;
    }
}
