package com.welbeno.comicapp.http;

/**
 * Fault 表示错误的类，包含了一个错误代码和错误描述信息
 */
public class Fault extends RuntimeException {
    //错误代码
    private int errorCode;

    /**
     * constructor Method
     * @param errorCode 错误代码
     * @param errorMsg  错误描述信息
     */
    public Fault(int errorCode,String errorMsg){
        // The message becomes the exception message; the code is kept separately for callers to
        // branch on.
        super(errorMsg);
        this.errorCode=errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
