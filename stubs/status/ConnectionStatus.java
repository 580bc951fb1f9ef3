// Stand-in for a Play services connection result; used only by kinds that are not this app's jobs.
package status;

public final class ConnectionStatus {
    public final int code;

    public ConnectionStatus(int code) {
        this.code = code;
    }
}
