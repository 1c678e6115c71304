package com.seldetor.BlackBox;

/**
 * One black-box (vehicle data recorder) acceleration sample pushed by the old-generation SDK through
 * IRegisterIOTCListener.receiveBlackBoxAccelFrame; no caller reads its fields.
 */
public class BlackBoxAccelFrame {
}
