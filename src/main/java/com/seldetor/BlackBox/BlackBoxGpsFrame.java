package com.seldetor.BlackBox;

/**
 * One black-box (vehicle data recorder) GPS fix pushed by the old-generation SDK through
 * IRegisterIOTCListener.receiveBlackBoxGpsFrame; no caller reads its fields.
 */
public class BlackBoxGpsFrame {
}
