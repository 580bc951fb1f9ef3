// Stand-in for the Kotlin runtime: string helpers.
package text;

public final class TextUtils {
    private TextUtils() {}

    /** The text after the last delimiter, or missing when there is none. */
    public static String afterLast(String text, char delimiter, String missing) {
        int index = text.lastIndexOf(delimiter);
        return index < 0 ? missing : text.substring(index + 1);
    }
}
