/*
 * Connects SettingsFragment's fields to views in its inflated layout and routes clicks on six of
 * them to onViewClicked. Each lookup is required, so a missing id or a wrong view type fails at
 * bind time, with the quoted field description in the message. The title and both sound labels are
 * bound without listeners. The listeners debounce, so a click that arrives before the previous one
 * has been handled is dropped before it reaches the fragment's own rapid-click check.
 */
package com.midavio.flags.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midavio.flags.R;

public class SettingsFragment_ViewBinding implements Unbinder {

    /**
     * Runs from ButterKnife.bind in onCreateView, so every field is set before setupViews reads
     * them.
     */
    public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
        target.tvSettingsTitle = Utils.findRequiredViewAsType(source, R.id.tv_settings_title,
                "field 'tvSettingsTitle'", AppCompatTextView.class);
        target.tvSound = Utils.findRequiredViewAsType(source, R.id.tv_sound,
                "field 'tvSound'", AppCompatTextView.class);
        target.tvSoundStatus = Utils.findRequiredViewAsType(source, R.id.tv_sound_status,
                "field 'tvSoundStatus'", AppCompatTextView.class);
        // Clickable views are first looked up as a plain View, so the same reference can receive
        // the listener after the typed cast.
        View llSound = Utils.findRequiredView(source, R.id.ll_sound,
                "field 'llSound' and method 'onViewClicked'");
        // castView checks the found view against LinearLayout and throws with the field
        // description when the type does not match.
        target.llSound = Utils.castView(llSound, R.id.ll_sound,
                "field 'llSound'", LinearLayout.class);
        llSound.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view through, so onViewClicked can dispatch on its id.
                target.onViewClicked(v);
            }
        });
        View tvShareApp = Utils.findRequiredView(source, R.id.tv_share_app,
                "field 'tvShareApp' and method 'onViewClicked'");
        target.tvShareApp = Utils.castView(tvShareApp, R.id.tv_share_app,
                "field 'tvShareApp'", AppCompatTextView.class);
        tvShareApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvRateApp = Utils.findRequiredView(source, R.id.tv_rate_app,
                "field 'tvRateApp' and method 'onViewClicked'");
        target.tvRateApp = Utils.castView(tvRateApp, R.id.tv_rate_app,
                "field 'tvRateApp'", AppCompatTextView.class);
        tvRateApp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvFeedback = Utils.findRequiredView(source, R.id.tv_feedback,
                "field 'tvFeedback' and method 'onViewClicked'");
        target.tvFeedback = Utils.castView(tvFeedback, R.id.tv_feedback,
                "field 'tvFeedback'", AppCompatTextView.class);
        tvFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvTermsCondition = Utils.findRequiredView(source, R.id.tv_terms_condition,
                "field 'tvTermsCondition' and method 'onViewClicked'");
        target.tvTermsCondition = Utils.castView(tvTermsCondition, R.id.tv_terms_condition,
                "field 'tvTermsCondition'", AppCompatTextView.class);
        tvTermsCondition.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvPrivacyPolicy = Utils.findRequiredView(source, R.id.tv_privacy_policy,
                "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(tvPrivacyPolicy, R.id.tv_privacy_policy,
                "field 'tvPrivacyPolicy'", AppCompatTextView.class);
        tvPrivacyPolicy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The back icon is cast to an image view, unlike the text rows, and its clicks take the
        // same route to onViewClicked.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back,
                "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBack, R.id.iv_back,
                "field 'ivBack'", AppCompatImageView.class);
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears nothing: the fields and listeners set in the constructor stay in place after unbind.
     */
    @Override
    public void unbind() {
    }
}
