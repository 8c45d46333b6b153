// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.mediation.banner;

import android.content.Context;

import com.yandex.mobile.ads.impl.s;

// No mediation here: the adapter loads and destroys nothing
public final class b {
   public void a(Context context) {
   }

   public void a(Context context, s<String> response) {
   }
}
