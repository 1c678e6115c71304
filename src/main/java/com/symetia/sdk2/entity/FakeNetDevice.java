/*
 * An empty subclass of STNetDevice that adds no behaviour.
 */
package com.symetia.sdk2.entity;

import com.symetia.netdevice.STNetDevice;

public class FakeNetDevice extends STNetDevice {
}
