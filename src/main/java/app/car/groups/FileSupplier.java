package app.car.groups;

import checks.NullChecks;

import functions.Producer;

import java.io.File;

import prefs.FileProducer;

import store.FileRegistry;

import text.TextUtils;

import values.VoidValue;

/**
 * Producer whose kind selects the action. The owner's type depends on kind: a GroupMapScreen for
 * 0, a File for 1, a FileProducer otherwise.
 */
public final class FileSupplier implements Producer {
    public final int kind;
    public final Object owner;

    public FileSupplier(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object produce() {
        Object source = this.owner;
        int mode = this.kind;
        switch (mode) {
            case 0:
                ((GroupMapScreen) source).refresh(true);
                return VoidValue.INSTANCE;
            case 1:
                File file = (File) source;
                // The path is removed while holding FileRegistry.lock, so other users of
                // activePaths who take the same lock never see it half-updated.
                Object lock = FileRegistry.lock;
                synchronized (lock) {
                    FileRegistry.activePaths.remove(file.getAbsolutePath());
                }
                return VoidValue.INSTANCE;
            default:
                File preferencesFile = (File) ((FileProducer) source).produce();
                String name = preferencesFile.getName();
                NullChecks.checkNotNullValue(name, "getName(...)");
                // The extension is the text after the last '.'. A name with no dot yields "" and
                // is rejected; "settings.preferences_pb" passes.
                if (!TextUtils.afterLast(name, '.', "").equals("preferences_pb")) {
                    throw new IllegalStateException(("File extension for file: " + preferencesFile + " does not match required extension for Preferences file: " + "preferences_pb").toString());
                }
                File absoluteFile = preferencesFile.getAbsoluteFile();
                NullChecks.checkNotNullValue(absoluteFile, "getAbsoluteFile(...)");
                return absoluteFile;
        }
    }
}
