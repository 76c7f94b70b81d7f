/*
 * Generic envelope for every server reply: a code string, a message and a payload of type T,
 * filled through these fields by the Gson converter. Serialization of the whole object works only
 * as far as T itself is serializable.
 */
package com.beltadex.niaogebiji.common.net.response;

import java.io.Serializable;

/**
 * 服务器返回：{return_code, return_msg, return_data}
 */
public class ApiResponse<T> implements Serializable {

    private String return_code;

    private String return_msg;

    private T return_data;

    public String getReturn_code() {
        return return_code;
    }

    public void setReturn_code(String return_code) {
        this.return_code = return_code;
    }

    public String getReturn_msg() {
        return return_msg;
    }

    public void setReturn_msg(String return_msg) {
        this.return_msg = return_msg;
    }

    public T getReturn_data() {
        return return_data;
    }

    public void setReturn_data(T return_data) {
        this.return_data = return_data;
    }
}
