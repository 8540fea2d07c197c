/*
 * Runnable that runs one banner action on whichever thread executes it: mode 0 hides the banner's
 * layout, and any other mode shows it.
 */
package com.facebook.appevents.a.adapter;

public final class BannerActionRunnable implements Runnable
{
  public final int mode;
  public final AdAdapterBanner banner;

  public BannerActionRunnable(AdAdapterBanner banner, int mode)
  {
      this.mode = mode;
      this.banner = banner;
  }

    @Override
    public final void run()
    {
        switch (this.mode) {
            case 0: AdAdapterBanner.hideBannerLayout(this.banner); return;
            default: AdAdapterBanner.showBannerLayout(this.banner); return;
        }
    }
}
