package app.resolve;

import java.util.Collection;

/**
 * Classes are looked up by r5.a_2; members and subclasses by package name r5.b_2.
 */
public interface ClassResolver {

    t4.e_2 resolveClass(r5.a_2 classId);

    boolean hasMember(r5.b_2 packageFqName, r5.d_2 name);

    Collection<t4.e_2> getSubclassNames(r5.b_2 packageFqName);

}
