/*
 * Holds a user's delivery address as a name, a phone number and an address string, each exposed
 * read-only.
 */
package com.welbeno.comicapp.bean.comic;

/**
 * 收货地址 of the user.
 */
public class AddressEntity {
    private String name;
    private String phone;
    private String address;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }
}
