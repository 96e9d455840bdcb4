/*
 * Shows an order's route on a map. Once the map is ready it centres on Constants.latitude and
 * Constants.longitude, then asks the backend through RestHandler for the order's tracking data,
 * using the "orderId" intent extra. onSuccess puts a green marker at the start point, a red marker
 * at the end point, and calls getPolyLine. FetchUrl downloads the directions JSON off the main
 * thread and hands the text to ParserTask. ParserTask's background step turns that text into
 * routes of lat/lng maps through DataParser, and its main-thread step draws one polyline. The
 * shared ProgressDialog is shown before each network stage and dismissed when that stage ends.
 */
package com.brarenia.taboosh.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.models.orderTracking.TrackingResponse;
import com.brarenia.taboosh.retrofit.RestHandler;
import com.brarenia.taboosh.retrofit.RetrofitListener;
import com.brarenia.taboosh.utils.Constants;
import com.brarenia.taboosh.utils.DataParser;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Map screen for one tracked order: a green start marker, a red end marker and the route between
 * them. The route is downloaded from the directions web service at Constants.directions_url,
 * then parsed and drawn through two chained AsyncTasks.
 */
public class orderTracking extends FragmentActivity implements OnMapReadyCallback, RetrofitListener {
    /**
     * Set only in onMapReady, and every later drawing call depends on it; that holds because the
     * tracking request is started from onMapReady.
     */
    private GoogleMap mMap;
    private RestHandler restHandler;
    /**
     * Non-cancellable loading dialog shared by both stages. It is shown in getTrackedLatLong and
     * getPolyLine, and dismissed by onSuccess, onFailure and ParserTask.onPostExecute.
     */
    private ProgressDialog pDialog;
    /**
     * Start and end of the route as parsed from the last successful tracking response; they stay
     * 0.0 until one arrives.
     */
    double startLat = 0.0, startLong = 0.0, endLat = 0.0, endLong = 0.0;
    TrackingResponse trackingResponse;
    Handler handler;
    boolean firstrun = false;
    Polyline polyline;
    /**
     * Scratch state of ParserTask.onPostExecute: path is the route being read and points is its
     * LatLng list, and both are replaced for each route.
     */
    private List<HashMap<String, String>> path;
    private ArrayList<LatLng> points;
    /**
     * Filled by ParserTask's background step from the same JSON that yields the routes.
     */
    ArrayList<HashMap<String, DataParser.DirectionData>> directions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_tracking);
        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.trackingMap);
        // getMapAsync calls onMapReady later, so the map is not usable yet when onCreate returns.
        mapFragment.getMapAsync(this);
        handler = new Handler();
        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setCancelable(false);

        // RestHandler gets this activity as its listener, so request results come back to
        // onSuccess or onFailure.
        restHandler = new RestHandler(this, this);

    }


    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * In this case, we center the camera on the stored location and add a marker there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        LatLng latLng = new LatLng(Constants.latitude, Constants.longitude);
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)      // Sets the center of the map to location user
                .zoom(14)                   // Sets the zoom
                .build();                   // Creates CameraPosition from the builder
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        // user's current position on the map
        mMap.addMarker(new MarkerOptions().position(latLng).title(getResources().getString(R.string.app_name)));
        // The tracking request starts only after mMap is set, because onSuccess draws on it. A
        // missing "orderId" extra sends id 0.
        getTrackedLatLong(getIntent().getIntExtra("orderId", 0));


    }

    private void getTrackedLatLong(int id) {

        pDialog.show();
        // The "tracking" tag comes back as the from argument of onSuccess, which handles only that
        // tag.
        Call<TrackingResponse> trackingCall = restHandler.retrofit.create(RestHandler.RestInterface.class).getTracking(id);
        restHandler.makeHttpRequest(trackingCall, "tracking");
    }

    void functionForRunable() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, 10000);
            }
        }, 10000);
    }

    /**
     * Dispatches on HTTP status. A 200 draws the markers and route, while any other status shows
     * the server's message from the error body.
     */
    @Override
    public void onSuccess(Call call, Response response, String from) {

        if (response != null) {
            if (response.code() == 200) {

                // Dismissed before the success flag is checked, so the dialog closes either way;
                // getPolyLine shows it again for the directions stage.
                pDialog.dismiss();
                if (from.equalsIgnoreCase("tracking")) {
                    trackingResponse = (TrackingResponse) response.body();
                    if (trackingResponse.getSuccess()) {
                        // Clearing removes the marker placed in onMapReady, leaving only the start
                        // and end markers added below.
                        mMap.clear();
                        // Coordinates arrive as strings, and Double.parseDouble throws
                        // NumberFormatException on one that is not a number.
                        startLat = Double.parseDouble(trackingResponse.getData().getStartLatitude());
                        startLong = Double.parseDouble(trackingResponse.getData().getStartLongitude());
                        endLat = Double.parseDouble(trackingResponse.getData().getEndLatitude());
                        endLong = Double.parseDouble(trackingResponse.getData().getEndLongitude());
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(new LatLng(Double.parseDouble(trackingResponse.getData().getStartLatitude()),
                                        Double.parseDouble(trackingResponse.getData().getStartLongitude())))
                                .zoom(14)                   // Sets the zoom
                                .build();                   // Creates CameraPosition from the builder
                        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        mMap.addMarker(new MarkerOptions().position(new LatLng(startLat, startLong))
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)).draggable(false));
                        mMap.addMarker(new MarkerOptions().position(new LatLng(endLat, endLong))
                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)).draggable(false));
                        // Requests the route from the green start to the red end; these parsed
                        // values equal startLat through endLong.
                        getPolyLine(Double.parseDouble(trackingResponse.getData().getStartLatitude())
                                , Double.parseDouble(trackingResponse.getData().getStartLongitude()),
                                Double.parseDouble(trackingResponse.getData().getEndLatitude()),
                                Double.parseDouble(trackingResponse.getData().getEndLongitude()));
                    } else {
                        // When success is false, the data object's text is shown and the screen
                        // closes.
                        Toast.makeText(this, trackingResponse.getData().toString(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    Log.e("Robin", new Gson().toJson(trackingResponse));

                }
            } else {
                // A non-200 status is expected to carry a JSON error body whose "message" field is
                // shown in an alert; a "status" of 403 shows that same message.
                if (pDialog != null && pDialog.isShowing())
                    pDialog.dismiss();
                ResponseBody errorBody = response.errorBody();

                JSONObject jsonObject = null;
                try {
                    // errorBody.string() can throw IOException and the JSONObject constructor can
                    // throw JSONException, and both end in the fixed fallback alert below.
                    jsonObject = new JSONObject(errorBody.string());
                    if (jsonObject.optString("status").equals("403")) {
                        Constants.showAlert(this, jsonObject.optString("message"));
                    } else {

                        Constants.showAlert(this, jsonObject.optString("message"));
                    }
                } catch (IOException e) {
                    Constants.showAlert(this, "Oops! API returned invalid response. Try again later.");
                    e.printStackTrace();
                } catch (JSONException e) {
                    Constants.showAlert(this, "Oops! API returned invalid response. Try again later.");
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onFailure(String t) {
        // The dialog may already be hidden, so it is dismissed only if showing; t is the error
        // text passed by RestHandler.
        if (pDialog != null && pDialog.isShowing())
            pDialog.dismiss();
        Constants.showAlert(this, t);
    }

    private void getPolyLine(Double s_lat, Double s_long, Double e_lat, Double e_long) {

        // Shown again because onSuccess dismissed it; ParserTask.onPostExecute hides it after
        // parsing.
        pDialog.show();
        // Getting URL to the Google Directions API
        String url = getUrl(s_lat, s_long, e_lat,
                e_long);
        // A new task is created per call because an AsyncTask instance can execute only once.
        FetchUrl fetchUrl = new FetchUrl();

        // Start downloading json data from Google Directions API
        fetchUrl.execute(url);
    }

    /**
     * Builds a directions request URL from the two points. For start 31.5,74.3 and end 31.6,74.4,
     * the query is origin=31.5,74.3&destination=31.6,74.4&sensor=true&alternatives=true&key=
     * followed by the google_maps_key string. That query is placed after Constants.directions_url
     * plus "json?". alternatives=true lets the service return more than one route.
     */
    private String getUrl(Double s_lat, Double s_long, Double e_lat,
                          Double e_long) {

        // Origin of route
        String str_origin = "origin=" + s_lat + "," + s_long;

        // Destination of route
        String str_dest = "destination=" + e_lat + "," + e_long;

        // Sensor enabled
        String sensor = "sensor=true&alternatives=true";

        // Building the parameters to the web service
        String parameters = str_origin + "&" + str_dest + "&" + sensor +
                "&key=" + getString(R.string.google_maps_key);

        // Output format
        String output = "json";

        // Building the url to the web service
        String url = Constants.directions_url + output
                + "?" + parameters;

        Log.d("url_to_call", url);

        return url;
    }

    /**
     * A method to download json data from url
     */
    private static String downloadUrl(String strUrl) throws IOException {
        // Reads the whole response body into one string and drops line breaks, which JSON parsing
        // does not need. Any exception inside the try is only logged, so a failed request returns
        // whatever was read. Only closing the stream in finally can throw IOException to the
        // caller.
        String data = "";
        InputStream iStream = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(strUrl);

            // Creating an http connection to communicate with url
            urlConnection = (HttpURLConnection) url.openConnection();

            // Connecting to url
            urlConnection.connect();

            // Reading data from url
            iStream = urlConnection.getInputStream();

            BufferedReader br = new BufferedReader(new InputStreamReader(
                    iStream));

            StringBuffer sb = new StringBuffer();

            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }

            data = sb.toString();
            Log.d("downloadUrl", data);
            br.close();

        } catch (Exception e) {
            Log.d("Exception", e.toString());
        } finally {
            // Closing here also covers the error path, where br.close() above is skipped.
            if (iStream != null)
                iStream.close();
            if (urlConnection != null)
                urlConnection.disconnect();

        }
        return data;
    }

    /**
     * Runs downloadUrl on a background thread because Android refuses network access on the main
     * thread. Its onPostExecute runs on the main thread and starts ParserTask with the downloaded
     * text.
     */
    private class FetchUrl extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... url) {

            // For storing data from web service
            String data = "";

            try {
                // Fetching the data from web service
                data = downloadUrl(url[0]);
                Log.d("Background_Task_data", data);
            } catch (Exception e) {
                Log.d("Background Task", e.toString());
            }
            // A failed download returns text that JSONObject cannot parse, so ParserTask ends with
            // no routes.
            return data;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ParserTask parserTask = new ParserTask();
            parserTask.execute(result);
        }

    }

    /**
     * Parses the directions JSON in doInBackground, off the main thread, and draws in
     * onPostExecute on the main thread.
     */
    private class ParserTask extends AsyncTask<String, Integer, List<List<HashMap<String, String>>>> {
        @Override
        protected List<List<HashMap<String, String>>> doInBackground(String... jsonData) {
            JSONObject jObject;
            // Stays null if the text is not valid JSON or parsing throws, which makes
            // onPostExecute draw nothing.
            List<List<HashMap<String, String>>> routes = null;
            try {
                jObject = new JSONObject(jsonData[0]);
                DataParser parser = new DataParser();
                // Starts parsing data
                routes = parser.parse(jObject);
                directions = parser.parseDirection(jObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return routes;
        }

        @Override
        protected void onPostExecute(List<List<HashMap<String, String>>> result) {

            // Dismissed before any drawing, so the dialog closes even when there is no route.
            if (pDialog != null)
                pDialog.dismiss();
            PolylineOptions lineOptions = null;
            if (result != null) {
                // An empty route list skips drawing, so addPolyline is never handed a null options
                // object.
                if (result.size() > 0) {

                    // Traversing through routes
                    for (int i = 0; i < result.size(); i++) {
                        points = new ArrayList<>();
                        lineOptions = new PolylineOptions();

                        path = result.get(i);

                        for (int j = 0; j < path.size(); j++) {
                            HashMap<String, String> point = path.get(j);

                            // Each point map carries its coordinates as strings under "lat" and
                            // "lng".
                            double lat = Double.parseDouble(point.get("lat"));
                            double lng = Double.parseDouble(point.get("lng"));
                            LatLng position = new LatLng(lat, lng);
                            points.add(position);
                        }
                        // Adding all the points in the route to LineOptions

                        lineOptions.addAll(points);
                        // The width is in screen pixels, the colour is parsed from the hex string,
                        // and geodesic makes segments follow the earth's curve.
                        lineOptions.width(10);
                        lineOptions.color(Color.parseColor("#00A4F6"));
                        lineOptions.geodesic(true);

                    }

                    // Drawing polyline in the Google Map for the last route

                    polyline = mMap.addPolyline(lineOptions);
                }
            }
        }


    }
}
