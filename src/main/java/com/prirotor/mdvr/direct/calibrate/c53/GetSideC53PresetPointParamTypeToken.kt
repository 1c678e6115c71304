/*
 * Subclasses Gson's TypeToken so the generic type ArrayList<PresetPointSideEntity> survives
 * erasure and Gson builds typed elements.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.reflect.TypeToken
import com.prirotor.mdvr.direct.calibrate.c53.side.PresetPointSideEntity

class GetSideC53PresetPointParamTypeToken : TypeToken<ArrayList<PresetPointSideEntity>>() {

}
