// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public final class gl {
   public static void a(View view, ViewTreeObserver.OnPreDrawListener listener) {
      view.getViewTreeObserver().addOnPreDrawListener(listener);
   }

   public static void a(View view) {
      if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
   }

   public static boolean b(View view) {
      return b(view, View.VISIBLE);
   }

   public static boolean b(View view, int visibility) {
      return view != null && view.getVisibility() == visibility;
   }
}
