package app.resolve;

public final class KnownNames {
    /**
     * NotPlatformDependent tests functions against this exact string, so any change alters which
     * functions it hides.
     */
    public static final r5.b_2 PLATFORM_DEPENDENT = new r5.b_2("kotlin.internal.PlatformDependent");
}
