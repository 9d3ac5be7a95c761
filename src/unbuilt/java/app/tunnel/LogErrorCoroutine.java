/*
 * Two-argument coroutine body that writes one entry through the owner's logger using the captured
 * level, tag and message. create copies those captured values into a new instance with the given
 * completion. f builds that instance, runs its body straight away and returns A3.C_2.a.
 */
package app.tunnel;

public final class LogErrorCoroutine extends H3.i_2 implements O3.e_2 {
    public final String tag;
    public final int level;
    public final String message;
    public final VpnManager owner;

    public LogErrorCoroutine(VpnManager owner, String tag, int level, String message, F3.d_2 completion) {
        super(2, completion);
        this.owner = owner;
        this.tag = tag;
        this.level = level;
        this.message = message;
    }

    @Override
    public final F3.d_2 create(Object value, F3.d_2 completion) {
        return new LogErrorCoroutine(this.owner, this.tag, this.level, this.message, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        LogErrorCoroutine coroutine = (LogErrorCoroutine) this.create(p1, (F3.d_2) p2);
        A3.C_2 unit = A3.C_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p3.a_2.t0(result);
        // The level comes from the caller rather than the class, so this class can log at any
        // level.
        this.owner.logger.log(this.level, this.tag, this.message);
        return A3.C_2.a;
    }
}
