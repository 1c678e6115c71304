/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.prirotor.mdvr.direct.fragment;

public class FragmentDeviceModuleInfo {
}
