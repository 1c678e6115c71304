package com.seldetor.BlackBox;

/**
 * One black-box (vehicle data recorder) alarm record pushed by the old-generation SDK through
 * IRegisterIOTCListener.receiveBlackBoxAlarmFrame; no caller reads its fields.
 */
public class BlackBoxAlarmFrame {
}
