// Stand-in for the desugared java.util.function.Supplier that the Android build generates under j$.
package j$.util.function;

public interface Supplier<T> {
    T get();
}
