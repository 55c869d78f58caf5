/*
 * Base for shelf lists. It adds an edit-mode flag and a map of Integer pairs that subclasses and
 * callers read and replace; neither is used here. Its payload-aware bind skips the click-listener
 * setup on partial updates: empty payloads go through the full bind, and anything else reruns only
 * convert.
 */
package com.welbeno.comicapp.adapter.base;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

public abstract class BookShelfAdapter<T> extends BaseRecyclerAdapter<T> {
    protected HashMap<Integer, Integer> positionMap = new HashMap<>();
    protected boolean editMode;

    public BookShelfAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public HashMap<Integer, Integer> getPositionMap() {
        return positionMap;
    }

    public void setPositionMap(HashMap<Integer, Integer> positionMap) {
        this.positionMap = positionMap;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position, List<Object> payloads) {
        if(payloads.isEmpty()){
            // An empty payload list means a full rebind, including fresh click listeners.
            onBindViewHolder(holder, position);
        }else{
            // The payload contents are not read. The click listeners set by the last full bind are
            // kept.
            convert(holder, data.get(position), position) ;
        }
    }
}
