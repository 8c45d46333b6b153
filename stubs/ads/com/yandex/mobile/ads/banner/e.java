// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.content.Context;

import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.s;
import com.yandex.mobile.ads.impl.y;

final class e extends y {
   private final ak a;
   Integer d;

   e(Context context, s<String> response, ak size) {
      super(context);
      this.a = size;
      setId(2);
      setVisibility(INVISIBLE);
   }

   ak c() {
      return this.a;
   }
}
