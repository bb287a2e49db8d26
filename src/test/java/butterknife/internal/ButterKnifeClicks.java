package butterknife.internal;

/**
 * ButterKnife takes one click, then no other until the main looper runs its re-enabling. Robolectric
 * drops the looper's queue between tests, so a test that ends right after a click would leave every
 * later bound view deaf: tests take clicks again here, as the looper would let them.
 */
public final class ButterKnifeClicks {
    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}
