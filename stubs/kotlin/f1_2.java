// Stand-in for kotlin.UShort's constructor-impl (the inline class's boxing-free constructor), which Java cannot
// name for the hyphen in it: the value is the UShort itself.
package kotlin;

public final class f1_2 {
    public static short k(short value) {
        return value;
    }
}
