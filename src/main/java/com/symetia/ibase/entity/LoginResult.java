/*
 * Holds the login reply that Gson fills from upper-case JSON keys, and turns its integer codes
 * into yes/no answers for callers. Most fields are read-only after parsing; only loginTse and
 * fileSystemVersion have setters. Rights come from level through isAdmin and canImportConfigFile,
 * and the device family comes from mainType and subType through isChangYun and isAdplus20.
 */
package com.symetia.ibase.entity;

import com.google.gson.annotations.SerializedName;

public class LoginResult {

    @SerializedName("CNAME")
    private String clientName = "";

    @SerializedName("DSNO")
    private String dsNo;

    @SerializedName("ISUTC")
    private int isUtc;

    @SerializedName("LEVEL")
    private int level;

    @SerializedName("DEVNAME")
    private String devName;

    @SerializedName("CARNAME")
    private String carName;

    @SerializedName("CHANNEL")
    private int channel;

    @SerializedName("ACHN")
    private int audioChannel;

    @SerializedName("MTYPE")
    private int mainType;

    @SerializedName("STYPE")
    private int subType;

    @SerializedName("SSID")
    private String ssId;

    @SerializedName("TSE")
    private int loginTse;

    @SerializedName("FSV")
    private int fileSystemVersion;

    @SerializedName("PV")
    private int playformVersion;

    /**
     * Only the value 1 counts as the new platform version; 0, 2 or any other value gives false.
     */
    public boolean isNewPlayformVersion() {
        return this.playformVersion == 1;
    }

    public int getAudioChannel() {
        return this.audioChannel;
    }

    public String getCarName() {
        return this.carName;
    }

    public int getChannel() {
        return this.channel;
    }

    /**
     * Sets one low bit per channel by adding 1 << i for i from 0 to channel-1, so channel 4 gives
     * 1+2+4+8 = 15; a channel of 0 or less skips the loop and gives 0.
     */
    public long getAllChannelBits() {
        long bits = 0x00000000;
        for (int i = 0; i < channel; i++) {
            bits += (1 << i);
        }
        return bits;
    }

    public String getClientName() {
        return this.clientName;
    }

    public String getDevName() {
        return this.devName;
    }

    public String getDsNo() {
        return this.dsNo;
    }

    /**
     * Only 1 means UTC; 0 and every other value give false.
     */
    public boolean getIsUtc() {
        if (1 == this.isUtc) {
            return true;
        } else {
            return false;
        }
    }

    public int getLevel() {
        return this.level;
    }

    public int getMainType() {
        return this.mainType;
    }

    public int getSubType() {
        return this.subType;
    }

    public int getLoginTse() {
        return this.loginTse;
    }

    public void setLoginTse(int loginTse) {
        this.loginTse = loginTse;
    }

    public String getSsId() {
        return this.ssId;
    }

    /**
     * The constant is the receiver of equals, so a null clientName gives false instead of
     * throwing.
     */
    public boolean isIs2043() {
        return "CUSTOMER_02.2043".equals(this.clientName);
    }

    public int getFileSystemVersion() {
        return fileSystemVersion;
    }

    public void setFileSystemVersion(int fileSystemVersion) {
        this.fileSystemVersion = fileSystemVersion;
    }

    /**
     * Levels 1, 2, 4 and 5 are admin; 0, 3 and any other level are not.
     */
    public boolean isAdmin() {
        if ((this.level == 1)
                || (this.level == 2) ||
                (this.level == 4) ||
                (this.level == 5))
            return true;
        return false;
    }

    /**
     * Every level except 5 may import, so level 5 is an admin under isAdmin that still cannot
     * import.
     */
    public boolean canImportConfigFile() {
        if (this.level == 5)
            return false;
        return true;
    }

    /* Checks the main/sub type combinations of the D5 device family */
    public boolean isChangYun() {
        int mainType = getMainType();
        int subType = getSubType();
        // Only the first code in each test is paired with its mainType; the codes after each ||
        // match on subType alone, so subType 0x15 returns true whatever mainType is.
        if (((PTD_D5 == mainType) && (SYSTEM_TYPE_D5_SD == subType)) || (SYSTEM_TYPE_D5_AHD == subType)) {
            return true;
        }
        if (((PTD_D5M == mainType) && (SYSTEM_TYPE_D5M35_SD == subType)) || (SYSTEM_TYPE_D5M35_HDD == subType)) {
            return true;
        } else
            return (((PTD_D5_35 == mainType) && (SYSTEM_TYPE_D5_35_STANDARD == subType))
                    || (SYSTEM_TYPE_D5_35_SV_HDD == subType) || (SYSTEM_TYPE_D5M_50_HDD == subType)
                    || (SYSTEM_TYPE_D5_35_SV_SD == subType) || (SYSTEM_TYPE_D5_50 == subType)
                    || (SYSTEM_TYPE_D5M_50_SD == subType) || (SYSTEM_TYPE_D5P_50 == subType));
    }

    /**
     * Main type codes, compared only with mainType in isChangYun.
     */
    private static final int PTD_D5 = 0x0e;
    private static final int PTD_D5M = 0x10;
    private static final int PTD_D5_35 = 0x14;

    /**
     * Sub type codes, compared only with subType in isChangYun.
     */
    private static final int SYSTEM_TYPE_D5_SD = 0x14;
    private static final int SYSTEM_TYPE_D5_AHD = 0x15;
    private static final int SYSTEM_TYPE_D5M35_HDD = 0x17;
    private static final int SYSTEM_TYPE_D5M35_SD = 0x16;
    private static final int SYSTEM_TYPE_D5_35_STANDARD = 0x20;
    private static final int SYSTEM_TYPE_D5_35_SV_HDD = 0x21;
    private static final int SYSTEM_TYPE_D5M_50_HDD = 0x2e;
    private static final int SYSTEM_TYPE_D5_35_SV_SD = 0x2f;
    private static final int SYSTEM_TYPE_D5_50 = 0x32;
    private static final int SYSTEM_TYPE_D5M_50_SD = 0x34;
    private static final int SYSTEM_TYPE_D5P_50 = 0x35;

    /**
     * True only for main type 241; subType plays no part.
     */
    public boolean isAdplus20() {
        if (getMainType() == 241) { // 0xf1
            return true;
        }

        return false;
    }

}
