/*
 * Declares a single callback, click, that receives one Item.
 */
package com.solritec.common.client.inter;

import com.solritec.common.client.widget.Item;

public interface OnItemDialogClickListener {
    void click(Item item);
}
