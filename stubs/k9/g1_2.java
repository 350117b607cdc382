// Stand-in for a Firebase sessions component (not served) that MonitorHelper's provider role
// pairs.
package k9;

public final class g1_2 {
}
