// Stand-in for AppCompat's generated R.attr: the attributes that the project reads, declared in res/values/attrs.xml.
package androidx.appcompat;

public final class R$attr {
  public static final int theme = org.cocos2dx.cpp.R.attr.theme;
}
