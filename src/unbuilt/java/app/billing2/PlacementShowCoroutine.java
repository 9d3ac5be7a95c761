/*
 * Suspending lambda that drives one named placement in the wrapper's registry, in one of two modes
 * chosen by kind. In mode 0 it creates a placement, stores it in registry.placements under its
 * name and asks it for content through reflection. In the other mode it takes the stored placement
 * and asks it whether content is available. If so, it shows that content; if not, it launches a
 * PlacementTask in the registry's scope. In both cases it then removes the map entry. create and
 * invoke rebuild the lambda for a new continuation and run its body, so the mode, wrapper and name
 * carry over to each run.
 */
package app.billing2;

import java.lang.reflect.Method;
import java.util.HashMap;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import pb.PlacementRegistry;
import pb.PlacementTask;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;

import text.input.EventCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PlacementShowCoroutine extends SuspendLambda implements Function2 {
    /**
     * Zero selects the request path; any other value selects the show path.
     */
    public final int kind;
    public final AndroidCanvasWrapper wrapper;
    public final String placementName;

    public PlacementShowCoroutine(AndroidCanvasWrapper wrapper, String placementName, Continuation continuation, int kind) {
        // Arity 2 matches Function2: an ignored first argument plus the continuation.
        super(2, continuation);
        this.kind = kind;
        this.wrapper = wrapper;
        this.placementName = placementName;
    }

    @Override
    public final Continuation create(Object autoId, Continuation continuation) {
        // Any non-zero kind becomes 1, which invokeSuspend handles the same way as every other
        // non-zero value.
        switch (this.kind) {
            case 0 -> {
                return new PlacementShowCoroutine(this.wrapper, this.placementName, continuation, 0);
            }
            default -> {
                return new PlacementShowCoroutine(this.wrapper, this.placementName, continuation, 1);
            }
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0 -> {
                // p1 is cast to EventCollector and then dropped by create, so a first argument of
                // another type fails with ClassCastException.
                return ((PlacementShowCoroutine) create((EventCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
            default -> {
                return ((PlacementShowCoroutine) create((EventCollector) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // reflection exceptions are rethrown unchanged
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            Unit unit = Unit.INSTANCE;
            String placementName = this.placementName;
            AndroidCanvasWrapper androidCanvasWrapper = this.wrapper;
            switch (this.kind) {
                case 0 -> {
                    // If the coroutine resumed with a failure result, this throws before the
                    // registry is touched.
                    ResultKt.throwOnFailure(result);
                    PlacementRegistry registry = androidCanvasWrapper.registry;
                    Object placement = registry.createPlacement(placementName);
                    // The result goes into the map even when it is null, so a null placement
                    // replaces any earlier entry under the same name.
                    registry.placements.put(placementName, placement);
                    // getDeclaredMethod sees only methods declared on the placement's own class.
                    // If the method is absent, NoSuchMethodException reaches the catch below.
                    Method method = placement != null ? placement.getClass().getDeclaredMethod("requestContent", new Class[0]) : null;
                    if (method != null) {
                        method.invoke(placement, new Object[0]);
                    }
                    return unit;
                }
                default -> {
                    Boolean booleanValue;
                    ResultKt.throwOnFailure(result);
                    PlacementRegistry registry = androidCanvasWrapper.registry;
                    registry.getClass();
                    HashMap hashMap = registry.placements;
                    Object object = hashMap.get(placementName);
                    // If no placement is stored under the name, both the method and its result
                    // stay null, so available ends up false.
                    Method method = object != null ? object.getClass().getDeclaredMethod("isContentAvailable", new Class[0]) : null;
                    Object availableResult = method != null ? method.invoke(object, new Object[0]) : null;
                    boolean available = false;
                    if (availableResult != null) {
                        // A non-null result that is not a Boolean fails here with
                        // ClassCastException.
                        booleanValue = (Boolean) availableResult;
                    } else {
                        booleanValue = null;
                    }
                    if (booleanValue != null) {
                        available = booleanValue.booleanValue();
                    }
                    if (available) {
                        Method method3;
                        if (object != null) {
                            method3 = object.getClass().getDeclaredMethod("showContent", new Class[0]);
                        } else {
                            method3 = null;
                        }
                        if (method3 != null) {
                            method3.invoke(object, new Object[0]);
                        }
                    } else {
                        // launch returns at once, and the PlacementTask runs later in the
                        // registry's scope.
                        BuildersKt.launch(registry.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlacementTask(registry, placementName, null, 0));
                    }
                    // The entry is dropped whether or not content was shown. For example, a second
                    // show with no new request finds null, takes the else branch and launches
                    // another PlacementTask.
                    hashMap.remove(placementName);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Checked reflection exceptions leave unwrapped under their own type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as it is. The
     * RuntimeException return type exists only so that callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
