// Stand-in for Tika's total counter; used only by kinds that are not this app's jobs.
package org.apache.tika.pipes.pipesiterator;

public class TotalCounter {}
