/*
 * Holds one group: its id, display name and event status, compared by all three fields.
 * BackgroundTask kind 1 picks the first group whose eventStatus is active, or else the first group
 * in the list.
 */
package app.car.groups;

public final class Group {
    public final String id;
    public final String name;
    /**
     * This may be null, and hashCode uses 0 for it, while id and name must be non-null for
     * hashing.
     */
    public final String eventStatus;

    public Group(String id, String name, String eventStatus) {
        this.id = id;
        this.name = name;
        this.eventStatus = eventStatus;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Group)) {
            return false;
        }
        Group group = (Group) obj;
        return Y1.h_2.a(this.id, group.id) && Y1.h_2.a(this.name, group.name) && Y1.h_2.a(this.eventStatus, group.eventStatus);
    }

    public int hashCode() {
        int result = (this.id.hashCode() * 31) + this.name.hashCode();
        return (result * 31) + (this.eventStatus == null ? 0 : this.eventStatus.hashCode());
    }

    public String toString() {
        return "CarGroup(id=" + this.id + ", name=" + this.name + ", eventStatus=" + this.eventStatus + ")";
    }
}
