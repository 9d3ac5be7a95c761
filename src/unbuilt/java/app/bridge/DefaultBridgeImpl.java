/*
 * Declares a final class implementing g_2 that adds no members of its own.
 */
package app.bridge;

import o2.g_2;

public final class DefaultBridgeImpl implements g_2 {
}
