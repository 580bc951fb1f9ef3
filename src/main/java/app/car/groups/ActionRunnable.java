/*
 * Runs one of ten deferred actions picked by the integer kind, casting the stored target and
 * argument to whatever types that kind expects. Kinds 0 and 1 store a loaded result on a group
 * screen, clear its loading flag and call d(). The other kinds forward the argument to a typeface
 * callback, a dispatcher's executor, a background service, the next result relay, or static
 * helpers that take a process, streams, an async processor or a map entry. All three fields are
 * final and set in the constructor, so the object can be built on one thread and run later from a
 * handler or executor.
 */
package app.car.groups;

import android.graphics.Typeface;

import androidx.car.app.hardware.common.CarResultStub;

import common.FontCallback;
import common.ResultRelay;

import dispatch.Dispatcher;
import dispatch.Job;
import dispatch.JobRunner;

import id.flutter.flutter_background_service.BackgroundService;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import org.apache.tika.embedder.ExternalEmbedder;
import org.apache.tika.parser.external.ExternalParser;
import org.apache.tika.pipes.async.AsyncProcessor;
import org.apache.tika.pipes.pipesiterator.TotalCounter;
import org.json.JSONObject;

public final class ActionRunnable implements Runnable {
    /**
     * Chooses the branch in run(); any value outside 0 to 8 takes the default branch, which needs
     * an InputStream target and an OutputStream argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int what = kind;
        Object message = argument;
        Object self = target;
        switch (what) {
            case 0:
                GroupSelectScreen selectScreen = (GroupSelectScreen) self;
                // f() builds the group rows only when loading is false, so both fields are written
                // before d() is called.
                selectScreen.groups = message;
                selectScreen.loading = false;
                selectScreen.d();
                break;
            case 1:
                GroupMapScreen mapScreen = (GroupMapScreen) self;
                // Kind 1 needs a DashboardData argument; any other type fails here with
                // ClassCastException before the screen is changed.
                mapScreen.groupState = (DashboardData) message;
                mapScreen.loading = false;
                mapScreen.d();
                break;
            case 2:
                ((FontCallback) self).deliverTypeface((Typeface) message);
                break;
            case 3:
                Dispatcher holder = (Dispatcher) self;
                Job item = (Job) message;
                // The job is wrapped together with its dispatcher and handed to the dispatcher's
                // executor instead of running on the current thread.
                holder.executor.execute(new JobRunner(item, holder));
                break;
            case 4:
                BackgroundService.a((BackgroundService) self, (JSONObject) message);
                break;
            case 5:
                ResultRelay relay = (ResultRelay) self;
                // The value goes to the relay stored in next, not to the relay held as target.
                ResultRelay next = (ResultRelay) relay.next;
                next.deliver(message);
                break;
            case 6:
                ExternalParser.b((Process) self, (InputStream) message);
                break;
            case 7:
                AsyncProcessor.a((AsyncProcessor) self, (TotalCounter) message);
                break;
            case 8:
                CarResultStub.b((Map.Entry) self, message);
                break;
            default:
                ExternalEmbedder.a((InputStream) self, (OutputStream) message);
                break;
        }
    }
}
