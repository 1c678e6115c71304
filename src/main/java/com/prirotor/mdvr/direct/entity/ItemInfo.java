package com.prirotor.mdvr.direct.entity;

import java.io.Serializable;

/**
 * One row of a module's status table: a name, an optional type (string id, or -1 with a literal
 * text), and a value that is a string id, a literal text (valueId -1) or an image id (image true),
 * drawn in colorId (0 = white).
 */
public class ItemInfo implements Serializable {

    /**
     * Fixed at 1 so stored rows still read back after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private int nameId;
    private int typeId;
    private String type;
    /**
     * A new row has valueId 0, not -1. Set it to -1 before relying on value as literal text.
     */
    private int valueId;
    private String value;
    /**
     * Also 0 by default, so a row left unset is drawn white.
     */
    private int colorId;
    /**
     * When true, valueId is read as an image id rather than a string id.
     */
    private boolean image;

    public int getNameId() {
        return nameId;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getValueId() {
        return valueId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getColorId() {
        return colorId;
    }

    public void setColorId(int colorId) {
        this.colorId = colorId;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }
}
