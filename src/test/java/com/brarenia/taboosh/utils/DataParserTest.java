/*
 * Feeds DataParser one directions reply with a single route, one leg and two steps, and checks
 * both readings of it. One reading is the route's points, decoded from the steps' polylines; the
 * other is the leg's distance and duration.
 */
package com.brarenia.taboosh.utils;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;
import java.util.List;

public class DataParserTest {

    /**
     * Each step's encoded polyline holds two points, so the route has four, in step order.
     */
    private static final String REPLY = "{\"routes\": [{\"legs\": [{"
            + "\"distance\": {\"text\": \"1.2 km\", \"value\": 1234}, \"duration\": {\"text\": \"3 mins\", \"value\": 180},"
            + "\"steps\": [{\"polyline\": {\"points\": \"_p~iF~ps|U_ulLnnqC\"}}, {\"polyline\": {\"points\": \"_flwFn`faV_mqNvxq`@\"}}]}]}]}";

    @Test
    public void decodesEachStepsPolylineIntoTheRoutesPoints() throws Exception {
        List<List<HashMap<String, String>>> routes = new DataParser().parse(new JSONObject(REPLY));
        assertEquals(1, routes.size());
        List<HashMap<String, String>> points = routes.get(0);
        assertEquals(4, points.size());
        assertEquals("38.5", points.get(0).get("lat"));
        assertEquals("-120.2", points.get(0).get("lng"));
        assertEquals("40.7", points.get(1).get("lat"));
        assertEquals("-120.95", points.get(1).get("lng"));
        assertEquals("43.252", points.get(3).get("lat"));
        assertEquals("-126.453", points.get(3).get("lng"));
    }

    @Test
    public void readsTheLegsDistanceAndDuration() throws Exception {
        // parseDirection gives one map per leg, keyed distance and duration, and each entry keeps
        // the reply's text and its numeric value.
        HashMap<String, DataParser.DirectionData> direction = new DataParser().parseDirection(new JSONObject(REPLY)).get(0);
        assertEquals("1.2 km", direction.get("distance").text);
        assertEquals(180, direction.get("duration").value);
    }
}
