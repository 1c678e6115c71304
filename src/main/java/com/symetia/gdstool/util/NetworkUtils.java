package com.symetia.gdstool.util;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Network address helpers for the Wi-Fi code: turns the int addresses that WifiManager reports
 * (DHCP gateway, IP) into InetAddress.
 */
public class NetworkUtils {

	/**
	 * The int holds the IPv4 address in little-endian order, as WifiManager reports it: 0x0101A8C0
	 * is 192.168.1.1. Returns null if no address can be made.
	 */
	public static InetAddress intToInetAddress(int hostAddress) {
		// The lowest byte of the int becomes the first octet. 0x0101A8C0 gives the bytes C0, A8,
		// 01, 01.
		byte[] addressBytes = { (byte) (0xff & hostAddress),
				(byte) (0xff & (hostAddress >> 8)),
				(byte) (0xff & (hostAddress >> 16)),
				(byte) (0xff & (hostAddress >> 24)) };
		try {
			// getByAddress throws only for an array of illegal length. With four bytes any value
			// is accepted and no name lookup is made.
			return InetAddress.getByAddress(addressBytes);
		} catch (UnknownHostException e) {
			return null;
		}
	}
}
