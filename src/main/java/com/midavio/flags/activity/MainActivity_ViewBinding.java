/*
 * Finds the ad_banner view under the given root and assigns it to MainActivity.adBanner;
 * ButterKnife's findRequiredViewAsType fails if the view is absent or not an AdView.
 */
package com.midavio.flags.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midavio.flags.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.adBanner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'adBanner'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
