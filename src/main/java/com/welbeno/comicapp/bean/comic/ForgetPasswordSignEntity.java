/*
 * Carries a single sign string, read and written through its getter and setter.
 */
package com.welbeno.comicapp.bean.comic;

public class ForgetPasswordSignEntity {
    String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
