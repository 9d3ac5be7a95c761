package app.navigation;

import app.ads.LambdaAdapter;
import channels.ExecuteAdViewerRequest;
import channels.MessageChannel;
import com.google.android.gms.internal.ads.qs;
import handlers.UndeliveredHandler;
import kotlin.Unit;

/**
 * NavHostAction's kind 1, moved here as it stood: R8 had merged this lambda of the bundled ad SDK's
 * renamed channel internals into NavHostAction. It handles a channel's cancellation: the callback
 * sees the cause, the channel is closed with it, and each element left is handed to the handler.
 */
public final class ChannelUndeliveredAction implements kotlin.jvm.functions.Function1 {
    public final Object first;
    public final Object second;
    public final Object third;

    public ChannelUndeliveredAction(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj) {
        LambdaAdapter lambdaAdapter = (LambdaAdapter) this.first;
        qs qsVar = (qs) this.second;
        UndeliveredHandler handler = (UndeliveredHandler) this.third;
        Throwable th = (Throwable) obj;
        // The callback sees the cause first. The channel is then closed with that same
        // cause, and only afterwards are leftover elements drained, each reported with it.
        lambdaAdapter.invoke(th);
        MessageChannel channel = (MessageChannel) qsVar.w;
        channel.close(th, false);
        // Hands every element still left in the channel to the handler.
        while (true) {
            Object element = ExecuteAdViewerRequest.valueOrNull(channel.poll());
            if (element != null) {
                handler.invoke(element, th);
            } else {
                return Unit.INSTANCE;
            }
        }
    }
}
