/*
 * The start: Robolectric does the host's part. It starts the backend stand-in, points the app's
 * settings at it, opens SplashActivity and prints what the home screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
package backend;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarenia.taboosh.R;
import com.brarenia.taboosh.activities.SplashActivity;
import com.brarenia.taboosh.utils.Constants;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /**
     * Starts the backend stand-in, points the backend, image and directions settings at it and
     * creates Picasso's provider, which Robolectric does not create from the manifest.
     */
    public static BackendServer host() throws IOException {
        BackendServer server = new BackendServer();
        Constants.base_url = server.url();
        Constants.directions_url = server.url() + "directions/";
        Constants.image_url = server.url() + "images/";
        Constants.banner_image_url = Constants.image_url + "banner.png";
        Robolectric.setupContentProvider(PicassoProvider.class);
        return server;
    }

    /**
     * The address of a server that has none of the backend's calls, so it answers each with 404.
     */
    public static String notFoundUrl() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.start();
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /**
     * Runs the main looper, as a device would, until done holds or ten seconds have passed.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        host();
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView minimumOrder = activity.findViewById(R.id.minimum_order);
        idleUntil(() -> minimumOrder.length() > 0);
        System.out.println(((TextView) activity.findViewById(R.id.delivery_type)).getText());
        System.out.println(minimumOrder.getText());
        RecyclerView topDishes = activity.findViewById(R.id.top_dish_recycler);
        for (int i = 0; i < topDishes.getChildCount(); i++) {
            View row = topDishes.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.dish_name)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.dish_price)).getText());
        }
    }
}
