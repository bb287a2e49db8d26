package app.reflect.names;

import kotlin.reflect.jvm.internal.impl.name.c_2;

import org.jetbrains.annotations.NotNull;

public final class PlatformDependentNames {

    /**
     * Built once when the class loads; every call to the getter returns this same instance.
     */
    @NotNull
    private static final c_2 platformDependentFqName = new c_2("kotlin.internal.PlatformDependent");

    @NotNull
    public static final c_2 getPlatformDependentFqName() {
        return platformDependentFqName;
    }
}
