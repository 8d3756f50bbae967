// Stand-in for an obfuscated reactive type of the larger app; only named as a return type.
package i.d;

public interface b_2 {
}
