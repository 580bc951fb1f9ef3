// Stand-in for Tika's async processor; used only by kinds that are not this app's jobs.
package org.apache.tika.pipes.async;

import org.apache.tika.pipes.pipesiterator.TotalCounter;

public class AsyncProcessor {
    public static void a(AsyncProcessor processor, TotalCounter counter) {}
}
