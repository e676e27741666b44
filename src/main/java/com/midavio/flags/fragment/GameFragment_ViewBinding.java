package com.midavio.flags.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.midavio.flags.R;

/**
 * Wires GameFragment's views by id; every clickable view forwards to onViewClicked, which picks
 * the action by view id.
 */
public class GameFragment_ViewBinding implements Unbinder {
  public GameFragment_ViewBinding(final GameFragment target, View source) {
    target.tvLevel = c_2.b(source, R.id.tv_level, "field 'tvLevel'", AppCompatTextView.class);
    View view;
    // The view looked up here serves both the field and the click listener, so both refer to the
    // same object.
    view = c_2.a(source, R.id.ll_coins, "field 'llCoins' and method 'onViewClicked'");
    target.llCoins = c_2.a(view, R.id.ll_coins, "field 'llCoins'", LinearLayout.class);
    // The listener holds the fragment, so clicks reach it for as long as the view is alive.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCoins = c_2.b(source, R.id.tv_coins, "field 'tvCoins'", AppCompatTextView.class);
    target.ivImage = c_2.b(source, R.id.iv_image, "field 'ivImage'", AppCompatImageView.class);
    // The reveal-character hint, delete-characters hint and next-level hint each follow the same
    // field-plus-listener pattern.
    view = c_2.a(source, R.id.ll_hint_reveal_character, "field 'llHintRevealCharacter' and method 'onViewClicked'");
    target.llHintRevealCharacter = c_2.a(view, R.id.ll_hint_reveal_character, "field 'llHintRevealCharacter'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    // Price labels are fields only and take no clicks.
    target.tvHintRevealCharacterPrice = c_2.b(source, R.id.tv_hint_reveal_character_price, "field 'tvHintRevealCharacterPrice'", AppCompatTextView.class);
    view = c_2.a(source, R.id.ll_hint_delete_characters, "field 'llHintDeleteCharacters' and method 'onViewClicked'");
    target.llHintDeleteCharacters = c_2.a(view, R.id.ll_hint_delete_characters, "field 'llHintDeleteCharacters'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintDeleteCharacterPrice = c_2.b(source, R.id.tv_hint_delete_characters_price, "field 'tvHintDeleteCharacterPrice'", AppCompatTextView.class);
    view = c_2.a(source, R.id.ll_hint_next_level, "field 'llHintNextLevel' and method 'onViewClicked'");
    target.llHintNextLevel = c_2.a(view, R.id.ll_hint_next_level, "field 'llHintNextLevel'", LinearLayout.class);
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHintNextLevelPrice = c_2.b(source, R.id.tv_hint_next_level_price, "field 'tvHintNextLevelPrice'", AppCompatTextView.class);
    target.rlQuestions = c_2.b(source, R.id.rl_questions, "field 'rlQuestions'", RelativeLayout.class);
    // Bound as a LinearLayout despite its prefix; the layout must use that type.
    target.rlAnswer = c_2.b(source, R.id.rl_answer, "field 'rlAnswer'", LinearLayout.class);
    // The five answer rows are bound one by one, so the layout must contain all five ids.
    target.rlAnswerOne = c_2.b(source, R.id.rl_answer_one, "field 'rlAnswerOne'", RelativeLayout.class);
    target.rlAnswerTwo = c_2.b(source, R.id.rl_answer_two, "field 'rlAnswerTwo'", RelativeLayout.class);
    target.rlAnswerThree = c_2.b(source, R.id.rl_answer_three, "field 'rlAnswerThree'", RelativeLayout.class);
    target.rlAnswerFour = c_2.b(source, R.id.rl_answer_four, "field 'rlAnswerFour'", RelativeLayout.class);
    target.rlAnswerFive = c_2.b(source, R.id.rl_answer_five, "field 'rlAnswerFive'", RelativeLayout.class);
    // The back button gets only a listener; no field holds it.
    view = c_2.a(source, R.id.iv_back, "method 'onViewClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
  }
}
