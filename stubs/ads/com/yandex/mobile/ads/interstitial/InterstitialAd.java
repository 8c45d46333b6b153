// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

public final class InterstitialAd {
   private final Context a;
   private final Handler b = new Handler(Looper.getMainLooper());
   private String c;
   private InterstitialAdEventListener d;
   private Dialog e;

   public InterstitialAd(Context context) {
      this.a = context;
   }

   public void setBlockId(String blockId) {
      this.c = blockId;
   }

   public void setInterstitialAdEventListener(InterstitialAdEventListener listener) {
      this.d = listener;
   }

   /**
    * Reports a load at once, with no request and never a failure, unlike the SDK, which fetches
    * the ad.
    */
   public void loadAd(AdRequest request) {
      this.b.post(() -> {
         if (this.d != null) this.d.onAdLoaded();
      });
   }

   // The ad is a plain dialog titled with the block id
   public void show() {
      this.e = new Dialog(this.a);
      this.e.setTitle(this.c);
      this.e.setOnDismissListener(dialog -> {
         if (this.d != null) this.d.onAdDismissed();
      });
      this.e.show();
      if (this.d != null) this.d.onAdShown();
   }

   public void destroy() {
      this.d = null;
      if (this.e != null) this.e.dismiss();
   }
}
