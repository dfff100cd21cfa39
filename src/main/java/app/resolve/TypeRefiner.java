/*
 * Lets a caller adjust the type computed for a class id. IdentityRefiner, a shared singleton,
 * returns the computed type unchanged.
 */
package app.resolve;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public interface TypeRefiner {

    SimpleType refineType(ClassId classId, SimpleType computedType);

    final class IdentityRefiner implements TypeRefiner {
        public static final TypeRefiner.IdentityRefiner INSTANCE = new TypeRefiner.IdentityRefiner();

        @Override
        public SimpleType refineType(ClassId classId, SimpleType computedType) {
            // classId is neither checked nor used, so it may be null, but a null computedType
            // throws NullPointerException.
            Intrinsics.checkNotNullParameter(computedType, "computedType");
            return computedType;
        }
    }
}
