// Working replacement for xUtils 2 (not served): HTTP failure with the status code (0 when no response came).
package com.lidroid.xutils.exception;

public class HttpException extends BaseException {
    private int exceptionCode;

    public HttpException() { }
    public HttpException(String msg) { super(msg); }
    public HttpException(Throwable cause) { super(cause); }
    public HttpException(int exceptionCode, String msg) { super(msg); this.exceptionCode = exceptionCode; }

    public int getExceptionCode() { return exceptionCode; }
}
