package com.midavio.flags.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import com.midavio.flags.R;
import com.google.android.gms.ads.AdView;

public class MainActivity_ViewBinding implements Unbinder {

  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.adBanner = c_2.b(source, R.id.ad_banner, "field 'adBanner'", AdView.class);
  }

}
