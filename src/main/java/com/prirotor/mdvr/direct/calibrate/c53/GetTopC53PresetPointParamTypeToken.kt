/*
 * Subclasses Gson's TypeToken to capture ArrayList<PresetPointTopEntity>, so Gson can turn a JSON
 * array into typed top preset entries.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.reflect.TypeToken
import com.prirotor.mdvr.direct.calibrate.c53.side.PresetPointTopEntity

class GetTopC53PresetPointParamTypeToken : TypeToken<ArrayList<PresetPointTopEntity>>() {

}
