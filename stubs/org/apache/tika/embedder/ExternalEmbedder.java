// Stand-in for Tika's external embedder; copies a stream; used only by kinds that are not this app's jobs.
package org.apache.tika.embedder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public final class ExternalEmbedder {
    private ExternalEmbedder() {}

    public static void a(InputStream input, OutputStream output) {
        try {
            input.transferTo(output);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
