// Stand-in for ConstraintLayout solver's SolverVariable with its package-private goal strength
// vector (nine strengths).
package u;

public final class f_2 {
    public final float[] C = new float[9];
}
