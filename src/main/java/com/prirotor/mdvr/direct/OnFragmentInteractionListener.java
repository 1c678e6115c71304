/*
 * Callback that lets a fragment pass any number of values to its host.
 */
package com.prirotor.mdvr.direct;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(Object... List);
}
