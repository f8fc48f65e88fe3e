/*
 * Immutable event holding one boolean flag, set at construction, posted to request a page change.
 */
package com.ixrebex.androidapp.event;

/**
 * 翻到下一题
 */
public class ChangePagerEvent {
    private boolean change;

    public ChangePagerEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
