package com.tencent.audioeffect.logic.exceptions;


/**
 * 存储空间不足，无法继续写入录音数据
 */
public class StorageNotEnoughException extends RuntimeException {
    private static final long serialVersionUID = -1923811306225931452L;

    public StorageNotEnoughException(String message) {
        super(message);
    }
}
