/*
 * Builds letter tiles for a word puzzle. splitChars breaks a string into one-character strings.
 * scrambleChars places each character of the source in its own random slot out of a given number
 * of slots and fills the other slots with random letters from hebrewAlphabet. The class also holds
 * a static word list and level count with plain accessors, which act as global state shared by all
 * callers.
 */
package com.midavio.flags.words;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class StringShuffler {

    public static String hebrewAlphabet = "אבגדהוזחטיכךלמםנןסעפףצץקרשת"; // filler letters for the slots that hold no character of the source string
    private static List<String> wordList;
    private static int levelCount;

    public static List<String> getWordList() {
        return wordList;
    } // getWordList

    public static void setLevelCount(int levelCount) {
        StringShuffler.levelCount = levelCount;
    } // setLevelCount

    public static void setWordList(List<String> wordsList) {
        wordList = wordsList;
    } // setWordList

    /**
     * Linear scan, used on swappers to test whether a slot is already taken.
     */
    private static boolean contains(final int[] array, final int valueToFind) {
        int currentIndex = 0;

        while (currentIndex < array.length) {
            if (array[currentIndex] == valueToFind)
                return true;
            currentIndex++;
        } // while

        return false;
    } // contains

    /**
     * A null input returns null, and an empty string returns an empty array. Each element holds
     * one char of the input, in order.
     */
    public static String[] splitChars(final String s) {

        if (s == null)
            return null;

        final String[] letters = new String[s.length()];

        int currentIndex = 0;

        while (currentIndex < s.length()) {
            letters[currentIndex] = s.substring(currentIndex, currentIndex + 1);
            currentIndex++;
        } // while

        return letters;
    } // splitChars

    /**
     * Returns exactly replacements one-character strings. replacements must be at least
     * s.length(): with fewer slots, the search in buildScrambled never finds a free slot, and with
     * 0 slots and a non-empty s, nextInt throws.
     */
    public static String[] scrambleChars(final String s, final int replacements) {

        final String replacement = buildScrambled(s, replacements);
        final String[] letters = new String[replacement.length()];

        int currentIndex = 0;

        while (currentIndex < replacement.length()) {
            letters[currentIndex] = replacement.substring(currentIndex, currentIndex + 1);
            currentIndex++;
        } // while

        return letters;
    } // scrambleChars

    public static int getLevelCount() {
        return levelCount;
    } // getLevelCount

    /**
     * Finds which source position was given a slot, so slot k shows s.charAt(indexOf(swappers,
     * k)).
     */
    private static int indexOf(final int[] array, final int valueToFind) {
        int currentIndex = 0;

        while (currentIndex < array.length) {
            if (array[currentIndex] == valueToFind)
                return currentIndex;
            currentIndex++;
        } // while

        return -1;
    } // indexOf

    /**
     * Puts each character of s into a distinct random slot out of {@code replacements}
     * slots and fills the remaining slots with random letters.
     */
    private static String buildScrambled(final String s, final int replacements) {
        final StringBuffer buffer = new StringBuffer();
        // swappers[i] holds the slot chosen for the i-th character of s.
        final int[] swappers = new int[s.length()];

        int currentIndex = 0;

        //Initialize swappers
        while (currentIndex < s.length()) {
            // The array starts filled with -1 because Java fills a new int array with 0; left at
            // 0, contains() would report slot 0 as taken and it could never be chosen.
            swappers[currentIndex] = -1;
            currentIndex++;
        } // while

        currentIndex = 0;
        // The seed is the current time in milliseconds, so two calls in the same millisecond get
        // the same layout.
        final Random rndIndex = new Random(new Date().getTime());

        while (currentIndex < s.length()) {
            int indexToTry = -1;
            // Rejection sampling: indexToTry starts at -1 to force at least one draw, and draws
            // repeat until an unused slot comes up, which slows as slots fill.
            while (indexToTry < 0 || contains(swappers, indexToTry)) {
                indexToTry = rndIndex.nextInt(replacements);
            } // while

            swappers[currentIndex] = indexToTry;
            currentIndex++;
        } // while

        currentIndex = 0;
        while (currentIndex < replacements) {
            String ch = null;
            // Example with s = "AB" and 4 slots and swappers = [2, 0]: slot 0 gets 'B', slot 2
            // gets 'A', and slots 1 and 3 get random filler letters.
            if (contains(swappers, currentIndex)) {
                final int index = indexOf(swappers, currentIndex);
                ch = s.substring(index, index + 1);
            } // if
            else {
                // Filler letters are drawn with replacement, so they can repeat or match letters
                // of the source.
                final int i = rndIndex.nextInt(hebrewAlphabet.length());
                ch = hebrewAlphabet.substring(i, i + 1);
            } // else

            buffer.append(ch);
            currentIndex++;
        } // while

        return buffer.toString();
    } // buildScrambled

}
