/*
 * Runs as a plain program instead of in the test phase. main drives JUnit over the single launch
 * test, which wires the app to a local web server and starts Main. It pumps the main looper,
 * prints the visible text of the window and of any open dialog, and draws the window into a PNG
 * file. The process exit status says whether launch passed.
 */
package com.ralviza.jadwalsholat;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.WebServiceServer;
import unnamed.WebConfig;

/**
 * "Starts the app" outside the test phase (mvn test-compile exec:exec@run-app): boots Robolectric, runs the
 * replacement web server of stubs/, launches the launcher activity Main as on a first open, prints the texts
 * on the screen and saves a PNG screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    public static void main(String[] args) {
        // runClasses honours @RunWith, so Robolectric still sets up the Android environment and
        // the GraphicsMode that drawing needs.
        Result r = JUnitCore.runClasses(AppLauncher.class);
        r.getFailures().forEach(f -> System.out.println(f.getTrace()));
        // Exits with 0 or 1 so a build step can react to a failed launch, and so no leftover
        // thread keeps the JVM alive.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        WebServiceServer server = WebServiceServer.start();
        // commit writes synchronously, so the local server's address is stored before Main starts
        // and reads it for its first request.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(WebConfig.KEY_BASE_URL, server.baseUrl()).commit();
        // These properties send plain-http requests from HttpURLConnection, to any host, through
        // the local server's port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        Main a = Robolectric.buildActivity(Main.class).setup().get();
        // About 200 ms of real time in 20 rounds gives background requests time to finish and post
        // their results onto the main looper, which each round then runs.
        for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(10); }
        View root = a.getWindow().getDecorView();
        dump(root, "");
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog open after start-up, such as the daily tip, is printed with its own prefix.
        if (d != null && d.isShowing()) dump(d.getWindow().getDecorView(), "[dialog] ");
        int w = 480, h = 800;
        // Measuring and laying out at an exact 480×800 gives drawing a defined size independent of
        // the simulated display.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // The output path comes from the launcher.png system property and falls back to
        // target/app-screen.png.
        String out = System.getProperty("launcher.png", "target/app-screen.png");
        // PNG is lossless, so the quality argument has no effect on the output.
        try (FileOutputStream fo = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, fo); }
        System.out.println("LAUNCHER screenshot written to " + out);
        server.stop();
    }

    private static void dump(View v, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("LAUNCHER " + indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // The indent is passed on unchanged, so the output is flat apart from the dialog
            // prefix.
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
        }
    }
}
