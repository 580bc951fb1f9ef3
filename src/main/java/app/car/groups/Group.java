package app.car.groups;

/**
 * A group the user belongs to. An eventStatus of "active" makes the group preferred when no active
 * group has been saved yet.
 */
public final class Group {
    public final String id;
    public final String name;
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
        // id and name must be non-null here; eventStatus may be null and then hashes to 0.
        int hashCode = this.id.hashCode() * 31;
        int hashCode2 = this.name.hashCode();
        String str = this.eventStatus;
        return ((hashCode + hashCode2) * 31) + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        return "CarGroup(id=" + this.id + ", name=" + this.name + ", eventStatus=" + this.eventStatus + ")";
    }
}
