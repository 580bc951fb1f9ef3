// Stand-in for the car app library model: an action; BACK and APP_ICON are the standard ones.
package androidx.car.app.model;

public final class Action {
    public static final Action BACK = new Action(null, null);
    public static final Action APP_ICON = new Action(null, null);

    private final CarText title;
    private final OnClickDelegateImpl onClickDelegate;

    Action(CarText title, OnClickDelegateImpl onClickDelegate) {
        this.title = title;
        this.onClickDelegate = onClickDelegate;
    }

    public boolean isStandard() {
        return this == BACK || this == APP_ICON;
    }

    public CarText getTitle() {
        return title;
    }

    public OnClickDelegateImpl getOnClickDelegate() {
        return onClickDelegate;
    }
}
