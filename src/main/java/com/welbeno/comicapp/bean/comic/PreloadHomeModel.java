/*
 * Wraps either a HomeTabEntity as a section header or a BookListModel as a section item for a
 * sectioned multi-type list.
 */
package com.welbeno.comicapp.bean.comic;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.entity.SectionMultiEntity;

/*
 * 预加载当前
 * */
public class PreloadHomeModel extends SectionMultiEntity<BookListModel, HomeTabEntity> implements MultiItemEntity {
    public boolean isHeader;
    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Stores isHeader in this class's own field as well as passing it up; itemType is not set, so
     * entries built this way report type 0.
     */
    public PreloadHomeModel(boolean isHeader, HomeTabEntity t) {
        super(isHeader, t);
        this.isHeader = isHeader;
    }

    public PreloadHomeModel(BookListModel nestedItem, int itemType) {
        super(nestedItem);
        this.itemType = itemType;
    }


}
