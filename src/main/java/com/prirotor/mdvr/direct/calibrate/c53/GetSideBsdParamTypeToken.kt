package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.reflect.TypeToken
import com.prirotor.mdvr.direct.calibrate.c53.side.C53SideBSDEntity

/**
 * Gson type token for the side BSD parameter list read by getSideBsdParamConfig.
 */
class GetSideBsdParamTypeToken : TypeToken<ArrayList<C53SideBSDEntity>>()
