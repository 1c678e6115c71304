/*
 * Turns the device's default locale into a numeric string code by checking the language, and for
 * Chinese also the country and script.
 */
package com.prirotor.mdvr.direct.constants;

import java.util.Locale;

public class PreferenceConstant {

    /*本地化语言*/
    public static String getLanguage() {
        String str;
        String mLanguage = Locale.getDefault().getLanguage();
        String mCountry = Locale.getDefault().getCountry();
        switch (mLanguage) {
            // Because default sits just above case "en", every language not listed below falls
            // into the "en" branch and gets "1".
            default:
            case "en":
                str = "1";
                break;
            case "ja":
                str = "19";
                break;
            case "zh":
                if ("CN".equals(mCountry)) {
                    String mScript = Locale.getDefault().getScript();
                    // For zh-CN, only the script "Hant" gives "15". "Hans", an empty script or any
                    // other script gives "0", so zh-Hant-CN returns "15" and plain zh-CN returns
                    // "0".
                    if (!"Hans".equals(mScript) && "Hant".equals(mScript)) {
                        str = "15";
                        break;
                    } else {
                        str = "0";
                    }
                } else {
                    // Chinese with a country other than CN, such as zh-TW or a locale with no
                    // country, gives "15" without checking the script.
                    str = "15";
                }
                break;
                //法语
            case "fr":
                str = "11";
                break;
            //俄文
            case "ru":
                str = "12";
                break;

            case "pt":
                str = "7";
                break;

            case "tr":
                str = "6";
                break;
        }

        return str;
    }


}
