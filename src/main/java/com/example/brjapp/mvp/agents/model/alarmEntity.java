/*
 * Pairs a display name with an int named imgs; both are fixed by the constructor and only read
 * afterwards.
 */
package com.example.brjapp.mvp.agents.model;

public class alarmEntity {
    private String typeName;
    private int imgs;

    public alarmEntity(String typeName, int imgs) {
        this.typeName = typeName;
        this.imgs = imgs;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getImgs() {
        return imgs;
    }
}
