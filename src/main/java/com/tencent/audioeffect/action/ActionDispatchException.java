/*
 * Checked exception type whose four constructors pass an optional message and cause straight to
 * Exception.
 */
package com.tencent.audioeffect.action;

/**
 * 动作发送器抛出的异常
 */
public class ActionDispatchException extends Exception {

  public ActionDispatchException() {
    super();
  }

  public ActionDispatchException(String message) {
    super(message);
  }

  public ActionDispatchException(String message, Throwable cause) {
    super(message, cause);
  }

  public ActionDispatchException(Throwable cause) {
    super(cause);
  }
}
