// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.view.View;

final class ShowAdViewTask implements Runnable {
   private final g container;
   private final e adView;

   ShowAdViewTask(g container, e adView) {
      this.container = container;
      this.adView = adView;
   }

   @Override
   public final void run() {
      if (this.adView.d != null) this.container.setBackgroundColor(this.adView.d);
      this.adView.setVisibility(View.VISIBLE);
   }
}
