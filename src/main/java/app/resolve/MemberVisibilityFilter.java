package app.resolve;

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

public interface MemberVisibilityFilter {

    boolean isVisible(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, SimpleFunctionDescriptor function);

    /**
     * Accepts every function; only the class descriptor must be non-null.
     */
    final class AlwaysVisible implements MemberVisibilityFilter {
        public static final MemberVisibilityFilter.AlwaysVisible INSTANCE = new MemberVisibilityFilter.AlwaysVisible();

        @Override
        public boolean isVisible(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, SimpleFunctionDescriptor function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return true;
        }
    }

    final class NotPlatformDependent implements MemberVisibilityFilter {
        public static final MemberVisibilityFilter.NotPlatformDependent INSTANCE = new MemberVisibilityFilter.NotPlatformDependent();

        @Override
        public boolean isVisible(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor, SimpleFunctionDescriptor function) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // The cast throws ClassCastException for functions that are not u4.b_2. ^ true inverts
            // the test, hiding those where z().g(PLATFORM_DEPENDENT) holds.
            return (((kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated)function).getAnnotations().hasAnnotation(KnownNames.PLATFORM_DEPENDENT)) ^ true;
        }
    }
}
