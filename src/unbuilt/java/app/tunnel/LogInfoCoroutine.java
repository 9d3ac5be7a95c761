package app.tunnel;

/**
 * Forwards one log line to owner.logger. f runs the body at once and always returns kotlin.Unit.INSTANCE,
 * whatever invokeSuspend returns.
 */
public final class LogInfoCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final String tag;
    public final int level;
    public final String message;
    public final VpnManager owner;

    public LogInfoCoroutine(VpnManager owner, String tag, int level, String message, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.tag = tag;
        this.level = level;
        this.message = message;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new LogInfoCoroutine(this.owner, this.tag, this.level, this.message, completion);
    }

    @Override
    public final Object f(Object p1, Object p2) {
        LogInfoCoroutine coroutine = (LogInfoCoroutine) this.create(p1, (kotlin.coroutines.Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        p3.a_2.t0(result);
        this.owner.logger.log(this.level, this.tag, this.message);
        return kotlin.Unit.INSTANCE;
    }
}
