/*
 * Captures ArrayList<ChannelMainEntity> as a runtime type for Gson deserialization.
 */
package com.prirotor.mdvr.direct.calibrate.c53

import com.google.gson.reflect.TypeToken

class C53UseChannelTypeToken : TypeToken<ArrayList<ChannelMainEntity>>() {
}
