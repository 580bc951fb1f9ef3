// Stand-in for the car app library model: an item of a list.
package androidx.car.app.model;

public interface Item {}
