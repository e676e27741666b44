/*
 * ButterKnife binding for GameFragment. It finds each view by id in the inflated layout, checks
 * its type and assigns it to the fragment's fields. Four clickable containers and the back button
 * all send clicks through a DebouncingOnClickListener to the one method onViewClicked(View), which
 * tells them apart by view id. A missing id or a wrong type throws IllegalStateException during
 * binding, using the description string as the message. unbind does nothing, so the target's
 * fields keep the references assigned here.
 */
package com.midavio.flags.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.midavio.flags.R;

public class GameFragment_ViewBinding implements Unbinder {
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", AppCompatTextView.class);
    // One local is reused for every view that needs both a field and a click listener.
    View view;
    // The description names both the field and the method so the error message shows what needed
    // the view.
    view = Utils.findRequiredView(source, R.id.ll_coins, "field 'llCoins' and method 'onViewClicked'");
    // castView checks the view against the declared class before assigning it.
    target.llCoins = Utils.castView(view, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
    // The debouncing listener drops a second click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'tvCoins'", AppCompatTextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    // The three hint containers use the same pattern, each with a price label bound just after it.
    view = Utils.findRequiredView(source, R.id.ll_hint_reveal_character, "field 'llHintRevealCharacter' and method 'onViewClicked'");
    target.llHintRevealCharacter = Utils.castView(view, R.id.ll_hint_reveal_character, "field 'llHintRevealCharacter'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintRevealCharacterPrice = Utils.findRequiredViewAsType(source, R.id.tv_hint_reveal_character_price, "field 'tvHintRevealCharacterPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hint_delete_characters, "field 'llHintDeleteCharacters' and method 'onViewClicked'");
    target.llHintDeleteCharacters = Utils.castView(view, R.id.ll_hint_delete_characters, "field 'llHintDeleteCharacters'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintDeleteCharacterPrice = Utils.findRequiredViewAsType(source, R.id.tv_hint_delete_characters_price, "field 'tvHintDeleteCharacterPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_hint_next_level, "field 'llHintNextLevel' and method 'onViewClicked'");
    target.llHintNextLevel = Utils.castView(view, R.id.ll_hint_next_level, "field 'llHintNextLevel'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintNextLevelPrice = Utils.findRequiredViewAsType(source, R.id.tv_hint_next_level_price, "field 'tvHintNextLevelPrice'", AppCompatTextView.class);
    // rlAnswer is bound as a LinearLayout, while the five numbered answer rows are
    // RelativeLayouts; each cast class must match the view type in the layout.
    target.rlQuestions = Utils.findRequiredViewAsType(source, R.id.rl_questions, "field 'rlQuestions'", RelativeLayout.class);
    target.rlAnswer = Utils.findRequiredViewAsType(source, R.id.rl_answer, "field 'rlAnswer'", LinearLayout.class);
    target.rlAnswerOne = Utils.findRequiredViewAsType(source, R.id.rl_answer_one, "field 'rlAnswerOne'", RelativeLayout.class);
    target.rlAnswerTwo = Utils.findRequiredViewAsType(source, R.id.rl_answer_two, "field 'rlAnswerTwo'", RelativeLayout.class);
    target.rlAnswerThree = Utils.findRequiredViewAsType(source, R.id.rl_answer_three, "field 'rlAnswerThree'", RelativeLayout.class);
    target.rlAnswerFour = Utils.findRequiredViewAsType(source, R.id.rl_answer_four, "field 'rlAnswerFour'", RelativeLayout.class);
    target.rlAnswerFive = Utils.findRequiredViewAsType(source, R.id.rl_answer_five, "field 'rlAnswerFive'", RelativeLayout.class);
    // The back button is bound only for clicks and has no field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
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
