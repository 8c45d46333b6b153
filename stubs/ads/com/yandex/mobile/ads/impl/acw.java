// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.banner.j;

public final class acw {
   private final boolean a;

   private acw(boolean html) {
      this.a = html;
   }

   public static acw a(boolean html) {
      return new acw(html);
   }

   public acs a(y view, j controller, gq video, ez config) {
      return new acs(view, controller, this.a ? "text/html" : "text/plain");
   }
}
