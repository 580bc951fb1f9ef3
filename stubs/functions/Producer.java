// Stand-in for the Kotlin runtime: a function without arguments.
package functions;

public interface Producer {
    Object produce();
}
