// The start: creates MainActivity under Robolectric as Android would, lets it open AppRun, turns to
// its tab 应用 (the app list, loaded from the server), prints what the screen shows and writes a
// screenshot to target/screenshot.png.
// Run: mvn -q test-compile exec:java -Dexec.mainClass=com.torvazo.tool.StartApp -Dexec.classpathScope=test -Drobolectric.usePreinstrumentedJars=false
// -Dstart.activity=<class> then starts that activity by an explicit Intent, as Android would, and shows it.
package com.torvazo.tool;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    public static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w400dp-h1000dp")
    public static class Run {
        @Test
        public void start() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            AppRun appRun = (AppRun) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
            appRun.viewPager.setCurrentItem(1, false);
            for (int i = 0; i < 100 && AppRun.appBeans == null; i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            View screen = activity.getWindow().getDecorView();
            String name = System.getProperty("start.activity");
            if (name != null) {
                Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(type, new Intent(activity, type)).setup().get().getWindow().getDecorView();
                for (int i = 0; i < 40; i++) {
                    Thread.sleep(25);
                    ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                }
            }
            System.out.println("Screen of " + (name != null ? name : activity.getSupportFragmentManager()
                    .findFragmentById(android.R.id.content).getClass().getSimpleName()) + ":");
            print(screen);
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screenshot.png");
        }
    }
}
