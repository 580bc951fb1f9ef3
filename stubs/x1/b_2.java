// Stand-in for a Flutter loader part; used only by kinds that are not this app's jobs.
package x1;

public class b_2 {
    public b_2 f;

    public void prefetchDefaultFontManager() {}
}
