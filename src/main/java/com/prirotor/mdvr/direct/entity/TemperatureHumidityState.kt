/*
 * Gson model for a list of temperature and humidity sensors, each with an online state and scaled
 * readings.
 */
package com.prirotor.mdvr.direct.entity

import com.google.gson.annotations.SerializedName

class TemperatureHumidityState {
    @SerializedName("DATA")
    var itemList = arrayOf<TemperatureHumidityItem>()
    class TemperatureHumidityItem {
        @SerializedName("ID")
        var id = 0
        @SerializedName("LINK")
        var online = 0
        @SerializedName("TEMP")
        var temperature = 0f
            get() {
                // Gson stores the raw value in the field and the getter scales it on each read: a
                // raw 253 reads as 25.3 and a raw 65535 reads as -1. Humidity follows the same
                // rule.
                if (field == 65535f) return -1f
                return field / 10
            }

        @SerializedName("HUMI")
        var humidity = 0f
            get() {
                if (field == 65535f) return -1f
                return field / 10
            }
        // True only when LINK equals 1.
        var isOnline = false
            get() = online==1
    }
}
