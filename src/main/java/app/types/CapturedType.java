package app.types;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;

/**
 * Exposes the TypeProjection each implementation is built around.
 */
public interface CapturedType extends TypeConstructor, kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor  {
    TypeProjection getProjection();
}
