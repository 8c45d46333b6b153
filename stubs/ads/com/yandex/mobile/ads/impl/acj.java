// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

import android.content.Context;
import android.widget.RelativeLayout;

public final class acj {
   public static final class d {
      public static RelativeLayout.LayoutParams a(Context context, ak size) {
         return new RelativeLayout.LayoutParams(size.b(context), size.a(context));
      }
   }
}
