// Stand-in for the Kotlin runtime: text helpers.
package f2;

public final class d_2 {
    private d_2() {}

    /** Whether the text is empty or only whitespace. */
    public static boolean M(CharSequence text) {
        return text.toString().isBlank();
    }
}
