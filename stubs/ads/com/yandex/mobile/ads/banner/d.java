// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import com.yandex.mobile.ads.impl.adn;

final class d implements com.yandex.mobile.ads.common.a {
   private BannerAdEventListener a;
   private com.yandex.mobile.ads.common.a b;
   private adn c;

   void a(adn info) {
      this.c = info;
   }

   void a(BannerAdEventListener listener) {
      this.a = listener;
   }

   void a(com.yandex.mobile.ads.common.a listener) {
      this.b = listener;
   }

   void a() {
      if (this.a != null) this.a.onReturnedToApplication();
   }

   void b() {
      if (this.a != null) this.a.onLeftApplication();
   }

   @Override
   public void onAdLoaded() {
      if (this.b != null) this.b.onAdLoaded();
      if (this.a != null) this.a.onAdLoaded();
   }
}
