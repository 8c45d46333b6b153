// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

public final class act {
   public static boolean a(String content) {
      return content.contains("<html");
   }
}
