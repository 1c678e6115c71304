// Stand-in for the recorder's SDK (a device, not rebuilt): the disk file-system version a download reads.
package com.symetia.netdownloadfile;

/**
 * File-system version of the recorder's disk.
 */
public enum STHardDiskVersionType {
    VERSION1_0,
    HARD2_0
}
