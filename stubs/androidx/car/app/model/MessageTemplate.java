// Stand-in for the car app library model: a message with actions.
package androidx.car.app.model;

import java.util.ArrayList;
import java.util.List;

public final class MessageTemplate implements Y_2 {
    private final CarText title;
    private final CarText message;
    private final List<Action> actions;

    @SuppressWarnings("unchecked")
    public MessageTemplate(x_2 builder) {
        this.title = builder.a;
        // The message may be null here, while the library's builder requires a non-empty one.
        this.message = builder.b;
        this.actions = new ArrayList<>(builder.e);
    }

    public CarText getTitle() {
        return title;
    }

    public CarText getMessage() {
        return message;
    }

    public List<Action> getActions() {
        return actions;
    }
}
