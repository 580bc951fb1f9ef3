/*
 * Three filter options, each with a fixed label string.
 */
package app.car.groups;

public enum GroupFilter {
    ALL("Todos"),
    MEMBERS("Miembros"),
    PLACES("Lugares");

    public final String label;

    GroupFilter(String label) {
        this.label = label;
    }
}
