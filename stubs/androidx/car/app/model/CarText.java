// Stand-in for the car app library model: a text.
package androidx.car.app.model;

public final class CarText {
    private final String text;

    private CarText(CharSequence text) {
        this.text = text.toString();
    }

    public static CarText create(CharSequence text) {
        return new CarText(text);
    }

    public boolean isEmpty() {
        return text.isEmpty();
    }

    @Override
    public String toString() {
        return text;
    }
}
