/*
 * Holds the result of one dashboard load built by BackgroundTask kind 1: the group id and name,
 * the member and place lists, a logged-in flag and an optional error text. All fields are final,
 * and equality, hashing and the text form cover all six fields.
 */
package app.car.groups;

import java.util.List;

public final class DashboardData {
    public final String groupId;
    public final String groupName;
    public final List<CarMember> members;
    public final List<CarPlace> places;
    /**
     * False when credentials are missing or the token refresh returns nothing. True in every other
     * shown case, including when no groups exist.
     */
    public final boolean isLoggedIn;
    /**
     * Null for a 2xx device response. Otherwise it reads Error followed by the status code.
     */
    public final String error;

    public DashboardData(String groupId, String groupName, List<CarMember> members, List<CarPlace> places, boolean isLoggedIn, String error) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.members = members;
        this.places = places;
        this.isLoggedIn = isLoggedIn;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DashboardData)) {
            return false;
        }
        DashboardData other = (DashboardData) obj;
        return Y1.h_2.a(this.groupId, other.groupId) && Y1.h_2.a(this.groupName, other.groupName)
                && Y1.h_2.a(this.members, other.members) && Y1.h_2.a(this.places, other.places)
                && this.isLoggedIn == other.isLoggedIn && Y1.h_2.a(this.error, other.error);
    }

    @Override
    public final int hashCode() {
        int result = this.groupId == null ? 0 : this.groupId.hashCode();
        // groupId and error are checked for null here, but groupName, members and places are not,
        // so those three must be non-null before hashCode is called.
        result = (result * 31) + this.groupName.hashCode();
        result = (result * 31) + this.members.hashCode();
        result = (result * 31) + this.places.hashCode();
        result = (result * 31) + Boolean.hashCode(this.isLoggedIn);
        return (result * 31) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final String toString() {
        return "CarDashboardData(groupId=" + this.groupId + ", groupName=" + this.groupName + ", members=" + this.members
                + ", places=" + this.places + ", isLoggedIn=" + this.isLoggedIn + ", error=" + this.error + ")";
    }
}
