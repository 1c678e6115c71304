/*
 * Gives Gson the runtime generic type ArrayList<C53TopBSDEntity> for reading JSON arrays.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.reflect.TypeToken
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopBSDEntity

class C53TopviewBsdTypeToken : TypeToken<ArrayList<C53TopBSDEntity>>() {
}
