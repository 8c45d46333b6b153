/*
 * Drives a banner ad inside a container view. The constructor hides the container, and a loaded ad
 * WebView is accepted only if its size matches the configured size; the container is then shown
 * and AdViewAttacher adds the view on the handler. Each new ad view is added after the old ones,
 * and the pre-draw listener s later removes every child but the last, so only the newest ad stays.
 * Mediation adapters move from p, built from the latest response, to q in f(), and e() releases
 * both. d() tears everything down and clears the container reference, after which the attacher and
 * the container checks do nothing.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.yandex.mobile.ads.common.VideoController;
import com.yandex.mobile.ads.impl.acj;
import com.yandex.mobile.ads.impl.acs;
import com.yandex.mobile.ads.impl.act;
import com.yandex.mobile.ads.impl.acw;
import com.yandex.mobile.ads.impl.adn;
import com.yandex.mobile.ads.impl.aiq;
import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.ez;
import com.yandex.mobile.ads.impl.gl;
import com.yandex.mobile.ads.impl.gq;
import com.yandex.mobile.ads.impl.s;
import com.yandex.mobile.ads.impl.u;
import com.yandex.mobile.ads.impl.y;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class b extends j {
   private final d j;
   private final adn n;
   private g o;
   /**
    * Before each draw, E() runs and a removal of older ad views is scheduled 50 ms later.
    * Returning true lets the draw go ahead.
    */
   final ViewTreeObserver.OnPreDrawListener s = new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public final boolean onPreDraw() {
         b.this.E();
         b.this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
               b.this.b(false);
            }
         }, 50L);
         return true;
      }
   };
   private final gq l;
   private final aiq m;
   private final VideoController k;
   private acs r;
   private com.yandex.mobile.ads.mediation.banner.b p;
   private com.yandex.mobile.ads.mediation.banner.b q;

   public b(Context context, g container, d eventListener, ez config) {
      super(context, new c(container), u.BANNER, config);
      this.j = eventListener;
      container.setHorizontalScrollBarEnabled(false);
      container.setVerticalScrollBarEnabled(false);
      container.setVisibility(View.GONE);
      container.setBackgroundColor(Color.TRANSPARENT);
      this.o = container;
      this.l = new gq();
      this.k = new VideoController(this.l);
      this.m = new aiq();
      this.n = new adn();
      eventListener.a(this.n);
   }

   public final g a() {
      return this.o;
   }

   // Removes ad views from the container; keeps the last one unless removeAll is set
   private void b(boolean removeAll) {
      g container = this.o;
      if (container != null && container.getChildCount() > 0) {
         // With 3 children and removeAll false, count is 2: indices 0 and 1 are removed and the
         // last-added view at index 2 stays. With one child and removeAll false, nothing is
         // removed.
         int count = container.getChildCount() - (removeAll?0:1);
         if (count > 0) {
            List<y> views = new ArrayList<>(count);

            for(int i = 0; i < count; ++i) {
               View child = container.getChildAt(i);
               // Only children of type y are collected, so g() can be called on them after they
               // leave the container. Other children are removed without that call.
               if (child instanceof y) {
                  views.add((y)child);
               }
            }

            container.removeViews(0, count);
            int index = 0;

            while(index < views.size()) {
               views.get(index).g();
               ++index;
            }

            views.clear();
         }
      }
   }

   @Override
   public final void a(WebView webView, Map<String, String> params) {
      if (webView != null) {
         e adView = (e)webView;
         // A view whose size is null or fails c(ak) is dropped, and the container is left as it
         // was.
         if (this.o != null && this.c(adView.c())) {
            this.o.setVisibility(View.VISIBLE);
            // Attaching is posted to the handler instead of being done here, and the params are
            // then handed to a(params).
            this.handler.post(new AdViewAttacher(this, adView));
            this.a(params);
         }
      }
   }

   private boolean c(ak size){
      boolean valid = false;
      // Returns false both for a null size and when the config has no requested size. Only when
      // both sizes exist does the two-argument a decide.
      if(size == null) {
         return valid;
      }
      else {
         ak requestedSize = this.config.b();
         if(requestedSize != null) {
            valid = a(size, requestedSize);
         }

         return valid;
      }
   }

   @Override
   protected final boolean b() {
      // Both this and a(int) return false once d() has set the container to null.
      g container = this.o;
      return container != null && gl.b(container.findViewById(2));
   }

   @Override
   protected final boolean a(int value) {
      g container = this.o;
      return container != null && gl.b(container.findViewById(2), value);
   }

   final boolean c() {
      // Checks the size carried by the last response from x(), using the same rules as c(ak).
      s<String> response = this.x();
      ak size = null;
      if(response != null){
         size = response.e();
      }

      return size != null && c(size);
   }

   @Override
   protected final void a(String content, s<String> response, ak size) {
      e adView = new e(this.context, response, size);
      // act.a(content) chooses which acw loader handles the content. The loader is kept in r so
      // that d() can call b() on it.
      boolean htmlFlag = act.a(content);
      this.r = acw.a(htmlFlag).a(adView, this, this.l, this.D());
      this.r.a(content);
   }

   @Override
   public final void d() {
      super.d();
      // The listener is cleared first, so no callbacks arrive while the loader and views are torn
      // down.
      this.j.a((BannerAdEventListener)null);
      acs loader = this.r;
      if (loader != null) {
         loader.b();
      }

      this.r = null;
      if (this.o != null) {
         // Every child is removed, the last one included, before the container is hidden, passed
         // to gl.a and dropped.
         this.b(true);
         this.o.setVisibility(View.GONE);
         gl.a(this.o);
         this.o = null;
      }

   }

   @Override
   public final void e() {
      a(this.context, this.q, this.p);
      super.e();
   }

   @Override
   protected final boolean a(ak size) {
      // A size passes when both values returned for this context are zero or more. For example,
      // 320 by 50 passes, and a width of -1 fails.
      int width = size.b(this.context);
      int height = size.a(this.context);
      boolean valid;
      if (width >= 0 && height >= 0) {
         valid = true;
      } else {
         valid = false;
      }

      return valid;
   }

   @Override
   public final void f() {
      super.f();
      // The previous adapter q is released only after a newer one has replaced it, and then p
      // becomes current. A second call to f() in a row releases nothing.
      if (this.q != this.p) {
         a(this.context, this.q);
         this.q = this.p;
      }

   }

   private static void a(Context context, com.yandex.mobile.ads.mediation.banner.b... adapters) {
      // The HashSet means an adapter passed twice, as when q and p are the same object, gets
      // a(context) only once. Nulls are skipped.
      for (com.yandex.mobile.ads.mediation.banner.b adapter : new HashSet<>(Arrays.asList(adapters))) {
         if (adapter != null) {
            adapter.a(context);
         }
      }
   }

   @Override
   public final void a(s<String> response) {
      super.a(response);
      this.n.a(response);
      // Each response builds a new adapter into p, while q keeps the older one until f() or e()
      // runs.
      this.p = aiq.a(response).a(this);
      this.p.a(this.context, response);
   }

   @Override
   public final void a(com.yandex.mobile.ads.common.a listener) {
      this.j.a(listener);
   }

   public final VideoController g() {
      return this.k;
   }

   public final void a(BannerAdEventListener listener) {
      // j is registered with the superclass before the public listener is set on it, so events
      // reach the listener through j.
      super.a(this.j);
      this.j.a(listener);
   }

   @Override
   public final void h() {
      this.j.b();
   }

   @Override
   public final void i() {
      this.j.a();
   }

   // Adds the loaded ad view to the container once, then watches it before each draw
   private static final class AdViewAttacher implements Runnable {
      private final b banner;
      private final e adView;

      AdViewAttacher(b banner, e adView) {
         this.banner = banner;
         this.adView = adView;
      }

      @Override
      public final void run() {
         g container = this.banner.a();
         // indexOfChild returns -1 only when the view is not yet a child, so a repeated post never
         // adds the same view twice. A null container means d() has already run.
         if (container != null && container.indexOfChild(this.adView) == -1) {
            ak size = this.adView.c();
            RelativeLayout.LayoutParams params = acj.d.a(this.banner.context, size);
            // For a size that is not FIXED, a set color d goes to the container; without one,
            // ShowAdViewTask is posted 200 ms later. A FIXED or null size makes the view visible
            // at once.
            if (this.adView.c() != null && this.adView.c().c() != ak.a.FIXED) {
               if (this.adView.d != null) {
                  container.setBackgroundColor(this.adView.d);
               } else {
                  this.banner.handler.postDelayed(new ShowAdViewTask(container, this.adView), 200L);
               }
            } else {
               this.adView.setVisibility(View.VISIBLE);
            }

            // The view is added as the last child, which makes it the one that b(false) keeps.
            container.addView(this.adView, params);
            gl.a(this.adView, this.banner.s);
         }

      }
   }
}
