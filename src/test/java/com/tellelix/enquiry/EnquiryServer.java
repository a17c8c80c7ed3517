package com.tellelix.enquiry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in enquiry server from stubs/ on a free port for each test, points
 * RetrofitClient at it, and gives the app a fresh install; with helpers to drive the app.
 */
public class EnquiryServer extends ExternalResource {

    static final String EMAIL = "asha@northwind.example";
    static final String PASSWORD = "secret1";

    private Process process;

    @Override
    protected void before() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        process = new ProcessBuilder("python3", "stubs/server/enquiry_server.py", String.valueOf(port))
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // The server prints one line once it listens.
        new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        System.setProperty("enquiry.base_url", "http://127.0.0.1:" + port + "/data/");
        forget(RetrofitClient.class, "mInstance");
        forget(DataCacheManager.class, "mManager");
    }

    @Override
    protected void after() {
        process.destroy();
    }

    private static void forget(Class<?> type, String singleton) throws Exception {
        Field field = type.getDeclaredField(singleton);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Runs the main looper, as a device would, until the condition holds or 5 s have passed. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in 5 s");
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds the activity that the app started next, as Android would, and checks its class. */
    static <T extends Activity> ActivityController<T> start(Class<T> type) throws InterruptedException {
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static <T extends Activity> T open(Class<T> type) throws InterruptedException {
        return start(type).get();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Launches the app and waits out the splash screen. */
    static void splash(Intent launch) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class, launch).setup();
        Thread.sleep(3200);
    }

    static Login typeIntoLogin(String email, String password) {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.etUser)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        return login;
    }

    /** Signs in through the Login screen and opens home once it has the server's user info. */
    static ActivityController<Drower> signIn(String email, String password) throws InterruptedException {
        typeIntoLogin(email, password).findViewById(R.id.btnLogin).performClick();
        ActivityController<Drower> home = start(Drower.class);
        await(() -> DataCacheManager.getInstance(home.get()).getData("user_home_data").length() > 0);
        return home;
    }
}
