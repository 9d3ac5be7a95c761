package talnetix;

import ads.storage.MemoryCacheConfig;

/**
 * Wraps a single MemoryCacheConfig storage object, set once in the constructor.
 */
public final class StorageHolder {
    public final MemoryCacheConfig storage;

    public StorageHolder(MemoryCacheConfig storage) {
        gd.l_2.f(storage, "storage");
        this.storage = storage;
    }
}
