/*
 * Acts as a general-purpose holder with two untyped slots, primary and secondary. A constructor
 * fills them, and each method casts them to the types it needs; kind picks the branch in toString
 * and then(Object). The methods cover several areas: notification channels and alerts posted
 * through the NotificationManager kept in secondary; Crashlytics report deletion and settings
 * caching; reflective lookup of transport backends from service metadata; reference-counted lock
 * release with a small recycle queue; action mode callbacks; emoji span insertion; location update
 * registration; and task continuations. A method only works on an instance built by the matching
 * constructor, because its casts of primary and secondary fail otherwise. getInstance keeps one
 * shared notification instance in a static field.
 */
package app.camera;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.emoji2.text.a0_2;
import androidx.emoji2.text.q_2;
import androidx.emoji2.text.y_2;
import androidx.fragment.app.j0_2;
import androidx.fragment.app.u_2;
import androidx.lifecycle.x_2;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.h4_2;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.bumptech.glide.util.Preconditions;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import e6.l_2;

import g.b0_2;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.SupportActionModeWrapper;
import g.t_2;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuWrapperICS;

import k9.g1_2;
import k9.h1_2;
import k9.t0_2;

import org.json.JSONException;
import org.json.JSONObject;

import p0.l0_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import androidx.work.Operation;
import androidx.work.impl.utils.futures.SettableFuture;

import settings.AppSettings;

import telrelia.intrudersfinder.R;
import telrelia.intrudersfinder.services.ForegroundService;
import telrelia.intrudersfinder.ui.activities.MainActivity;

public final class MonitorHelper
        implements q_2, RemoteCall, SuccessContinuation, m9.b_2, Downsampler.DecodeCallbacks, Continuation {

    /**
     * Fixed at construction. toString checks for 29 and then(Object) checks for 11. The other
     * methods do not check kind; they rely on the caller having used the constructor that fills
     * primary and secondary with the types they cast to.
     */
    public final int kind;

    /**
     * Their meaning depends on the constructor used: a Context, a map, a live data object, a task
     * and so on. A method called on an instance built for another purpose fails with
     * ClassCastException at its first cast.
     */
    public Object primary;
    public Object secondary;

    /**
     * Set on the first getInstance call and returned unchanged by every later call.
     */
    public static MonitorHelper instance;

    /**
     * Leaves primary null; only kind and secondary are assigned.
     */
    public MonitorHelper(int kind, Object secondary) {

        this.kind = kind;

        this.secondary = secondary;
    }

    /**
     * Routes an analytics broadcast to one of two loggers. Events whose params carry the origin
     * "clx" go to the logger in primary, and all others go to the listener in secondary. A bundle
     * without a "name" entry is only logged and then dropped.
     */
    public void onAnalyticsMessage(int messageId, Bundle bundle) {

        Locale locale = Locale.US;

        // Built even when verbose logging is off, so the bundle's toString runs on every call.
        String message =
                "Analytics listener received message. ID: "
                        + messageId
                        + ", Extras: "
                        + bundle;

        if (Log.isLoggable(
                "FirebaseCrashlytics",
                Log.VERBOSE)) {

            Log.v(
                    "FirebaseCrashlytics",
                    message,
                    null
            );
        }

        String name =
                bundle.getString("name");

        // Without an event name there is nothing to forward, so the listeners are not touched.
        if (name == null) return;

        Bundle params =
                bundle.getBundle("params");

        // A missing params bundle is replaced by an empty one, so the origin lookup below and the
        // listener always get a non-null Bundle.
        if (params == null) {
            params = new Bundle();
        }

        e8.b_2 listener;

        String origin =
                params.getString("_o");

        // With an empty params bundle the "_o" lookup gives null, which takes the else branch and
        // selects the listener in secondary.
        if ("clx".equals(origin)) {

            listener =
                    (ClxEventLogger) primary;

        } else {

            listener =
                    (i9.c_2) secondary;
        }

        // Either slot may be unset; a null listener silently drops the event.
        if (listener != null) {

            // Arguments go in the order params, then name.
            listener.h(params, name);
        }
    }

    /**
     * Forwards the change to the parent's dispatcher before looking at the list held in primary,
     * which the j0_2 constructor creates empty.
     */
    public void notifyStateChangedG(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment = parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            // The nested call always passes true, whatever state this call received.
            fragment.p().l.notifyStateChangedG(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedH on the parent's
     * dispatcher, again with the flag fixed at true.
     */
    public void notifyStateChangedH(boolean state) {

        AppCompatActivity hostActivity;

        j0_2 parent =
                (j0_2) secondary;

        hostActivity =
                parent.t.w;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedH(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedI.
     */
    public void notifyStateChangedI(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedI(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedJ.
     */
    public void notifyStateChangedJ(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedJ(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedK.
     */
    public void notifyStateChangedK(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedK(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedL.
     */
    public void notifyStateChangedL(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedL(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedM.
     */
    public void notifyStateChangedM(boolean state) {

        AppCompatActivity hostActivity;

        j0_2 parent =
                (j0_2) secondary;

        hostActivity =
                parent.t.w;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedM(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedN.
     */
    public void notifyStateChangedN(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedN(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedO.
     */
    public void notifyStateChangedO(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedO(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedQ.
     */
    public void notifyStateChangedQ(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedQ(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedR.
     */
    public void notifyStateChangedR(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedR(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedS.
     */
    public void notifyStateChangedS(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedS(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedT.
     */
    public void notifyStateChangedT(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedT(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Same forwarding as notifyStateChangedG, aimed at notifyStateChangedU.
     */
    public void notifyStateChangedU(boolean state) {

        j0_2 parent =
                (j0_2) secondary;

        u_2 fragment =
                parent.v;

        // forward to the parent fragment's dispatcher first
        if (fragment != null) {

            fragment.p().l.notifyStateChangedU(true);
        }

        Iterator iterator =
                ((CopyOnWriteArrayList) primary).iterator();

        if (iterator.hasNext()) {

            if (iterator.next() != null) {

                throw new ClassCastException();
            }

            if (state) {

                throw null;

            } else {

                throw null;
            }
        }
    }

    /**
     * Synchronized so that two threads racing on the first call cannot create two instances. The
     * first caller's context is the one kept: kind 0 takes the default branch of the Context
     * constructor, which stores the application context, caches the NotificationManager and
     * creates the six notification channels. Contexts passed on later calls are ignored.
     */
    public static synchronized MonitorHelper getInstance(
            Context context) {

        if (instance == null) {

            instance =
                    new MonitorHelper(context, 0);
        }

        return instance;
    }

    @Override
    public String toString() {

        // Kind 29 prints the nine entries of the C array of the u.f_2 in primary, followed by that
        // object's own string; every other kind falls back to Object.toString.
        switch (kind) {

            case 29: {

                u.f_2 row =
                        (u.f_2) primary;

                String text = "[ ";

                // With primary null the loop is skipped and the result is "[ ] null". If C held 1
                // through 9, the text becomes "[ 1 2 3 4 5 6 7 8 9 ] " followed by the object's
                // string.
                if (row != null) {

                    // Exactly nine entries are read, so C must have at least nine elements or the
                    // indexing throws.
                    for (int i = 0; i < 9; i++) {

                        text =
                                new StringBuilder(text)
                                        .append(
                                                ((u.f_2) primary).C[i]
                                        )
                                        .append(" ")
                                        .toString();
                    }
                }

                return text
                        + "] "
                        + (u.f_2) primary;
            }

            default:
                return super.toString();
        }
    }

    /**
     * Looks up a string resource by name in the package saved by the kind 25 Context constructor.
     */
    public String getStringResource(String key) {

        String packageName =
                (String) secondary;

        Resources resources =
                (Resources) primary;

        int resourceId =
                resources.getIdentifier(
                        key,
                        "string",
                        packageName);

        // getIdentifier returns 0 when no string of that name exists, which becomes a null result
        // instead of an exception from getString.
        if (resourceId == 0) return null;

        return resources.getString(resourceId);
    }

    /**
     * Maps a backend name to a factory class listed in service metadata and creates it by
     * reflection. The name-to-class map is built on the first call and cached in secondary.
     */
    public CctBackendFactory createBackendFactory(
            String name) {

        Map<String, String> backends =
                (Map<String, String>) secondary;

        // secondary starts null for the kind 5 Context constructor, so the metadata is read only
        // once. Later calls reuse the cached map, even after a read that failed.
        if (backends == null) {

            Context context =
                    (Context) primary;

            Bundle bundle = null;

            try {

                PackageManager manager =
                        context.getPackageManager();

                if (manager == null) {

                    Log.w(
                            "BackendRegistry",
                            "Context has no PackageManager."
                    );

                } else {

                    ComponentName receiver =
                            new ComponentName(
                                    context,
                                    TransportBackendDiscovery.class);

                    // Without GET_META_DATA metaData would be null and no backend would be found.
                    ServiceInfo info =
                            manager.getServiceInfo(
                                    receiver,
                                    PackageManager.GET_META_DATA
                            );

                    if (info == null) {

                        Log.w(
                                "BackendRegistry",
                                "TransportBackendDiscovery has no service info."
                        );

                    } else {

                        bundle = info.metaData;
                    }
                }

            } catch (
                    PackageManager.NameNotFoundException ex
            ) {

                // A missing service entry leaves bundle null, which falls into the empty-map case
                // below.
                Log.w(
                        "BackendRegistry",
                        "Application info not found."
                );
            }

            // Every failure path ends here with an empty, immutable map that is still cached, so
            // the metadata read is not retried.
            if (bundle == null) {

                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport backends."
                );

                backends =
                        Collections.emptyMap();

            } else {

                backends =
                        new HashMap<>();

                // Only String values whose key starts with "backend:" count. Example: key
                // "backend:Foo" with value " a, b,," splits into " a", " b", "" and "". After
                // trimming, a and b both map to Foo and the empty parts are dropped.
                for (String key : bundle.keySet()) {

                    Object value =
                            bundle.get(key);

                    if (value instanceof String
                            && key.startsWith(
                            "backend:")) {

                        String stringValue =
                                (String) value;

                        // A limit of -1 keeps trailing empty strings, which the isEmpty check then
                        // skips.
                        for (String part :
                                stringValue.split(
                                        ",",
                                        -1)) {

                            part = part.trim();

                            if (!part.isEmpty()) {

                                // substring(8) strips the eight characters of "backend:". A name
                                // listed under two keys keeps whichever key the loop visits last.
                                backends.put(
                                        part,
                                        key.substring(8)
                                );
                            }
                        }
                    }
                }
            }

            // Caches the map so the next call skips the PackageManager query.
            secondary = backends;
        }

        String className =
                backends.get(name);

        // An unknown name returns null without any reflection.
        if (className == null) return null;

        try {

            // Needs a no-argument constructor the caller can reach. A class that is not a
            // CctBackendFactory makes asSubclass throw ClassCastException, which none of the catch
            // blocks below handles.
            return Class.forName(className)
                    .asSubclass(
                            CctBackendFactory.class)
                    .getDeclaredConstructor()
                    .newInstance();

        } catch (ClassNotFoundException ex) {

            Log.w(
                    "BackendRegistry",
                    "Class " + className + " is not found.",
                    ex
            );

        } catch (
                IllegalAccessException |
                InstantiationException ex
        ) {

            Log.w(
                    "BackendRegistry",
                    "Could not instantiate "
                            + className
                            + ".",
                    ex
            );

        } catch (NoSuchMethodException ex) {

            Log.w(
                    "BackendRegistry",
                    "Could not instantiate " + className,
                    ex
            );

        } catch (InvocationTargetException ex) {

            // Wraps an exception thrown by the constructor itself. Like the other reflective
            // failures, it is logged and the method returns null.
            Log.w(
                    "BackendRegistry",
                    "Could not instantiate " + className,
                    ex
            );
        }

        return null;
    }

    // =========================================================
    // Notification Utilities
    // =========================================================

    public PendingIntent createPendingIntent(Intent intent) {

        // Request code 0 and FLAG_UPDATE_CURRENT mean that intents differing only in extras or
        // flags resolve to the same PendingIntent, and the latest call replaces its extras.
        // Intents with a different action, like the one in showServiceStoppedNotification, stay
        // separate.
        Context context = (Context) primary;

        int flags;

        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is added there;
        // older versions get only FLAG_UPDATE_CURRENT.
        if (Build.VERSION.SDK_INT >= 31) {

            flags =
                    PendingIntent.FLAG_IMMUTABLE
                            | PendingIntent.FLAG_UPDATE_CURRENT;

        } else {

            flags =
                    PendingIntent.FLAG_UPDATE_CURRENT;
        }

        return PendingIntent.getActivity(
                context,
                0,
                intent,
                flags
        );
    }

    /**
     * Posts notification 24 on the "Permission Required" channel. Tapping the body opens
     * MainActivity, and the Grant Permissions action opens this app's page in system settings.
     */
    public void showPermissionNotification() {

        Intent intent =
                new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                );

        Context context =
                (Context) primary;

        // The "package" scheme with the app's own package name points the settings screen at this
        // app.
        intent.setData(
                Uri.fromParts(
                        "package",
                        context.getPackageName(),
                        null
                )
        );

        // NEW_TASK lets the settings activity start from the application context held in primary,
        // which is not an activity.
        intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
        );

        // Request code 200 keeps it apart from the code-0 intents made elsewhere.
        PendingIntent settingsIntent =
                PendingIntent.getActivity(
                        context,
                        200,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                );

        Intent mainIntent =
                new Intent(
                        context,
                        MainActivity.class
                );

        // CLEAR_TOP closes activities above an existing MainActivity instead of stacking another
        // copy on top of it.
        mainIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );

        PendingIntent mainPendingIntent =
                createPendingIntent(mainIntent);

        StringBuilder permissions =
                new StringBuilder();

        permissions.append(
                "CAMERA - Required to capture intruder photos\n"
        );

        permissions.append(
                "LOCATION - Required to track device location\n   • Fine Location (GPS)\n"
        );

        if (Build.VERSION.SDK_INT >= 29) {

            permissions.append(
                    "   • Background Location (Always Allow)\n"
            );
        }

        permissions.append(
                "NOTIFICATIONS - Required to alert you of intrusions\n"
        );

        if (permissions.length() == 0) {

            permissions.append(
                    "Required permissions not granted\n"
            );
        }

        // The channel ID must match one created in the default Context constructor, which
        // registers "Permission Required" with high importance.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(
                        context,
                        "Permission Required");

        builder.setSmallIcon(
                R.drawable.ic_menu_gdpr);

        builder.setContentTitle(
                "\u26a0\ufe0f Security Feature Disabled");

        builder.setContentText(
                        "Missing permissions required for protection. Tap to grant access.");

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        builder.setCategory("err");

        // Not auto-cancelled, so the notification stays in the shade after a tap.
        builder.setAutoCancel(false);

        builder.setContentIntent(mainPendingIntent);

        builder.setColor(-44462);

        builder.setColorized(true);

        // Red light, 1000 ms on and 500 ms off, on devices that honour notification lights.
        builder.setLights(
                Color.RED,
                1000,
                500
        );

        builder.addAction(
                R.drawable.ic_menu_gdpr,
                "Grant Permissions",
                settingsIntent
        );

        builder.addAction(
                R.drawable.ic_menu_gdpr,
                "Open app",
                mainPendingIntent
        );

        Notification notification =
                builder.build();

        // Without the notification permission the notification is built but never posted.
        if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED) {

            NotificationManager manager =
                    (NotificationManager)
                            secondary;

            // Posting again with ID 24 replaces the earlier permission notification rather than
            // adding a second one.
            manager.notify(
                    24,
                    notification
            );
        }
    }

    /**
     * Posts notification 22, which opens MainActivity with the openIntruders extra set. Its title
     * is built from the two counters stored in the AppSettings preferences.
     */
    public void showIntruderNotification() {

        Context context =
                (Context) primary;

        Intent intent =
                new Intent(
                        context,
                        MainActivity.class
                );

        intent.putExtra(
                "telrelia.intrudersfinder.openIntruders",
                true
        );

        PendingIntent pendingIntent =
                createPendingIntent(intent);

        // Both counters default to 0 when missing. The failed-attempt count takes priority, and
        // the unlock count is used only when no failed attempt is recorded.
        int attempts =
                AppSettings.getInstance()
                        .preferences
                        .getInt(
                                "NOTIFICATION_NUMBER_FAILED_ATTEMPTS",
                                0
                        );

        int unlocks =
                AppSettings.getInstance()
                        .preferences
                        .getInt(
                                "NOTIFICATION_NUMBER_UNLOCKED",
                                0
                        );

        String title =
                " Intruders Detected";

        // With attempts 1, the title is "1 Intruder Detected" whatever unlocks holds. With
        // attempts 0 and unlocks 3, it is "3 Break-ins Detected". With both 0, the default title
        // keeps its leading space.
        if (attempts > 0) {

            if (attempts == 1) {

                title =
                        attempts
                                + " Intruder Detected";

            } else {

                title =
                        attempts
                                + " Intruders Detected";
            }

        } else if (unlocks > 0) {

            if (unlocks == 1) {

                title =
                        unlocks
                                + " Break-in Detected";

            } else {

                title =
                        unlocks
                                + " Break-ins Detected";
            }
        }

        String body =
                "Tap to see captured photos";

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(
                        context,
                        "Intruders catched"
                );

        builder.setSmallIcon(
                R.drawable.ic_hat_hacker_white);

        builder.setContentTitle(
                title);

        builder.setContentText(
                body);

        NotificationCompat.BigTextStyle style =
                new NotificationCompat.BigTextStyle();

        style.bigText(
                        "Someone tried to access your phone just now.\n"
                                + "Photo saved — see who it was."
                );

        builder.setStyle(style);

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        // Secret visibility hides the notification from a secure lock screen.
        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);

        builder.setColor(-44462);

        builder.setColorized(true);

        builder.setLights(
                Color.RED,
                1000,
                500
        );

        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);

        builder.setContentIntent(
                pendingIntent);

        builder.addAction(
                R.drawable.ic_hat_hacker_white,
                "View Intruder Photos",
                pendingIntent
        );

        Notification notification =
                builder.build();

        if (ContextCompat.checkSelfPermission(
                context,
                "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED) {

            NotificationManager manager =
                    (NotificationManager)
                            secondary;

            // Reusing ID 22 means a new detection replaces the previous alert instead of stacking
            // next to it.
            manager.notify(
                    22,
                    notification
            );
        }
    }

    /**
     * Asks the user to restart protection through a MainActivity intent with a start-service
     * action. It is posted as ID 21, and only while the foreground service reports that it is not
     * in the foreground.
     */
    public void showServiceStoppedNotification() {

        Intent intent =
                new Intent(
                        (Context) primary,
                        MainActivity.class
                );

        // The action makes this intent differ from the plain MainActivity intents, so it gets its
        // own PendingIntent despite the shared request code 0.
        intent.setAction(
                "ACTION_START_FOREGROUND_SERVICE_FROM_BOOT"
        );

        PendingIntent pendingIntent =
                createPendingIntent(intent);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(
                        (Context) primary,
                        "Protection activate");

        builder.setSmallIcon(
                R.drawable.ic_menu_gdpr);

        builder.setContentTitle(
                        "\u26a0\ufe0f Security Service Stopped");

        builder.setContentText(
                        "Tap to reactivate protection");

        NotificationCompat.BigTextStyle style =
                new NotificationCompat.BigTextStyle();

        style.bigText(
                        "Your intruder detection service has stopped. "
                                + "Tap here to reactivate protection for your phone.");

        builder.setStyle(style);

        builder.setPriority(NotificationCompat.PRIORITY_HIGH);

        builder.setAutoCancel(false);

        builder.setContentIntent(
                pendingIntent);

        builder.setCategory("err");

        builder.setColor(-44462);

        builder.setColorized(true);

        builder.setLights(
                Color.RED,
                1000,
                500
        );

        builder.addAction(
                R.drawable.ic_menu_gdpr,
                "Reactivate Now",
                pendingIntent
        );

        Notification notification =
                builder.build();

        // ForegroundService.isForeground is read at call time; if the service is already in the
        // foreground, nothing is posted.
        if (ContextCompat.checkSelfPermission(
                (Context) primary,
                "android.permission.POST_NOTIFICATIONS"
        ) == PackageManager.PERMISSION_GRANTED
                && !ForegroundService.isForeground) {

            NotificationManager manager =
                    (NotificationManager)
                            secondary;

            manager.notify(
                    21,
                    notification
            );
        }
    }

    /**
     * Builds an ongoing, minimum-priority notification on the "who's spying" channel and returns
     * it without posting it; the caller decides where it is shown.
     */
    public Notification createSpyingNotification() {

        Context context =
                (Context) primary;

        Intent intent =
                new Intent(
                        context,
                        MainActivity.class
                );

        PendingIntent pendingIntent =
                createPendingIntent(intent);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(
                        context,
                        "who's spying");

        builder.setSmallIcon(
                R.drawable.ic_menu_gdpr);

        builder.setContentTitle(
                        "Protection active");

        builder.setContentText(
                        "Intruder photos and alerts will be captured automatically.");

        builder.setPriority(NotificationCompat.PRIORITY_MIN);

        builder.setVisibility(NotificationCompat.VISIBILITY_SECRET);

        // Ongoing notifications cannot be swiped away by the user.
        builder.setOngoing(true);

        builder.setContentIntent(
                pendingIntent);

        return builder.build();
    }

    /**
     * Creates one channel on the NotificationManager held in secondary, so secondary must be set
     * first, as it is in the default Context constructor.
     */
    public void createNotificationChannel(
            int importance,
            String channelId,
            String channelName) {

        NotificationChannel channel =
                new NotificationChannel(
                        channelId,
                        channelName,
                        importance
                );

        // On Android 8 and later, channel settings such as lights, vibration and importance take
        // precedence over the per-notification priority and setLights calls in the builders above.
        channel.enableLights(true);

        channel.enableVibration(true);

        channel.setLightColor(Color.GREEN);

        channel.setShowBadge(true);

        // Nothing of these notifications shows on a secure lock screen.
        channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);

        NotificationManager manager =
                (NotificationManager)
                        secondary;

        // Calling this again with an existing ID does not reset settings the user has changed for
        // that channel.
        manager.createNotificationChannel(
                channel);
    }

    /**
     * Under the monitor of the l3.y_2 in primary, sets its x field to the length of its v array.
     */
    @Override
    public void onObtainBounds() {

        l3.y_2 state =
                (l3.y_2) primary;

        synchronized (state) {

            state.x =
                    state.v.length;
        }
    }

    /**
     * Releases one hold on the per-key entry kept in the map in primary. The count b is
     * decremented under this object's monitor. When it reaches 0, the entry is removed from the
     * map and offered to the queue of the recycler in secondary. Its lock a is unlocked last,
     * outside the monitor.
     */
    public void releaseLock(String key) {

        g3.b_2 lock;
        HashMap<String, g3.b_2> map;
        g3.c_2 recycler;
        g3.b_2 removed;

        synchronized (this) {

            map =
                    (HashMap<String, g3.b_2>)
                            primary;

            lock =
                    map.get(key);

            // A key with no entry is a caller error and fails here before any count changes.
            Preconditions.checkNotNull(
                    lock,
                    "Argument must not be null"
            );

            int holdCount =
                    lock.b;

            // A count below 1 means the key was released more often than it was acquired.
            if (holdCount < 1) {

                StringBuilder error =
                        new StringBuilder();

                error.append(
                        "Cannot release a lock that is not held, safeKey: "
                );

                error.append(key);

                error.append(
                        ", interestedThreads: "
                );

                error.append(
                        lock.b
                );

                throw new IllegalStateException(
                        error.toString()
                );
            }

            // Example: a count of 2 becomes 1 and the entry stays mapped for the remaining holder;
            // a count of 1 becomes 0 and the entry is removed and offered for reuse.
            holdCount--;

            lock.b =
                    holdCount;

            if (holdCount == 0) {

                map =
                        (HashMap<String, g3.b_2>)
                                primary;

                removed =
                        map.remove(key);

                // The map must still hold the same entry object; anything else means the map and
                // the counts disagree, and the method stops before recycling it.
                if (!removed.equals(lock)) {

                    StringBuilder error =
                            new StringBuilder();

                    error.append(
                            "Removed the wrong lock, expected to remove: "
                    );

                    error.append(lock);

                    error.append(
                            ", but actually removed: "
                    );

                    error.append(removed);

                    error.append(
                            ", safeKey: "
                    );

                    error.append(key);

                    throw new IllegalStateException(
                            error.toString()
                    );
                }

                recycler =
                        (g3.c_2) secondary;

                synchronized (
                        recycler.a
                ) {

                    // The queue is capped at 10 entries, and freed entries beyond that are not
                    // kept. The queue's own monitor is taken because it is locked separately from
                    // this object.
                    if (recycler.a.size() < 10) {

                        recycler.a.offer(
                                removed
                        );
                    }
                }
            }
        }

        // Runs after the count and the map have been updated, and outside synchronized(this); by
        // then the entry may already sit in the recycle queue.
        lock.a.unlock();
    }

    /**
     * Ends an action mode. The callback in the wrapper's v field gets onDestroyActionMode with the
     * mode wrapped by wrapper.b, and then the host's mode state is torn down.
     */
    public void destroyActionMode(androidx.appcompat.view.ActionMode mode) {

        g9.s_2 wrapper =
                (g9.s_2) primary;

        ActionMode.Callback callback =
                (ActionMode.Callback)
                        wrapper.v;

        SupportActionModeWrapper wrappedMode =
                wrapper.b(mode);

        callback.onDestroyActionMode(
                wrappedMode
        );

        b0_2 host =
                (b0_2) secondary;

        // When R is set, pending posts of the S runnable are removed from the decor view, so they
        // do not run after the mode is gone.
        if (host.R != null) {

            host.G.getDecorView()
                    .removeCallbacks(
                            host.S
                    );
        }

        // A running animation in T is cancelled before a new fade to alpha 0 on Q replaces it, so
        // the two animations do not act on Q at the same time.
        if (host.Q != null) {

            ViewPropertyAnimatorCompat animation =
                    host.T;

            if (animation != null) {

                animation.cancel();
            }

            ViewPropertyAnimatorCompat newAnimation =
                    ViewCompat.animate(host.Q);

            newAnimation.alpha(0.0f);

            host.T =
                    newAnimation;

            newAnimation.setListener(
                    new t_2(2, this));
        }

        // P is cleared before insets are requested and J runs.
        host.P = null;

        ViewGroup container =
                host.W;

        WeakHashMap<?, ?> dummy =
                l0_2.a;

        ViewCompat.requestApplyInsets(container);

        host.J();
    }

    /**
     * Prepares an action mode. It passes framework-facing wrappers of the mode and menu to the
     * callback in the wrapper's v field and returns that callback's answer.
     */
    public boolean prepareActionMode(
            androidx.appcompat.view.ActionMode mode,
            Menu menu) {

        b0_2 host =
                (b0_2) secondary;

        ViewGroup container =
                host.W;

        WeakHashMap<?, ?> dummy =
                l0_2.a;

        ViewCompat.requestApplyInsets(container);

        g9.s_2 wrapper =
                (g9.s_2) primary;

        ActionMode.Callback callback =
                (ActionMode.Callback)
                        wrapper.v;

        SupportActionModeWrapper wrappedMode =
                wrapper.b(mode);

        SimpleArrayMap actionMap =
                (SimpleArrayMap)
                        wrapper.y;

        // Menu wrappers are cached in wrapper.y keyed by the support menu, so repeated prepares of
        // one menu hand the callback the same MenuWrapperICS object.
        Menu wrappedMenu =
                (Menu)
                        actionMap.get(menu);

        if (wrappedMenu == null) {

            Context context =
                    (Context) wrapper.w;

            // Assumes the menu is a MenuBuilder; any other Menu makes this cast throw.
            MenuBuilder supportMenu =
                    (MenuBuilder) menu;

            wrappedMenu =
                    new MenuWrapperICS(
                            context,
                            supportMenu);

            actionMap.put(
                    menu,
                    wrappedMenu
            );
        }

        return callback.onPrepareActionMode(
                wrappedMode,
                wrappedMenu
        );
    }

    /**
     * Stores the new state as the live data's pending value under its lock. The first state that
     * replaces the "not set" marker also posts the live data's runnable once to the main thread.
     */
    public void setState(Operation.State state) {

        x_2 liveData =
                (x_2) primary;

        boolean postTask;

        // Only the swap of the pending value happens under the lock; the runnable is posted after
        // leaving it.
        synchronized (liveData.a) {

            Object pendingValue =
                    liveData.f;

            Object notSet =
                    x_2.k;

            // Compared by reference: only the transition away from the "not set" marker object
            // posts the runnable.
            postTask =
                    pendingValue == notSet;

            liveData.f =
                    state;
        }

        if (postTask) {

            m.b_2 taskExecutor =
                    m.b_2.p();

            a6.d_2 postValueRunnable =
                    liveData.j;

            m.c_2 defaultExecutor =
                    taskExecutor.a;

            // The main-thread Handler is created on first use with double-checked locking on
            // defaultExecutor.a, so concurrent first posts serialize its creation.
            if (defaultExecutor.c == null) {

                Object lock =
                        defaultExecutor.a;

                synchronized (lock) {

                    if (defaultExecutor.c == null) {

                        // createAsync returns a Handler whose messages are not held back by
                        // synchronization barriers on the main looper.
                        defaultExecutor.c =
                                Handler.createAsync(
                                        Looper.getMainLooper()
                                );
                    }
                }
            }

            // As long as the pending value is not the marker, later states only overwrite it
            // without posting again.
            defaultExecutor.c.post(
                    postValueRunnable
            );
        }

        // Success and failure states complete the future in different ways; other states only
        // update the stored state.
        if (state instanceof Operation.State.SUCCESS) {

            Operation.State.SUCCESS success =
                    (Operation.State.SUCCESS) state;

            ((SettableFuture) secondary)
                    .set(success);

            return;
        }

        // A FAILURE completes the future exceptionally with its throwable, so anything waiting on
        // the future sees that exception.
        if (state instanceof Operation.State.FAILURE) {

            Operation.State.FAILURE failure =
                    (Operation.State.FAILURE) state;

            ((SettableFuture) secondary)
                    .setException(failure.getThrowable());
        }
    }

    /**
     * Copies both listener maps, from primary and secondary, each under its own lock, then walks
     * the copies. The locks are therefore not held while listeners are completed, and entries
     * added during this pass are not visited.
     */
    public void notifyResultListeners(
            boolean isSuccess,
            Status status) {

        HashMap<Object, Boolean>
                resultListeners;

        HashMap<TaskCompletionSource, Boolean>
                completionListeners;

        synchronized ((Map<?, ?>) primary) {

            resultListeners =
                    new HashMap<>(
                            (Map<?, Boolean>)
                                    primary
                    );
        }

        // For the kind 22 instance, both maps come from Collections.synchronizedMap, which locks
        // on the map object itself, so this block excludes other map operations during the copy.
        synchronized ((Map<?, ?>) secondary) {

            completionListeners =
                    new HashMap<>(
                            (Map<TaskCompletionSource, Boolean>)
                                    secondary
                    );
        }

        Iterator<?> iterator =
                resultListeners.entrySet()
                        .iterator();

        while (iterator.hasNext()) {

            Map.Entry<?, Boolean>
                    entry =
                    (Map.Entry<?, Boolean>)
                            iterator.next();

            if (isSuccess || entry.getValue()) {

                entry.getKey()
                        .getClass();

                throw new ClassCastException();
            }
        }

        iterator =
                completionListeners.entrySet()
                        .iterator();

        while (iterator.hasNext()) {

            Map.Entry<TaskCompletionSource, Boolean>
                    entry =
                    (Map.Entry<TaskCompletionSource, Boolean>)
                            iterator.next();

            // A completion source is failed when isSuccess is true or its own flag is true.
            // trySetException leaves sources that are already complete unchanged.
            if (isSuccess
                    || entry.getValue()) {

                TaskCompletionSource completion =
                        entry.getKey();

                completion.trySetException(
                        new ApiException(status));
            }
        }
    }

    /**
     * Continuation body chosen by kind. Kind 11 takes a Boolean and either deletes or sends cached
     * crash reports; every other kind takes a Void, fetches settings JSON and, when there is any,
     * caches and publishes it. Any exception, checked or not, leaves through sneakyThrow
     * unchanged.
     */
    @Override
    public Task then(Object argument)
            throws InterruptedException,
            ExecutionException,
            JSONException {

        try {

            switch (kind) {

                case 11: {

                    // A null Boolean fails on unboxing at the next test; that exception is
                    // rethrown by the outer catch.
                    Boolean sendCachedReports =
                            (Boolean) argument;

                    g8.m_2 crashlyticsController =
                            (g8.m_2) secondary;

                    Task resultTask;

                    // false means the cached reports are discarded instead of sent.
                    if (!sendCachedReports) {

                        if (Log.isLoggable(
                                "FirebaseCrashlytics",
                                Log.VERBOSE)) {

                            Log.v(
                                    "FirebaseCrashlytics",
                                    "Deleting cached crash reports...",
                                    null
                            );
                        }

                        // First deletes the files in the directory reportFiles.y that pass filter
                        // r, then every file in the three session directories A, B and C.
                        m8.c_2 reportFiles =
                                crashlyticsController.g;

                        g8.g_2 reportFilter =
                                g8.m_2.r;

                        for (File file :
                                m8.c_2.e(
                                        ((File) reportFiles.y).listFiles(
                                                reportFilter))) {

                            file.delete();
                        }

                        m8.c_2 sessionFiles =
                                ((m8.a_2) crashlyticsController.m.b).b;

                        m8.a_2.a(
                                m8.c_2.e(
                                        ((File) sessionFiles.A).listFiles()));

                        m8.a_2.a(
                                m8.c_2.e(
                                        ((File) sessionFiles.B).listFiles()));

                        m8.a_2.a(
                                m8.c_2.e(
                                        ((File) sessionFiles.C).listFiles()));

                        // q is completed only after every deletion has run, so its listeners run
                        // once the files are gone.
                        crashlyticsController.q.trySetResult(null);

                        resultTask =
                                Tasks
                                        .forResult(null);

                    } else {

                        if (Log.isLoggable(
                                "FirebaseCrashlytics",
                                Log.DEBUG)) {

                            Log.d(
                                    "FirebaseCrashlytics",
                                    "Sending cached crash reports...",
                                    null
                            );
                        }

                        boolean tokenValid =
                                sendCachedReports;

                        ub.a_2 dataCollection =
                                crashlyticsController.b;

                        if (!tokenValid) {

                            dataCollection.getClass();

                            throw new IllegalStateException(
                                    "An invalid data collection token was used.");
                        }

                        ((TaskCompletionSource) dataCollection.B)
                                .trySetResult(null);

                        // dataCollection.B is completed first, then the task in primary is chained
                        // on executor e.a. The returned task finishes with whatever the v2.g_2
                        // continuation produces.
                        resultTask =
                                ((Task) primary).onSuccessTask(
                                        crashlyticsController.e.a,
                                        new v2.g_2(15, this));
                    }

                    return resultTask;
                }

                // Any kind other than 11 lands here; the argument is ignored apart from the cast.
                default: {

                    Void ignored =
                            (Void) argument;

                    b4.s_2 settingsController =
                            (b4.s_2) secondary;

                    // get() blocks the calling thread until the job submitted to c.v finishes; an
                    // ExecutionException or InterruptedException from it is rethrown unchanged.
                    JSONObject settingsJson =
                            (JSONObject) ((h8.c_2) primary).c.v
                                    .submit(new g8.o_2(2, this))
                                    .get();

                    FileWriter writer = null;

                    // A null JSON skips caching and publishing, yet the method still returns a
                    // completed task.
                    if (settingsJson != null) {

                        o8.a_2 freshSettings =
                                ((l7.f_2) settingsController.d)
                                        .v(settingsJson);

                        o6.j_2 cacheFile =
                                (o6.j_2) settingsController.f;

                        long expiresAt =
                                freshSettings.c;

                        cacheFile.getClass();

                        if (Log.isLoggable(
                                "FirebaseCrashlytics",
                                Log.VERBOSE)) {

                            Log.v(
                                    "FirebaseCrashlytics",
                                    "Writing settings to cache file...",
                                    null
                            );
                        }

                        try {

                            // expires_at is put into the JSON before it is written, so both the
                            // cache file and the log line below carry the expiry from the parsed
                            // settings.
                            settingsJson.put(
                                    "expires_at",
                                    expiresAt);

                            writer =
                                    new FileWriter(
                                            (File) cacheFile.v);

                            writer.write(
                                    settingsJson.toString());

                            writer.flush();

                        } catch (Exception ex) {

                            // A failed write is only logged; the fresh settings are still stored
                            // and published below.
                            Log.e(
                                    "FirebaseCrashlytics",
                                    "Failed to cache settings",
                                    ex
                            );

                        } finally {

                            // The writer is handed over for closing even when it stayed null
                            // because the FileWriter constructor threw.
                            g8.f_2.b(
                                    writer,
                                    "Failed to close settings writer.");
                        }

                        b4.s_2.o(
                                "Loaded settings: ",
                                settingsJson);

                        String installationId =
                                ((o8.c_2) settingsController.c).f;

                        SharedPreferences.Editor editor =
                                ((Context) settingsController.b)
                                        .getSharedPreferences(
                                                "com.google.firebase.crashlytics",
                                                0
                                        )
                                        .edit();

                        // Stored in the "com.google.firebase.crashlytics" preferences; apply
                        // writes to disk asynchronously and does not report failures.
                        editor.putString(
                                "existing_instance_identifier",
                                installationId
                        );

                        editor.apply();

                        ((AtomicReference) settingsController.h_2)
                                .set(freshSettings);

                        ((TaskCompletionSource) ((AtomicReference) settingsController.i).get())
                                .trySetResult(freshSettings);
                    }

                    return Tasks
                            .forResult(null);
                }
            }

        } catch (Throwable throwable) {

            // The Throwable is rethrown as it is, without a RuntimeException wrapper.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Returns the spannable built by b, or null if b has not yet added a span.
     */
    @Override
    public Object a() {

        return (a0_2) primary;
    }

    /**
     * Adds a z_2 span over start to end unless bit 4 of span.c is already set. Example: c = 5 has
     * that bit set, so nothing is added; c = 3 does not, so a span is added. The method returns
     * true either way.
     */
    @Override
    public boolean b(
            CharSequence sequence,
            int start,
            int end,
            y_2 span) {

        int metadata =
                span.c;

        byte mask = 4;

        boolean alreadySpanned =
                (metadata & mask) > 0;

        if (alreadySpanned) {

            return true;
        }

        Object wrapper =
                primary;

        a0_2 spannable =
                (a0_2) wrapper;

        // The spannable is created for the first span only and kept in primary, so later calls add
        // to the same object. A Spannable input is wrapped directly, and any other text is first
        // copied into a SpannableString.
        if (spannable == null) {

            Spannable source;

            if (sequence
                    instanceof Spannable) {

                source =
                        (Spannable) sequence;

            } else {

                source =
                        new SpannableString(sequence);
            }

            spannable =
                    new a0_2(source);

            primary =
                    spannable;
        }

        androidx.emoji2.text.z_2 emojiSpan;

        y8.d_2 spanFactory =
                (y8.d_2) secondary;

        // getClass is used only as a null check on secondary.
        spanFactory.getClass();

        emojiSpan =
                new androidx.emoji2.text.z_2(span);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the span.
        spannable.setSpan(
                emojiSpan,
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return true;
    }

    /**
     * Runs after a decode and does nothing when the stream in secondary recorded no IOException.
     */
    @Override
    public void onDecodeComplete(
            BitmapPool bitmapPool,
            Bitmap result) {

        try {

            ExceptionCatchingInputStream exceptionHolder =
                    (ExceptionCatchingInputStream) secondary;

            // A stored IOException means the decode failed; the bitmap is handed back to the
            // pool before the exception is rethrown.
            IOException ioException = exceptionHolder.getException();

            if (ioException != null) {

                // A null result has no bitmap to return, so the pool is skipped.
                if (result != null) {

                    bitmapPool.put(result);
                }

                throw ioException;
            }

        } catch (Throwable throwable) {

            // The stored IOException is rethrown as it is.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Continuation for an RPC. A failed task, or a result without the "google.messenger" key, is
     * returned as it is. Otherwise the request bundle in secondary is sent again through rpc.a,
     * and that task is returned instead.
     */
    @Override
    public Object then(Task task) {

        m5.b_2 rpc =
                (m5.b_2) primary;

        Bundle data =
                (Bundle) secondary;

        rpc.getClass();

        if (!task.isSuccessful()) {

            return task;
        }

        // A null result counts the same as a missing key, so the original task is returned.
        BaseBundle bundle =
                (Bundle) task.getResult();

        return bundle != null
                && bundle.containsKey("google.messenger")
                ? rpc.a(data).onSuccessTask(m5.h.x, m5.d_2.y)
                : task;
    }

    /**
     * Registers location updates for the request in secondary on the client passed in as task,
     * completing the TaskCompletionSource passed as argument. It picks one of two request shapes
     * depending on whether the client advertises "location_updates_with_callback" at version 1 or
     * higher.
     */
    @Override
    public void accept(Object task, Object argument) {

        TaskCompletionSource completion =
                (TaskCompletionSource) argument;

        e6.h client =
                (e6.h) task;

        h4_2 locations =
                (h4_2) primary;

        LocationRequest request =
                (LocationRequest) secondary;

        client.getClass();

        androidx.emoji2.text.e_2 helper =
                locations.d();

        p5.g_2 key =
                (p5.g_2) helper.b;

        // The listener key from the holder must be set; a null key fails here before anything is
        // registered.
        Objects.requireNonNull(key);

        Feature[] versionInfo =
                client.g();

        // Stays false when the client reports no features, or only versions below 1, which selects
        // the second request shape.
        boolean supportsCallback = false;

        if (versionInfo != null) {

            for (Feature result :
                    versionInfo) {

                boolean versionRecognized =
                        "location_updates_with_callback".equals(
                                result.getName());

                if (versionRecognized) {

                    long resultCode =
                            result.getVersion();

                    long supportedVersion =
                            1L;

                    supportsCallback =
                            resultCode
                                    >= supportedVersion;

                    break;
                }
            }
        }

        // Registrations are kept in client.V by key, and the whole lookup, replacement and send
        // runs under that map's lock.
        synchronized (client.V) {

            e6.g_2 collection =
                    (e6.g_2) client.V.get(key);

            e6.g_2 workerRegistration;

            // A new registration replaces the map entry when none exists or when the callback
            // shape is used. Otherwise the existing registration is reused, and its worker is
            // pointed at the current holder.
            if (collection == null
                    || supportsCallback) {

                workerRegistration =
                        new e6.g_2(locations);

                client.V.put(
                        key,
                        workerRegistration
                );

            } else {

                workerRegistration =
                        collection;

                h4_2 worker =
                        collection.w;

                synchronized (worker) {

                    androidx.emoji2.text.e_2 sharedAuth =
                            (androidx.emoji2.text.e_2) worker.x;

                    // The old holder's a and b are cleared before the worker switches to the new
                    // one, so the old holder keeps no references.
                    if (sharedAuth != helper) {

                        sharedAuth.a = null;
                        sharedAuth.b = null;
                        worker.x = helper;
                    }
                }

                collection = null;
            }

            if (supportsCallback) {

                b6.a_2 service =
                                client.t();

                int systemHash =
                        System.identityHashCode(
                                key.a);

                // Example: key.b "Listener" with an identity hash of 12345 gives "Listener@12345".
                // Identity hashes are not guaranteed unique, so two listeners could share a
                // string.
                String keyString =
                        key.b
                                + "@"
                                + systemHash;

                // In this branch collection still holds the registration found in the map before
                // this call, or null, and it is passed alongside the new one.
                e6.j_2 request2 =
                        new e6.j_2(
                                2,
                                collection == null
                                        ? null
                                        : collection,

                                workerRegistration,
                                null,
                                keyString
                        );

                e6.e_2 streamWrapper =
                        new e6.e_2(
                                null,
                                completion
                        );

                // The parcel carries the interface token first, then the two parcelables and the
                // callback binder; the receiving side reads them in the same order.
                Parcel data =
                        Parcel.obtain();

                String descriptor =
                        service.x;

                data.writeInterfaceToken(
                        descriptor
                );

                e6.b_2.b(
                        data,
                        request2
                );

                e6.b_2.b(
                        data,
                        request
                );

                data.writeStrongBinder(
                        streamWrapper
                );

                service.F0(
                        data,
                        88
                );

            } else {

                b6.a_2 service =
                                client.t();

                // The older shape wraps the caller's request in e6.k_2 and reports back through
                // e6.c_2, which holds both the completion source and the registration.
                e6.k_2 request3 =
                        new e6.k_2(
                                request,
                                null,
                                false,
                                false,
                                false,
                                false,
                                Long.MAX_VALUE
                        );

                e6.c_2 destination =
                        new e6.c_2(
                                completion,
                                workerRegistration
                        );

                int systemHash =
                        System.identityHashCode(
                                key.a);

                String keyString =
                        key.b
                                + "@"
                                + systemHash;

                l_2 wrapper =
                        new l_2(
                                1,
                                request3,
                                null,
                                workerRegistration,
                                null,
                                destination,
                                keyString
                        );

                Parcel data =
                        Parcel.obtain();

                String descriptor =
                        service.x;

                data.writeInterfaceToken(
                        descriptor
                );

                e6.b_2.b(
                        data,
                        wrapper
                );

                service.F0(
                        data,
                        59
                );
            }
        }
    }

    /**
     * Each call queries both providers again and builds a new t0_2, so nothing is cached here.
     */
    @Override
    public Object get() {

        g1_2 first =
                (g1_2) ((Provider) primary).get();

        h1_2 second =
                (h1_2) ((m9.c_2) secondary).get();

        return new t0_2(first, second);
    }

    /**
     * Stores both slots exactly as given, in argument order primary, kind, secondary.
     */
    public MonitorHelper(Object primary, int kind, Object secondary) {

        this.kind = kind;

        this.primary = primary;

        this.secondary = secondary;
    }

    /**
     * Fills the same fields as the three-argument constructor with the objects in the opposite
     * order; the boolean only tells the two signatures apart and is never read.
     */
    public MonitorHelper(Object secondary, Object primary, int kind, boolean unusedFlag) {

        this.kind = kind;

        this.secondary = secondary;

        this.primary = primary;
    }

    /**
     * Creates fresh containers for the kinds that need them; any other kind leaves both slots
     * null.
     */
    public MonitorHelper(int kind) {

        this.kind = kind;

        switch (kind) {

            case 10:

                // Kind 10 backs releaseLock, with the map of held entries in primary and the
                // recycler for freed ones in secondary.
                primary = new HashMap<>();
                secondary = new g3.c_2(0);
                return;

            case 12:

                // Kind 12 holds two independent counters, both starting at 0.
                primary = new AtomicInteger();
                secondary = new AtomicInteger();
                return;

            case 17:

                // Kind 17 backs setState, with a fresh live data object in primary and the future
                // that SUCCESS or FAILURE completes in secondary.
                primary = new x_2();
                secondary = SettableFuture.create();
                // Pushes the initial state through the usual path so the live data leaves its
                // "not set" state at construction.
                setState(Operation.IN_PROGRESS);
                return;

            case 22:

                // Kind 22 backs notifyResultListeners. Weak keys let unreachable listeners drop
                // out without explicit removal, and synchronizedMap locks on the wrapper that
                // notifyResultListeners synchronizes on.
                primary = Collections.synchronizedMap(new WeakHashMap<>());
                secondary = Collections.synchronizedMap(new WeakHashMap<>());
                return;

            case 26:

                // Kind 26 holds two empty Rect objects with every coordinate 0.
                primary = new Rect();
                secondary = new Rect();
                return;

            case 27:

                primary = new AtomicReference<>();
                secondary = new ArrayMap<>(0);
                return;

            default:
                return;
        }
    }

    /**
     * Kind 4 starts with an empty HashMap in primary and the given object in secondary.
     */
    public MonitorHelper(c8.b_2 secondary) {

        kind = 4;

        primary = new HashMap<>();

        this.secondary = secondary;
    }

    /**
     * Sets up one of three roles from a Context, depending on kind.
     */
    public MonitorHelper(Context context, int kind) {

        this.kind = kind;

        switch (kind) {

            case 5:

                // Kind 5 backs createBackendFactory; a null secondary tells it that the backend
                // map has not been loaded yet.
                secondary = null;
                primary = context;
                return;

            case 25: {

                // Kind 25 backs getStringResource, using the package that owns a string resource
                // bundled with this app as the lookup package.
                com.google.android.gms.common.internal.Preconditions.checkNotNull(context);

                Resources resources =
                        context.getResources();

                primary = resources;

                secondary =
                        resources.getResourcePackageName(
                                R.string.common_google_play_services_unknown_issue);
                return;
            }

            default: {

                // The application context is kept rather than the caller's, so an activity passed
                // in is not retained by the shared instance.
                primary = context.getApplicationContext();

                secondary =
                        (NotificationManager) context.getSystemService("notification");

                AppSettings.getInstance();

                // Channels are created before any notification is built, and each builder above
                // must pass one of these IDs. The alert channels use HIGH or MAX importance.
                createNotificationChannel(NotificationManager.IMPORTANCE_NONE, "who's spying", "Phone Protection");
                createNotificationChannel(NotificationManager.IMPORTANCE_HIGH, "Protection activate", "Protection Reactivate");
                createNotificationChannel(NotificationManager.IMPORTANCE_MAX, "Intruders catched", "Inruders Catched");
                createNotificationChannel(NotificationManager.IMPORTANCE_MAX, "App updates", "App Updates");
                createNotificationChannel(NotificationManager.IMPORTANCE_HIGH, "Permission Required", "Permission Required");
                createNotificationChannel(NotificationManager.IMPORTANCE_HIGH, "Protection Activated", "Protection Activated");
                return;
            }
        }
    }

    public MonitorHelper(j0_2 secondary) {

        // Kind 2 backs the notifyStateChanged methods, with an empty copy-on-write list in primary
        // and the parent in secondary.
        kind = 2;

        primary = new CopyOnWriteArrayList<>();

        this.secondary = secondary;
    }

    /**
     * Kind 8 from parallel lists, where entry i of colors pairs with entry i of positions.
     * positions needs at least as many entries as colors, and a null element fails on unboxing.
     * Example: three colors with positions 0.0, 0.25 and 1.0 give three int and three float
     * entries.
     */
    public MonitorHelper(ArrayList colors, ArrayList positions) {

        kind = 8;

        int size = colors.size();

        primary = new int[size];
        secondary = new float[size];

        for (int i = 0; i < size; i++) {

            ((int[]) primary)[i] = (Integer) colors.get(i);
            ((float[]) secondary)[i] = (Float) positions.get(i);
        }
    }

    public MonitorHelper(int startColor, int endColor) {

        kind = 8;

        primary = new int[]{startColor, endColor};
        // The two colors sit at the ends, 0 and 1.
        secondary = new float[]{0.0F, 1.0F};
    }

    public MonitorHelper(int startColor, int centerColor, int endColor) {

        kind = 8;

        primary = new int[]{startColor, centerColor, endColor};
        // The middle color is placed at 0.5, halfway between the ends.
        secondary = new float[]{0.0F, 0.5F, 1.0F};
    }

    /**
     * Kind 6 attaches the e1.i_2 watcher to the EditText and installs a shared editable factory on
     * it.
     */
    public MonitorHelper(EditText editText) {

        kind = 6;

        primary = editText;

        e1.i_2 watcher =
                new e1.i_2(editText);

        secondary = watcher;

        editText.addTextChangedListener(watcher);

        // Double-checked creation on lock e1.a_2.a, so concurrent first calls serialize and the
        // factory is created once.
        if (e1.a_2.b == null) {

            Object lock =
                    e1.a_2.a;

            synchronized (lock) {

                if (e1.a_2.b == null) {

                    e1.a_2 factory =
                            new e1.a_2();

                    try {

                        // Loads DynamicLayout$ChangeWatcher by name without initializing it, as
                        // the false argument asks; on failure c stays unset and the factory is
                        // still installed.
                        e1.a_2.c =
                                Class.forName(
                                        "android.text.DynamicLayout$ChangeWatcher",
                                        false,
                                        e1.a_2.class.getClassLoader());

                    } catch (Throwable ex) {
                        // the watcher class may be missing on this platform
                    }

                    e1.a_2.b = factory;
                }
            }
        }

        editText.setEditableFactory(e1.a_2.b);
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it. T is inferred as
     * RuntimeException at each call site, so callers need no throws clause. The method never
     * returns; callers write throw sneakyThrow(...) so that flow analysis sees the branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable thrown) throws T {

        throw (T) thrown;
    }
}
