package telrelia.intrudersfinder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.kg;
import com.google.android.gms.internal.ads.nj;
import com.google.android.gms.internal.ads.ok;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.wp;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Date;

import ads.AdShowCallback;
import ads.AppOpenAdManager;
import ads.InitCallback;

import settings.AppSettings;

import t4.g2_2;
import t4.h2_2;
import t4.i2_2;
import t4.s_2;

import x4.b_2;
import x4.i_2;

import app.camera.AdLoader;

/**
 * Application-wide hook that tracks the visible activity and shows or loads an app-open ad each
 * time the process comes to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public static Context appContext;
    public static AppSettings appState;
    public AppOpenAdManager adManager;
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();

        // Stored statically so receivers and workers can reach a context without their own; it is
        // null until onCreate runs.
        appContext = this.getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        appState = AppSettings.getInstance();
        // Ad SDK setup runs before the process lifecycle observer is added, so the SDK is already
        // initializing by the first ON_START.
        setupAppConfig();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Инициализация adManager
        adManager = new AppOpenAdManager();
    }

    // Инициализация рекламного SDK
    private void setupAppConfig() {
        final InitCallback onInitDone = new InitCallback();

        i2_2 mobileAdsInitializer = i2_2.d();
        // While initialization is in progress the callback is only queued; once done, the status
        // is delivered directly and setup is not repeated.
        synchronized (mobileAdsInitializer.a) {
            if (mobileAdsInitializer.c) {
                mobileAdsInitializer.b.add(onInitDone);
                return;
            }
            if (mobileAdsInitializer.d) {
                synchronized (mobileAdsInitializer.e) {
                    Preconditions.checkState(mobileAdsInitializer.f != null,
                            "MobileAds.initialize() must be called prior to getting initialization status.");
                    try {
                        i2_2.a(mobileAdsInitializer.f.m());
                    } catch (RemoteException e) {
                        i_2.e("Unable to get Initialization status.");
                    }
                }
                return;
            }
            // Marking in-progress inside the lock means a second call queues its callback instead
            // of starting another initialization.
            mobileAdsInitializer.c = true;
            mobileAdsInitializer.b.add(onInitDone);
        }

        synchronized (mobileAdsInitializer.e) {
            try {
                mobileAdsInitializer.b(this);
                mobileAdsInitializer.f.K1(new rd0(1, mobileAdsInitializer));
                mobileAdsInitializer.f.H1(new wp());
            } catch (RemoteException e) {
                i_2.i("MobileAdsSettingManager initialization failed", e);
            }
            nj.a(this);
            // Both the flag and the setting must be true to initialize off the calling thread;
            // otherwise initialization blocks onCreate.
            if ((Boolean) ok.a.q() && (Boolean) s_2.e.c.a(nj.Vb)) {
                i_2.c("Initializing on bg thread");
                b_2.a.execute(new h2_2(mobileAdsInitializer, 1));
            } else if ((Boolean) ok.b.q() && (Boolean) s_2.e.c.a(nj.Vb)) {
                b_2.b.execute(new h2_2(mobileAdsInitializer, 0));
            } else {
                i_2.c("Initializing on calling thread");
                mobileAdsInitializer.c();
            }

            new g2_2(this);
            new g2_2(this);
            new g2_2(this);
        }
    }

    // ---- ТРЕКИНГ АКТИВИТИ ----
    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is on screen the ad's own activity starts; skipping it keeps currentActivity
        // pointing at an app screen.
        if (!adManager.isShowing)
            currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {}

    @Override
    public void onActivityStopped(@NonNull Activity activity) {}

    @Override
    public void onActivityPaused(@NonNull Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {}

    // ---- ЛОГИКА ПОКАЗА РЕКЛАМЫ ----
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // No ad is shown or loaded while either permission flag is set, so the permission screens
        // are not interrupted.
        if (!appState.prefs.getBoolean("permissionFlow", false) &&
                !appState.prefs.getBoolean("WasInPermissionFlow", false)) {
            AppOpenAdManager manager = adManager;
            Activity activity = currentActivity;
            if (!manager.isShowing) {
                // Реклама действительна один час после загрузки
                if (manager.appOpenAd != null && new Date().getTime() - manager.loadTime < 3600000L) {
                    kg appOpenAd = manager.appOpenAd;
                    AdShowCallback showCallback = new AdShowCallback(manager, () -> { }, activity);
                    appOpenAd.b.v = showCallback;
                    // Set before showing so that the activity start caused by the ad does not
                    // replace currentActivity.
                    manager.isShowing = true;
                    appOpenAd.b(activity);
                } else {
                    manager.loadAd(activity);
                }
            }
        }
        // Runs on every foreground start, whether or not an ad was handled.
        AdLoader.start(this);
    }
}
