/*
 * Captures the generic type List<HuanweiChannelConfig> so Gson can deserialize a JSON array into
 * that list.
 */
package com.prirotor.mdvr.direct.calibrate.trash;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ChannelConfigListType extends TypeToken<List<HuanweiChannelConfig>> {

}
