/*
 * Session whose identity is a UUID string made from 16 random bytes at construction; equals and
 * hashCode use only that string. addMapping files each factory in an insertion-ordered map under a
 * key of two fields of the factory's key joined by "::".
 */
package mapping;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Intrinsics;

public final class MappingSession {
    public final boolean flag;
    public final String uuid;
    public final LinkedHashSet firstSet;
    public final LinkedHashMap mappings;
    public final LinkedHashSet secondSet;
    public final ArrayList list;

    public MappingSession(boolean flag) {
        this.flag = flag;
        byte[] bArr = new byte[16];
        Z3.a_2.a.nextBytes(bArr);
        // Version 4 and variant bits of a random UUID
        bArr[6] = (byte) (bArr[6] & 15);
        bArr[6] = (byte) (bArr[6] | 64);
        bArr[8] = (byte) (bArr[8] & 63);
        bArr[8] = (byte) (bArr[8] | 128);
        // The two 64-bit halves are read from offsets 0 and 8.
        long mostSignificant = R3.a_2.N(bArr, 0);
        long leastSignificant = R3.a_2.N(bArr, 8);
        this.uuid = ((mostSignificant == 0 && leastSignificant == 0) ? Z3.b_2.f : new Z3.b_2(mostSignificant, leastSignificant)).toString();
        this.firstSet = new LinkedHashSet();
        this.mappings = new LinkedHashMap();
        this.secondSet = new LinkedHashSet();
        this.list = new ArrayList();
    }

    public final void addMapping(M4.b_2 instanceFactory) {
        K4.a_2 mappingKey = instanceFactory.a;
        String str = U4.a_2.a(mappingKey.b) + "::" + mappingKey.a;
        Intrinsics.checkNotNullParameter(str, "mapping");
        // A second factory with the same key string replaces the first and keeps the entry's
        // original position.
        this.mappings.put(str, instanceFactory);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MappingSession)) {
            return false;
        }
        return Intrinsics.areEqual(this.uuid, ((MappingSession) obj).uuid);
    }

    public final int hashCode() {
        return this.uuid.hashCode();
    }
}
