package zhl.common.utils;

/** Units; see {@link DensityUtils}. */
public class DisplayUtil extends DensityUtils {
}
