/*
 * One-method callback that AdHelper calls when the splash ad's onSkip fires.
 */
package app.content;

/**
 * Told when the splash ad is over (skipped, closed or not shown).
 */
public interface SkipListener {
    void skipNextPager();
}
