// Stand-in for DataStore's preferences file producer; used only by kinds that are not this app's jobs.
package prefs;

public interface FileProducer {
    Object produce();
}
