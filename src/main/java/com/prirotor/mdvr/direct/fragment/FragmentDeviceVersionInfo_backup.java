/*
 * Declares an empty subclass of BaseFragment that adds no members.
 */
package com.prirotor.mdvr.direct.fragment;

public class FragmentDeviceVersionInfo_backup extends BaseFragment {
}
