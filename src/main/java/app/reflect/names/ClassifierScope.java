/*
 * Lookup contract over Kotlin reflection descriptors. It finds a class descriptor by ClassId,
 * returning null when absent, lists function descriptors under a qualified name as a never-null
 * collection, and tests whether a function with a given name exists.
 */
package app.reflect.names;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ClassifierScope {
    @Nullable
    DeclarationDescriptor getContributedClass(@NotNull ClassId id);

    @NotNull
    Collection<DeclarationDescriptor> getContributedFunctions(@NotNull FqName fqName);

    boolean hasContributedFunction(@NotNull FqName fqName, @NotNull Name name);
}
