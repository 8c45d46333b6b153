// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

final class c {
   final g a;

   c(g container) {
      this.a = container;
   }
}
