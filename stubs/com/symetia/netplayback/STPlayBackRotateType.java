// Stand-in for the recorder's SDK (a device, not rebuilt): rotation and decoder choice of one playback surface.
package com.symetia.netplayback;

import com.symetia.common.STEnumType;

/**
 * Rotation and hardware-decode flag for one surface of a remote playback.
 */
public class STPlayBackRotateType {
    public STEnumType.STRotateType rotateType;
    public boolean isHardly;

    public STPlayBackRotateType(STEnumType.STRotateType rotateType, boolean isHardly) {
        this.rotateType = rotateType;
        this.isHardly = isHardly;
    }
}
