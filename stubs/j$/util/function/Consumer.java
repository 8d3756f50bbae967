// Stand-in for the desugared java.util.function.Consumer that the Android build generates under j$.
package j$.util.function;

public interface Consumer<T> {
    void accept(T t);
}
