package com.yandex.mobile.ads.banner;

import android.widget.RelativeLayout;

import com.yandex.mobile.ads.impl.acj;
import com.yandex.mobile.ads.impl.ak;
import com.yandex.mobile.ads.impl.gl;

final class b$1 implements Runnable {
   final b this$0;
   final e val$a;

   b$1(b banner, e adView) {
      this.this$0 = banner;
      this.val$a = adView;
   }

   @Override
   public final void run() {
      g container = this.this$0.a();
      if (container != null && container.indexOfChild(this.val$a) == -1) {
         ak size = this.val$a.c();
         RelativeLayout.LayoutParams params = acj.d.a(this.this$0.context, size);
         if (this.val$a.c() != null && this.val$a.c().c() != ak.a.FIXED) {
            if (this.val$a.d != null) {
               container.setBackgroundColor(this.val$a.d);
            } else {
               this.this$0.handler.postDelayed(new b$2(this.this$0, container, this.val$a), 200L);
            }
         } else {
            this.val$a.setVisibility(0);
         }

         container.addView(this.val$a, params);
         gl.a(this.val$a, this.this$0.s);
      }

   }
}
