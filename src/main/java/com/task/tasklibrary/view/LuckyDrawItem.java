/*
 * Holds one prize cell's data: index, text, description, normal and selected bitmaps, a weight,
 * and screen bounds. An optional SelectionListener is fired through triggerListener.
 * containsPointInCenter checks whether a point falls in the middle cell of a square 3×3 grid.
 */
package com.task.tasklibrary.view;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

public class LuckyDrawItem {

    private int index;
    private String text;
    private String description;
    private Bitmap image;
    private Bitmap selectedImage;
    private int weight;
    private Rect bounds;

    /**
     * Package-private and possibly null; triggerListener handles the unset case.
     */
    SelectionListener listener;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public SelectionListener getListener() {
        return listener;
    }

    public String getText() {
        return text;
    }

    public Rect getBounds(){
        return bounds;
    }

    public int getWeight() {
        return weight;
    }

    public String getDescription() {
        return description;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    public Bitmap getSelectedImage() {
        return selectedImage;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setSelectedImage(Bitmap selectedImage) {
        this.selectedImage = selectedImage;
    }

    public interface SelectionListener{
        void onSelected();
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void triggerListener() {
        if (listener != null)
            listener.onSelected();
    }

    // 判断点是否落在 3x3 网格的中心格内
    public boolean containsPointInCenter(Point point, int size) {
        // Integer division sets the cell size, and the strict comparisons exclude points on the
        // cell edges. With size 300 and cell 100, (150, 150) is inside but (100, 150) is not. With
        // size 301 the centre cell still spans 100 to 200.
        int cellWidth = size / 3;
        return point.x < cellWidth * 2 & point.x > cellWidth & point.y < cellWidth * 2 & point.y > cellWidth;
    }

}
