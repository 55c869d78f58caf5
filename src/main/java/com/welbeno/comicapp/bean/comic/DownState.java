package com.welbeno.comicapp.bean.comic;

/**
 * 章节下载状态; getState() is the number DBChapters stores for it.
 */
public enum DownState {
    /**
     * These numbers are what is stored. Changing one misreads rows already saved; START is 0 and
     * NONE is 6.
     */
    CACHE(-2), DELETE(-1), START(0), DOWN(1), PAUSE(2), STOP(3), ERROR(4), FINISH(5), NONE(6);

    private final int state;

    DownState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
