/*
 * Holds one group member's last reported state as immutable public fields: identity, optional
 * coordinates, speed, an optional battery reading, a charging flag, a last-seen timestamp string
 * and a status. getLastSeenText turns the timestamp into a short Spanish age label, and equals and
 * hashCode cover all nine fields, so two snapshots with the same values compare equal and hash
 * alike.
 */
package app.car.groups;

import java.time.Duration;
import java.time.Instant;

public final class CarMember {
      public final String memberId;
      public final String name;
      public final Double latitude;
      public final Double longitude;
      public final double speedKmh;
      public final Integer batteryLevel;
      public final boolean charging;
      public final String lastSeenAt;
      public final String status;

      public CarMember(String memberId, String name, Double latitude, Double longitude, double speedKmh, Integer batteryLevel, boolean isCharging, String lastSeenAt, String status) {
        this.memberId = memberId;
        this.name = name;
        this.latitude = latitude;
        this.longitude = longitude;
        this.speedKmh = speedKmh;
        this.batteryLevel = batteryLevel;
        this.charging = isCharging;
        this.lastSeenAt = lastSeenAt;
        this.status = status;
      }

      /**
       * Takes the whole minutes from lastSeenAt to now and buckets them, truncating each: under 1
       * gives "Ahora", under 60 gives minutes, under 1440 gives hours, and anything else gives
       * days. For example, 90 minutes gives "Hace 1h" and 3000 gives "Hace 2d". A timestamp in the
       * future yields negative minutes and so "Ahora".
       */
      public final String getLastSeenText() {
        String seen = this.lastSeenAt;
        if (seen != null && !f2.d_2.M(seen)) {
          try {
            // Instant.parse needs an ISO-8601 instant; any parse failure lands in the catch and
            // returns "Reciente" instead of throwing.
            long minutes = Duration.between(Instant.parse(this.lastSeenAt), Instant.now()).toMinutes();
            if (minutes < 1) {
              return "Ahora";
            }
            if (minutes < 60) {
              return "Hace " + minutes + "m";
            }
            if (minutes < 1440) {
              return "Hace " + (minutes / 60) + "h";
            }
            return "Hace " + (minutes / 1440) + "d";
          } catch (Exception ignored) {
            return "Reciente";
          }
        }
        // Reached when lastSeenAt is null or fails the f2.d_2.M check.
        return "Sin señal";
      }

      @Override
      public final String toString() {
        return "CarMember(id=" + this.memberId + ", name=" + this.name + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", speedKmh=" + this.speedKmh + ", batteryLevel=" + this.batteryLevel + ", isCharging=" + this.charging + ", lastSeenAt=" + this.lastSeenAt + ", status=" + this.status + ")";
      }

      @Override
      public final int hashCode() {
        // memberId and name are hashed without null checks, so both must be non-null or this
        // throws; each nullable field adds 0 when null.
        int idAndName = ((this.memberId.hashCode() * 31) + this.name.hashCode()) * 31;
        Double lat = this.latitude;
        int withLatitude = (idAndName + (lat == null ? 0 : lat.hashCode())) * 31;
        Double lon = this.longitude;
        int withSpeed = (((withLatitude + (lon == null ? 0 : lon.hashCode())) * 31) + Double.hashCode(this.speedKmh)) * 31;
        Integer battery = this.batteryLevel;
        int withCharging = (((withSpeed + (battery == null ? 0 : battery.hashCode())) * 31) + Boolean.hashCode(this.charging)) * 31;
        String seen = this.lastSeenAt;
        int withLastSeen = (withCharging + (seen == null ? 0 : seen.hashCode())) * 31;
        String state = this.status;
        return withLastSeen + (state != null ? state.hashCode() : 0);
      }

      @Override
      public final boolean equals(Object other) {
        if (this == other) {
          return true;
        }
        if (!(other instanceof CarMember)) {
          return false;
        }
        CarMember carMember = (CarMember) other;
        // speedKmh uses Double.compare to match Double.hashCode above, so NaN equals NaN while 0.0
        // and -0.0 differ.
        if (!Y1.h_2.a(this.memberId, carMember.memberId) || !Y1.h_2.a(this.name, carMember.name) || !Y1.h_2.a(this.latitude, carMember.latitude) || !Y1.h_2.a(this.longitude, carMember.longitude) || Double.compare(this.speedKmh, carMember.speedKmh) != 0 || !Y1.h_2.a(this.batteryLevel, carMember.batteryLevel) || this.charging != carMember.charging || !Y1.h_2.a(this.lastSeenAt, carMember.lastSeenAt) || !Y1.h_2.a(this.status, carMember.status)) {
          return false;
        }
        return true;
      }
    }
