// Stand-in for Material Components' generated R.attr: the attributes that the project reads, declared in res/values/attrs.xml.
package com.google.android.material;

public final class R$attr {
  public static final int materialThemeOverlay = org.cocos2dx.cpp.R.attr.materialThemeOverlay;
}
