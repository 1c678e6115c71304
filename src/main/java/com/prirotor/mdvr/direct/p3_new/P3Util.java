/*
 * Reports whether the logged-in device is the new direct-connected type: true only when a login
 * result exists and its main type is 119 or 120.
 */
package com.prirotor.mdvr.direct.p3_new;

import com.seldetor.video.utils.GlobalDataUtils;
import com.symetia.ibase.entity.LoginResult;

public class P3Util {
    public static boolean isP3NewDirectConnected() {
        LoginResult loginResult = GlobalDataUtils.getInstance().getLoginResult();
        return loginResult != null && (loginResult.getMainType() == 119 || loginResult.getMainType() == 120);
    }
}
