/*
 * Exposes one static prepare method whose body is empty, so calling it does nothing.
 */
package app.compat;

import kotlin.SinceKotlin;

public final class UtilsKt {


    @SinceKotlin(version = "1.6")
    public static void prepare() {
    }
}
