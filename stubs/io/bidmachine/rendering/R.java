// Stand-in for BidMachine rendering's generated R: the resources that the project reads, declared in res/values and res/layout.
package io.bidmachine.rendering;

public final class R {
  public static final class color {
    public static final int bm_privacy_button_icon_color = org.cocos2dx.cpp.R.color.bm_privacy_button_icon_color;
  }

  public static final class id {
    public static final int bmPrivacySheetActionButtonsContainer = org.cocos2dx.cpp.R.id.bmPrivacySheetActionButtonsContainer;
    public static final int bmPrivacySheetClose = org.cocos2dx.cpp.R.id.bmPrivacySheetClose;
    public static final int bmPrivacySheetSubtitle = org.cocos2dx.cpp.R.id.bmPrivacySheetSubtitle;
    public static final int bmPrivacySheetTitle = org.cocos2dx.cpp.R.id.bmPrivacySheetTitle;
  }

  public static final class layout {
    public static final int bm_privacy_sheet = org.cocos2dx.cpp.R.layout.bm_privacy_sheet;
  }
}
