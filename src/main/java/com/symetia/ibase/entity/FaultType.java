/*
 * Serializable fault category whose id and text come only from deserialization, since there are no
 * setters for them.
 */
package com.symetia.ibase.entity;

import java.io.Serializable;

/**
 * 维护平台的故障类型（登录时下发的 FaultType 列表中的一项），selected 为界面上的勾选状态
 */
public class FaultType implements Serializable {

    private static final long serialVersionUID = 1L;

    private int id;

    private String text;

    private boolean selected;

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The only mutable field, so the selection is carried along when the item is serialized.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
