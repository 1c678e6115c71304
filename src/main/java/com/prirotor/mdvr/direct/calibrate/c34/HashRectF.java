package com.prirotor.mdvr.direct.calibrate.c34;

import android.graphics.RectF;

/**
 * A RectF whose identity is the {@link #hash} value the calibration views assign (usually with a
 * random term), not its coordinates: two rectangles at the same place stay different, and a
 * rectangle keeps its hash while it is dragged, so it can be a HashMap key and be compared with the
 * selected one through equals.
 */
public class HashRectF extends RectF {
    /**
     * The hash must not change while the rectangle is a map key, or lookups and removal miss it.
     */
    public int hash;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HashRectF)) return false;
        return hash == ((HashRectF) o).hash;
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
