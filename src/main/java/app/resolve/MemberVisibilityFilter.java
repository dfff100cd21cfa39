package app.resolve;

import t4.m0_2;

public interface MemberVisibilityFilter {

    boolean isVisible(t4.e_2 classDescriptor, m0_2 function);

    /**
     * Accepts every function; only the class descriptor must be non-null.
     */
    final class AlwaysVisible implements MemberVisibilityFilter {
        public static final MemberVisibilityFilter.AlwaysVisible INSTANCE = new MemberVisibilityFilter.AlwaysVisible();

        @Override
        public boolean isVisible(t4.e_2 classDescriptor, m0_2 function) {
            t.d_2.t(classDescriptor, "classDescriptor");
            return true;
        }
    }

    final class NotPlatformDependent implements MemberVisibilityFilter {
        public static final MemberVisibilityFilter.NotPlatformDependent INSTANCE = new MemberVisibilityFilter.NotPlatformDependent();

        @Override
        public boolean isVisible(t4.e_2 classDescriptor, m0_2 function) {
            t.d_2.t(classDescriptor, "classDescriptor");
            // The cast throws ClassCastException for functions that are not u4.b_2. ^ true inverts
            // the test, hiding those where z().g(PLATFORM_DEPENDENT) holds.
            return (((u4.b_2)function).z().g(KnownNames.PLATFORM_DEPENDENT)) ^ true;
        }
    }
}
