// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

public final class ez {
   public String a;
   public ak c;

   public ak b() {
      return this.c;
   }
}
