package app.resolve;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

/**
 * Classes are looked up by ClassId; members and a package's classes by package name FqName.
 */
public interface ClassResolver {

    ClassDescriptor resolveClass(ClassId classId);

    boolean hasMember(FqName packageFqName, Name name);

    Collection<ClassDescriptor> getClasses(FqName packageFqName);

}
