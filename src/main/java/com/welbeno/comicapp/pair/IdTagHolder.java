/*
 * Mutable holder of a nullable Long id and a String title; the constructor sets both and each
 * setter replaces one field.
 */
package com.welbeno.comicapp.pair;

public class IdTagHolder {

    private Long id;


    private String title;


    public IdTagHolder(Long id, String title) {
        this.id = id;
        this.title = title;

    }

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
