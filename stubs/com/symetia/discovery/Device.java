// Stand-in for the recorder's SDK (a device, not rebuilt): one recorder found by the LAN search.
package com.symetia.discovery;

/**
 * A recorder found by STManager.SearchLocalDevice (read with Gson from the DEVICEDISCOVER message).
 */
public class Device {
    public String deviceName;
    public String carNum;
    public WiredNetwork wiredNetwork;
    public int nMediaPort;
    public String Username;
    public String Userpassword;

    /** The recorder's wired address. */
    public static class WiredNetwork {
        public String Address;
    }
}
