/*
 * Declares how a class descriptor's members are supplied: supertypes, function names,
 * constructors, and the functions with a given name. EmptyMemberProvider is a shared singleton
 * that reports none of them.
 */
package app.resolve;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ClassMemberProvider {

    Collection<KotlinType> getSupertypes(ClassDescriptor classDescriptor);
    Collection<Name> getFunctionNames(ClassDescriptor classDescriptor);
    Collection<ClassConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor);
    Collection<SimpleFunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor);

    /**
     * Every lookup returns the same shared emptyList() object, so callers must not modify what they
     * receive.
     */
    final class EmptyMemberProvider implements ClassMemberProvider {
        /**
         * Holds no state, so one instance serves every caller.
         */
        public static final ClassMemberProvider.EmptyMemberProvider INSTANCE = new ClassMemberProvider.EmptyMemberProvider();

        @Override
        public Collection<KotlinType> getSupertypes(ClassDescriptor classDescriptor) {
            // Throws NullPointerException for a null classDescriptor, even though the result never
            // depends on it.
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<Name> getFunctionNames(ClassDescriptor classDescriptor) {
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<ClassConstructorDescriptor> getConstructors(ClassDescriptor classDescriptor) {
            // Unlike the other lookups, this one has no null check, so a null classDescriptor
            // returns the empty list instead of throwing.
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<SimpleFunctionDescriptor> getFunctions(Name name, ClassDescriptor classDescriptor) {
            // Both arguments are checked, so a null name or a null class throws
            // NullPointerException before the empty result is returned.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }
    }
}
