// Stand-in for kotlin.UInt's constructor-impl (the inline class's boxing-free constructor), which Java cannot
// name for the hyphen in it: the value is the UInt itself.
package kotlin;

public final class v0_2 {
    public static int k(int value) {
        return value;
    }
}
