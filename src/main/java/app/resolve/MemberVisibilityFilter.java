/*
 * Decides whether a class's function is visible, through two stateless singleton filters.
 * AlwaysVisible admits every function, and NotPlatformDependent admits only functions without the
 * PlatformDependent annotation.
 */
package app.resolve;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

public interface MemberVisibilityFilter {

    boolean isVisible(ClassDescriptor classDescriptor, SimpleFunctionDescriptor function);

    final class AlwaysVisible implements MemberVisibilityFilter {
        public static final MemberVisibilityFilter.AlwaysVisible INSTANCE = new MemberVisibilityFilter.AlwaysVisible();

        @Override
        public boolean isVisible(ClassDescriptor classDescriptor, SimpleFunctionDescriptor function) {
            // Only classDescriptor is null-checked; function is never read here, so a null
            // function is still reported visible.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return true;
        }
    }

    final class NotPlatformDependent implements MemberVisibilityFilter {
        public static final MemberVisibilityFilter.NotPlatformDependent INSTANCE = new MemberVisibilityFilter.NotPlatformDependent();

        @Override
        public boolean isVisible(ClassDescriptor classDescriptor, SimpleFunctionDescriptor function) {
            // function is not null-checked, so a null function throws NullPointerException at
            // getAnnotations.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            // Hides the functions annotated with PLATFORM_DEPENDENT.
            return !function.getAnnotations().hasAnnotation(KnownNames.PLATFORM_DEPENDENT);
        }
    }
}
