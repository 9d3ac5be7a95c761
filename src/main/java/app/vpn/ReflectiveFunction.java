/*
 * Packs several function references into one Function2, and kind chooses which body invoke runs.
 * The other constructor values go to P3.i_2. Kind 0 draws a random long. Kind 1 hands a frame
 * channel and a continuation to HandshakeClient.performHandshake on e. Kind 2 runs the startVpn
 * dependency of the CommandBridgeContext held in e. RetryBackoff builds a kind 0 instance as its
 * jitter sampler.
 */
package app.vpn;

import app.events.server.HandshakeClient;


import ipc.FrameChannel;
import ipc.StartParams;
import com.lanlevio.basevpn.vpn.internal.service.CommandBridgeContext;

public final class ReflectiveFunction extends P3.i_2 implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                long min = ((Number) p1).longValue();
                long max = ((Number) p2).longValue();
                // Random.nextLong treats max as exclusive and throws IllegalArgumentException
                // unless min < max, so a caller wanting max itself must pass max + 1.
                return kotlin.random.Random.Default.nextLong(min, max);
            }
            case 1:
                return ((HandshakeClient) this.e).performHandshake((FrameChannel) p1, (kotlin.coroutines.Continuation) p2);
            // Case 2 is the VPN service host's.
            case 2: {
                StartParams request = (StartParams) p1;
                kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
                CommandBridgeContext context = (CommandBridgeContext) this.e;
                context.logger.log("BaseVpnService: process startVpn IPC command");
                Object result = ((kotlin.jvm.functions.Function2) context.dependencies.startVpn).invoke(request, completion);
                // A suspended start passes COROUTINE_SUSPENDED back so the caller suspends too;
                // any other outcome is reported as Unit, and its value is dropped.
                return result != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
            }
            default:
                // Case 3 and the Compose case stand in ReflectiveFunctionOtherKinds, which is not built.
                throw new IllegalStateException("function reference " + this.kind + " is not built");
        }
    }

    /**
     * The parameters reach the superclass in another order: arity, flags, owner, receiver, name,
     * signature.
     */
    public ReflectiveFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
        this.kind = kind;
    }

    public final int kind;
}
