package com.solritec.common.client.bean;

/**
 * 接口统一返回结构 {"code":"200","msg":"...","data":{...}}; the code is kept as text ("200" is
 * success, see Tools.isNetSuccess), data holds the typed payload and may be null.
 */
public class ResponseDateT<T> {
    private String code;
    private String msg;
    private T data;

    /**
     * The code is a String, so compare it with equals, not as a number.
     */
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
