/*
 * Acts as a no-argument Kotlin function that, depending on kind, refreshes a map screen, removes a
 * file's path from a shared registry, or resolves and checks a preferences file. Cases 0 and 1
 * return Unit, and the default case returns the checked file.
 */
package app.car.groups;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import store.FileRegistry;

/**
 * Function whose kind selects the action. The owner's type depends on kind: a GroupMapScreen for
 * 0, a File for 1, a Function0 that gives the preferences file otherwise.
 */
public final class FileSupplier implements Function0<Object> {
    public final int kind;
    public final Object owner;

    public FileSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object source = this.owner;
        int mode = this.kind;
        switch (mode) {
            case 0:
                ((GroupMapScreen) source).refresh(true);
                return Unit.INSTANCE;
            case 1:
                File file = (File) source;
                Object lock = FileRegistry.lock;
                // The path is removed while holding FileRegistry.lock, so the removal cannot
                // interleave with other code that synchronizes on that lock.
                synchronized (lock) {
                    // Entries are removed by their absolute path, so a File given as a relative
                    // path still removes the entry stored under its absolute form.
                    FileRegistry.activePaths.remove(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            default:
                File preferencesFile = (File) ((Function0) source).invoke();
                String name = preferencesFile.getName();
                Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                // Only the text after the last dot counts: settings.preferences_pb passes,
                // settings.preferences_pb.bak fails with bak, and a name without a dot gives an
                // empty string and fails.
                if (!StringsKt.substringAfterLast(name, '.', "").equals("preferences_pb")) {
                    throw new IllegalStateException("File extension for file: " + preferencesFile + " does not match required extension for Preferences file: " + "preferences_pb");
                }
                // The absolute form is returned, so the path does not change meaning if the
                // working directory changes later.
                File absoluteFile = preferencesFile.getAbsoluteFile();
                Intrinsics.checkNotNullExpressionValue(absoluteFile, "getAbsoluteFile(...)");
                return absoluteFile;
        }
    }
}
