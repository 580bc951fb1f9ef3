/*
 * Shows the user's groups as a selectable list. The constructor starts a one-off background load,
 * and f() builds the template from the shared groups and loading fields. While loading is true,
 * f() returns early with only a title and back action. Once an ActionRunnable of kind 0 stores a
 * list in groups and sets loading to false, f() builds one row per group.
 */
package app.car.groups;

import android.os.Handler;
import android.os.Looper;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarText;
import androidx.car.app.model.N_2;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Row;
import androidx.car.app.model.Y_2;
import androidx.car.app.model.r_2;
import androidx.car.app.model.u_2;
import androidx.car.app.o_2;
import androidx.car.app.w_2;

import app.car.data.SupabaseClient;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class GroupSelectScreen extends w_2 {
    public final FileSupplier loader;
    public final SupabaseClient helper;
    public final ExecutorService executor;
    public final Handler handler;
    /**
     * Written from another task and cast to List<Group> in f(), so any value stored here must be a
     * list of Group.
     */
    public Object groups;
    public boolean loading;

    public GroupSelectScreen(o_2 carContext, FileSupplier loader) {
        super(carContext);
        Intrinsics.checkNotNullParameter(carContext, "carContext");
        this.loader = loader;
        this.helper = new SupabaseClient(carContext);
        // A single-thread executor runs the background load; it is shut down once that task is
        // queued, so its thread ends when the load is done. The handler is bound to the main
        // looper.
        this.executor = Executors.newSingleThreadExecutor();
        this.handler = new Handler(Looper.getMainLooper());
        this.groups = O1.l_2.e;
        this.loading = true;
        // Groups are loaded in the background; a loading list is shown until then.
        executor.execute(new BackgroundTask(this, 0));
        executor.shutdown();
    }

    @Override
    public final Y_2 f() {
        u_2 builder = new u_2();
        builder.d = CarText.create("Seleccionar Grupo / Evento");
        u.e_2.e.b(builder.d);
        Action back = Action.BACK;
        Objects.requireNonNull(back);
        u.b_2.l.a(Collections.singletonList(back));
        builder.e = back;
        // While loading, the builder is flagged and returned before any list or rows are attached.
        if (loading) {
            builder.a = true;
            return builder.a();
        }
        r_2 listBuilder = new r_2();
        // Message for a list with no rows, saying the user belongs to no group yet.
        listBuilder.e = CarText.create("No perteneces a ningún grupo todavía.");
        for (Group g : (List<Group>) groups) {
            // A group whose eventStatus matches active is labelled as an active event; any other
            // status gets the plain group label.
            String status = Y1.h_2.a(g.eventStatus, "active") ? "Evento activo" : "Grupo";
            N_2 rowBuilder = new N_2();
            rowBuilder.c(g.name);
            rowBuilder.a(status);
            // Each row gets an ActionClickListener holding this screen and that row's group, so a
            // click can tell which group was chosen.
            rowBuilder.e = OnClickDelegateImpl.create(new ActionClickListener(this, g, 0));
            Row row = rowBuilder.b();
            listBuilder.a.add(row);
        }
        builder.a = false;
        builder.b = listBuilder.a();
        builder.c.clear();
        return builder.a();
    }
}
