package com.pelvobex.commonbean.base;

/**
 * 接口返回数据基类
 * Gson target for every response: code 200 is success and 401 an invalid token; timestamp is the
 * server time; data carries the payload.
 */
public class BaseBean<T> {

    private int code;
    private String msg;
    private long timestamp;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public T getData() {
        return data;
    }
}
