/*
 * Event with a sub-page flag fixed at construction, plus a position and a size that can still be
 * updated after creation.
 */
package com.ixrebex.androidapp.event;

/**
 * 材料题翻到下一小题
 */
public class ChangeSubPagerEvent {
    private boolean subChange;
    private int position;
    private int size;

    public ChangeSubPagerEvent(boolean subChange, int position, int size) {
        this.subChange = subChange;
        // No range check is done here; receivers get position and size exactly as passed.
        this.position = position;
        this.size = size;
    }

    public boolean isSubChange() {
        return subChange;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
