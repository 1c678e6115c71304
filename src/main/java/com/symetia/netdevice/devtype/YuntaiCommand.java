/*
 * Lists the YuntaiCommand control actions as plain constants with no attached value, so only name
 * and ordinal identify each, and declaration order fixes every ordinal.
 */
package com.symetia.netdevice.devtype;

/**
 * 云台命令字枚举
 */
public enum YuntaiCommand {

    MoveUp ,
    MoveDown ,
    MoveLeft,
    MoveRight,
    ApertureUp,
    ApertureDown,
    ZoomUp,
    ZoomDown,
    FocusUp,
    FocusDown,
    WindshieldWiperStart,
    WindshieldWiperStop,
    SetPresetPosition,
    InvokePresetPosition,
    ClearPresetPosition,
    LightOn,
    LightOff,
    Stop,
    MoveUpLeft,
    MoveUpRight,
    MoveDownLeft,
    MoveDownRight ,

}
