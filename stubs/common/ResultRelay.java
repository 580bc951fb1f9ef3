// Stand-in for a relay that hands a result on; used only by kinds that are not this app's jobs.
package common;

public class ResultRelay {
    public Object next;

    public void deliver(Object result) {}
}
