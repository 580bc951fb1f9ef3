// Stand-in for Tika's external parser; used only by kinds that are not this app's jobs.
package org.apache.tika.parser.external;

import java.io.InputStream;

public final class ExternalParser {
    private ExternalParser() {}

    public static void a(InputStream input) {}

    public static void b(Process process, InputStream input) {}
}
