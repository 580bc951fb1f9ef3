// Stand-in for a failed cast; used only by kinds that are not this app's jobs.
package common;

public final class Casts {
    private Casts() {}

    public static void failCast(Object value) {
        throw new ClassCastException(String.valueOf(value));
    }
}
