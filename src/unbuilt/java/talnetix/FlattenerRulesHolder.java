/*
 * Holds a flattener rules use case together with the private storage it is paired with, both set
 * once in the constructor.
 */
package talnetix;

import ads.rules.IndexedFactory;
import ads.storage.MemoryCacheConfig;

public final class FlattenerRulesHolder {
    public final IndexedFactory flattenerRulesUseCase;
    public final MemoryCacheConfig privateStorage;

    public FlattenerRulesHolder(IndexedFactory flattenerRulesUseCase, MemoryCacheConfig privateStorage) {
        gd.l_2.f(flattenerRulesUseCase, "flattenerRulesUseCase");
        gd.l_2.f(privateStorage, "privateStorage");
        this.flattenerRulesUseCase = flattenerRulesUseCase;
        this.privateStorage = privateStorage;
    }
}
