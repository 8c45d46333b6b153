// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
   public static void initialize(Context context, InitializationListener listener) {
      // Completes at once here, unlike the SDK, which initializes asynchronously.
      listener.onInitializationCompleted();
   }
}
