// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public class ak {
   public enum a { FIXED }

   private final int b;
   private final int d;
   private final a e;

   protected ak(int width, int height, a kind) {
      this.b = width;
      this.d = height;
      this.e = kind;
   }

   private static int a(Context context, int dp) {
      return Math.round(dp * context.getResources().getDisplayMetrics().density);
   }

   public final int a(Context context) {
      return a(context, this.d);
   }

   public final int b(Context context) {
      return a(context, this.b);
   }

   public final a c() {
      return this.e;
   }
}
