package com.prirotor.mdvr.direct.fragment;

/**
 * 黑匣子导出
 */
public class FragmentBlackBoxExportDialog {
}
