/*
 * Represents a captured type as a type constructor built around one projection. It has no
 * declaration descriptor, no parameters and is not denotable, and its single supertype is derived
 * from the projection. Built-ins come from the projection's type, and refine returns this same
 * object.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.Variance;
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

public final class CapturedTypeConstructor implements CapturedType {
    public NewCapturedTypeConstructor typeConstructor;
    public final TypeProjection projection;

    @Override
    public KotlinBuiltIns getBuiltIns() {
        // Built-ins are reached through the projection's type constructor, and the check throws if
        // that chain yields null.
        KotlinBuiltIns builtIns=this.projection.getType().getConstructor().getBuiltIns();
        Intrinsics.checkNotNullExpressionValue(builtIns, "projection.type.constructor.builtIns");
        return builtIns;
    }

    @Override
    public boolean isDenotable() {
        return false;
    }

    @Override
    public ClassifierDescriptor getDeclarationDescriptor() {
        return null;
    }

    @Override
    public List<TypeParameterDescriptor> getParameters() {
        return CollectionsKt.emptyList();
    }

    public CapturedTypeConstructor(TypeProjection projection) {
        // A null projection throws NullPointerException here, so every other method can read
        // projection without a null check.
        Intrinsics.checkNotNullParameter(projection, "projection");
        this.projection=projection;
    }

    /**
     * Only an OUT_VARIANCE projection supplies its own type as the supertype; every other variance
     * falls back to getBuiltIns().getNullableAnyType().
     */
    @Override
    public Collection<KotlinType> getSupertypes() {
        KotlinType type;
        // For example, out String gives [String], while in String or an invariant String gives
        // [Any?].
        if(this.projection.getProjectionKind()==Variance.OUT_VARIANCE) {
            type=this.projection.getType();
        } else {
            type=getBuiltIns().getNullableAnyType();
        }
        // The long message is used only if the chosen type is null; otherwise the check just
        // passes it through.
        Intrinsics.checkNotNullExpressionValue(type, "if (projection.projectionKind == Variance.OUT_VARIANCE)\n            projection.type\n        else\n            builtIns.nullableAnyType");
        // listOf with one element, so the result always holds exactly one supertype.
        return CollectionsKt.listOf(type);
    }

    @Override
    public TypeProjection getProjection() {
        return this.projection;
    }

    @Override
    public TypeConstructor refine(KotlinTypeRefiner kotlinTypeRefiner) {
        // The refiner is ignored and this instance is returned for any argument.
        return this;
    }

    public String toString() {
        // Produces "CapturedTypeConstructor(" followed by the projection's own toString and a
        // closing parenthesis.
        return "CapturedTypeConstructor(" + this.projection + ')';
    }
}
