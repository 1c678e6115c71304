/*
 * Mutable holder of login parameters: two public fields set directly and five private ones behind
 * accessors, none of them checked.
 */
package com.symetia.netdevice;

import com.symetia.netdevice.devtype.STLinkType;

/**
 * 登录设备所需的信息
 */
public class STNetDeviceInfo {

    /**
     * 密码是否按普通 MD5 方式加密
     */
    public boolean useMd5Normal;

    /**
     * 登录对象
     */
    public int loginObject;

    private String deviceIP;

    /**
     * Zero until set; no check that it is a valid port.
     */
    private int deviceMediaPort;

    private String username;

    private String password;

    /**
     * Null until setLinkType runs; STLinkType declares a single constant.
     */
    private STLinkType linkType;

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public int getDeviceMediaPort() {
        return deviceMediaPort;
    }

    public void setDeviceMediaPort(int deviceMediaPort) {
        this.deviceMediaPort = deviceMediaPort;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public STLinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(STLinkType linkType) {
        this.linkType = linkType;
    }
}
