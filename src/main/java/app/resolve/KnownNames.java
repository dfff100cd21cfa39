package app.resolve;

public final class KnownNames {
    /**
     * NotPlatformDependent tests functions against this exact string, so any change alters which
     * functions it hides.
     */
    public static final kotlin.reflect.jvm.internal.impl.name.FqName PLATFORM_DEPENDENT = new kotlin.reflect.jvm.internal.impl.name.FqName("kotlin.internal.PlatformDependent");
}
