// Stand-in for the car app library: action rules; l the header (one standard action), m body actions, n the map's action strip.
package u;

import androidx.car.app.model.Action;
import java.util.List;

public final class b_2 {
    public static final b_2 l = new b_2(1, true);
    public static final b_2 m = new b_2(2, false);
    public static final b_2 n = new b_2(3, false);

    private final int maxActions;
    private final boolean standardOnly;

    private b_2(int maxActions, boolean standardOnly) {
        this.maxActions = maxActions;
        this.standardOnly = standardOnly;
    }

    public void a(List<Action> actions) {
        if (actions.size() > maxActions) {
            throw new IllegalArgumentException("Action list exceeded max number of " + maxActions + " actions");
        }
        for (Action action : actions) {
            if (action.isStandard() != standardOnly) {
                throw new IllegalArgumentException(standardOnly ? "Only standard actions are allowed here" : "Actions here need a title");
            }
        }
    }
}
