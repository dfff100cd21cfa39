package app.resolve;

import java.util.Collection;

/**
 * Classes are looked up by r5.a_2; members and subclasses by package name r5.b_2.
 */
public interface ClassResolver {

    kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor resolveClass(kotlin.reflect.jvm.internal.impl.name.ClassId classId);

    boolean hasMember(kotlin.reflect.jvm.internal.impl.name.FqName packageFqName, kotlin.reflect.jvm.internal.impl.name.Name name);

    Collection<kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor> getSubclassNames(kotlin.reflect.jvm.internal.impl.name.FqName packageFqName);

}
