/*
 * Plain holder of public fields with no behaviour; addr starts null.
 */
package com.ixnovia.net;

/**
 * 旧版设备接口返回的一个中心服务器的状态：地址（ip:端口）、启用标志和连接协议
 */
public class ServerState {
	public String addr;
	public int nE;
	public int nCPT;
}
