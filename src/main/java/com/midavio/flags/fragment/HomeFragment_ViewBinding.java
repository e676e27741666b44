/*
 * ButterKnife binding for HomeFragment's seven menu labels. Each label is looked up by id,
 * type-checked as AppCompatTextView, assigned to its field and wired to onViewClicked through a
 * DebouncingOnClickListener. A missing id throws during binding. unbind leaves the fields as they
 * are.
 */
package com.midavio.flags.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midavio.flags.R;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    View view;
    // Each id bound here must have a matching case in HomeFragment.onViewClicked, or the click
    // falls to its default branch.
    view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", AppCompatTextView.class);
    // Debouncing drops a repeat tap that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settings, "field 'tvSettings' and method 'onViewClicked'");
    target.tvSettings = Utils.castView(view, R.id.tv_settings, "field 'tvSettings'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_coins, "field 'tvGetCoins' and method 'onViewClicked'");
    target.tvGetCoins = Utils.castView(view, R.id.tv_get_coins, "field 'tvGetCoins'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field name differs from the id, tv_sign_in_google_play; the description string uses the
    // field name.
    view = Utils.findRequiredView(source, R.id.tv_sign_in_google_play, "field 'tvSignInToGooglePlay' and method 'onViewClicked'");
    target.tvSignInToGooglePlay = Utils.castView(view, R.id.tv_sign_in_google_play, "field 'tvSignInToGooglePlay'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leader_board, "field 'tvLeaderBoard' and method 'onViewClicked'");
    target.tvLeaderBoard = Utils.castView(view, R.id.tv_leader_board, "field 'tvLeaderBoard'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_achievement, "field 'tvAchievement' and method 'onViewClicked'");
    target.tvAchievement = Utils.castView(view, R.id.tv_achievement, "field 'tvAchievement'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This label is later hidden by hideRemoveAds, but it stays bound and keeps its listener.
    view = Utils.findRequiredView(source, R.id.tv_remove_ads, "field 'tvRemoveAds' and method 'onViewClicked'");
    target.tvRemoveAds = Utils.castView(view, R.id.tv_remove_ads, "field 'tvRemoveAds'", AppCompatTextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
