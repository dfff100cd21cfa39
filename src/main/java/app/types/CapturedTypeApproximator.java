/*
 * Wraps another TypeSubstitution and turns the projections it returns for type-parameter types
 * into captured types where variance requires it. get delegates to the wrapped substitution, then
 * passes any non-null result through createCapturedIfNeeded together with the type's parameter
 * descriptor. approximate is handed back unchanged through approximateContravariantCapturedTypes.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.types.DelegatedTypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.types.LazyWrappedType;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution;
import kotlin.reflect.jvm.internal.impl.types.Variance;

public final class CapturedTypeApproximator extends DelegatedTypeSubstitution {

    public final boolean approximate;

    public CapturedTypeApproximator(boolean approximate, TypeSubstitution substitution) {
        super(substitution);
        this.approximate=approximate;
    }

    @Override
    public TypeProjection get(KotlinType type) {
        TypeProjection result;
        TypeParameterDescriptor typeParameter = null;
        // A null from the wrapped substitution means the type is not substituted, and that null is
        // returned as is.
        TypeProjection projection=super.get(type);
        if(projection!=null) {
            ClassifierDescriptor declarationDescriptor=type.getConstructor().getDeclarationDescriptor();
            // For a class type the descriptor is not a type parameter, so typeParameter stays null
            // and the projection comes back unchanged.
            if(declarationDescriptor instanceof TypeParameterDescriptor) {
                typeParameter=(TypeParameterDescriptor)declarationDescriptor;
            }
            result=createCapturedIfNeeded(projection, typeParameter);
        } else {
            result=null;
        }
        return result;
    }

    @Override
    public boolean approximateContravariantCapturedTypes() {
        return approximate;
    }

    // kotlin-reflect's own createCapturedIfNeeded is private (only a synthetic accessor is public),
    // so its body is repeated here with public API.
    private static TypeProjection createCapturedIfNeeded(TypeProjection projection, TypeParameterDescriptor typeParameter) {
        // An invariant projection such as String, or one with no known parameter, needs no
        // capture.
        if(typeParameter==null || projection.getProjectionKind()==Variance.INVARIANT) {
            return projection;
        }
        // When the projection's variance matches the parameter's declared variance, for example
        // out String for out T, the type is kept and the projection becomes invariant. A star
        // projection's type is wrapped lazily, with no locking, so it is read only on first use.
        if(typeParameter.getVariance()==projection.getProjectionKind()) {
            if(projection.isStarProjection()) {
                return new TypeProjectionImpl(new LazyWrappedType(LockBasedStorageManager.NO_LOCKS, projection::getType));
            }
            return new TypeProjectionImpl(projection.getType());
        }
        // A mismatch, for example out String for an invariant T or in String for out T, is
        // replaced by a captured type built from the projection.
        return new TypeProjectionImpl(CapturedTypeConstructorKt.createCapturedType(projection));
    }

}
