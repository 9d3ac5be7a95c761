/*
 * Takes a snapshot of a RegistryBuilder's four maps by copying each into a new HashMap. Later puts
 * on the builder do not reach this registry, though the map values themselves stay shared.
 */
package keyset;

import java.util.HashMap;

import registry.RegistryBuilder;

public final class PrimitiveRegistry {
    public final HashMap primitiveMap;
    public final HashMap wrapperMap;
    public final HashMap keyManagerMap;
    public final HashMap keyCreatorMap;

    public PrimitiveRegistry(RegistryBuilder builder) {
        this.primitiveMap = new HashMap((HashMap) builder.primitiveMap);
        this.wrapperMap = new HashMap((HashMap) builder.wrapperMap);
        this.keyManagerMap = new HashMap((HashMap) builder.keyManagerMap);
        this.keyCreatorMap = new HashMap((HashMap) builder.keyCreatorMap);
    }
}
