// Working replacement for xUtils 2 (not served): failure of a DbUtils (SQLite) operation.
package com.lidroid.xutils.exception;

public class DbException extends BaseException {
    public DbException() { }
    public DbException(String msg) { super(msg); }
    public DbException(Throwable cause) { super(cause); }
    public DbException(String msg, Throwable cause) { super(msg, cause); }
}
