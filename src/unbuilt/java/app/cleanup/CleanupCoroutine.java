/*
 * Is a two-argument suspend lambda with two unrelated bodies, chosen by stateIndex, which the
 * constructor fixes at 0 or 1. create copies the captured fields into a fresh instance, and invoke
 * runs that copy's invokeSuspend, so each call works on its own instance. Body 0 runs once a
 * screen transition has settled: it marks each entry in the flow's list complete through the
 * navigator and removes every map key other than the target entry's id. Body 1 treats the first
 * lambda argument as a scope and launches a SessionEffect and an ActivityTaskCoroutine in it.
 * Neither body suspends.
 */
package app.cleanup;

import ad.webview.ActivityTaskCoroutine;

import animation.StateTransition;

import app.ads.coroutine.SuspendLambdaImpl;
import app.ads2.MessageContinuation;
import app.ads2.MutableValue;

import continuations.Continuation;

import core.Unit;

import coroutines.BuildersKt;
import coroutines.ContinuationHelper;

import effects.SessionEffect;

import flows.EventSink;

import functions.Factory;
import functions.SuspendFunction2;

import host.HostController;

import intrinsics.CoroutineSingletons;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lang.Intrinsics;
import lang.LambdaBase;

import navigation.HandleUpdateContinuation;
import navigation.HomeUiState;
import navigation.StackEntry;

import results.ResultKt;

import tunnel.TunnelSession;

// One suspend lambda class serving two coroutines, selected by stateIndex.
public final class CleanupCoroutine extends SuspendLambdaImpl implements SuspendFunction2 {
    /**
     * Fixed by whichever constructor ran, and read by create, invoke and invokeSuspend to pick the
     * body.
     */
    public final int stateIndex;
    /**
     * For body 0 this holds the StateTransition. For body 1 it holds the first lambda argument,
     * which create stores and invokeSuspend uses as the launch scope.
     */
    public Object source;
    public final Object target;
    public final Object map;
    public final Object flow;
    public final Object collector;

    public CleanupCoroutine(StateTransition transition, HomeUiState homeUiState, Map map, MessageContinuation mutableStateFlow, ScreenNavigator screenNavigator, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 0;
        this.source = transition;
        this.target = homeUiState;
        this.map = map;
        this.flow = mutableStateFlow;
        this.collector = screenNavigator;
    }

    /**
     * source is left unset here because body 1 gets it from the argument that create receives.
     */
    public CleanupCoroutine(HostController controller, TunnelSession tunnelSession, Factory factory, EventSink eventSink, Continuation continuation) {
        super(2, continuation);
        this.stateIndex = 1;
        this.target = controller;
        this.map = tunnelSession;
        this.flow = (LambdaBase) factory;
        this.collector = eventSink;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.stateIndex) {
            case 0:
                // Body 0 ignores obj, so the transition captured at construction stays the source.
                return new CleanupCoroutine((StateTransition) this.source, (HomeUiState) this.target, (Map) this.map, (MessageContinuation) this.flow, (ScreenNavigator) this.collector, continuation);
            default:
                CleanupCoroutine coroutine = new CleanupCoroutine((HostController) this.target, (TunnelSession) this.map, (Factory) (LambdaBase) this.flow, (EventSink) this.collector, continuation);
                // Body 1 needs the argument as its launch scope, so it is stored on the copy
                // before invokeSuspend runs.
                coroutine.source = obj;
                return coroutine;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (this.stateIndex) {
            case 0:
                // Both branches build a fresh copy and run it at once with Unit, so captured
                // fields are never changed on this instance.
                return ((CleanupCoroutine) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CleanupCoroutine) create(obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stateIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                Map map = (Map) this.map;
                HomeUiState homeUiState = (HomeUiState) this.target;
                StateTransition transition = (StateTransition) this.source;
                Object currentState = transition.state.currentValue();
                MutableValue targetState = transition.target;
                // Once the transition has settled, complete the visible entries and drop map keys of other entries.
                if (Intrinsics.areEqual(currentState, targetState.getValue()) && (((StackEntry) homeUiState.currentEntry.get()) == null || Intrinsics.areEqual(targetState.getValue(), (StackEntry) homeUiState.currentEntry.get()))) {
                    // Settled means the transition's current state equals its target, and the
                    // current entry is either null or equal to that target. For example, while
                    // state is A and target is B nothing happens; once state is B and the current
                    // entry is null or B, cleanup runs.
                    MessageContinuation mutableStateFlow = (MessageContinuation) this.flow;
                    Iterable iterable = (Iterable) ((List) mutableStateFlow.getValue());
                    HandleUpdateContinuation navigator = (ScreenNavigator) this.collector;
                    for (Object item : iterable) {
                        StackEntry entry = (StackEntry) item;
                        navigator.state().markComplete(entry);
                    }
                    // Keys are gathered into a separate map first and removed afterwards, so map
                    // is not changed while its entrySet is being iterated. Example: keys {a, b, t}
                    // with target id t collect a and b here, leaving map with only t.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    for (Object item : (Set) map.entrySet()) {
                        if (!Intrinsics.areEqual(((Map.Entry) item).getKey(), ((StackEntry) targetState.getValue()).id)) {
                            linkedHashMap.put(((Map.Entry) item).getKey(), ((Map.Entry) item).getValue());
                        }
                    }
                    Iterator it = linkedHashMap.entrySet().iterator();
                    while (it.hasNext()) {
                        map.remove(((Map.Entry) it.next()).getKey());
                    }
                }
                // An unsettled transition skips all cleanup and still completes with Unit.
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ContinuationHelper scope = (ContinuationHelper) this.source;
                HostController controller = (HostController) this.target;
                BuildersKt.launch(scope, null, new SessionEffect(controller, (TunnelSession) this.map, (Factory) (LambdaBase) this.flow, null), 3);
                // The two children are launched one after the other into the same scope, and the
                // body returns what the second launch returns.
                return BuildersKt.launch(scope, null, new ActivityTaskCoroutine(controller, (EventSink) this.collector, null, 5), 3);
        }
    }
}
