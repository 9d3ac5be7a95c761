package functions;

import kotlin.Function;

/**
 * Kotlin function of one argument, applied through invoke.
 */
public interface UnaryFunction extends Function {
    Object invoke(Object obj);
}
