/*
 * One failure text from an identity check, readable here through its getter; there is no setter.
 */
package com.jalvevo.wanna.bean.identityAuthentication;

import java.io.Serializable;

/**
 * Why an identity check failed.
 */
public class FailureReason implements Serializable {
    private static final long serialVersionUID = 1L;
    private String failureReason;

    public String getFailureReason() {
        return failureReason;
    }
}
