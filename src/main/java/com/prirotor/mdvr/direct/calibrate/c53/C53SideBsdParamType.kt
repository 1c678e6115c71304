/*
 * Supplies Gson with the runtime list type ArrayList<C53SideBSDEntity> for deserializing.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.reflect.TypeToken
import com.prirotor.mdvr.direct.calibrate.c53.side.C53SideBSDEntity

class C53SideBsdParamType : TypeToken<ArrayList<C53SideBSDEntity>>()
