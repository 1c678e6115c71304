package com.prirotor.mdvr.direct.InportExportEntity;

/**
 * 导入导出的 数据的 状态 。当用户点击导入导出，各个导入导出项就会进入 ExportState.BEING_STATE 状态 ，
 * 当某一项导入导出操作完成时（不论成功还是失败），返回 ExportState.COMPLETE_STATE 状态
 */

public enum ExportState {
    /**
     * DEFAULT_STATE is the state before any import or export has been started.
     */
    DEFAULT_STATE,BEING_STATE, COMPLETE_STATE
}
