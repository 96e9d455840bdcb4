/*
 * Stand-in for the restaurant backend and the directions web service, which can't be had here.
 * It answers the app's calls from the records of a data file (stubs/backend.json unless another
 * is given) on a free loopback port: an unknown id gets 403 with {"status":"403","message":...};
 * a directions request gets one route from its origin to its destination.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class BackendServer {

    private final JsonObject records;
    private final HttpServer server;

    public BackendServer(Path dataFile) throws IOException {
        records = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public BackendServer() throws IOException {
        this(Paths.get("stubs/backend.json"));
    }

    public String url() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        int code = 200;
        JsonObject reply = new JsonObject();
        try {
            switch (path[0]) {
                case "getMobileAppMainData":
                    reply.add("data", app(exchange).get("main_data"));
                    break;
                case "getCategories":
                    reply.add("data", app(exchange).get("categories"));
                    break;
                case "getBlocks":
                    reply.add("data", record("blocks", "town", path[1]));
                    break;
                case "getTracking":
                    reply.addProperty("success", true);
                    reply.add("data", record("orders", "order", path[1]));
                    break;
                case "directions":
                    // A directions request gets a 200 reply whatever its other parameters are: the
                    // key and the travel mode are ignored, whereas the real directions service
                    // denies a request without a valid key.
                    reply = directions(exchange.getRequestURI().getQuery());
                    break;
                default:
                    throw new IllegalArgumentException("Unknown request " + path[0]);
            }
        } catch (IllegalArgumentException e) {
            code = 403;
            reply = new JsonObject();
            reply.addProperty("status", "403");
            reply.addProperty("message", e.getMessage());
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The app whose app_id and branch_id the request body names.
     */
    private JsonObject app(HttpExchange exchange) {
        JsonObject request = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement app : records.getAsJsonArray("apps")) {
            JsonObject candidate = app.getAsJsonObject();
            if (candidate.get("app_id").equals(request.get("app_id")) && candidate.get("branch_id").equals(request.get("branch_id"))) {
                return candidate;
            }
        }
        throw new IllegalArgumentException("No app " + request.get("app_id") + " with branch " + request.get("branch_id") + ".");
    }

    private JsonElement record(String table, String kind, String id) {
        JsonElement record = records.getAsJsonObject(table).get(id);
        if (record == null) {
            throw new IllegalArgumentException("No " + kind + " with id " + id + ".");
        }
        return record;
    }

    /**
     * One route with one leg and one step: the straight line from origin to destination, its
     * distance on a sphere and its duration at 30 km/h.
     */
    private static JsonObject directions(String query) {
        double[] origin = null, destination = null;
        for (String parameter : query.split("&")) {
            String[] pair = parameter.split("=", 2);
            if (pair[0].equals("origin")) {
                // Origin and destination must be plain lat,lng pairs. The real service also takes
                // addresses and place ids, which here make parseDouble throw a
                // NumberFormatException that the handler does not catch.
                origin = point(pair[1]);
            } else if (pair[0].equals("destination")) {
                destination = point(pair[1]);
            }
        }
        if (origin == null || destination == null) {
            throw new IllegalArgumentException("Origin and destination are needed.");
        }
        double dLat = Math.toRadians(destination[0] - origin[0]), dLng = Math.toRadians(destination[1] - origin[1]);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(origin[0])) * Math.cos(Math.toRadians(destination[0])) * Math.pow(Math.sin(dLng / 2), 2);
        long meters = Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
        long seconds = Math.round(meters / (30 / 3.6));

        StringBuilder points = new StringBuilder();
        // Real directions routes follow roads through many steps and points; this polyline holds
        // only the two end points, rounded to five decimals.
        encode(points, Math.round(origin[0] * 1e5));
        encode(points, Math.round(origin[1] * 1e5));
        encode(points, Math.round(destination[0] * 1e5) - Math.round(origin[0] * 1e5));
        encode(points, Math.round(destination[1] * 1e5) - Math.round(origin[1] * 1e5));
        JsonObject polyline = new JsonObject();
        polyline.addProperty("points", points.toString());
        JsonObject step = new JsonObject();
        step.add("polyline", polyline);
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject leg = new JsonObject();
        leg.add("distance", textAndValue(String.format("%.1f km", meters / 1000.0), meters));
        leg.add("duration", textAndValue(Math.max(1, Math.round(seconds / 60.0)) + " mins", seconds));
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        JsonArray routes = new JsonArray();
        routes.add(route);
        JsonObject reply = new JsonObject();
        reply.add("routes", routes);
        reply.addProperty("status", "OK");
        return reply;
    }

    private static double[] point(String latLng) {
        String[] parts = latLng.split(",");
        return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    private static JsonObject textAndValue(String text, long value) {
        JsonObject object = new JsonObject();
        object.addProperty("text", text);
        object.addProperty("value", value);
        return object;
    }

    /**
     * Appends one value of an encoded polyline: the value doubled (inverted when negative) in
     * 5-bit chunks, low chunk first, each plus 63, with 0x20 on all but the last.
     */
    private static void encode(StringBuilder out, long value) {
        long bits = value < 0 ? ~(value << 1) : value << 1;
        while (bits >= 0x20) {
            out.append((char) ((0x20 | (bits & 0x1f)) + 63));
            bits >>= 5;
        }
        out.append((char) (bits + 63));
    }
}
