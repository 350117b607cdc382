// Stand-in for a Crashlytics component (firebase-crashlytics, not served) that MonitorHelper's
// kind-4 role keeps.
package c8;

public final class b_2 {
}
