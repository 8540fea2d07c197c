// Stand-in for the Verve SDK's in-app browser activity: called members only.
package com.verve.ng.sdk.utils.browser;

import android.app.Activity;

import presenter.BrowserPresenter;

public class BrowserActivity extends Activity {
    public BrowserPresenter g;
}
