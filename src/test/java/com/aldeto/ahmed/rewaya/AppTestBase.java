/*
 * Gives each Robolectric test a local HTTP server over a temporary data folder and routes the
 * app's plain-HTTP requests to it through the JVM proxy properties, so a file written by serve at
 * android/x.php answers the app's request for that path. The helpers then drive the app: startApp
 * and next build activities from the intents the app fires, idle and waitUntil advance the main
 * looper so network and task results are delivered, card lays out a list to reach its views, and
 * setOffline hides the network until stopServer restores it.
 */
package com.aldeto.ahmed.rewaya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldeto.ahmed.rewaya.Activity.Main;

import novels.NovelsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app in Robolectric against the novels server stand-in, which serves a fresh data
 * folder to each test; the app reaches it as its HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    protected NovelsServer server;
    private final List<Runnable> onEnd = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        // With 0 as the port argument, the real port is read back through port() for the proxy
        // setting.
        server = new NovelsServer(data.getRoot().toPath(), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        // Runs the setOffline hooks before the server stops, so the next test starts with its
        // network back.
        onEnd.forEach(Runnable::run);
        server.stop();
    }

    protected void serve(String path, String body) throws IOException {
        Path file = data.getRoot().toPath().resolve(path);
        // Creates the folders of a nested path such as android/romance1.php before writing.
        Files.createDirectories(file.getParent());
        Files.write(file, body.getBytes(StandardCharsets.UTF_8));
    }

    protected static String novel(String id, String name, String num) {
        // For id 7 the url ends in pdf/7.pdf and img is 7.jpg, so a test can serve pdf/7.pdf to
        // answer a download of that novel.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"url\":\"http://novels.example/pdf/" + id
                + ".pdf\",\"img\":\"" + id + ".jpg\",\"num\":\"" + num + "\",\"size\":\"1 MB\"}";
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until done holds, as the app's network replies arrive. */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 20 seconds of wall time; the sleep lets background threads progress between looper runs.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.sleep(10);
        }
    }

    protected static Main startApp() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        idle();
        return main;
    }

    /** Starts the activity that the app asked for last, which must be of that class. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The intent is passed on so the activity reads the same extras the app put in it.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Lays the list out and returns the card at position. */
    protected static View card(RecyclerView list, int position) {
        // The fixed 1000 by 10000 pixel size lays out enough cards that the requested position has
        // a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Takes the context's network away until the test ends. */
    protected void setOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the onEnd hook can put the old network back.
        NetworkInfo old = manager.getActiveNetworkInfo();
        shadowOf(manager).setActiveNetworkInfo(null);
        onEnd.add(() -> shadowOf(manager).setActiveNetworkInfo(old));
    }
}
