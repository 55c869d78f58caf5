/*
 * Declares four callbacks: a positional item click with a delete flag, a long click, a sub-view
 * click, and a click carrying an image path.
 */
package com.solritec.common.client.inter;

import android.view.View;

public interface UploadOnClickListener {
    void onItemClick(View view, int position, boolean delete, Object object);

    void onItemLongClick(View view, int position, Object object);

    void onItemSubViewClick(View view, int position);

    void onClick(View view, String imgPath, Object object);
}
