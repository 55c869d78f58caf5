/*
 * Holds a record of an id, a search_time and a title, each boxed and null until set, with plain
 * accessors; BaseBean makes it Serializable.
 */
package com.welbeno.comicapp.bean.db;

public class DBSearchResult extends BaseBean {
  protected Long id;
  protected Long search_time;
  protected String title;

  public Long getId() {
    return id;
  }

  public Long getSearch_time() {
    return search_time;
  }

  public String getTitle() {
    return title;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setSearch_time(Long search_time) {
    this.search_time = search_time;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
