// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.banner.j;
import com.yandex.mobile.ads.mediation.banner.b;

public final class aiq {
   public static aiq a(s<String> response) {
      return new aiq();
   }

   public b a(j controller) {
      return new b();
   }
}
