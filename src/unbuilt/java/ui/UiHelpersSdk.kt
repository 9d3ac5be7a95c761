/*
 * Collects static helpers for Compose and billing code. One reads a Boolean from a bridge's state,
 * one pairs a source with a callback, one builds a reflective proxy around a BillingClient
 * builder, and one is a hand-written composable that shows and animates the content states of a
 * Transition. The composable keeps its data in the composer's remembered slots: a scope, the list
 * of visible states, a map from state to content lambda, the ContentTransform, a size-animation
 * flag and a measure policy. The first three are rebuilt when the transition argument changes. It
 * then emits one layout node whose children are the visible states' contents. The file-level
 * suppressions let it reach Compose members that are internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.foundation.ExperimentalFoundationApi::class)

package ui

import android.content.Intent
import androidx.collection.MutableScatterMap
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.display.g0
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.PurchasesUpdatedListener
import java.lang.reflect.InvocationTargetException
import n.s1_2
import x1.e1_2

/**
 * The members of UiHelpers' companion that belong to the bundled ad SDK's and Compose's renamed
 * internals (no caller in the app reaches them), kept here as they stand, apart from the app's
 * helpers. They wait until those internals are in the tree.
 */
object UiHelpersSdk {
        @JvmStatic
        fun callerContext(bridge: ma.b_2): Boolean {
            // Throws ClassCastException if the state is not a g0, or if group.j.t holds something
            // other than a Boolean.
            val state = bridge.c()
            val group = state as g0
            return group.j.t.value as Boolean
        }

        @JvmStatic
        fun withCallback(source: gc.a_2, callback: () -> Any?): gc.c_2 {
            return gc.c_2(source, callback)
        }

        @JvmStatic
        @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
        fun createBillingClientProxy(context: android.content.Context): kc.b_2 {
            @Suppress("UNCHECKED_CAST")
            val parameterTypes = mc.a_2.g["newBuilder"] as Array<Class<*>>?
            val builder = BillingClient::class.java
                .getMethod("newBuilder", *(parameterTypes ?: emptyArray()))
                .invoke(null, context)
            // Lists the builder methods the proxy handles, each with its parameter types. After
            // putAll the map holds enablePendingPurchases, setListener and build.
            val methods = hashMapOf<String, Array<Class<*>>>(
                "enablePendingPurchases" to arrayOf(PendingPurchasesParams::class.java)
            )
            val extraMethods = kc.a_2()
            extraMethods["setListener"] = arrayOf<Class<*>>(PurchasesUpdatedListener::class.java)
            extraMethods["build"] = arrayOf<Class<*>>()
            methods.putAll(extraMethods)
            val proxy = kc.b_2(methods, true, 1)
            // The builder from newBuilder is attached through g after construction, so the
            // returned proxy already holds it.
            proxy.g = builder
            return proxy
        }

        @JvmStatic
        fun TransitionContent(
            transition: Transition,
            modifier: Modifier,
            transitionSpec: (m.l_2) -> ContentTransform,
            contentAlignment: androidx.compose.ui.Alignment,
            contentKey: (Any?) -> Any?,
            content: androidx.compose.runtime.internal.ComposableLambdaImpl,
            composer: Composer,
            changed: Int
        ) {
            // This group key must stay the same across recompositions so the composer matches this
            // call to its stored slots. The group is closed by endRestartGroup at the end.
            composer.startRestartGroup(-114689412)
            // Each parameter has a field of bits in dirty. When the caller left a field clear, the
            // value is compared here and the field set to "changed" or "same"; for transition that
            // is 4 or 2. Otherwise the caller's bits are kept.
            var dirty = if (changed and 6 == 0) (if (composer.changed(transition)) 4 else 2) or changed else changed
            if (changed and 0x30 == 0) {
                dirty = dirty or if (composer.changed(modifier)) 32 else 16
            }
            if (changed and 0x180 == 0) {
                dirty = dirty or if (composer.changedInstance(transitionSpec)) 256 else 128
            }
            if (changed and 0xc00 == 0) {
                dirty = dirty or if (composer.changed(contentAlignment)) 2048 else 1024
            }
            if (changed and 0x6000 == 0) {
                dirty = dirty or if (composer.changedInstance(contentKey)) 16384 else 8192
            }
            if (changed and 0x30000 == 0) {
                dirty = dirty or if (composer.changedInstance(content)) 131072 else 65536
            }
            // 0x12492 means every slot reads unchanged and the force bit is clear. The body is
            // then skipped via L() if composer.skipping allows it.
            if (dirty and 0x12493 == 74898 && composer.skipping) {
                // Skipping leaves every remembered slot and the child node exactly as the last
                // composition left them.
                composer.skipToGroupEnd()
            } else {
                composer.consume(e1_2.l)
                // A transition field of 4 means the transition argument changed. That forces the
                // scope, visible list and content map below to be recreated.
                val transitionChanged = dirty and 0xe == 4
                // rememberedValue hands out slots in call order, so reordering these remember
                // blocks would give one block's stored value to another.
                var scopeObj = composer.rememberedValue()
                val empty = l0.l_2.a
                if (transitionChanged || scopeObj === empty) {
                    scopeObj = m.l_2(transition, contentAlignment)
                    composer.updateRememberedValue(scopeObj)
                }
                val rootScope = scopeObj as m.l_2
                var listObj = composer.rememberedValue()
                if (transitionChanged || listObj === empty) {
                    val list = SnapshotStateList<Any?>()
                    listObj = list
                    // Seeded with transition.a.f(), so a freshly created list has exactly one
                    // entry.
                    list.addAll(arrayOf<Any?>(transition.a.f()).toList())
                    composer.updateRememberedValue(listObj)
                }
                @Suppress("UNCHECKED_CAST")
                val currentlyVisible = listObj as SnapshotStateList<Any?>
                var mapObj = composer.rememberedValue()
                if (transitionChanged || mapObj === empty) {
                    mapObj = MutableScatterMap<Any?, Any?>()
                    composer.updateRememberedValue(mapObj)
                }
                @Suppress("UNCHECKED_CAST")
                val contentMap = mapObj as MutableScatterMap<Any?, Any?>
                val segment = transition.a
                val targetState = transition.d
                // The list must always contain segment.f(); if it does not, it is reset to hold
                // only that value.
                if (!currentlyVisible.contains(segment.f())) {
                    currentlyVisible.clear()
                    currentlyVisible.add(segment.f())
                }
                // When segment.f() equals the target value, the list is narrowed to that single
                // state and rootScope.b takes the current contentAlignment.
                if (segment.f() == targetState.value) {
                    if (currentlyVisible.size != 1 || currentlyVisible[0] != segment.f()) {
                        currentlyVisible.clear()
                        currentlyVisible.add(segment.f())
                    }
                    if (contentMap.e != 1 || contentMap.containsKey(segment.f())) {
                        contentMap.clear()
                    }
                    rootScope.b = contentAlignment
                }
                if (segment.f() != targetState.value && !currentlyVisible.contains(targetState.value)) {
                    // Replace the entry with the same content key, else add the target
                    val index = currentlyVisible.indexOfFirst { contentKey(it) == contentKey(targetState.value) }
                    // With visible [A] and a target B whose contentKey equals A's, the list
                    // becomes [B]. With a different key it becomes [A, B].
                    if (index == -1) {
                        currentlyVisible.add(targetState.value)
                    } else {
                        currentlyVisible[index] = targetState.value
                    }
                }
                // Content lambdas are rebuilt only when the map lacks the target or the current
                // state. A rebuild clears the map and creates one entry per visible state, in list
                // order.
                if (contentMap.containsKey(targetState.value) && contentMap.containsKey(segment.f())) {
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // which branch ran on the previous pass.
                    composer.startReplaceGroup(915535767)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(912931457)
                    contentMap.clear()
                    val size = currentlyVisible.size
                    for (index in 0 until size) {
                        val stateForContent = currentlyVisible[index]
                        contentMap.set(
                            stateForContent,
                            t0.f_2.b(
                                885640742,
                                m.c_2(transition, stateForContent, transitionSpec, rootScope, currentlyVisible, content),
                                composer
                            )
                        )
                    }
                    composer.endReplaceGroup()
                }
                val exitTransition = transition.f()
                val scopeChanged = composer.changed(rootScope)
                // The ContentTransform is recomputed only when rootScope or transition.f()
                // changes. Otherwise transitionSpec is not called again.
                val specChanged = composer.changed(exitTransition) or scopeChanged
                var specObj = composer.rememberedValue()
                if (specChanged || specObj === empty) {
                    specObj = transitionSpec(rootScope)
                    composer.updateRememberedValue(specObj)
                }
                val contentTransform = specObj as ContentTransform
                val rootTransition = rootScope.a
                val scopeChangedAgain = composer.changed(rootScope)
                var animatingObj = composer.rememberedValue()
                if (scopeChangedAgain || animatingObj === empty) {
                    animatingObj = l0.d_2.K(false, androidx.compose.runtime.structuralEqualityPolicy<Any?>())
                    composer.updateRememberedValue(animatingObj)
                }
                @Suppress("UNCHECKED_CAST")
                val sizeAnimating = animatingObj as MutableState<Boolean>
                val sizeTransform = l0.d_2.N(contentTransform.d, composer)
                // The flag turns off once rootTransition's a.f() equals its target value and turns
                // on when a SizeTransform is present. If neither holds, it keeps its previous
                // value.
                if (rootTransition.a.f() == rootTransition.d.value) {
                    sizeAnimating.value = false
                } else if (sizeTransform.value != null) {
                    sizeAnimating.value = true
                }
                val animating = sizeAnimating.value
                var sizeModifier: Modifier = androidx.compose.ui.Modifier.Companion
                if (animating) {
                    composer.startReplaceGroup(249037309)
                    // The size modifier is built only while the flag is on and is rebuilt when the
                    // size transition changes. Otherwise the plain Modifier companion is used.
                    val sizeTransition = n.p1_2.a(rootScope.a, s1_2.h, null, composer, 0, 2)
                    val sizeTransitionChanged = composer.changed(sizeTransition)
                    var modifierObj = composer.rememberedValue()
                    if (sizeTransitionChanged || modifierObj === empty) {
                        sizeTransform.value as SizeTransform?
                        modifierObj = id.a_2.h(sizeModifier).f(m.k_2(rootScope, sizeTransition, sizeTransform))
                        composer.updateRememberedValue(modifierObj)
                    }
                    sizeModifier = modifierObj as Modifier
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(249353726)
                    composer.endReplaceGroup()
                }
                val finalModifier = modifier.then(sizeModifier)
                var policyObj = composer.rememberedValue()
                // The measure policy is created once for this slot and is not rebuilt when
                // rootScope changes.
                if (policyObj === empty) {
                    policyObj = m.g_2(rootScope)
                    composer.updateRememberedValue(policyObj)
                }
                val measurePolicy = policyObj as m.g_2
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = x0.a_2.c(composer, finalModifier)
                val nodeFactory = w1.j_2.b
                composer.startReusableNode()
                // A new layout node is created on first insertion. Later passes reuse the existing
                // node and only set its properties below.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                l0.d_2.R(w1.j_2.f, measurePolicy, composer)
                l0.d_2.R(w1.j_2.e, localMap, composer)
                val setCompositeKey = w1.j_2.g
                // The compound key hash is written only for a new node or when it differs from the
                // stored value.
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    l0.m_2.n(compositeKey, composer, compositeKey, setCompositeKey)
                }
                l0.d_2.R(w1.j_2.d, materialized, composer)
                composer.startReplaceGroup(-1491001814)
                val size = currentlyVisible.size
                for (index in 0 until size) {
                    val state = currentlyVisible[index]
                    // Each visible state's content runs inside a group opened with
                    // contentKey(state), and the second endReplaceGroup below closes it.
                    composer.M(1908315325, 0, contentKey(state), null)
                    @Suppress("UNCHECKED_CAST")
                    val itemContent = contentMap.e(state) as Function2<Any?, Any?, Any?>?
                    if (itemContent == null) {
                        // A state with no map entry still opens an empty group, so the paired
                        // endReplaceGroup calls stay balanced.
                        composer.startReplaceGroup(-971711888)
                    } else {
                        composer.startReplaceGroup(1908317105)
                        itemContent.invoke(composer, 0)
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            // endRestartGroup returns null when nothing in this call can trigger recomposition.
            // Otherwise the scope stores m.d_2, built from this call's arguments and the caller's
            // original changed bits, for recomposing this call.
            if (scope != null) {
                scope.updateScope(m.d_2(transition, modifier, transitionSpec, contentAlignment, contentKey, content, changed))
            }
        }

}
