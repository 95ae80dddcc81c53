// Stand-in for the QQ Connect SDK's IUiListener (Tencent, not served): result of a sign-in or share request.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
