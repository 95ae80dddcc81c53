// Stand-in for the WNS base library's BaseLibException (Tencent, not served): thrown when the library is used before Global is set up.
package com.tencent.base;

public class BaseLibException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public BaseLibException(String msg) {
        super(msg);
    }
}
