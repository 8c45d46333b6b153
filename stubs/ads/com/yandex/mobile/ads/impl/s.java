// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

public final class s<T> {
   public final T a;
   private final ak b;

   public s(T content, ak size) {
      this.a = content;
      this.b = size;
   }

   public ak e() {
      return this.b;
   }
}
