// Stand-in for the Facebook SDK's com.facebook.appevents.ml.Model: called members only.
package com.facebook.appevents.ml;

public class Model {
}
