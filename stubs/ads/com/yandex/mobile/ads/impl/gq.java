// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

public final class gq {
}
