package com.prirotor.mdvr.direct.common;

import com.prirotor.mdvr.direct.R;

/**
 * Result codes the device calls and task polls return (0 = success), with the text and the
 * colour (success or failure) each one is shown with.
 */
public enum ErrorCode {
    SUCCESS(0),
    PARAM_ERROR(1),
    GET_DATA_FAILED(2),
    NAME_OR_PASSWORD_FAILED(3),
    OPERATE_OVERTIME(4),
    NOT_SUPPORT_FUNCTION(8),
    FILE_IS_NOT_EXIST(10),
    NO_ENOUGH_HDD(11),
    HDD_PROTECT(12),
    EXECUTION_FAILED(14),
    MODIFY_INITIAL_PWD(15),
    SAME_NEWPWD_OLDPWD(16),
    SAME_NEWPWD_INITIAL(17),
    /**
     * 87 and 88 are task poll states rather than failures.
     */
    EXECUTING(87),
    TASK_COMPLETE(88),
    EXPORT_CANCEL(89),
    UNSTABLE_NET(9999);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The string resource that describes the code; unknown codes read as a failed execution. */
    public static int parseCode(int code) {
        if (code == SUCCESS.code) return R.string.error_code_success;
        if (code == PARAM_ERROR.code) return R.string.error_code_param_error;
        if (code == GET_DATA_FAILED.code) return R.string.error_code_get_data_failed;
        if (code == NAME_OR_PASSWORD_FAILED.code) return R.string.error_code_name_or_password_failed;
        if (code == OPERATE_OVERTIME.code) return R.string.error_code_operate_overtime;
        if (code == NOT_SUPPORT_FUNCTION.code) return R.string.error_code_not_support_function;
        if (code == FILE_IS_NOT_EXIST.code) return R.string.error_code_file_is_not_exist;
        if (code == NO_ENOUGH_HDD.code) return R.string.error_code_no_enough_hdd;
        if (code == HDD_PROTECT.code) return R.string.error_code_hdd_protect;
        if (code == MODIFY_INITIAL_PWD.code) return R.string.error_code_modify_initial_pwd;
        if (code == SAME_NEWPWD_OLDPWD.code) return R.string.error_code_same_newpwd_oldpwd;
        if (code == SAME_NEWPWD_INITIAL.code) return R.string.error_code_same_newpwd_initial;
        if (code == EXECUTING.code) return R.string.error_code_executing;
        if (code == TASK_COMPLETE.code) return R.string.error_code_task_complete;
        if (code == EXPORT_CANCEL.code) return R.string.error_code_export_cancel;
        if (code == UNSTABLE_NET.code) return R.string.error_code_unstable_net;
        return R.string.error_code_execution_failed;
    }

    /** True when the code is shown in the success colour: success, still executing, or complete. */
    public static boolean parseCodeColor(int code) {
        return code == SUCCESS.code || code == EXECUTING.code || code == TASK_COMPLETE.code;
    }
}
