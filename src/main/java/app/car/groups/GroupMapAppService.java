package app.car.groups;

import androidx.car.app.Session;
import androidx.car.app.w_2;
import androidx.car.app.z_2;

/**
 * The service the car host binds; each session it starts opens the group map first.
 */
public final class GroupMapAppService extends z_2 {
    @Override
    public Session onCreateSession() {
        return new Session() {
            @Override
            public w_2 onCreateScreen() {
                return new GroupMapScreen(getCarContext());
            }
        };
    }
}
