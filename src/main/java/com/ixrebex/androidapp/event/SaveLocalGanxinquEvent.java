/*
 * Immutable event carrying an int id and a name, both fixed at construction and exposed through
 * getters only.
 */
package com.ixrebex.androidapp.event;

/**
 * 功能：感兴趣课程已保存，通知课程首页刷新
 */
public class SaveLocalGanxinquEvent {
    private int id;
    private String name;

    public SaveLocalGanxinquEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
