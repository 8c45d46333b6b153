// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.webkit.WebView;

public class y extends WebView {
   public y(Context context) {
      super(context);
   }

   public final void g() {
      destroy();
   }
}
