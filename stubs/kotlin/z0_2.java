// Stand-in for kotlin.ULong's constructor-impl (the inline class's boxing-free constructor), which Java cannot
// name for the hyphen in it: the value is the ULong itself.
package kotlin;

public final class z0_2 {
    public static long k(long value) {
        return value;
    }
}
