package app.types;

import i6.a1_2;
import i6.q0_2;
import i6.x_2;

import j6.i_2;

import java.util.Collection;
import java.util.List;

import q4.f_2;

import t4.g_2;
import t4.s0_2;

import y3.o_2;

public final class CapturedTypeConstructor implements CapturedType {
    public i_2 typeConstructor;
    public final q0_2 projection;

    /**
     * Recomputed from the projected type's constructor on each call, so it always follows the
     * projection.
     */
    @Override
    public f_2 o() {
        f_2 builtIns=this.projection.c().W0().o();
        t.d_2.s(builtIns, "projection.type.constructor.builtIns");
        return builtIns;
    }

    @Override
    public boolean p() {
        return false;
    }

    /**
     * Always null; callers must not expect a declaration descriptor here.
     */
    @Override
    public g_2 q() {
        return null;
    }

    @Override
    public List<s0_2> r() {
        return o_2.d;
    }

    public CapturedTypeConstructor(q0_2 projection) {
        t.d_2.t(projection, "projection");
        this.projection=projection;
        projection.b();
    }

    /**
     * Only an OUT_VARIANCE projection supplies its own type as the supertype; every other variance
     * falls back to o().q().
     */
    @Override
    public Collection<x_2> u() {
        x_2 type;
        if(this.projection.b()==a1_2.OUT_VARIANCE) {
            type=this.projection.c();
        } else {
            type=o().q();
        }
        t.d_2.s(type, "if (projection.projectionKind == Variance.OUT_VARIANCE)\n            projection.type\n        else\n            builtIns.nullableAnyType");
        return f6.d_2.g0(type);
    }

    @Override
    public q0_2 getProjection() {
        return this.projection;
    }

    public String toString() {
        return "CapturedTypeConstructor(" + this.projection + ')';
    }
}
