package app.reflect.names;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.d_2;
import kotlin.reflect.jvm.internal.impl.name.b;
import kotlin.reflect.jvm.internal.impl.name.c_2;
import kotlin.reflect.jvm.internal.impl.name.f_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassifierScope {
    /**
     * May return null when nothing matches id. The function collection below is never null, but it
     * can be empty.
     */
    @Nullable
    d_2 getContributedClass(@NotNull b id);

    @NotNull
    Collection<d_2> getContributedFunctions(@NotNull c_2 fqName);

    boolean hasContributedFunction(@NotNull c_2 fqName, @NotNull f_2 name);
}
