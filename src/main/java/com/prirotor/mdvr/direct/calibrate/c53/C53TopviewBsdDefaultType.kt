/*
 * Gives Gson the runtime type ArrayList<C53TopBSDEntity> so that it builds typed entries.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.reflect.TypeToken
import com.prirotor.mdvr.direct.calibrate.c53.topview.C53TopBSDEntity

class C53TopviewBsdDefaultType : TypeToken<ArrayList<C53TopBSDEntity>>()
