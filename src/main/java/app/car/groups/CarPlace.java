/*
 * Holds a saved place as immutable public fields: identity, name, optional address and
 * coordinates, and a radius in meters. equals and hashCode cover all six fields, so places with
 * the same values compare equal and hash alike.
 */
package app.car.groups;

public final class CarPlace {
      public final String placeId;
      public final String name;
      public final String address;
      public final Double latitude;
      public final Double longitude;
      /**
       * The map screen shows this, truncated to whole meters, when a place has no usable address.
       */
      public final double radiusMeters;

      public CarPlace(String placeId, String name, String address, Double latitude, Double longitude, double radiusMeters) {
        this.placeId = placeId;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radiusMeters = radiusMeters;
      }

      @Override
      public final String toString() {
        return "CarPlace(id=" + this.placeId + ", name=" + this.name + ", address=" + this.address + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", radiusMeters=" + this.radiusMeters + ")";
      }

      @Override
      public final int hashCode() {
        // placeId and name are dereferenced directly, so a place with either one null throws here;
        // address, latitude and longitude add 0 when null.
        int idAndName = ((this.placeId.hashCode() * 31) + this.name.hashCode()) * 31;
        String addr = this.address;
        int withAddress = (idAndName + (addr == null ? 0 : addr.hashCode())) * 31;
        Double lat = this.latitude;
        int withLatitude = (withAddress + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lon = this.longitude;
        return ((withLatitude + (lon != null ? lon.hashCode() : 0)) * 31) + Double.hashCode(this.radiusMeters);
      }

      @Override
      public final boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (!(other instanceof CarPlace)) {
          return false;
        }
        CarPlace carPlace = (CarPlace) other;
        // radiusMeters goes through Double.compare to stay consistent with Double.hashCode, so NaN
        // radii match and 0.0 differs from -0.0.
        if (!Y1.h_2.a(this.placeId, carPlace.placeId) || !Y1.h_2.a(this.name, carPlace.name) || !Y1.h_2.a(this.address, carPlace.address) || !Y1.h_2.a(this.latitude, carPlace.latitude) || !Y1.h_2.a(this.longitude, carPlace.longitude) || Double.compare(this.radiusMeters, carPlace.radiusMeters) != 0) {
          return false;
        }
        return true;
      }
    }
