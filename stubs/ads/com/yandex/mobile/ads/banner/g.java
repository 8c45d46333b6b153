// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class g extends RelativeLayout {
   public g(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
