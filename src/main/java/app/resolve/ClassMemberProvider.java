package app.resolve;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;

import kotlin.collections.CollectionsKt;

public interface ClassMemberProvider {

    Collection<KotlinType> getConstructors(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);
    Collection<kotlin.reflect.jvm.internal.impl.name.Name> getFunctionNames(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);
    Collection<kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor> getNestedClasses(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);
    Collection<SimpleFunctionDescriptor> getFunctions(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor);

    /**
     * Every lookup returns the same shared o_2.d object, so callers must not modify what they
     * receive.
     */
    final class EmptyMemberProvider implements ClassMemberProvider {
        public static final ClassMemberProvider.EmptyMemberProvider INSTANCE = new ClassMemberProvider.EmptyMemberProvider();

        @Override
        public Collection<KotlinType> getConstructors(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<kotlin.reflect.jvm.internal.impl.name.Name> getFunctionNames(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }

        /**
         * Unlike the other methods, this one does not null-check its argument.
         */
        @Override
        public Collection<kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor> getNestedClasses(kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            return CollectionsKt.emptyList();
        }

        @Override
        public Collection<SimpleFunctionDescriptor> getFunctions(kotlin.reflect.jvm.internal.impl.name.Name name, kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor classDescriptor) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
            return CollectionsKt.emptyList();
        }
    }
}
