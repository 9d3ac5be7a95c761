/*
 * Holds one titled group of servers with an optional flag, and compares and hashes sections by all
 * three fields.
 */
package app.home;

import com.google.android.gms.internal.measurement.w1_2;

import java.util.List;

public final class ServerGroupSection {
    public final List servers;
    public final String title;
    public final String flag;

    public ServerGroupSection(String title, String flag, List servers) {
        gd.l_2.f(title, "title");
        this.title = title;
        this.flag = flag;
        this.servers = servers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerGroupSection)) {
            return false;
        }
        ServerGroupSection serverGroupSection = (ServerGroupSection) obj;
        // Fields are compared in the order title, flag, servers, and the method returns false at
        // the first mismatch.
        if (!gd.l_2.a(this.title, serverGroupSection.title)) {
            return false;
        }
        if (!gd.l_2.a(this.flag, serverGroupSection.flag)) {
            return false;
        }
        return gd.l_2.a(this.servers, serverGroupSection.servers);
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (31*hash(title) + hash(flag), or 0 when flag is null) * 31 +
        // hash(servers). A null title or servers list throws NullPointerException here.
        int titleHash = this.title.hashCode() * 31;
        String flag = this.flag;
        return this.servers.hashCode() + ((titleHash + (flag == null ? 0 : flag.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        String title = this.title;
        String flag = this.flag;
        StringBuilder builder = w1_2.o("ServerGroupSection(title=", title, ", flag=", flag, ", servers=");
        builder.append(this.servers);
        builder.append(")");
        return builder.toString();
    }
}
