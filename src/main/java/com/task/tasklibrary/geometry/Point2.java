/*
 * Holds a mutable pair of integer x and y coordinates, read and replaced through getters and
 * setters, and declares three public int constants.
 */
package com.task.tasklibrary.geometry;

public class Point2 {

    public static final int NONE = -1;
    public static final int ZERO = 0;
    public static final int ONE = 1;

    private int x;
    private int y;

    public Point2(int x, int y){
        this.x = x;
        this.y = y;
    }

    public int getY(){
        return this.y;
    }

    public int getX(){
        return this.x;
    }

    public void setY(int y){
        this.y = y;
    }

    public void setX(int x){
        this.x = x;
    }
}
