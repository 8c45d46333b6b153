// Stand-in for the Yandex Mobile Ads SDK.
package com.yandex.mobile.ads.impl;

public enum u { BANNER }
