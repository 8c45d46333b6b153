// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

public final class adn {
   private s<String> a;

   public void a(s<String> response) {
      this.a = response;
   }
}
