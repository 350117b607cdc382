package telrelia.intrudersfinder;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): boots the app in Robolectric as the system would (the startup
 * provider, MyApplication, then the launcher activity from the manifest and each activity it
 * starts), prints the texts the screen shows and writes target/start-screen.png. Not a test:
 * run it by name, e.g. mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.boot();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());

        // The intent for the manifest's launcher activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> top = null;
        // Follows each activity the current one starts until none is started. The last one becomes
        // the screen.
        while (intent != null) {
            // As the system does, the activity below pauses before the new one shows, then stops.
            if (top != null) {
                top.pause();
            }
            ActivityController<? extends Activity> below = top;
            top = launch(intent);
            if (below != null) {
                below.stop();
            }
            // Services started while the activity came up run before the next activity is looked
            // for.
            AppHost.runStartedServices(app);
            // Idling first lets activities started from posted work reach the queue.
            ShadowLooper.idleMainLooper();
            intent = Shadows.shadowOf(app).getNextStartedActivity();
        }

        System.out.println("screen: " + top.get().getClass().getSimpleName());
        View screen = top.get().getWindow().getDecorView();
        printTexts(screen);

        // Drawing into the bitmap renders real pixels only under GraphicsMode NATIVE.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start-screen.png");
        // target may not exist yet when only this class runs.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless; the quality value is ignored for it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("png: " + png.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        // Only intents that name a component can be followed, since the class is loaded by that
        // name.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("start: " + type.getName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void printTexts(View view) {
        // Hidden views and their children are skipped, so only what the screen shows is printed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
