/*
 * Checked exception for a signing failure; the underlying security error is kept as its cause.
 */
package com.pelvobex.manager.http.sign;

/**
 * 描述：请求签名失败
 */
public class OpensnsException extends Exception {

    public OpensnsException(String message, Throwable cause) {
        super(message, cause);
    }
}
