package org.cocos2dx.cpp;

import referrer.ReferrerTracker;

/**
 * The game's INSTALL_REFERRER receiver: ReferrerTracker keeps the first referrer the Play Store
 * broadcasts and reports it.
 */
public class InstallReferrerReceiver extends ReferrerTracker {
}
