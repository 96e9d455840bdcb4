/*
 * Turns an already parsed directions JSON reply into plain collections. parse yields each route's
 * points for drawing, and parseDirection yields the distance and duration for each route. Both
 * walk routes and then legs, and throw JSONException when an expected key is missing. decodePoly
 * does the polyline arithmetic for parse.
 */
package com.brarenia.taboosh.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads a directions reply: the points of each route and the distance and duration of its leg.
 */
public class DataParser {

    /**
     * Holds a value's display text and its number, for example text "12 mins" with value 720, in
     * the units the reply uses.
     */
    public static class DirectionData {
        public String text;
        public int value;

        DirectionData(JSONObject jsonObject) throws JSONException {
            text = jsonObject.getString("text");
            value = jsonObject.getInt("value");
        }
    }

    /**
     * For each route, the points of its legs' steps, decoded from their encoded polylines, each a
     * map with "lat" and "lng".
     */
    public List<List<HashMap<String, String>>> parse(JSONObject jObject) throws JSONException {
        List<List<HashMap<String, String>>> routes = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            // One path per route, with the points of every leg and step appended in order, so
            // consecutive steps follow on from each other.
            List<HashMap<String, String>> path = new ArrayList<>();
            JSONArray jLegs = jRoutes.getJSONObject(i).getJSONArray("legs");
            for (int j = 0; j < jLegs.length(); j++) {
                JSONArray jSteps = jLegs.getJSONObject(j).getJSONArray("steps");
                for (int k = 0; k < jSteps.length(); k++) {
                    path.addAll(decodePoly(jSteps.getJSONObject(k).getJSONObject("polyline").getString("points")));
                }
            }
            routes.add(path);
        }
        return routes;
    }

    /**
     * For each route, its first leg's "distance" and "duration".
     */
    public ArrayList<HashMap<String, DirectionData>> parseDirection(JSONObject jObject) throws JSONException {
        ArrayList<HashMap<String, DirectionData>> directions = new ArrayList<>();
        JSONArray jRoutes = jObject.getJSONArray("routes");
        for (int i = 0; i < jRoutes.length(); i++) {
            // Only leg 0 is read, so a route with an empty legs array throws here.
            JSONObject jLeg = jRoutes.getJSONObject(i).getJSONArray("legs").getJSONObject(0);
            HashMap<String, DirectionData> direction = new HashMap<>();
            direction.put("distance", new DirectionData(jLeg.getJSONObject("distance")));
            direction.put("duration", new DirectionData(jLeg.getJSONObject("duration")));
            directions.add(direction);
        }
        return directions;
    }

    /**
     * Decodes an encoded polyline: each coordinate is the sum of the deltas before it, in 1e-5
     * degrees, each delta in 5-bit chunks plus 63, low chunk first, 0x20 marking one more chunk,
     * its lowest bit the sign.
     */
    private List<HashMap<String, String>> decodePoly(String encoded) {
        List<HashMap<String, String>> poly = new ArrayList<>();
        // lat and lng sit outside the loop because each decoded pair is a delta from the previous
        // point, starting from 0.
        int index = 0, lat = 0, lng = 0;
        while (index < encoded.length()) {
            int[] coordinate = new int[2];
            for (int c = 0; c < 2; c++) {
                int b, shift = 0, result = 0;
                do {
                    // Subtracting 63 turns each character back into a 6-bit chunk; the 0x20 bit
                    // tells whether another chunk follows.
                    b = encoded.charAt(index++) - 63;
                    // The low chunk comes first, so each new chunk lands 5 bits higher.
                    result |= (b & 0x1f) << shift;
                    shift += 5;
                } while (b >= 0x20);
                // Undoes the sign folding: an odd result is negative, so 3 gives ~1, which is -2,
                // while an even 4 gives 2.
                coordinate[c] = (result & 1) != 0 ? ~(result >> 1) : (result >> 1);
            }
            lat += coordinate[0];
            lng += coordinate[1];
            HashMap<String, String> point = new HashMap<>();
            // Divides the running integer by 1e5, so 3152040 becomes 31.5204.
            point.put("lat", Double.toString(lat / 1E5));
            point.put("lng", Double.toString(lng / 1E5));
            poly.add(point);
        }
        return poly;
    }
}
