// Stand-in for a font request callback; used only by kinds that are not this app's jobs.
package common;

import android.graphics.Typeface;

public class FontCallback {
    public void deliverTypeface(Typeface typeface) {}
}
