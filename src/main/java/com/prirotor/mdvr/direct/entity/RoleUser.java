package com.prirotor.mdvr.direct.entity;

import java.io.Serializable;

/**
 * A user role of the maintenance platform (id, text, attribute) that can be ticked in the task
 * filter; stored in the preferences with the other serialised lists.
 */
public class RoleUser implements Serializable {

    /**
     * Fixed so stored role lists still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String text;
    private String attribute;
    /**
     * The tick in the task filter; it is stored with the role, so it comes back after a restart.
     */
    private boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
