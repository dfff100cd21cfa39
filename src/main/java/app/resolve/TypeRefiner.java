package app.resolve;

import i6.e0_2;

public interface TypeRefiner {

    e0_2 refineType(r5.a_2 classId, e0_2 computedType);

    /**
     * Returns computedType unchanged and ignores classId, which may be null; computedType must not
     * be.
     */
    final class IdentityRefiner implements TypeRefiner {
        public static final TypeRefiner.IdentityRefiner INSTANCE = new TypeRefiner.IdentityRefiner();

        @Override
        public e0_2 refineType(r5.a_2 classId, e0_2 computedType) {
            t.d_2.t(computedType, "computedType");
            return computedType;
        }
    }
}
