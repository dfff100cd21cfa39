package app.resolve;

import i6.x_2;

import java.util.Collection;

import t4.m0_2;

import y3.o_2;

public interface ClassMemberProvider {

    Collection<x_2> getConstructors(t4.e_2 classDescriptor);
    Collection<r5.d_2> getFunctionNames(t4.e_2 classDescriptor);
    Collection<t4.d_2> getNestedClasses(t4.e_2 classDescriptor);
    Collection<m0_2> getFunctions(r5.d_2 name, t4.e_2 classDescriptor);

    /**
     * Every lookup returns the same shared o_2.d object, so callers must not modify what they
     * receive.
     */
    final class EmptyMemberProvider implements ClassMemberProvider {
        public static final ClassMemberProvider.EmptyMemberProvider INSTANCE = new ClassMemberProvider.EmptyMemberProvider();

        @Override
        public Collection<x_2> getConstructors(t4.e_2 classDescriptor) {
            t.d_2.t(classDescriptor, "classDescriptor");
            return o_2.d;
        }

        @Override
        public Collection<r5.d_2> getFunctionNames(t4.e_2 classDescriptor) {
            t.d_2.t(classDescriptor, "classDescriptor");
            return o_2.d;
        }

        /**
         * Unlike the other methods, this one does not null-check its argument.
         */
        @Override
        public Collection<t4.d_2> getNestedClasses(t4.e_2 classDescriptor) {
            return o_2.d;
        }

        @Override
        public Collection<m0_2> getFunctions(r5.d_2 name, t4.e_2 classDescriptor) {
            t.d_2.t(name, "name");
            t.d_2.t(classDescriptor, "classDescriptor");
            return o_2.d;
        }
    }
}
