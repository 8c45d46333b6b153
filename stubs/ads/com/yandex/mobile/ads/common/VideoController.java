// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.common;

import com.yandex.mobile.ads.impl.gq;

public final class VideoController {
   public VideoController(gq controller) {
   }
}
