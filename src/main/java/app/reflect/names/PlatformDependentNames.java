/*
 * Builds one FqName constant once, when the class loads, and returns that same instance from a
 * static getter on every call.
 */
package app.reflect.names;

import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;

public final class PlatformDependentNames {

    @NotNull
    private static final FqName platformDependentFqName = new FqName("kotlin.internal.PlatformDependent");

    @NotNull
    public static final FqName getPlatformDependentFqName() {
        return platformDependentFqName;
    }
}
