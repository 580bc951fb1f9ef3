/*
 * Drives the car screen for a location-sharing group. f() reads the shared fields groupState,
 * loading and filter and rebuilds either a sign-in message or a map with a capped list of member
 * and place rows, where each row carries a colored marker when it has coordinates. refresh can
 * switch into the loading state and then queues a BackgroundTask on a single-thread executor, so
 * reloads run one at a time off the main thread. Strip buttons and row taps hand control to
 * ClickAction and ActionClickListener instances built with this screen and a numeric code.
 */
package app.car.groups;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import app.car.data.SupabaseClient;
import androidx.car.app.o_2;
import androidx.car.app.w_2;
import androidx.car.app.constraints.ConstraintManager;
import androidx.car.app.model.Action;
import androidx.car.app.model.ActionStrip;
import androidx.car.app.model.CarColor;
import androidx.car.app.model.CarLocation;
import androidx.car.app.model.CarText;
import androidx.car.app.model.Item;
import androidx.car.app.model.ItemList;
import androidx.car.app.model.K;
import androidx.car.app.model.L_2;
import androidx.car.app.model.M_2;
import androidx.car.app.model.MessageTemplate;
import androidx.car.app.model.Metadata;
import androidx.car.app.model.N_2;
import androidx.car.app.model.OnClickDelegateImpl;
import androidx.car.app.model.Place;
import androidx.car.app.model.PlaceListMapTemplate;
import androidx.car.app.model.PlaceMarker;
import androidx.car.app.model.Row;
import androidx.car.app.model.Y_2;
import androidx.car.app.model.a_2;
import androidx.car.app.model.b_2;
import androidx.car.app.model.r_2;
import androidx.car.app.model.x_2;
import androidx.car.app.model.y_2;
import androidx.car.app.q_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class GroupMapScreen extends w_2 {
    /**
     * Works with groupState to pick the spinner state in f(): the map shows loading only while
     * this is true and no data has arrived yet.
     */
    public boolean loading;
    /**
     * Null until data arrives; when present but not logged in, f() shows the sign-in message
     * whatever loading and filter hold.
     */
    public DashboardData groupState;
    /**
     * Starts at ALL; its label titles the first strip action, and it decides which of the member
     * and place sections f() adds.
     */
    public GroupFilter filter;
    /**
     * Bound to the main looper, so anything posted through it runs on the main thread.
     */
    public final Handler mainHandler;
    /**
     * Has one thread, so queued refresh tasks run one after another in submission order.
     */
    public final ExecutorService executor;
    public final SupabaseClient sessionHelper;

    public final ViewTask updateCallback;

  public GroupMapScreen(o_2 carContext) {
    super(carContext);
    this.sessionHelper = new SupabaseClient(carContext);
    this.executor = Executors.newSingleThreadExecutor();
    this.mainHandler = new Handler(Looper.getMainLooper());
    this.loading = true;
    this.filter = GroupFilter.ALL;
    this.updateCallback = new ViewTask(this, 0);

    f.a(new LifecycleCallbacks(this));
  }

  @Override
  public final Y_2 f() {
    Integer hostLimit;
    DashboardData dashboardData = this.groupState;
    if (dashboardData != null && !dashboardData.isLoggedIn) {
      x_2 messageBuilder = new x_2();
      messageBuilder.e = new ArrayList();
      CarText message = CarText.create(
              "Inicia sesión en groupmap.example desde tu teléfono para ver tus grupos, miembros y lugares.");
      messageBuilder.b = message;
      messageBuilder.a = CarText.create("groupmap.example");
      u.e_2.e.b(messageBuilder.a);
      Action action = Action.APP_ICON;
      Objects.requireNonNull(action);
      u.b_2.l.a(Collections.singletonList(action));
      messageBuilder.d = action;
      a_2 retryBuilder = new a_2();
      retryBuilder.a = CarText.create("Reintentar");
      // Retry uses ClickAction code 0; the three strip actions below use codes 1 to 3.
      retryBuilder.b = OnClickDelegateImpl.create(new ClickAction(this, 0));
      messageBuilder.e.add(retryBuilder.a());
      u.b_2.m.a((List<Action>) messageBuilder.e);
      if (message.isEmpty()) {
        throw new IllegalStateException("Message cannot be empty");
      }
      if (!("" + Log.getStackTraceString(null)).isEmpty()) {
        messageBuilder.c = CarText.create("" + Log.getStackTraceString(null));
      }
      return new MessageTemplate(messageBuilder);
    }
    b_2 stripBuilder = new b_2();
    a_2 filterBuilder = new a_2();
    filterBuilder.a = CarText.create(this.filter.label);
    filterBuilder.b = OnClickDelegateImpl.create(new ClickAction(this, 1));
    stripBuilder.a(filterBuilder.a());
    a_2 groupsBuilder = new a_2();
    groupsBuilder.a = CarText.create("Grupos");
    groupsBuilder.b = OnClickDelegateImpl.create(new ClickAction(this, 2));
    stripBuilder.a(groupsBuilder.a());
    a_2 refreshBuilder = new a_2();
    refreshBuilder.a = CarText.create("Actualizar");
    refreshBuilder.b = OnClickDelegateImpl.create(new ClickAction(this, 3));
    stripBuilder.a(refreshBuilder.a());
    if (stripBuilder.a.isEmpty()) {
      throw new IllegalStateException("Action strip must contain at least one action");
    }
    ActionStrip actionStrip = new ActionStrip(stripBuilder);
    L_2 templateBuilder = new L_2();
    String title = "groupmap.example";
    // The group name replaces the fallback title only when data exists and carries a name.
    if (dashboardData != null && dashboardData.groupName != null) {
      title = dashboardData.groupName;
    }
    templateBuilder.c = CarText.create(title);
    u.e_2.e.b(templateBuilder.c);
    Action headerAction = Action.APP_ICON;
    Objects.requireNonNull(headerAction);
    u.b_2.l.a(Collections.singletonList(headerAction));
    templateBuilder.e = headerAction;
    u.b_2.n.a(actionStrip.getActions());
    templateBuilder.f = actionStrip;
    templateBuilder.a = true;
    // With nothing loaded yet, the template is returned in its loading state with no list. Once
    // data exists, a reload keeps building rows from the data already held.
    if (this.loading && dashboardData == null) {
      templateBuilder.b = true;
      if (templateBuilder.d != null) {
        throw new IllegalArgumentException("Template is in a loading state but a list is set, or vice versa");
      }
      return new PlaceListMapTemplate(templateBuilder);
    }
    r_2 listBuilder = new r_2();
    // This message covers the case where no row gets added, such as when groupState is null but
    // loading is false, or when the chosen sections are empty.
    listBuilder.e = CarText.create("No hay miembros ni lugares con ubicación en este grupo.");
    // Number of rows the host allows, falling back to the library default (at least 4).
    int listLimit = 6;
    try {
      ConstraintManager constraintManager = (ConstraintManager) e.b(ConstraintManager.class);
      try {
        hostLimit = (Integer) androidx.car.app.utils.i_2.e(
                "getContentLimit",
                new q_2(
                    constraintManager.b,
                    "constraints",
                    "getContentLimit",
                    new C1.k_2(5),
                    1));
      } catch (RemoteException ex) {
        // A RemoteException from the host query is logged and handled as if the host gave no
        // value.
        Log.w("CarApp", "Failed to retrieve list limit from the host, using defaults", ex);
        hostLimit = null;
      }
      // With no host value, the limit comes from an integer resource instead. Any result below 4
      // is raised to 4, and any exception in this block leaves the default of 6.
      int limit = hostLimit != null ? hostLimit : constraintManager.a.getResources().getInteger(2131361799);
      listLimit = limit < 4 ? 4 : limit;
    } catch (Exception ignored) {
    }
    if (dashboardData != null) {
      ArrayList rows = listBuilder.a;
      // One counter serves both sections, so the cap applies to members and places together, and
      // members are served first. With a limit of 6, 4 members and 5 places under ALL give 4
      // member rows and 2 place rows.
      int i = 0;
      if (this.filter == GroupFilter.ALL || this.filter == GroupFilter.MEMBERS) {
        Iterator it = dashboardData.members.iterator();
        while (it.hasNext()) {
          CarMember member = (CarMember) it.next();
          if (i >= listLimit) {
            break;
          }
          N_2 rowBuilder = new N_2();
          String name = member.name;
          Double longitude = member.longitude;
          Double latitude = member.latitude;
          double speed = member.speedKmh;
          String status = member.status;
          rowBuilder.c("\ud83d\udc64 ".concat(name));
          ArrayList details = new ArrayList();
          // A status of sharing_off wins over speed. Otherwise 3 km/h is the moving threshold and
          // the speed is truncated, so 42.9 shows "42 km/h" and 2.9 shows "Detenido".
          if (Y1.h_2.a(status, "sharing_off")) {
            details.add("Ubicación apagada");
          } else if (speed >= 3.0d) {
            details.add(((int) speed) + " km/h");
          } else {
            details.add("Detenido");
          }
          Integer batteryLevel = member.batteryLevel;
          // Battery text is skipped when no level is known; the bolt is appended only while
          // charging.
          if (batteryLevel != null) {
            if (member.charging) {
              details.add("Bat " + batteryLevel + "% ⚡");
            } else {
              details.add("Bat " + batteryLevel + '%');
            }
          }
          details.add(member.getLastSeenText());
          rowBuilder.a(O1.d_2.T(details, " • ", null, null, null, 62));
          // Tapping a member row passes the member to ActionClickListener with code 1; place rows
          // pass code 2.
          rowBuilder.e = OnClickDelegateImpl.create(new ActionClickListener(this, member, 1));
          // A marker is attached only when both coordinates are present. Its color follows the
          // detail branches above: DEFAULT for sharing_off, GREEN when moving, BLUE when stopped.
          if (latitude != null && longitude != null) {
            CarColor color;
            if (Y1.h_2.a(status, "sharing_off")) {
              color = CarColor.DEFAULT;
            } else if (speed >= 3.0d) {
              color = CarColor.GREEN;
            } else {
              color = CarColor.BLUE;
            }
            K placeBuilder = new K(CarLocation.create(latitude.doubleValue(), longitude.doubleValue()));
            M_2 markerBuilder = new M_2();
            u.c_2.b.a(color);
            markerBuilder.a = color;
            placeBuilder.b = new PlaceMarker(markerBuilder);
            Place place = new Place(placeBuilder);
            y_2 metadataBuilder = new y_2();
            metadataBuilder.a = place;
            rowBuilder.f = new Metadata(metadataBuilder);
          }
          rows.add(rowBuilder.b());
          i++;
        }
      }
      if (this.filter == GroupFilter.ALL || this.filter == GroupFilter.PLACES) {
        for (CarPlace carPlace : dashboardData.places) {
          if (i >= listLimit) {
            break;
          }
          N_2 rowBuilder = new N_2();
          String name = carPlace.name;
          Double latitude = carPlace.latitude;
          Double longitude = carPlace.longitude;
          rowBuilder.c("\ud83d\udccd ".concat(name));
          String description = carPlace.address;
          // A null address, or one that fails f2.d_2.M, falls back to the radius truncated to
          // whole meters, so 150.9 gives "Lugar guardado • 150 m".
          if (description == null || f2.d_2.M(description)) {
            description = "Lugar guardado • " + ((int) carPlace.radiusMeters) + " m";
          }
          rowBuilder.a(description);
          rowBuilder.e = OnClickDelegateImpl.create(new ActionClickListener(this, carPlace, 2));
          if (latitude != null && longitude != null) {
            K placeBuilder = new K(CarLocation.create(latitude.doubleValue(), longitude.doubleValue()));
            M_2 markerBuilder = new M_2();
            // Places always get a yellow marker, which sets them apart from every member color.
            CarColor carColor = CarColor.YELLOW;
            Objects.requireNonNull(carColor);
            u.c_2.b.a(carColor);
            markerBuilder.a = carColor;
            placeBuilder.b = new PlaceMarker(markerBuilder);
            Place place = new Place(placeBuilder);
            y_2 metadataBuilder = new y_2();
            metadataBuilder.a = place;
            rowBuilder.f = new Metadata(metadataBuilder);
          }
          rows.add(rowBuilder.b());
          i++;
        }
      }
    }
    // The builder leaves the loading state before the list is attached, because the final check
    // rejects a template that is loading and also has a list.
    templateBuilder.b = false;
    ItemList itemList = listBuilder.a();
    List<Item> items = itemList.getItems();
    u.i_2 rowConstraints = u.i_2.e;
    // The finished list is checked before it goes into the template. Every item must be a Row, no
    // row may use the large image type, and no row may carry both an image and a marker.
    if (itemList.getOnSelectedDelegate() != null && !rowConstraints.c) {
      throw new IllegalArgumentException("Selectable lists are not allowed");
    }
    rowConstraints.a(itemList.getItems());
    for (Item item : items) {
      if (!(item instanceof Row)) {
        throw new IllegalArgumentException("Item in the list is not a Row");
      }
      Row row = (Row) item;
      if (row.getImage() != null && row.getRowImageType() == 2) {
        throw new IllegalArgumentException("Rows must only use small-sized images");
      }
    }
    for (Item item : items) {
      if (!(item instanceof Row)) {
        throw new IllegalArgumentException("Item in the list is not a Row");
      }
      Row row = (Row) item;
      Metadata metadata = row.getMetadata();
      if (metadata != null) {
        boolean hasImage = row.getImage() != null;
        Place place = metadata.getPlace();
        boolean hasMarker = place != null && place.getMarker() != null;
        if (hasImage && hasMarker) {
          throw new IllegalArgumentException("Rows can't have both a marker and an image");
        }
      }
    }
    templateBuilder.d = itemList;
    if (templateBuilder.b) {
      throw new IllegalArgumentException("Template is in a loading state but a list is set, or vice versa");
    }
    return new PlaceListMapTemplate(templateBuilder);
  }

  /**
   * When showLoading is true, loading is set and d() is called before the task is queued;
   * otherwise loading is left as it is. Since the executor has one thread, repeated calls queue up
   * rather than overlap.
   */
  public final void refresh(boolean showLoading) {
    if (showLoading) {
      loading = true;
      d();
    }
    executor.execute(new BackgroundTask(this, 1));
  }

}
