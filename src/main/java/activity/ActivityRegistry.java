package activity;

import activityresult.ResultRegistry;

/**
 * The result registry of an activity.
 */
public final class ActivityRegistry extends ResultRegistry {
}
