// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.impl.ez;

public final class BannerAdView extends g {
   private final ez a = new ez();
   private final b b;

   public BannerAdView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.b = new b(context, this, new d(), this.a);
   }

   public void setBlockId(String blockId) {
      this.a.a = blockId;
   }

   public void setAdSize(AdSize size) {
      this.a.c = size;
   }

   public void setBannerAdEventListener(BannerAdEventListener listener) {
      this.b.a(listener);
   }

   public void loadAd(AdRequest request) {
      this.b.a(request);
   }

   public void destroy() {
      this.b.d();
   }
}
