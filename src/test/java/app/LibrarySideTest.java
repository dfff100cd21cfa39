/*
 * Checks the app's library-side helpers against real objects rather than mocks. CheckerDrawable
 * and SwipeDismissCheck run on Robolectric views and bitmaps, while the resolve and types helpers
 * run on descriptors built from kotlin-reflect's default built-ins. Native graphics mode is set
 * for the whole class so that drawing into a Bitmap writes real pixels that getPixel can read
 * back.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.builtins.DefaultBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.SimpleFunctionDescriptorImpl;
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructorKt;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution;
import kotlin.reflect.jvm.internal.impl.types.TypeProjection;
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.checker.CheckerDrawable;
import app.resolve.ClassMemberProvider;
import app.resolve.KnownNames;
import app.resolve.MemberVisibilityFilter;
import app.resolve.TypeRefiner;
import app.swipe.SwipeDismissCheck;
import app.types.CapturedTypeApproximator;
import app.types.CapturedTypeConstructor;

/** The library-side classes on real Android views and real kotlin-reflect descriptors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibrarySideTest {

    /**
     * One shared set of Kotlin built-in descriptors. Map, Collection, String and Any? below all
     * come from it, so repeated getStringType calls yield the same instance.
     */
    private static final KotlinBuiltIns BUILT_INS = DefaultBuiltIns.Companion.getInstance();

    @Test
    public void checkerDrawableTilesDarkAndLightCells() {
        CheckerDrawable drawable = new CheckerDrawable(new CheckerDrawable.CheckerConfig());
        Bitmap bitmap = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
        // The 80-pixel square is probed once in each quarter, so diagonal quarters must share a
        // colour and neighbouring quarters must differ.
        drawable.draw(new Canvas(bitmap));
        assertEquals(drawable.colorDark, bitmap.getPixel(10, 10));
        assertEquals(drawable.colorDark, bitmap.getPixel(50, 50));
        assertEquals(drawable.colorLight, bitmap.getPixel(50, 10));
        assertEquals(drawable.colorLight, bitmap.getPixel(10, 50));
    }

    private static View laidOut() {
        View view = new View(RuntimeEnvironment.getApplication());
        // A width of 300 pixels gives the swipe a known distance to move.
        view.layout(0, 0, 300, 50);
        return view;
    }

    @Test
    public void swipeDismissCheckMovesDismissableViewsOffByDirection() {
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START);
        View view = laidOut();
        // End to start pushes the view left by its full width, to -300, and fades it to alpha 0;
        // the check reports success.
        assertTrue(new SwipeDismissCheck(behavior).perform(view, null));
        assertEquals(-300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);
        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END);
        View other = laidOut();
        new SwipeDismissCheck(behavior).perform(other, null);
        // Start to end moves the view the other way, to +300.
        assertEquals(300, other.getLeft());

        // A behavior that refuses every view lets the check be tested where dismissal is not
        // allowed.
        SwipeDismissBehavior<View> refusing = new SwipeDismissBehavior<View>() {
            @Override
            public boolean canSwipeDismissView(View child) {
                return false;
            }
        };
        View kept = laidOut();
        // Typed as the AndroidX command interface, so the check is called the way the
        // accessibility framework would call it. A refusal returns false and leaves position and
        // alpha untouched.
        AccessibilityViewCommand command = new SwipeDismissCheck(refusing);
        assertFalse(command.perform(kept, null));
        assertEquals(0, kept.getLeft());
        assertEquals(1f, kept.getAlpha(), 0f);
    }

    /** A member of Map carrying the given annotations, as a compiled declaration would. */
    private static SimpleFunctionDescriptor function(ClassDescriptor owner, Annotations annotations) {
        // Only the owner and the annotations differ between members built here; the name, kind and
        // source are fixed.
        return SimpleFunctionDescriptorImpl.create(owner, annotations, Name.identifier("getOrDefault"),
                CallableMemberDescriptor.Kind.DECLARATION, SourceElement.NO_SOURCE);
    }

    @Test
    public void resolveFiltersRefinerAndEmptyProviderOnBuiltIns() {
        ClassDescriptor map = BUILT_INS.getBuiltInClassByFqName(new FqName("kotlin.collections.Map"));
        ClassDescriptor platformDependent = BUILT_INS.getBuiltInClassByFqName(KnownNames.PLATFORM_DEPENDENT);
        SimpleFunctionDescriptor marked = function(map, Annotations.Companion.create(List.of(
                new AnnotationDescriptorImpl(platformDependent.getDefaultType(), Map.of(), SourceElement.NO_SOURCE))));
        SimpleFunctionDescriptor plain = function(map, Annotations.Companion.getEMPTY());
        // The filter hides the marked member and keeps the plain one, while AlwaysVisible keeps
        // even the marked one.
        assertFalse(MemberVisibilityFilter.NotPlatformDependent.INSTANCE.isVisible(map, marked));
        assertTrue(MemberVisibilityFilter.NotPlatformDependent.INSTANCE.isVisible(map, plain));
        assertTrue(MemberVisibilityFilter.AlwaysVisible.INSTANCE.isVisible(map, marked));
        // The identity refiner must hand back the very same type instance, and the empty provider
        // must give no functions for the name asked.
        assertSame(BUILT_INS.getStringType(), TypeRefiner.IdentityRefiner.INSTANCE.refineType(null, BUILT_INS.getStringType()));
        assertTrue(ClassMemberProvider.EmptyMemberProvider.INSTANCE.getFunctions(Name.identifier("get"), map).isEmpty());
    }

    @Test
    public void capturedTypeConstructorSupertypeFollowsVariance() {
        // An out-projected String has String as its supertype, while an in-projected one falls
        // back to the nullable Any type.
        assertEquals(List.of(BUILT_INS.getStringType()), new CapturedTypeConstructor(
                new TypeProjectionImpl(Variance.OUT_VARIANCE, BUILT_INS.getStringType())).getSupertypes());
        assertEquals(List.of(BUILT_INS.getNullableAnyType()), new CapturedTypeConstructor(
                new TypeProjectionImpl(Variance.IN_VARIANCE, BUILT_INS.getStringType())).getSupertypes());
    }

    /** Collection's parameter is declared "out E". */
    private static TypeProjection approximate(TypeProjection projection) {
        // E is the only type parameter of Collection, and the substitution maps it to the given
        // projection.
        TypeParameterDescriptor e = BUILT_INS.getCollection().getDeclaredTypeParameters().get(0);
        CapturedTypeApproximator approximator = new CapturedTypeApproximator(true,
                TypeConstructorSubstitution.createByConstructorsMap(
                        Collections.singletonMap(e.getTypeConstructor(), projection)));
        // Asking for E's default type returns what the approximator makes of the mapped
        // projection.
        return approximator.get(e.getDefaultType());
    }

    @Test
    public void approximatorKeepsInvariantDropsMatchingVarianceAndCapturesTheRest() {
        TypeProjection invariant = new TypeProjectionImpl(Variance.INVARIANT, BUILT_INS.getStringType());
        // An invariant projection comes back unchanged, as the same object.
        assertSame(invariant, approximate(invariant));
        TypeProjection out = approximate(new TypeProjectionImpl(Variance.OUT_VARIANCE, BUILT_INS.getStringType()));
        // out String on an out parameter adds nothing, so it becomes plain invariant String.
        assertEquals(Variance.INVARIANT, out.getProjectionKind());
        assertEquals(BUILT_INS.getStringType(), out.getType());
        TypeProjection in = approximate(new TypeProjectionImpl(Variance.IN_VARIANCE, BUILT_INS.getStringType()));
        // in String conflicts with the declared out, so it is replaced by a captured type.
        assertTrue(CapturedTypeConstructorKt.isCaptured(in.getType()));
        // A type with no entry in the substitution gives null.
        assertNull(new CapturedTypeApproximator(true, TypeConstructorSubstitution.createByConstructorsMap(
                Collections.emptyMap())).get(BUILT_INS.getStringType()));
    }
}
