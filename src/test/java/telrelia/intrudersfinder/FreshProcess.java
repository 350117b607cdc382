package telrelia.intrudersfinder;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.AppInitializer;
import androidx.work.impl.WorkManagerImpl;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import app.camera.AdLoader;
import app.camera.MonitorHelper;
import app.gallery.PhotoGridAdapter;
import app.photos.GalleryFlags;
import settings.AppSettings;
import telrelia.intrudersfinder.services.ForegroundService;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The host's part: each test stands for a new process, but Robolectric keeps the libraries' process
 * singletons from one test to the next (androidx.startup's record of what it initialized, WorkManager,
 * a ProcessLifecycleOwner still "started" by the last test's activities, and the app's own statics). Before each test's
 * Application is created this gives them the state of a new process, so that AppHost.boot()
 * initializes them for this test's Application, as the system would.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // Zero started and resumed counts, both "sent" flags true and a new registry make the
            // owner look as if no activity has run yet.
            Object owner = ProcessLifecycleOwner.get();
            set(ProcessLifecycleOwner.class, owner, "mStartedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "mResumedCounter", 0);
            set(ProcessLifecycleOwner.class, owner, "mPauseSent", true);
            set(ProcessLifecycleOwner.class, owner, "mStopSent", true);
            set(ProcessLifecycleOwner.class, owner, "mRegistry", new LifecycleRegistry(ProcessLifecycleOwner.get()));
            ((AtomicBoolean) get(Class.forName("androidx.lifecycle.LifecycleDispatcher"), "sInitialized")).set(false);
            set(AppInitializer.class, null, "sInstance", null);
            set(WorkManagerImpl.class, null, "sDelegatedInstance", null);
            set(WorkManagerImpl.class, null, "sDefaultInstance", null);
            set(AppSettings.class, null, "instance", null);
            // The app's own statics go back to their initial values.
            MonitorHelper.instance = null;
            ForegroundService.isForeground = false;
            GalleryFlags.refreshGroupOne = GalleryFlags.refreshGroupTwo = false;
            PhotoGridAdapter.allSelected = false;
            PhotoGridAdapter.actionMode = null;
            AdLoader.interstitialAd = null;
        } catch (ReflectiveOperationException e) {
            // A field that cannot be found fails the setup loudly, instead of letting state carry
            // over into the test.
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> type, Object owner, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, value);
    }
}
