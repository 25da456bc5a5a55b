/*
 * Pairs an int type tag with an untyped data object, both public and mutable.
 */
package com.example.brjapp.mvp.factory.model;

public class ItemModel {
    public int type;
    public Object data;

    public ItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
