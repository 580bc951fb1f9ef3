// Stand-in for the car app library model: a template.
package androidx.car.app.model;

public interface Y_2 {}
