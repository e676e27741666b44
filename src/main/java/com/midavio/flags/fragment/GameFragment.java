package com.midavio.flags.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.midavio.flags.R;
import com.midavio.flags.activity.MainActivity;
import com.midavio.flags.words.StringShuffler;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.games.Games;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class GameFragment extends BaseFragment {

    @BindView(R.id.tv_coins)
    AppCompatTextView tvCoins;
    @BindView(R.id.ll_coins)
    LinearLayout llCoins;
    @BindView(R.id.tv_level)
    AppCompatTextView tvLevel;
    @BindView(R.id.rl_answer_one)
    RelativeLayout rlAnswerOne;
    @BindView(R.id.rl_answer_two)
    RelativeLayout rlAnswerTwo;
    @BindView(R.id.rl_answer_three)
    RelativeLayout rlAnswerThree;
    @BindView(R.id.rl_answer_four)
    RelativeLayout rlAnswerFour;
    @BindView(R.id.rl_answer_five)
    RelativeLayout rlAnswerFive;
    @BindView(R.id.iv_image)
    AppCompatImageView ivImage;
    @BindView(R.id.rl_questions)
    RelativeLayout rlQuestions;
    @BindView(R.id.ll_hint_reveal_character)
    LinearLayout llHintRevealCharacter;
    @BindView(R.id.tv_hint_reveal_character_price)
    AppCompatTextView tvHintRevealCharacterPrice;
    @BindView(R.id.ll_hint_delete_characters)
    LinearLayout llHintDeleteCharacters;
    @BindView(R.id.tv_hint_delete_characters_price)
    AppCompatTextView tvHintDeleteCharacterPrice;
    @BindView(R.id.ll_hint_next_level)
    LinearLayout llHintNextLevel;
    @BindView(R.id.tv_hint_next_level_price)
    AppCompatTextView tvHintNextLevelPrice;
    @BindView(R.id.rl_answer)
    LinearLayout rlAnswer;
    private int answerCount = 0;
    private MainActivity activity;
    private HashMap<Integer, Integer> questionIndexByTag = new HashMap<>();
    private String[] answerChars;
    private String[] answerLetters;
    private int answerMargin;
    private int answerPadding;
    private int answerSize;
    private int answerTextSize;
    private Button[] answerButtons;
    private int coins;
    private String currentWord;
    private int level;
    private Button[] questionButtons;
    private String[] questionChars;
    private int questionCount;
    private int questionBaseId = 0;
    private Handler delayHandler = new Handler();
    private HashMap<Integer, Integer> revealedAnswers = new HashMap<>();
    private int deleteHintCount = 0;
    private Runnable levelCompleteTask = new Runnable() {
        @Override
        public void run() {
            // On the last level the reset dialog replaces the success dialog.
            if (getLevel() == getLevelCount()) {
                showAllLevelsCompleted();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(GameFragment.this.activity);
                builder.setCancelable(false);
                builder.setTitle(GameFragment.this.getResources().getString(R.string.title_success_level));
                builder.setMessage(GameFragment.this.currentWord);
                builder.setPositiveButton(GameFragment.this.getResources().getString(R.string.action_continue), (dialog, which) -> {
                    dialog.dismiss();
                    GameFragment.this.clickSound.playSound();
                    InterstitialAd interstitialAd = GameFragment.this.adManager.getInterstitialAd();
                    // An interstitial is shown only when one exists, its check passes and level is
                    // a multiple of 3. Otherwise the level advances at once. When an ad is shown,
                    // advanceLevel is left to the listener set in setupViews.
                    if (interstitialAd != null && interstitialAd.isLoaded() && GameFragment.this.level % 3 == 0) {
                        interstitialAd.show();
                    } else {
                        advanceLevel();
                    }
                });
                builder.create().show();
            }
        }
    };
    private RelativeLayout wrongAnswerOverlay;

    /**
     * This method creates the overlay that is shown when the filled
     * answer is wrong.
     */
    private void createWrongAnswerOverlay() {
        int answerId = questionBaseId + 13;
        if (wrongAnswerOverlay == null) {
            wrongAnswerOverlay = new RelativeLayout(activity);
            LayoutParams layoutParams = new LayoutParams(answerSize, answerSize);
            // The overlay is one button square, placed above question button 13 at the left edge.
            layoutParams.addRule(RelativeLayout.ABOVE, answerId);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            wrongAnswerOverlay.setLayoutParams(layoutParams);
            wrongAnswerOverlay.setVisibility(View.INVISIBLE);
            rlQuestions.addView(wrongAnswerOverlay);
        }
    }

    /**
     * This method is used to show a dialogue, showing that all levels was completed.
     */
    private void showAllLevelsCompleted() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        builder.setTitle(getString(R.string.title_all_level_completed));
        builder.setMessage(getString(R.string.message_reset_game));
        builder.setPositiveButton(getResources().getString(R.string.action_reset), (dialog, which) -> {
            dialog.dismiss();
            clickSound.playSound();
            InterstitialAd interstitialAd = adManager.getInterstitialAd();

            if (interstitialAd != null && interstitialAd.isLoaded() && level % 3 == 0) {
                interstitialAd.show();
            } else {
                advanceLevel();
            }
        });
        builder.create().show();
    }

    /**
     * This method is used to load the specified level.
     */
    private void loadLevel() {
        // Spaces get no answer slot, so every per-answer array is sized to letters only. For
        // example, a two-word name of 3 and 6 letters gets 9 slots.
        int wordLength = currentWord.replace(" ", "").length();

        //Clear answer and question panels
        if (answerButtons != null) {
            rlAnswerOne.removeAllViews();
            rlAnswerTwo.removeAllViews();
            rlAnswerThree.removeAllViews();
            rlAnswerFour.removeAllViews();
            rlAnswerFive.removeAllViews();
        }

        if (questionButtons != null) {
            rlQuestions.removeAllViews();
            questionButtons = null;
            // The overlay went with the panel's views, so createWrongAnswerOverlay makes a new one.
            wrongAnswerOverlay = null;
        }

        answerCount = 0;

        answerLetters = new String[wordLength];
        answerButtons = new Button[wordLength];

        //Calculate number of question to show
        if (wordLength > 35) {
            // Button count grows with the letter count, spaces excluded: above 35 letters gives
            // 50, above 25 gives 40, above 15 gives 30, otherwise 20. A 12-letter word gets 20
            // buttons and a 16-letter word gets 30.
            questionCount = 50;
        } else if (wordLength > 25) {
            questionCount = 40;
        } else if (wordLength > 15) {
            questionCount = 30;
        } else {
            questionCount = 20;
        }

        // Because this is a fresh array, buildQuestionButtons always takes its create branch. The
        // reuse branch only runs when the array still holds buttons.
        questionButtons = new Button[questionCount];

        //Split the string into chars
        answerChars = StringShuffler.splitChars(currentWord);

        // Keep this order. The overlay is anchored above question button 13 through
        // questionBaseId. That value is only correct until buildAnswerButtons resets it.
        buildQuestionButtons();
        createWrongAnswerOverlay();
        buildAnswerButtons();

        // The overlay is added after the question buttons, so the buttons are raised to draw over
        // it.
        for (int i = 0; i < questionChars.length; i++) {
            questionButtons[i].bringToFront();
        }
    }

    /**
     * This method is used to get the sample size of an image
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Returns a power of two, where 1 means no downscaling. Example: an 800x600 image with a
        // 200x150 target has halves of 400x300. Since 400>200 and 300>150 the size becomes 2; then
        // 200 is not above 200, so the result is 2 and the bitmap decodes at 400x300.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        //Double the sample size while both halves stay larger than requested
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;

            // Stops once either halved side would fall to the requested size, so both decoded
            // sides stay at least as large as requested.
            while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * This method is used to set an answer at the specified position.
     * Once an answer is set to an index, it's removed from the question set.
     *
     * @param questionIndex - This specifies the index of the question to get.
     * @param answerIndex   - This specifies the index of the answer to set.
     */
    private void fillAnswer(int questionIndex, int answerIndex, boolean isUsingHint) {
        String answer = questionButtons[questionIndex].getText().toString();

        //Sets answer's text
        answerLetters[answerIndex] = answer;

        //Makes question button non-interactive
        questionButtons[questionIndex].setClickable(false);
        questionButtons[questionIndex].setVisibility(View.INVISIBLE);

        answerButtons[answerIndex].setText(answer);
        answerButtons[answerIndex].setTextColor(ContextCompat.getColor(activity, R.color.black));
        answerButtons[answerIndex].setBackgroundResource(R.drawable.question_background);
        // questionIndexByTag maps an answer slot (the button's tag, equal to answerIndex) to the
        // question button the letter came from. clearAnswer uses this to give the letter back.
        questionIndexByTag.put((Integer) answerButtons[answerIndex].getTag(), questionIndex);
        answerCount++;

        //Checks if user has finished
        if (answerCount == answerButtons.length) {

            //Checks if answer is valid
            if (isAnswerCorrect()) {
                // 25 coins for solving. advanceLevel adds a further 25 when the level moves on.
                setCoins(coins + 25);
                // The completion dialog runs from the handler queue rather than inside this click.
                delayHandler.postDelayed(levelCompleteTask, 10);
            } else {
                // On a wrong full answer the overlay shows. 500 ms later only the slot just filled
                // is cleared, which hides the overlay and returns that letter.
                wrongAnswerOverlay.setVisibility(View.VISIBLE);

                Runnable clearLastLetter = new Runnable() {
                    public void run() {
                        clearAnswer(answerIndex);
                    }
                };
                delayHandler.postDelayed(clearLastLetter, 500);
            }
        }

        if (isUsingHint) {
            //Charge the cost of using a hint
            if (answer.length() > 0) {
                setCoins(coins - 50);
            }
        }
    }

    /**
     * This method is used to align buttons on the first row.
     */
    private void layoutRowOne(int index, LayoutParams layoutParams, int margin) {
        // Row one holds indices 0 to 9 along the bottom. Index 0 aligns to the left edge, each
        // later one sits right of the one before, and 9 also gets a right margin.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (index > 0 && index < 9) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, questionBaseId + index - 1);
        } else if (index == 9) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, questionBaseId + index - 1);
            layoutParams.setMargins(margin, 0, margin, margin);
            return;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        layoutParams.setMargins(margin, 0, 0, margin);
    }

    /**
     * This method is used to hide a question button at the specified position.
     */
    private void hideQuestionButton(Integer indexToHide) {
        // Only visibility changes here.
        questionButtons[indexToHide].setVisibility(View.INVISIBLE);
    }

    /**
     * This is used to submit a score to Google Play Services.
     * @param leaderboardId - The id of the leaderboard to submit score to.
     * @param score - The value to submit.
     */
    private void submitScore(String leaderboardId, int score) {
        // Does nothing when not signed in, and nothing is queued for later.
        if (activity.isSignedIn()) {
            Games.getLeaderboardsClient(activity,
                    GoogleSignIn.getLastSignedInAccount(getActivity()))
                    .submitScore(leaderboardId, score);
        }
    }

    /**
     * This method is used to align the buttons on the third row.
     */
    private void layoutRowThree(int index, LayoutParams layoutParams, int margin) {
        // Row three sits above the row-two button in the same column. For example, index 23 goes
        // above id base plus 13.
        // Rows four and five sit the same way above the row below.
        layoutParams.addRule(RelativeLayout.ABOVE, questionBaseId + index - 10);
        if (index % 10 > 0 && index % 10 < 9) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, questionBaseId + index - 1);
        } else if (index % 10 == 9) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, questionBaseId + index - 1);
            layoutParams.setMargins(margin, 0, margin, margin);
            return;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        layoutParams.setMargins(margin, 0, 0, margin);
    }

    /**
     * This method is used to align the buttons on the second row.
     */
    private void layoutRowTwo(int index, LayoutParams layoutParams, int margin) {
        // Row two sits above the row-one button in the same column. For example, index 14 goes
        // above id base plus 4.
        layoutParams.addRule(RelativeLayout.ABOVE, questionBaseId + index % 10);
        if (index > 10 && index < 19) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, questionBaseId + index - 1);
        } else if (index == 19) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, questionBaseId + index - 1);
            layoutParams.setMargins(margin, 0, margin, margin);
            return;
        } else {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }
        layoutParams.setMargins(margin, 0, 0, margin);
    }

    /**
     * This method is used to load an image from the assets folder.
     */
    private Bitmap loadBitmap(String imagePath) throws IOException {
        AssetManager assetManager = activity.getAssets();

        InputStream inputStream = assetManager.open(imagePath);

        //Creates a new options
        BitmapFactory.Options options = new BitmapFactory.Options();

        //Decode the image bounds into options
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, BitmapFactory only fills outWidth and outHeight and
        // allocates no pixels. The stream is then spent, so the asset is opened again for the real
        // decode.
        BitmapFactory.decodeStream(inputStream, new Rect(), options);

        //Closes the input stream
        inputStream.close();

        //Creates a new input stream using asset manager
        inputStream = assetManager.open(imagePath);

        // Must be cleared before the second decode, or it would again return no bitmap.
        options.inJustDecodeBounds = false;

        //Calculate sample size
        options.inSampleSize = calculateSampleSize(options, getResources()
                        .getDimensionPixelSize(R.dimen.image_width),
                getResources().getDimensionPixelSize(R.dimen.image_height));

        //Returns a bitmap from the scaled image
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream, new Rect(), options);
        inputStream.close();

        return bitmap;
    }

    /**
     * This is used to unlock achievements from Google Play Services.
     * @param achievement - The id of the achievements to unlock.
     */
    private void unlockAchievement(String achievement) {
        if (activity.isSignedIn()) {
            Games.getAchievementsClient(activity, GoogleSignIn
                    .getLastSignedInAccount(activity))
                    .unlock(achievement);
        }
    }

    /**
     * This method is used to get the corresponding answer index from the question index.
     * @param questionIndex - The question index associated with the answer.
     */
    private int findAnswerIndex(int questionIndex) {
        for (Integer key : questionIndexByTag.keySet()) {
            // The stored Integer is unboxed and compared as an int, so equal values match. Returns
            // the slot holding this question button's letter, or -1 if it is not placed.
            if (questionIndexByTag.get(key) == questionIndex) {
                return key;
            }
        }
        return -1;
    }

    /**
     * This method is used to clear an answer and return it to its corresponding
     * question button.
     *
     * @param answerIndex - The index of the answer to clear.
     */
    private void clearAnswer(int answerIndex) {
        // revealedAnswers maps question index to answer slot. Slots placed by the reveal hint are
        // never cleared by taps, wrong-answer resets or the delete hint.
        if (revealedAnswers != null && revealedAnswers.containsValue(answerIndex)) {
            return;
        }

        //Gets the linked question
        Integer questionIndex = questionIndexByTag.get(answerIndex);

        // An empty slot has nothing to give back, and answerCount is left unchanged.
        if (questionIndex == null) return;

        wrongAnswerOverlay.setVisibility(View.INVISIBLE);

        //Remove index
        questionIndexByTag.remove(answerIndex);

        //Clear and show question's text
        answerLetters[answerIndex] = "";
        answerCount--;

        answerButtons[answerIndex].setText("");
        answerButtons[answerIndex].setTextColor(ContextCompat.getColor(activity,
                R.color.white));
        answerButtons[answerIndex].setBackgroundResource(R.drawable.answer_background);

        //Makes answer button non-interactive
        answerButtons[answerIndex].setClickable(false);

        if (questionIndex >= 0) {
            //Shows and make question button interactive
            questionButtons[questionIndex].setVisibility(View.VISIBLE);
            questionButtons[questionIndex].setClickable(true);
        }
    }

    /**
     * This method automatically fills the first answer that is empty or not set
     * with the specified question index.
     *
     * @param questionIndex - This specifies the question index, to set the answer.
     */
    private void autoFillAnswer(int questionIndex) {

        // Fills the lowest-index empty slot; when every slot is filled the tap does nothing. Both
        // null and "" count as empty, since slots start null and clearAnswer writes "".
        for (int i = 0; i < answerButtons.length; i++) {

            if (answerLetters[i] == null || answerLetters[i].length() == 0) {
                fillAnswer(questionIndex, i, false);
                // Making the slot clickable lets a tap send the letter back. useDeleteHint and
                // useRevealHint also treat clickable slots as player-placed.
                answerButtons[i].setClickable(true);
                break;
            }
        }
    }

    /**
     * This method is used to set the current level to be played.
     */
    private void setLevel(int level) {
        // Persists the level and updates the label. The field level stays unchanged until
        // startLevel reads it back.
        prefs.putInt("CURRENT_LEVEL", level);
        tvLevel.setText(getResources().getString(R.string.current_level, level, getLevelCount()));
    }

    /**
     * This method is used to check if an answer provided by the user is correct.
     */
    private boolean isAnswerCorrect() {
        String[] chars = StringShuffler.splitChars(currentWord);
        int answerIndex = 0;
        // Skips spaces so that answerIndex counts letters the way answerLetters does. Case is
        // ignored because question buttons show upper-case letters. This runs only once every slot
        // is filled, so no entry is null.
        for (String string : chars) {
            if (!string.equalsIgnoreCase(" ")) {
                if (!answerLetters[answerIndex].equalsIgnoreCase(string)) {
                    return false;
                } else {
                    answerIndex++;
                }
            }
        }
        return true;
    }

    /**
     * This method is used to return the current coins of the user.
     */
    private int getCoins() {
        // Reads the stored value. setCoins keeps it equal to the field coins, so every change must
        // go through setCoins.
        return prefs.getInt("CURRENT_COINS");
    }

    /**
     * This method is used to return the current level.
     */
    private int getLevel() {
        return prefs.getInt("CURRENT_LEVEL");
    }

    /**
     * This method is used to start the current level
     */
    private void startLevel() {
        // Levels are 1-based, and a stored level beyond the last wraps to 1.
        if (getLevel() > getLevelCount()) {
            unlockAchievement(getString(R.string.achievement_guess_all_flags));
            setLevel(1);
        }
        // The field level changes only here; setLevel only stores the value.
        level = getLevel();
        //Get current word
        currentWord = StringShuffler.getWordList().get(level - 1);
        loadImage();
        loadLevel();
    }

    private int getLevelCount() {
        return StringShuffler.getLevelCount();
    }

    /**
     * This method is used to skip the current level
     */
    private void skipLevel() {
        // The delete hint is re-enabled only if it has not been used this level.
        if (deleteHintCount == 0) {
            llHintDeleteCharacters.setEnabled(true);
        }

        // The skip price of 200 must match the label set in setupViews.
        if (getCoins() < 200) {
            showRewardedAdDialog();
        } else {
            // On the last level nothing is charged and the reset dialog shows instead.
            if (getLevel() == getLevelCount()) {
                showAllLevelsCompleted();
            } else {
                deleteHintCount = 0;
                // 200 is charged now and advanceLevel later adds 25, so a skip costs 175 net.
                setCoins(coins - 200);

                //Show skip dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setCancelable(false);
                builder.setTitle(getResources().getString(R.string.title_skip_level));
                builder.setMessage(currentWord);
                builder.setPositiveButton(getResources().getString(R.string.action_continue), (dialog, which) -> {
                    dialog.dismiss();
                    clickSound.playSound();

                    // Players who removed ads never see the interstitial on this path.
                    if (!prefs.getBoolean("IS_AD_REMOVED")) {
                        //Show an interstitial ad every 3 level
                        InterstitialAd interstitialAd = adManager.getInterstitialAd();

                        if (interstitialAd != null && interstitialAd.isLoaded() && level % 3 == 0) {
                            interstitialAd.show();
                        } else {
                            advanceLevel();
                        }
                    } else {
                        advanceLevel();
                    }

                });
                builder.create().show();
            }
        }
    }

    /**
     * This method is used when the player wants to delete characters
     * that are not part of the answer.
     */
    private void useDeleteHint() {
        // Usable once per level; advanceLevel and skipLevel reset deleteHintCount.
        if (deleteHintCount > 0) return;
        if (!llHintDeleteCharacters.isEnabled()) return;

        // The price of 75 must match the label set in setupViews.
        if (getCoins() < 75) {
            showRewardedAdDialog();
        } else {
            List<Integer> indexesToHide = new ArrayList<>();
            String[] chars = StringShuffler.splitChars(currentWord.replace(" ", "")).clone();

            //Clear the answer
            for (int i = 0; i < answerButtons.length; i++) {
                // Player-placed letters go back to the pool. Revealed slots are not clickable, so
                // they stay.
                if (answerButtons[i].isClickable()) {
                    clearAnswer(i);
                }
            }

            // Letters already standing in slots are crossed off this copy of the word.
            for (int i = 0; i < answerButtons.length; i++) {
                String answer = answerButtons[i].getText().toString();

                if (chars[i].equalsIgnoreCase(answer)) {
                    chars[i] = null;
                }
            }

            // Each visible button uses up one remaining matching letter, and a button that finds
            // none is hidden. Duplicates are counted: with A, B, B still needed, visible A, B, B,
            // B, C keeps A, B, B and hides one B and the C.
            for (int i = 0; i < questionButtons.length; i++) {

                if (questionButtons[i].getVisibility() == View.VISIBLE) {
                    String questionValue = questionButtons[i].getText().toString();

                    boolean hideMatched = true;

                    for (int j = 0; j < chars.length; j++) {

                        if (chars[j] != null && chars[j].equalsIgnoreCase(questionValue)) {
                            chars[j] = null;
                            hideMatched = false;
                            break;
                        }
                    }

                    if (hideMatched) {
                        indexesToHide.add(i);
                    }
                }
            }

            // Coins are charged only if something gets hidden, but the hint counts as used either
            // way.
            if (!indexesToHide.isEmpty()) {
                setCoins(coins - 75);
            }

            for (int i = 0; i < indexesToHide.size(); i++) {
                hideQuestionButton(indexesToHide.get(i));
            }
            deleteHintCount++;
        }
    }

    /**
     * This method is used when the player wants to reveal a
     * character.
     */
    private void useRevealHint() {
        // Costs 50, charged inside fillAnswer.
        if (getCoins() < 50) {
            showRewardedAdDialog();
        } else {

            llHintDeleteCharacters.setEnabled(false);

            String[] chars = StringShuffler.splitChars(currentWord.replace(" ", "")).clone();
            HashMap<Integer, Integer> questionAnswerIndexMap = new HashMap<>();

            //Clear the answer
            for (int i = 0; i < answerButtons.length; i++) {
                // Player-placed letters that differ from the word at their slot are cleared first.
                if (answerButtons[i].isClickable() && !chars[i].equalsIgnoreCase(answerButtons[i].getText().toString())) {
                    clearAnswer(i);
                }
            }

            //Loop through answer characters
            int index = 0;
            // Collects visible buttons whose letter fits an empty slot. The map is keyed by
            // button, so a button fitting several empty slots keeps only the last one.
            for (String answer : chars) {
                if (!answer.equalsIgnoreCase(" ")) {

                    //Step #1, find the an answer character that is empty
                    if (answerLetters[index] == null || answerLetters[index].equalsIgnoreCase("")) {

                        //Step #2, find the corresponding question button
                        for (int j = 0; j < questionButtons.length; j++) {

                            if (questionButtons[j].getVisibility() == View.VISIBLE) {
                                //Step #3, if the question is there, add it's index
                                //to a hash map, with the answer position as its value.
                                if (questionButtons[j].getText().toString()
                                        .equalsIgnoreCase(answer)) {
                                    questionAnswerIndexMap.put(j, index);
                                }
                            }
                        }
                    }
                    index++;

                }
            }

            Integer questionIndex;

            // When no visible button fits, look for a hidden button with the needed letter that
            // sits in a wrong slot. questionClearedIndexes records that slot so it is cleared
            // first.
            if (questionAnswerIndexMap.isEmpty()) {
                HashMap<Integer, Integer> questionClearedIndexes = new HashMap<>();

                //Step #2, if no match was found, find the target question button
                for (int answerIndex = 0; answerIndex < answerLetters.length; answerIndex++) {
                    if (answerLetters[answerIndex] == null || answerLetters[answerIndex]
                            .equalsIgnoreCase("")) {

                        if (chars[answerIndex] != null) {

                            for (int questionButtonIndex = 0; questionButtonIndex
                                    < questionButtons.length; questionButtonIndex++) {
                                //if it's hidden and matches the character we're looking for
                                //we found our target
                                if (questionButtons[questionButtonIndex].getVisibility() == View.INVISIBLE) {

                                    if (questionButtons[questionButtonIndex].getText()
                                            .toString()
                                            .equalsIgnoreCase(chars[answerIndex])) {

                                        int answerValueIndex = findAnswerIndex(
                                                questionButtonIndex);

                                        if (answerValueIndex >= 0) {

                                            if (chars[answerValueIndex] != null && !chars[answerValueIndex]
                                                    .equalsIgnoreCase(
                                                            answerLetters[answerValueIndex])) {
                                                //Step #3, record the question button and the
                                                //answer that must be cleared to reveal this character
                                                questionAnswerIndexMap.put(questionButtonIndex,
                                                        answerIndex);
                                                questionClearedIndexes.put(questionButtonIndex,
                                                        answerValueIndex);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // If there is still nothing, look at wrongly filled slots and take either a hidden
                // button with the right letter or a visible one.
                if (questionAnswerIndexMap.isEmpty()) {

                    //No answer found, find the letter that is wrongly placed.

                    //Get all possible answers to be corrected.

                    for (int i = 0; i < answerLetters.length; i++) {

                        if (answerLetters[i] != null && chars[i] != null) {

                            if (!answerLetters[i].equalsIgnoreCase(chars[i])) {

                                //The wrong answer is here, find the correct answer
                                for (int j = 0; j < questionButtons.length; j++){


                                    if (questionButtons[j].getVisibility() == View.INVISIBLE){

                                        if (questionButtons[j].getText().toString().equalsIgnoreCase(chars[i])){

                                            //We found correct letter
                                            int answerValueIndex = findAnswerIndex(j);

                                            if (answerValueIndex >= 0 && answerValueIndex < chars.length) {

                                                if (chars[answerValueIndex] != null && !chars[answerValueIndex]
                                                        .equalsIgnoreCase(
                                                                answerLetters[answerValueIndex])) {
                                                    //Step #3, record the question button and the
                                                    //answer that must be cleared to reveal this character
                                                    questionAnswerIndexMap.put(j,
                                                            i);
                                                    questionClearedIndexes.put(j,
                                                            answerValueIndex);
                                                }
                                            }
                                        }
                                    } else {

                                        if (questionButtons[j].getText().toString().equalsIgnoreCase(chars[i])){

                                            questionAnswerIndexMap.put(j, i);
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

                if (!questionAnswerIndexMap.isEmpty()) {

                    //Pick a random matching question button
                    Integer[] keys = questionAnswerIndexMap.keySet().toArray(new Integer[1]);

                    Random random = new Random();
                    int randomIndex = random.nextInt(keys.length);

                    //Step #1, check if user's item needs to be cleared
                    clearAnswer(questionAnswerIndexMap.get(keys[randomIndex]));
                    if (questionClearedIndexes.get(keys[randomIndex]) != null) {
                        clearAnswer(questionClearedIndexes.get(keys[randomIndex]));
                    }

                    fillAnswer(keys[randomIndex], questionAnswerIndexMap.get(keys[randomIndex]), true);
                    if (revealedAnswers == null) {
                        revealedAnswers = new HashMap<>();
                    }
                    // Recording the reveal makes clearAnswer refuse to clear this slot.
                    revealedAnswers.put(keys[randomIndex], questionAnswerIndexMap.get(keys[randomIndex]));
                    questionIndex = keys[randomIndex];
                    questionAnswerIndexMap.remove(questionIndex);
                }
            } else {

                //Pick a random matching question button
                Integer[] keys = questionAnswerIndexMap.keySet().toArray(new Integer[1]);

                Random random = new Random();
                int randomIndex = random.nextInt(keys.length);
                //Step #1, get answer corresponding question index
                int qIndex = keys[randomIndex];

                //Step #2, get the answer index to place the question button value
                int answerIndex = questionAnswerIndexMap.get(keys[randomIndex]);

                // The fill runs 50 ms later, but the slot is locked and recorded immediately,
                // before the letter appears.
                delayHandler.postDelayed(() -> fillAnswer(qIndex, answerIndex, true), 50);

                //Step #3, make the question button link immutable by
                //making the answer index not clickable
                answerButtons[answerIndex].setClickable(false);
                if (revealedAnswers == null) {
                    revealedAnswers = new HashMap<>();
                }
                revealedAnswers.put(qIndex, answerIndex);
                questionIndex = keys[randomIndex];
                questionAnswerIndexMap.remove(questionIndex);
            }

            // The delete hint always ends enabled here; deleteHintCount still limits it to one
            // use.
            llHintDeleteCharacters.setEnabled(true);
        }

    }

    /**
     * This method is used to set some UI widget based on
     * user input data, such as number of coins, level and so on...
     */
    private void setupViews() {
        // These sizes must be read before startLevel builds any button.
        answerPadding = getResources().getDimensionPixelSize(R.dimen.question_answer_button_padding);
        answerMargin = getResources().getDimensionPixelSize(R.dimen.question_answer_button_margin);
        answerTextSize = getResources().getDimensionPixelSize(R.dimen.question_answer_button_text_size);
        answerSize = getResources().getDimensionPixelSize(R.dimen.question_answer_button_height_width);

        // Two of these callbacks reload an ad and call advanceLevel. This is how the level
        // advances when a dialog shows an interstitial instead of advancing.
        adManager.loadInterstitial(new AdListener(){
            @Override
            public void onAdClosed() {
                adManager.preloadInterstitial();
                advanceLevel();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

                switch (errorCode) {
                    case 0: {
                        adManager.preloadInterstitial();
                        break;
                    }
                    case 1: {
                        break;
                    }
                    case 2: {
                        break;
                    }
                    case 3: {
                        adManager.preloadInterstitial();
                        break;
                    }
                    default:
                        showMessage("Interstitial ad Fail Default Called.");
                        break;

                }
            }

            @Override
            public void onAdLeftApplication() {
                adManager.preloadInterstitial();
                advanceLevel();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {

            }
        });

        // Prices must match what is charged: 50 in fillAnswer, 75 in useDeleteHint and 200 in
        // skipLevel.
        tvHintRevealCharacterPrice.setText(String.valueOf(50));
        tvHintDeleteCharacterPrice.setText(String.valueOf(75));
        tvHintNextLevelPrice.setText(String.valueOf(200));
        setLevel(getLevel());
        setCoins(getCoins());

        // The reset dialog shows, yet the level below still starts.
        if (getLevel() == getLevelCount()) {
            showAllLevelsCompleted();
        }

        startLevel();
    }

    /**
     * This method is used to load an image for the corresponding
     * word.
     */
    private void loadImage() {

        // Decodes off the main thread and sets the image in onPostExecute. The file is currentWord
        // plus ".png" under flags. On an IOException, a null bitmap clears the image.
        AsyncTask<Void, Void, Bitmap> task = new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... voids) {
                String imageName = currentWord + ".png";
                try {
                    return loadBitmap("flags" + File.separator + imageName.trim());
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                ivImage.setImageBitmap(bitmap);
            }
        };

        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * This method is called when the user wants to advance their level.
     */
    private void advanceLevel() {
        // Submits the level just finished, since the field level still holds it.
        submitScore(getString(R.string.leaderboard_guess_the_image_flags), level);

        // Thresholds are cumulative, and each call repeats every unlock already reached.
        if (level >= 25) {
            unlockAchievement(getString(R.string.achievement_guess_25_flags));
        }

        if (level >= 50) {
            unlockAchievement(getString(R.string.achievement_guess_50_flags));
        }
        if (level >= 100) {
            unlockAchievement(getString(R.string.achievement_guess_100_flags));
        }

        if (level >= 150) {
            unlockAchievement(getString(R.string.achievement_guess_150_flags));
        }

        // After the last level the game wraps to 1.
        if (getLevel() >= getLevelCount()) {
            unlockAchievement(getString(R.string.achievement_guess_all_flags));
            setLevel(1);
        } else {
            setLevel(level + 1);
        }

        //Increase the coins
        setCoins(coins + 25);
        deleteHintCount = 0;
        // Must be emptied before the loop below, because clearAnswer skips slots listed in
        // revealedAnswers.
        revealedAnswers = new HashMap<>();

        //Clears all the answer values
        for (int i = 0; i < answerButtons.length; i++) {
            answerButtons[i].setClickable(true);
            clearAnswer(i);
        }
        startLevel();
    }

    /**
     * This method dynamically creates the answer buttons, setting
     * required attributes and adding them to the layout.
     */
    private void buildAnswerButtons() {
        // From here on questionBaseId is 1000, so answer buttons get ids 2000 plus their letter
        // index. Anything that needs question ids must run before this method.
        questionBaseId = 1000;

        int spaceCount = 0;

        for (String string : answerChars) {
            if (string.equals(" ")) {
                spaceCount++;
            }
        }

        boolean checkSpace = false;
        int lineNumber = 0;
        int spaceIndex = 0;

        int i = 0;
        for (String string : answerChars) {

            // A space makes no button and does not advance i. So i, the button tag and the
            // answerButtons index all count letters only, matching answerLetters and
            // isAnswerCorrect.
            if (string.equalsIgnoreCase(" ")) {
                spaceIndex = i + 1;
                checkSpace = true;
                continue;
            }

            //Builds the button
            Button button = new Button(activity);
            button.setText("");
            button.setTextSize(answerTextSize);
            button.setIncludeFontPadding(false);
            button.setId(questionBaseId * 2 + i);
            button.setTag(i);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(ContextCompat.getColor(activity, R.color.white));
            button.setBackgroundResource(R.drawable.answer_background);
            button.setPadding(answerPadding, answerPadding, answerPadding, answerPadding);

            //Builds the layout parameters
            LayoutParams layoutParams = new LayoutParams(answerSize, answerSize);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

            // Without spaces, button 0 sits at the right edge and buttons 1 to 9 each sit left of
            // the one before. The letters therefore run from right to left.
            // Buttons 10, 20 and so on start the next row.
            if (spaceCount == 0) {

                if (i % 10 > 0) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, questionBaseId * 2 + i - 1);
                    layoutParams.setMargins(0, 0, answerMargin, 0);
                } else {
                    lineNumber = i / 10;
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.setMargins(0, 0, 0, 0);
                }

            } else {

                if (i > 0 && (!checkSpace || lineNumber == 4)) {
                    layoutParams.addRule(RelativeLayout.LEFT_OF, questionBaseId * 2 + i - 1);
                    layoutParams.setMargins(0, 0, answerMargin, 0);
                } else {
                    // With spaces, the first letter and each letter after a space start a new row.
                    // That button is pinned to the right edge, and lineNumber picks which answer
                    // row receives it.
                    // Words after the fifth go on along the fifth row.
                    if (i > 0) lineNumber++;
                    if (answerChars[spaceIndex].equalsIgnoreCase(" ")) {
                        spaceIndex++;
                    }
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    checkSpace = false;
                }

            }

            button.setLayoutParams(layoutParams);
            answerButtons[i] = button;

            button.setOnClickListener(v -> clearAnswer((int) v.getTag()));

            if (lineNumber == 0) {
                rlAnswerOne.addView(button);
                rlAnswerOne.invalidate();
            } else if (lineNumber == 1) {
                rlAnswerTwo.addView(button);
                rlAnswerTwo.invalidate();
            } else if (lineNumber == 2) {
                rlAnswerThree.addView(button);
                rlAnswerThree.invalidate();
            } else if (lineNumber == 3) {
                rlAnswerFour.addView(button);
                rlAnswerFour.invalidate();
            } else if (lineNumber == 4) {
                rlAnswerFive.addView(button);
                rlAnswerFive.invalidate();
            }

            rlAnswer.invalidate();

            answerButtons[i].setClickable(false);

            i++;
        }
    }

    /**
     * This method dynamically creates the question buttons, setting
     * required attributes and adding them to the layout.
     */
    private void buildQuestionButtons() {

        // Question button ids are rlQuestions' id plus the index. The row layout helpers and
        // createWrongAnswerOverlay read questionBaseId while it still holds this value.
        // buildAnswerButtons later sets it to 1000, so loadLevel must build question buttons, then
        // the overlay, then the answer buttons.
        questionBaseId = rlQuestions.getId();

        String targetWord = currentWord.replace(" ", "");
        questionChars = StringShuffler.scrambleChars(targetWord, questionCount);

        // Assumes questionChars has no more entries than questionButtons, which is sized to
        // questionCount.
        for (int i = 0; i < questionChars.length; i++) {

            if (questionButtons[i] == null) {
                //Builds the button
                Button button = new Button(activity);
                button.setText(questionChars[i].toUpperCase());
                button.setTextSize(answerTextSize);
                button.setIncludeFontPadding(false);
                button.setId(questionBaseId + i);
                button.setTag(i);
                button.setGravity(Gravity.CENTER);
                button.setTextColor(ContextCompat.getColor(activity, R.color.black));
                button.setBackgroundResource(R.drawable.question_background);
                button.setPadding(answerPadding, answerPadding, answerPadding, answerPadding);

                //Builds the layout parameters
                LayoutParams layoutParams = new LayoutParams(answerSize, answerSize);

                if (i > 19) {
                    layoutRowThree(i, layoutParams, answerMargin);
                } else if (i > 9) {
                    layoutRowTwo(i, layoutParams, answerMargin);
                } else {
                    layoutRowOne(i, layoutParams, answerMargin);
                }

                button.setLayoutParams(layoutParams);

                button.setOnClickListener(v -> autoFillAnswer((int) v.getTag()));

                questionButtons[i] = button;
                rlQuestions.addView(button);
                rlQuestions.invalidate();
            } else {
                questionButtons[i].setText(questionChars[i].toUpperCase());
            }
            questionButtons[i].setVisibility(View.VISIBLE);
            questionButtons[i].setClickable(true);

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        // Keeps the screen on while this layout is shown.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Binding must happen before setupViews, which uses the bound views.
        ButterKnife.bind(this, view);

        setupViews();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null unless the host is MainActivity, and the fragment dereferences it
        // throughout.
        if (context instanceof MainActivity) {
            activity = (MainActivity) context;
        }
    }

    /**
     * This method is used to set the coins and save it to preferences.
     */
    public void setCoins(int coins) {
        // No lower bound is enforced here; each spending path checks the balance first.
        this.coins = coins;
        prefs.putInt("CURRENT_COINS", this.coins);
        tvCoins.setText(String.valueOf(this.coins));
    }

    @OnClick({R.id.iv_back, R.id.ll_coins, R.id.ll_hint_reveal_character, R.id.ll_hint_delete_characters,
            R.id.ll_hint_next_level})
    public void onViewClicked(View view) {
        // Every click is dropped while isLocked() is true.
        if (isLocked()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:

                activity.onBackPressed();

                break;
            case R.id.ll_coins:
                clickSound.playSound();

                showRewardedAdDialog();

                break;
            case R.id.ll_hint_delete_characters:

                clickSound.playSound();
                useDeleteHint();
                break;
            case R.id.ll_hint_next_level:
                clickSound.playSound();
                skipLevel();
                break;
            case R.id.ll_hint_reveal_character:
                clickSound.playSound();
                useRevealHint();
                break;
            default:
                showMessage("Game Fragment Default click called.");
             break;
        }
    }
}
