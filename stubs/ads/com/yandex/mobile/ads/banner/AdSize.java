// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.impl.ak;

public final class AdSize extends ak {
   public static final AdSize BANNER_320x50 = new AdSize(320, 50);

   private AdSize(int width, int height) {
      super(width, height, ak.a.FIXED);
   }
}
