// Stand-in for the car app library: the type of a car service that the car context hands out.
package t;

public interface a_2 {}
