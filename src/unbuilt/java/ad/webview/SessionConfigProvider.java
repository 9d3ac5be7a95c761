/*
 * Builds a ClockSource from one of four groups of values held by the session repository. The kind
 * set at construction picks the group: 0 reads d().J(), 1 reads d().V(), 2 reads d().a0(), and any
 * other value reads d().c0(). Each group is read the same way, taking ten values from its C() and
 * D() parts in a fixed order. The repository must be a DataSource, since every read casts it to
 * one.
 */
package ad.webview;

import app.identity.DataSource;
import app.identity.SessionRepository;
import gd.l_2;
import timing.ClockSource;

public final class SessionConfigProvider {
    public final SessionRepository sessionRepository;
    public final int kind;

    public SessionConfigProvider(SessionRepository sessionRepository, int i) {
        this.kind = i;
        // Every branch, default included, does the same thing, so kind only matters in
        // createSessionConfig; each branch passes the repository to l_2.f and then assigns the
        // final field.
        switch (i) {
            case 1:
                l_2.f(sessionRepository, "sessionRepository");
                this.sessionRepository = sessionRepository;
                return;
            case 2:
                l_2.f(sessionRepository, "sessionRepository");
                this.sessionRepository = sessionRepository;
                return;
            case 3:
                l_2.f(sessionRepository, "sessionRepository");
                this.sessionRepository = sessionRepository;
                return;
            default:
                l_2.f(sessionRepository, "sessionRepository");
                this.sessionRepository = sessionRepository;
                return;
        }
    }

    public final ClockSource createSessionConfig() {
        // Example: kind 2 takes the a0() branch, while kind 3 or -1 fall to default and read c0().
        switch (kind) {
            case 0:
                // The cast to DataSource throws ClassCastException if the repository is some other
                // SessionRepository, and d() is called again for each of the ten arguments.
                SessionRepository sessionRepository = this.sessionRepository;
                // Argument order is C().G, I, K, H, J, then D().D, G, H, F, and last C().L; the
                // other three branches keep this order, so a change to one must be made in all
                // four.
                return new ClockSource(
                        ((DataSource) sessionRepository).d().J().C().G(),
                        ((DataSource) sessionRepository).d().J().C().I(),
                        ((DataSource) sessionRepository).d().J().C().K(),
                        ((DataSource) sessionRepository).d().J().C().H(),
                        ((DataSource) sessionRepository).d().J().C().J(),
                        ((DataSource) sessionRepository).d().J().D().D(),
                        ((DataSource) sessionRepository).d().J().D().G(),
                        ((DataSource) sessionRepository).d().J().D().H(),
                        ((DataSource) sessionRepository).d().J().D().F(),
                        ((DataSource) sessionRepository).d().J().C().L());
            // Same ten reads in the same order, taken from V().
            case 1:
                SessionRepository sessionRepository2 = this.sessionRepository;
                return new ClockSource(
                        ((DataSource) sessionRepository2).d().V().C().G(),
                        ((DataSource) sessionRepository2).d().V().C().I(),
                        ((DataSource) sessionRepository2).d().V().C().K(),
                        ((DataSource) sessionRepository2).d().V().C().H(),
                        ((DataSource) sessionRepository2).d().V().C().J(),
                        ((DataSource) sessionRepository2).d().V().D().D(),
                        ((DataSource) sessionRepository2).d().V().D().G(),
                        ((DataSource) sessionRepository2).d().V().D().H(),
                        ((DataSource) sessionRepository2).d().V().D().F(),
                        ((DataSource) sessionRepository2).d().V().C().L());
            // Same ten reads in the same order, taken from a0().
            case 2:
                SessionRepository sessionRepository3 = this.sessionRepository;
                return new ClockSource(
                        ((DataSource) sessionRepository3).d().a0().C().G(),
                        ((DataSource) sessionRepository3).d().a0().C().I(),
                        ((DataSource) sessionRepository3).d().a0().C().K(),
                        ((DataSource) sessionRepository3).d().a0().C().H(),
                        ((DataSource) sessionRepository3).d().a0().C().J(),
                        ((DataSource) sessionRepository3).d().a0().D().D(),
                        ((DataSource) sessionRepository3).d().a0().D().G(),
                        ((DataSource) sessionRepository3).d().a0().D().H(),
                        ((DataSource) sessionRepository3).d().a0().D().F(),
                        ((DataSource) sessionRepository3).d().a0().C().L());
            // Reached for any kind other than 0, 1 or 2; the same ten reads are taken from c0().
            default:
                SessionRepository sessionRepository4 = this.sessionRepository;
                return new ClockSource(
                        ((DataSource) sessionRepository4).d().c0().C().G(),
                        ((DataSource) sessionRepository4).d().c0().C().I(),
                        ((DataSource) sessionRepository4).d().c0().C().K(),
                        ((DataSource) sessionRepository4).d().c0().C().H(),
                        ((DataSource) sessionRepository4).d().c0().C().J(),
                        ((DataSource) sessionRepository4).d().c0().D().D(),
                        ((DataSource) sessionRepository4).d().c0().D().G(),
                        ((DataSource) sessionRepository4).d().c0().D().H(),
                        ((DataSource) sessionRepository4).d().c0().D().F(),
                        ((DataSource) sessionRepository4).d().c0().C().L());
        }
    }
}
