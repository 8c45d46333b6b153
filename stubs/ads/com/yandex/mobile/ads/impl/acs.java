// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

import com.yandex.mobile.ads.banner.j;

import java.util.HashMap;

public final class acs {
   private final y a;
   private final j b;
   private final String c;

   acs(y view, j controller, String mimeType) {
      this.a = view;
      this.b = controller;
      this.c = mimeType;
   }

   public void a(String content) {
      this.a.loadDataWithBaseURL(null, content, this.c, "utf-8", null);
      this.b.a(this.a, new HashMap<>());
   }

   public void b() {
      this.a.stopLoading();
   }
}
