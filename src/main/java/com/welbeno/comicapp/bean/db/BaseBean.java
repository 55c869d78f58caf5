/*
 * An empty Serializable base type; subclasses inherit serializability without adding fields.
 */
package com.welbeno.comicapp.bean.db;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
