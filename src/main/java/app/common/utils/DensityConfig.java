package app.common.utils;

/** The display density an adapted screen is given. */
public class DensityConfig {
    public float density;
    public int densityDpi;
    public float scaledDensity;
}
