package telrelia.intrudersfinder;

import android.app.Application;
import android.content.Intent;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import telrelia.intrudersfinder.services.ForegroundService;

/**
 * The host's part under Robolectric, which neither creates the manifest's content providers nor
 * runs the services that the app starts: this does what the system would, nothing more.
 */
public final class AppHost {

    private static ServiceController<ForegroundService> service;

    private AppHost() {
    }

    /** Creates the androidx.startup provider, as the system does before any activity starts. */
    public static void boot() {
        // Drops the last test's controller, so each test creates its own service.
        service = null;
        // The authority is the package name plus ".androidx-startup", as in the manifest entry
        // that androidx.startup merges.
        Robolectric.setupContentProvider(InitializationProvider.class, "telrelia.intrudersfinder.androidx-startup");
    }

    /**
     * Hands each intent that the app started to the one ForegroundService instance, creating it
     * first when none runs, and returns that service (null when none was started).
     */
    public static ForegroundService runStartedServices(Application app) {
        ShadowApplication shadow = Shadows.shadowOf(app);
        Intent intent;
        while ((intent = shadow.getNextStartedService()) != null) {
            // Intents for other services are taken off the queue and dropped.
            if (!ForegroundService.class.getName().equals(intent.getComponent().getClassName())) {
                continue;
            }
            if (service == null) {
                // onCreate runs only for the first intent. Later intents reach the same instance,
                // as with a running service.
                service = Robolectric.buildService(ForegroundService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, 1);
            // A service that called stopSelf is destroyed, so the next start creates a fresh one.
            if (Shadows.shadowOf(service.get()).isStoppedBySelf()) {
                service.destroy();
                service = null;
            }
        }
        return service == null ? null : service.get();
    }
}
