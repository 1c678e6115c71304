package com.seldetor.BlackBox;

/**
 * One black-box (vehicle data recorder) vehicle state sample pushed by the old-generation SDK through
 * IRegisterIOTCListener.receiveBlackBoxStateFrame; no caller reads its fields.
 */
public class BlackBoxStateFrame {
}
