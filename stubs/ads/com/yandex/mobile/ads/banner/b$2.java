// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.view.View;

final class b$2 implements Runnable {
   private final g a;
   private final e b;

   b$2(b banner, g container, e adView) {
      this.a = container;
      this.b = adView;
   }

   @Override
   public final void run() {
      if (this.b.d != null) this.a.setBackgroundColor(this.b.d);
      this.b.setVisibility(View.VISIBLE);
   }
}
