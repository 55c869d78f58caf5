package com.welbeno.comicapp.model;

/**
 * <pre>
 *     desc   :占位用
 * </pre>
 */
public class PlaceholderBean {


}
