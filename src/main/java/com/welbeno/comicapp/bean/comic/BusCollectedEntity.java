/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.welbeno.comicapp.bean.comic;

public class BusCollectedEntity {}
