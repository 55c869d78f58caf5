/*
 * Item callback for DiffUtil over the PreloadHomeModel rows. areItemsTheSame first requires the
 * same header flag and item type, then matches on channel id or book id. DiffUtil calls
 * areContentsTheSame only for pairs that passed that check, so it compares just the fields the row
 * shows.
 */
package com.welbeno.comicapp.adapter.diffutil;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.welbeno.comicapp.bean.comic.BookListModel;
import com.welbeno.comicapp.bean.comic.HomeTabEntity;
import com.welbeno.comicapp.bean.comic.PreloadHomeModel;

import java.util.Objects;

/**
 * 首页分区列表的差异比较: 分区头和分区尾(24)按频道 id, 作品行按行类型与作品 id 认同一项, 再比较显示的内容
 */
public class DiffCallback extends DiffUtil.ItemCallback<PreloadHomeModel> {

    @Override
    public boolean areItemsTheSame(@NonNull PreloadHomeModel oldItem, @NonNull PreloadHomeModel newItem) {
        // Rows of different kinds are never the same item, so a change of type becomes a remove
        // plus an insert rather than a change.
        if (oldItem.isHeader != newItem.isHeader || oldItem.getItemType() != newItem.getItemType()) {
            return false;
        }
        if (oldItem.isHeader || oldItem.getItemType() == 24) {
            HomeTabEntity oldHeader = oldItem.header;
            HomeTabEntity newHeader = newItem.header;
            // A missing header on either side makes the rows different. Two null ids compare equal
            // under Objects.equals.
            return oldHeader != null && newHeader != null && Objects.equals(oldHeader.getId(), newHeader.getId());
        }
        BookListModel oldBook = oldItem.getBean();
        BookListModel newBook = newItem.getBean();
        return oldBook != null && newBook != null && Objects.equals(oldBook.getId(), newBook.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull PreloadHomeModel oldItem, @NonNull PreloadHomeModel newItem) {
        if (oldItem.isHeader || oldItem.getItemType() == 24) {
            // Only the name is compared, so a header whose other fields change is not rebound.
            return Objects.equals(oldItem.header.getName(), newItem.header.getName());
        }
        BookListModel oldBook = oldItem.getBean();
        BookListModel newBook = newItem.getBean();
        // For example, a book whose lastchapter goes from 12 to 13 is the same item with changed
        // contents, so only its row is rebound.
        return Objects.equals(oldBook.getTitle(), newBook.getTitle())
                && Objects.equals(oldBook.getPic(), newBook.getPic())
                && Objects.equals(oldBook.getInfo(), newBook.getInfo())
                && Objects.equals(oldBook.getLastchapter(), newBook.getLastchapter());
    }
}
