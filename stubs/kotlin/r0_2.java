// Stand-in for kotlin.UByte's constructor-impl (the inline class's boxing-free constructor), which Java cannot
// name for the hyphen in it: the value is the UByte itself.
package kotlin;

public final class r0_2 {
    public static byte k(byte value) {
        return value;
    }
}
