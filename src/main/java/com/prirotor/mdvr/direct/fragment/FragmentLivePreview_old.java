/*
 * Declares an empty subclass of BasePreFragment that adds no members.
 */
package com.prirotor.mdvr.direct.fragment;

public class FragmentLivePreview_old extends BasePreFragment {
}
