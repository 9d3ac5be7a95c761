/*
 * Captures every input of a server row: the server, its label, the selected, connected, locked and
 * favorite flags, and the click and remove callbacks. Each time it is invoked with a composer, it
 * forwards them unchanged to RequestOptions.ServerItem together with flags derived from the stored
 * changedFlags. The captured values never change after construction, so repeated invocations
 * produce identical calls.
 */
package app.home;

import com.alsazo.app.data.model.Server;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ads2.d_2;
import androidx.compose.runtime.Composer;

public final class ServerItemContent implements Function2 {

        public final Server server;
        public final String serverLabel;
        public final boolean isSelected;
        public final boolean isConnected;
        public final boolean isPremiumLocked;
        public final boolean isFavorite;
        public final Function0 onClick;
        public final Function0 onRemove;
        public final int changedFlags;

        public ServerItemContent(Server server, String serverLabel, boolean isSelected, boolean isConnected, boolean isPremiumLocked, boolean isFavorite, Function0 onClick, Function0 onRemove, int changedFlags) {
            this.server = server;
            this.serverLabel = serverLabel;
            this.isSelected = isSelected;
            this.isConnected = isConnected;
            this.isPremiumLocked = isPremiumLocked;
            this.isFavorite = isFavorite;
            this.onClick = onClick;
            this.onRemove = onRemove;
            this.changedFlags = changedFlags;
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            // p1 must be an androidx.compose.runtime.Composer and p2 an Integer, or the casts throw. The value of p2 is
            // not otherwise used.
            Composer composer = (Composer) p1;
            ((Integer) p2).intValue();
            // Sets the lowest bit of the stored changedFlags before handing it to d_2.U; the
            // result becomes the last argument of ServerItem. Example: stored 4 becomes 5 before
            // the call.
            int updatedFlags = d_2.U(changedFlags | 1);

            RequestOptions.ServerItem(server, serverLabel, isSelected, isConnected, isPremiumLocked, isFavorite, onClick, onRemove, composer, updatedFlags);

            return kotlin.Unit.INSTANCE;
        }
}
