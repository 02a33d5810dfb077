// Working replacement for xUtils 2 (not served): base of the xUtils checked exceptions.
package com.lidroid.xutils.exception;

public class BaseException extends Exception {
    public BaseException() { }
    public BaseException(String msg) { super(msg); }
    public BaseException(Throwable cause) { super(cause); }
    public BaseException(String msg, Throwable cause) { super(msg, cause); }
}
