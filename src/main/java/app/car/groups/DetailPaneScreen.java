/*
 * Shows a titled car screen pane of label/value rows, with a navigate action added when both
 * destination coordinates are set. f() builds each row from an N1.b_2 pair, reading e as the label
 * and f as the value. It then adds the title and a back header action, passes the parts to the u.*
 * checks and returns a PaneTemplate.
 */
package app.car.groups;

import androidx.car.app.model.Action;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarText;
import androidx.car.app.model.I_2;
import androidx.car.app.model.J_2;
import androidx.car.app.model.N_2;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Pane;
import androidx.car.app.model.PaneTemplate;
import androidx.car.app.model.Y_2;
import androidx.car.app.w_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class DetailPaneScreen extends w_2 {
    public final String title;
    /**
     * Every element must be an N1.b_2 whose e and f are Strings, or f() throws ClassCastException.
     */
    public final ArrayList rows;
    public final Double destinationLatitude;
    public final Double destinationLongitude;

    /**
     * ActionClickListener passes null coordinates when the location is unknown.
     */
    public DetailPaneScreen(androidx.car.app.o_2 carContext, String title, ArrayList rows, Double latitude, Double longitude) {
        super(carContext);
        this.title = title;
        this.rows = rows;
        this.destinationLatitude = latitude;
        this.destinationLongitude = longitude;
    }

    @Override // androidx.car.app.w_2
    public final Y_2 f() {
        I_2 paneBuilder = new I_2();
        for (Object item : this.rows) {
            N1.b_2 keyValue = (N1.b_2) item;
            String key = (String) keyValue.e;
            String value = (String) keyValue.f;
            N_2 rowBuilder = new N_2();
            rowBuilder.c(key);
            rowBuilder.a(value);
            paneBuilder.a.add(rowBuilder.b());
        }
        // Both coordinates are required; a single one adds no action.
        if (this.destinationLatitude != null && this.destinationLongitude != null) {
            androidx.car.app.model.a_2 actionBuilder = new androidx.car.app.model.a_2();
            actionBuilder.a = CarText.create("Navegar hasta aquí");
            CarColor color = CarColor.PRIMARY;
            u.c_2 colorConstraints = u.c_2.b;
            Objects.requireNonNull(color);
            colorConstraints.a(color);
            actionBuilder.c = color;
            // Tapping the action runs ClickAction kind 4 with this screen.
            actionBuilder.b = OnClickDelegateImpl.create(new ClickAction(this, 4));
            Action navigateAction = actionBuilder.a();
            paneBuilder.b.add(navigateAction);
        }
        // A pane that is not loading must contain at least one row.
        if (paneBuilder.a.size() <= 0) {
            throw new IllegalStateException("The pane is set to loading but is not empty, or vice versa");
        }
        Pane pane = new Pane(paneBuilder);
        J_2 templateBuilder = new J_2();
        templateBuilder.b = pane;
        String title = this.title;
        // A null title throws NullPointerException before the template is finished.
        Objects.requireNonNull(title);
        CarText titleText = CarText.create(title);
        templateBuilder.a = titleText;
        u.e_2.f.b(titleText);
        Action back = Action.BACK;
        u.b_2 headerActionConstraints = u.b_2.l;
        Objects.requireNonNull(back);
        headerActionConstraints.a(Collections.singletonList(back));
        templateBuilder.c = back;
        u.i_2 rowConstraints = u.i_2.d;
        // With the navigate action present the count is 1, and it must not exceed rowConstraints.a
        // before the rows and actions are checked.
        int actionCount = pane.getActions().size();
        int maxActions = rowConstraints.a;
        if (actionCount > maxActions) {
            throw new IllegalArgumentException("The number of actions on the pane exceeded the supported max of " + maxActions);
        }
        rowConstraints.a(pane.getRows());
        u.b_2.m.a(pane.getActions());
        return new PaneTemplate(templateBuilder);
    }
}
