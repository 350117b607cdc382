// Stand-in for emoji2's default span factory (androidx.emoji2 is not served).
package y8;

public final class d_2 {
}
