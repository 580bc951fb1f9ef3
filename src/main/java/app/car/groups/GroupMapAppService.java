package app.car.groups;

import androidx.car.app.z_2;

/**
 * Declares no members; all behaviour is inherited from z_2.
 */
public final class GroupMapAppService extends z_2 {}
