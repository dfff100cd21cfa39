/*
 * Holds the fully qualified name of the PlatformDependent annotation for annotation lookups.
 */
package app.resolve;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class KnownNames {
    public static final FqName PLATFORM_DEPENDENT = new FqName("kotlin.internal.PlatformDependent");
}
