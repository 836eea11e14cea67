/*
 * Robolectric tests that drive MainActivity1 through its real window. The choreographer is paused,
 * so frames and posted work advance only when run moves the main looper's clock in 16 ms steps.
 * Helpers tap views at their centre, fix the hidden count so that a guess is surely right or
 * wrong, and check the card that should appear next. The game keeps its state in static fields,
 * which the tests read directly. launch builds a fresh activity before each test, and its
 * resetGame clears those fields.
 */
package com.brimetro.higherlowerita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.security.Permission;
import java.time.Duration;
import java.util.Locale;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Plays the game as a person would: taps through the window, with the clock running in frames. */
@RunWith(RobolectricTestRunner.class)
public class MainActivity1Test {

    private MainActivity1 activity;

    @Before
    public void launch() throws InterruptedException {
        // Frames follow the clock, and taps put the window in touch mode, as on a phone.
        ShadowChoreographer.setPaused(true);
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // setup runs create, start and resume and makes the window visible, so views have sizes
        // before the first tap.
        activity = Robolectric.buildActivity(MainActivity1.class).setup().get();
        run(100);
    }

    /** Lets the app run: frames, posted work, and Picasso's own threads. */
    private void run(long millis) throws InterruptedException {
        // Moves the paused clock in 16 ms frames, rounding up: run(50) takes four frames, or 64
        // ms.
        for (long t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // idleFor only moves the fake clock; this real 1 ms sleep lets Picasso's threads
            // finish and post their results.
            Thread.sleep(1);
        }
    }

    /** A finger's touch down and up on the middle of the view. */
    private void tap(View view) throws InterruptedException {
        int[] xy = new int[2];
        view.getLocationInWindow(xy);
        float x = xy[0] + view.getWidth() / 2f;
        float y = xy[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        // Sent to the whole window, not to the view, so whatever lies on top takes the tap: while
        // wallButton is shown, a tap meant for a card lands on the wall.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The 50 ms is only the event's time; the clock moves in the run that follows.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        run(50);
    }

    private void startRound() throws InterruptedException {
        // With launch's 100 ms, this reaches the 2000 ms delay of EnableButtonRunnable, after
        // which the test expects the start button to be on.
        run(1900);
        tap(activity.startButton);
        run(1100);
    }

    /** The shown card at that place from the newest, 0 being the newest. */
    private CardViewHolder card(int fromNewest) {
        int position = MainActivity1.shownVolumes.size() - 1 - fromNewest;
        // Gives null when the card is not laid out, for instance when it has scrolled out of the
        // list; the cast passes the null on.
        return (CardViewHolder) MainActivity1.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Gives the newer card a count against the older one's, then guesses with + or -. */
    private void guess(int newerMinusOlder, boolean higher) throws InterruptedException {
        int older = Integer.parseInt((String) MainActivity1.shownVolumes.get(MainActivity1.shownVolumes.size() - 2));
        // The newer count is still hidden, so changing it fixes the outcome: an older count of
        // 1200 with -1 gives 1199, which + loses and - wins. The change must come before the tap,
        // because the guess reads the counts on click.
        MainActivity1.shownVolumes.set(MainActivity1.shownVolumes.size() - 1, "" + (older + newerMinusOlder));
        CardViewHolder newer = card(0);
        tap(higher ? newer.plusButton : newer.minusButton);
    }

    private static String grouped(Object count) {
        // Locale.US groups with commas, so "12345" gives "12,345", the form the cards are expected
        // to show.
        return String.format(Locale.US, "%,d", Integer.parseInt((String) count));
    }

    private void assertNextCardShown(int score) {
        assertEquals("Punteggio: " + score, MainActivity1.scoreText.getText().toString());
        CardViewHolder newest = card(0);
        // After n right guesses there are n + 2 cards, so the newest is at index n + 1: after one
        // right guess, index 2.
        assertEquals(MainActivity1.shownTitles.get(score + 1), newest.titleText.getText().toString());
        assertEquals(View.INVISIBLE, newest.numberText.getVisibility());
        assertEquals(View.VISIBLE, newest.plusButton.getVisibility());
        assertEquals(View.VISIBLE, newest.minusButton.getVisibility());
        // The list has scrolled so that the newest card fills the bottom half of the screen.
        assertEquals(MainActivity1.screenHalfHeight, newest.itemView.getTop());
        assertEquals(View.VISIBLE, MainActivity1.centerImage.getVisibility());
        assertEquals(View.INVISIBLE, MainActivity1.wallButton.getVisibility());
    }

    private void loseRound() throws InterruptedException {
        startRound();
        // The newer count is one less than the older, so + is always wrong.
        guess(-1, true);
        // Long enough for the reveal, the count-up and the switch to the result screen.
        run(4000);
    }

    @Test
    public void launchLoadsTheQuizThenOffersToPlay() throws InterruptedException {
        assertEquals("Caricamento", activity.startButton.getText().toString());
        assertFalse(activity.startButton.isEnabled());
        // Loading has already drawn the first two cards, before any tap.
        assertEquals(2, MainActivity1.shownVolumes.size());

        run(1900);
        assertEquals("Gioca", activity.startButton.getText().toString());
        assertTrue(activity.startButton.isEnabled());
    }

    @Test
    public void playShowsTwoCardsWithTheNewerNumberHidden() throws InterruptedException {
        startRound();

        assertEquals(View.INVISIBLE, MainActivity1.homeLayout.getVisibility());
        assertEquals("Punteggio: 0", MainActivity1.scoreText.getText().toString());
        CardViewHolder older = card(1);
        CardViewHolder newer = card(0);
        assertEquals(MainActivity1.shownTitles.get(0), older.titleText.getText().toString());
        assertEquals("By: " + MainActivity1.shownAuthors.get(0), older.authorText.getText().toString());
        assertEquals(grouped(MainActivity1.shownVolumes.get(0)), older.numberText.getText().toString());
        // Only the newer card takes a guess; the older one shows its number and hides its buttons.
        assertEquals(View.INVISIBLE, older.plusButton.getVisibility());
        assertEquals(MainActivity1.shownTitles.get(1), newer.titleText.getText().toString());
        assertEquals(View.INVISIBLE, newer.numberText.getVisibility());
        assertEquals(View.VISIBLE, newer.plusButton.getVisibility());
        assertEquals(View.VISIBLE, newer.minusButton.getVisibility());
        assertEquals("ricerche di " + MainActivity1.shownTitles.get(0), newer.searchedByText.getText().toString());
    }

    @Test
    public void higherGuessOnATieRevealsScoresAndMovesOn() throws InterruptedException {
        startRound();
        CardViewHolder revealed = card(0);
        guess(0, true);
        // The next card is drawn within the tap itself, before any animation runs.
        assertEquals("a tie goes on, one guess a tap", 3, MainActivity1.score);

        run(1500);
        assertEquals(grouped(MainActivity1.shownVolumes.get(1)), revealed.numberText.getText().toString());
        assertEquals(View.VISIBLE, revealed.numberText.getVisibility());
        assertEquals(90, ((ViewGroup.MarginLayoutParams) revealed.repositionLayout.getLayoutParams()).topMargin);
        run(1450);
        // At 2950 ms after the guess the next card is not ready yet, so this tap lands on the wall
        // and draws nothing.
        tap(card(0).plusButton);
        assertEquals("the wall takes taps until the next card is ready", 3, MainActivity1.score);

        run(1000);
        // The shown 1 is the score of 3 less two.
        assertNextCardShown(1);
    }

    @Test
    public void lowerGuessRevealsScoresAndMovesOnTwice() throws InterruptedException {
        startRound();
        // A newer count one less makes the lower guess right.
        guess(-1, false);
        run(4000);
        assertNextCardShown(1);

        guess(-1, false);
        run(4000);
        assertNextCardShown(2);
    }

    /** A tap's down and up handed to the button itself, as to the view that takes the gesture. */
    private void tapButtonItself(View button) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void aTapsWholeGestureOnEitherButtonMakesOneGuess() throws InterruptedException {
        startRound();
        // Equal counts, which either button is expected to accept, so this single guess can't end
        // the round.
        MainActivity1.shownVolumes.set(1, MainActivity1.shownVolumes.get(0));
        tapButtonItself(card(0).plusButton);
        // Exactly one more card: the down and up of one gesture make one guess, not one guess
        // each.
        assertEquals(3, MainActivity1.shownVolumes.size());
        assertFalse("a second guess would pick or lose", MainActivity1.roundLost);
        run(4000);

        MainActivity1.shownVolumes.set(2, MainActivity1.shownVolumes.get(1));
        tapButtonItself(card(0).minusButton);
        assertEquals(4, MainActivity1.shownVolumes.size());
        assertFalse("a second guess would pick or lose", MainActivity1.roundLost);
    }

    @Test
    public void wrongGuessShowsTheResultWithTheLastTwoCards() throws InterruptedException {
        loseRound();

        // The wrong guess adds no card, so the score stays at the 2 from loading and the result
        // shows 0.
        assertEquals(2, MainActivity1.score);
        assertEquals(View.INVISIBLE, MainActivity1.quizLayout.getVisibility());
        assertEquals(View.VISIBLE, MainActivity1.persoLayout.getVisibility());
        assertEquals("0", MainActivity1.resultText.getText().toString());
        assertEquals(View.VISIBLE, MainActivity1.persoImageLayout.getVisibility());
        // Both pictures need Picasso to have delivered them, which the sleeps in run allow.
        assertNotNull(MainActivity1.persoImage.getDrawable());
        assertNotNull(MainActivity1.rightImage.getDrawable());
    }

    @Test
    public void playAgainStartsANewRoundByItself() throws InterruptedException {
        loseRound();
        tap(activity.findViewById(R.id.playAgainButton));
        run(800);
        // The home screen returns with the loading label, and loading has drawn two cards again.
        assertEquals(View.VISIBLE, MainActivity1.homeLayout.getVisibility());
        assertEquals("Caricamento", activity.startButton.getText().toString());
        assertEquals(2, MainActivity1.shownVolumes.size());

        run(5200);
        // Nobody taps the start button: after about six seconds the round has started by itself.
        assertEquals(View.INVISIBLE, MainActivity1.homeLayout.getVisibility());
        assertEquals("Punteggio: 0", MainActivity1.scoreText.getText().toString());
        assertEquals(View.VISIBLE, card(0).plusButton.getVisibility());
        // Losing again shows that nothing is left over from the last round.
        guess(-1, true);
        run(4000);
        assertEquals(View.VISIBLE, MainActivity1.persoLayout.getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareOffersAPictureOfTheScreen() throws Exception {
        loseRound();
        tap(activity.findViewById(R.id.shareButton));

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());

        // Read back through the content resolver, so the FileProvider URI itself must work.
        Bitmap shot = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(uri));
        View screen = activity.getWindow().getDecorView();
        Bitmap expected = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(expected));
        // The shared picture must match a fresh drawing of the same screen, pixel for pixel.
        assertTrue(shot.sameAs(expected));
    }

    @Test
    public void infoShowsTheLicencesPage() throws Exception {
        tap(activity.findViewById(R.id.infoButton));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ShadowAlertDialog shown = shadowOf(dialog);
        assertEquals("Info", shown.getTitle().toString());
        String url = shadowOf((WebView) shown.getView()).getLastLoadedUrl();
        assertEquals("file:///android_asset/open_source_licenses.html", url);
        // The \A delimiter makes the whole asset one token.
        String page = new Scanner(activity.getAssets().open("open_source_licenses.html"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page.contains("RecyclerView") && page.contains("Picasso") && page.contains("Apache License"));
    }

    /** Stands in for System.exit, which would end the test run. */
    private static final class ExitCalled extends SecurityException {
    }

    private void assertLeaves(Runnable action) throws InterruptedException {
        // Setting a security manager at run time needs a JVM that still allows it.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other check, so the finally block can put the old manager back.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled();
            }
        });
        try {
            action.run();
            // Gives an exit that was posted to the looper time to happen.
            run(100);
            // fail throws an AssertionError, which the catch below does not take.
            fail("the app did not end");
        } catch (ExitCalled expected) {
            // left
        } finally {
            System.setSecurityManager(before);
        }
    }

    private AlertDialog pressBack() throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Both key events are sent, since the activity acts on the release of the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Vuoi uscire dal gioco?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void backKeyAsksBeforeLeaving() throws InterruptedException {
        AlertDialog dialog = pressBack();
        // No only closes the dialog and leaves the activity running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        run(100);
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        AlertDialog leave = pressBack();
        assertLeaves(() -> leave.getButton(DialogInterface.BUTTON_POSITIVE).performClick());

        AlertDialog again = pressBack();
        // A down alone must not leave; only the following up is inside assertLeaves.
        again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertLeaves(() -> again.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
    }
}
