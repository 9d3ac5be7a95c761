/*
 * Runs one storage operation per instance, picked by the opcode fixed at construction, against a
 * storage looked up from the id string in the first argument through StorageIds.parseAppEnum. Each
 * branch except opcode 6 does its work inside suspendCoroutine and resumes once. It resumes either
 * with a one-element array as the result or with an InvocationFailedException. That exception's
 * message names an ErrorCode, and its array echoes the id, key or prefix involved. The companion
 * holds one shared instance per opcode, so callers pick an operation by choosing an instance
 * rather than by passing a code.
 */
package ads.bridge

import app.display.SuspendCallback
import errors.InvocationFailedException
import org.json.JSONArray
import registry.StorageIds
import storage.ErrorCode
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Provides access to device storage
 */
class StorageBridge(val opcode: Int) : SuspendCallback {

    /**
     * Arguments are positional and unchecked: every opcode except 6 reads args[0] as the storage
     * id, and later slots depend on the opcode. A missing or wrongly typed argument throws from
     * the index or cast instead of producing an InvocationFailedException. The suspendCoroutine
     * block runs straight away in the calling coroutine, so the storage call is not moved to
     * another thread here.
     */
    override suspend fun invoke(args: Array<Any?>): Any? {
        // Opcode 7, and any value outside 0 to 6, falls through to the else branch, which writes
        // the storage to cache.
        when (opcode) {
            0 -> {
                // Clear: success resumes with the storage id, and a false return from clear()
                // becomes COULDNT_CLEAR_STORAGE.
                return suspendCoroutine<Any?> { continuation ->
                    val rawStorageId = args[0] as String
                    val storage = StorageIds.parseAppEnum(rawStorageId)
                    // A null from parseAppEnum means the id names no known storage; every branch
                    // that looks one up reports this as COULDNT_GET_STORAGE.
                    if (storage != null) {
                        if (storage.clear()) {
                            continuation.resume(arrayOf<Any>(rawStorageId))
                        } else {
                            continuation.resumeWithException(
                                InvocationFailedException(
                                    "Invocation failed with: ${ErrorCode.COULDNT_CLEAR_STORAGE}",
                                    arrayOf<Any>(rawStorageId)
                                )
                            )
                        }
                    } else {
                        continuation.resumeWithException(
                            InvocationFailedException(
                                "Invocation failed with: ${ErrorCode.COULDNT_GET_STORAGE}",
                                arrayOf<Any>(rawStorageId)
                            )
                        )
                    }
                }
            }
            // Delete: args[1] is the key, but both the success payload and the failure context
            // carry only the storage id, not the key.
            1 -> {
                return suspendCoroutine<Any?> { continuation ->
                    val rawStorageId = args[0] as String
                    val key = args[1] as String
                    val storage = StorageIds.parseAppEnum(rawStorageId)
                    if (storage != null) {
                        if (storage.delete(key)) {
                            continuation.resume(arrayOf<Any>(rawStorageId))
                        } else {
                            continuation.resumeWithException(
                                InvocationFailedException(
                                    "Invocation failed with: ${ErrorCode.COULDNT_DELETE_VALUE}",
                                    arrayOf<Any>(rawStorageId)
                                )
                            )
                        }
                    } else {
                        continuation.resumeWithException(
                            InvocationFailedException(
                                "Invocation failed with: ${ErrorCode.COULDNT_GET_STORAGE}",
                                arrayOf<Any>(rawStorageId)
                            )
                        )
                    }
                }
            }
            // Get keys: args[1] is a prefix and args[2] a Boolean, and both are passed straight to
            // getKeys.
            2 -> {
                return suspendCoroutine<Any?> { continuation ->
                    val rawStorageId = args[0] as String
                    val prefix = args[1] as String
                    val errors = args[2] as Boolean
                    val storage = StorageIds.parseAppEnum(rawStorageId)
                    if (storage != null) {
                        val keys = storage.getKeys(prefix, errors)
                        // A null key list is not treated as an error: it resumes with an empty
                        // JSONArray, so callers see no keys rather than a failure.
                        if (keys != null) {
                            continuation.resume(arrayOf<Any>(JSONArray(keys)))
                        } else {
                            continuation.resume(arrayOf<Any>(JSONArray()))
                        }
                    } else {
                        // Unlike the other branches, this failure context holds both the id and
                        // the prefix.
                        continuation.resumeWithException(
                            InvocationFailedException(
                                "Invocation failed with: ${ErrorCode.COULDNT_GET_STORAGE}",
                                arrayOf<Any>(rawStorageId, prefix)
                            )
                        )
                    }
                }
            }
            // Get value: a missing key and a stored null both end in COULDNT_GET_VALUE, and that
            // error's context is the key alone rather than the storage id.
            3 -> {
                return suspendCoroutine<Any?> { continuation ->
                    val rawStorageId = args[0] as String
                    val key = args[1] as String
                    val storage = StorageIds.parseAppEnum(rawStorageId)
                    if (storage != null) {
                        val value = storage.get(key)
                        if (value == null) {
                            continuation.resumeWithException(
                                InvocationFailedException(
                                    "Invocation failed with: ${ErrorCode.COULDNT_GET_VALUE}",
                                    arrayOf<Any>(key)
                                )
                            )
                        } else {
                            continuation.resume(arrayOf<Any>(value))
                        }
                    } else {
                        continuation.resumeWithException(
                            InvocationFailedException(
                                "Invocation failed with: ${ErrorCode.COULDNT_GET_STORAGE}",
                                arrayOf<Any>(rawStorageId, key)
                            )
                        )
                    }
                }
            }
            4 -> {
                return suspendCoroutine<Any?> { continuation ->
                    val rawStorageId = args[0] as String
                    val storage = StorageIds.parseAppEnum(rawStorageId)
                    if (storage != null) {
                        // The result of flush() is not inspected, so once the storage is found
                        // this branch always resumes with the id.
                        storage.flush()
                        continuation.resume(arrayOf<Any>(rawStorageId))
                    } else {
                        continuation.resumeWithException(
                            InvocationFailedException(
                                "Invocation failed with: ${ErrorCode.COULDNT_GET_STORAGE}",
                                arrayOf<Any>(rawStorageId)
                            )
                        )
                    }
                }
            }
            5 -> {
                return suspendCoroutine<Any?> { continuation ->
                    val rawStorageId = args[0] as String
                    val key = args[1] as String
                    // The value may be of any type, including null, and is passed to set
                    // unchanged.
                    val value = args[2]
                    val storage = StorageIds.parseAppEnum(rawStorageId)
                    if (storage != null) {
                        if (storage.set(key, value)) {
                            // Success returns the key here rather than the storage id that clear,
                            // delete, flush and write-to-cache return.
                            continuation.resume(arrayOf<Any>(key))
                        } else {
                            continuation.resumeWithException(
                                InvocationFailedException(
                                    "Invocation failed with: ${ErrorCode.COULDNT_SET_VALUE}",
                                    arrayOf<Any>(key)
                                )
                            )
                        }
                    } else {
                        continuation.resumeWithException(
                            InvocationFailedException(
                                "Invocation failed with: ${ErrorCode.COULDNT_GET_STORAGE}",
                                arrayOf<Any>(rawStorageId, key)
                            )
                        )
                    }
                }
            }
            // Opcode 6 reads no arguments, touches no storage and returns Unit directly, without
            // the array wrapper that the other branches use.
            6 -> {
                return Unit
            }
            else -> {
                return suspendCoroutine<Any?> { continuation ->
                    val rawStorageId = args[0] as String
                    val storage = StorageIds.parseAppEnum(rawStorageId)
                    if (storage != null) {
                        // A false return from writeToCache() maps to
                        // COULDNT_WRITE_STORAGE_TO_CACHE.
                        if (storage.writeToCache()) {
                            continuation.resume(arrayOf<Any>(rawStorageId))
                        } else {
                            continuation.resumeWithException(
                                InvocationFailedException(
                                    "Invocation failed with: ${ErrorCode.COULDNT_WRITE_STORAGE_TO_CACHE}",
                                    arrayOf<Any>(rawStorageId)
                                )
                            )
                        }
                    } else {
                        continuation.resumeWithException(
                            InvocationFailedException(
                                "Invocation failed with: ${ErrorCode.COULDNT_GET_STORAGE}",
                                arrayOf<Any>(rawStorageId)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * One shared instance per opcode from 0 through 7; each holds only its immutable opcode, so
     * the same instance is reused for every call of that operation.
     */
    companion object {
        val CLEAR_STORAGE = StorageBridge(0)
        val DELETE_VALUE = StorageBridge(1)
        val GET_KEYS = StorageBridge(2)
        val GET_VALUE = StorageBridge(3)
        val FLUSH = StorageBridge(4)
        val SET_VALUE = StorageBridge(5)
        val NOOP = StorageBridge(6)
        val WRITE_TO_CACHE = StorageBridge(7)
    }
}
