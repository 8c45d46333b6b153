// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.ez;
import com.yandex.mobile.ads.impl.s;
import com.yandex.mobile.ads.impl.u;

import java.util.Map;

public abstract class j {
   protected final Handler handler = new Handler(Looper.getMainLooper());
   protected final Context context;
   protected final ez config;
   private s<String> t;
   private com.yandex.mobile.ads.common.a v;

   j(Context context, c container, u type, ez config) {
      this.context = context;
      this.config = config;
   }

   // Answers the request itself, with no network: an HTML ad of the requested size made from the block id
   final void a(AdRequest request) {
      s<String> response = new s<>("<html><body>" + this.config.a + "</body></html>", this.config.b());
      a(response);
      a(response.a, response, response.e());
   }

   public void a(s<String> response) {
      this.t = response;
   }

   final s<String> x() {
      return this.t;
   }

   final ez D() {
      return this.config;
   }

   final void E() {
   }

   public void a(com.yandex.mobile.ads.common.a listener) {
      this.v = listener;
   }

   final void a(Map<String, String> params) {
      f();
      if (this.v != null) this.v.onAdLoaded();
   }

   final boolean a(ak size, ak requested) {
      return size.b(this.context) <= requested.b(this.context) && size.a(this.context) <= requested.a(this.context);
   }

   public void d() {
      this.t = null;
      this.v = null;
   }

   public void e() {
   }

   public void f() {
   }

   public abstract void a(WebView webView, Map<String, String> params);

   protected abstract boolean b();

   protected abstract boolean a(int value);

   protected abstract void a(String content, s<String> response, ak size);

   protected abstract boolean a(ak size);

   public abstract void h();

   public abstract void i();
}
