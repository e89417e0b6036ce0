package common.function;

/**
 * A function of three arguments.
 */
public interface TriFunction<A, B, C, R> {
    /**
     * Takes the three arguments in the declared order.
     */
    R invoke(A a, B b, C c);
}
