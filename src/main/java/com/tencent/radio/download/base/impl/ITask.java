package com.tencent.radio.download.base.impl;

import java.io.Externalizable;

/**
 * Implementations are Externalizable, so each must have a public no-arg constructor and must write
 * and read its own state in writeExternal and readExternal.
 */
public interface ITask extends Externalizable {

    /**
     * 返回这个task的任务配置
     *
     * @return 任务配置
     */
    TaskConfig getTaskConfig();

    /**
     * 返回任务的ID
     * @return 任务的ID
     */
    String getTaskId();

    interface TaskConfig {
        /**
         * @return 任务配置的值
         */
        int getValue();
    }

    /**
     * The task reports its start and stop through this callback, which is set with
     * setTaskManagerCallback.
     */
    interface TaskManagerCallback {
        /**
         * 任务开始时的回调
         */
        void onTaskStarted(ITask task, boolean isFromNetWork);

        /**
         * 任务停止时的回调
         */
        void onTaskStopped(ITask task, boolean isFromNetWork);
    }

    /**
     * @return 任务的类别
     */
    int getCategory();

    /**
     * 表明这个task是否能在流量情况下运行
     */
    boolean runInMobile();

    /**
     * task运行前被调用
     */
    void onPrepareRun();

    /**
     * task运行
     *
     * @return task运行是否正确
     */
    boolean onRun();

    /**
     * 当task运行结束后调用
     */
    void onFinish(boolean isOnline);

    /**
     * 当task被暂停后调用
     */
    boolean onPause();

    /**
     * 当task被移除后调用
     */
    void onRemove();

    /**
     * 当task被添加到任务队列后调用
     */
    void onAddToQueue();

    /**
     * 设置任务管理器的回调
     * @param callback 任务管理器回调
     */
    void setTaskManagerCallback(TaskManagerCallback callback);

    /**
     * 收到响应时被调用
     */
    void onResponse(boolean isFromNetWork, Object bizResult);

    /**
     * 当请求失败的时候被调用
     */
    void onFail();
}
