/*
 * Reads a GPX-style track from an XML stream into a list of GPSDataEntity, one per trkpt element,
 * using an Android pull parser over UTF-8.
 */
package com.prirotor.mdvr.direct.util;

import android.util.Xml;

import com.prirotor.mdvr.direct.entity.GPSDataEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlUtil {

    public static List<GPSDataEntity> parse(InputStream in)
            throws XmlPullParserException, IOException {
        List<GPSDataEntity> locations = null;
        GPSDataEntity location = null;

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");

        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {

                case XmlPullParser.START_DOCUMENT:
                    // The first event is START_DOCUMENT, so the list exists before any trkpt, and
                    // a document without trkpt yields an empty list.
                    locations = new ArrayList<GPSDataEntity>();
                    break;
                case XmlPullParser.START_TAG:
                    if ("trkpt".equals(parser.getName())) {
                        location = new GPSDataEntity();
                        // Attributes are read by position, so the first must be latitude and the
                        // second longitude: <trkpt lat="30.5" lon="114.3"> gives 30.5 and 114.3. A
                        // swapped order swaps the values, and a non-numeric value throws
                        // NumberFormatException.
                        location.setLatitude(Float.parseFloat(parser.getAttributeValue(0))); // 纬度
                        location.setLongitude(Float.parseFloat(parser.getAttributeValue(1))); // 经度
                    }
                    // nextText moves the parser to the element's end tag. location is never
                    // cleared, so a time or speed element after a closed trkpt updates the last
                    // point added.
                    if (location != null && "time".equals(parser.getName())) {
                        location.setTime((parser.nextText()));
                    } else if (location != null && "speed".equals(parser.getName())) {
                        location.setSpeed(Float.parseFloat(parser.nextText()));
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if ("trkpt".equals(parser.getName())) {
                        // A point is added only at its end tag, after its time and speed have been
                        // set.
                        locations.add(location);
                    }

                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }

        return locations;
    }
}
