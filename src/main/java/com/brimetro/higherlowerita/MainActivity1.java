/*
 * Holds the game's state in static fields that the listener classes read and change directly, so
 * only one game exists per process. onCreate binds the views, sets the listeners and clears the
 * round with resetGame. It then loads the quiz, which draws the first two cards, and posts
 * EnableButtonRunnable to run two seconds later. Each right guess appends one card to the five
 * parallel lists through pickRandomCard. The adapter made in resetGame shows those same list
 * objects, so the lists are cleared but never replaced.
 */
package com.brimetro.higherlowerita;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

/**
 * The game's one screen: the home screen over the quiz of cards, and the result screen after a lost
 * round. The listeners reach its views and the round's state through the static fields.
 */
public class MainActivity1 extends Activity {

    static Context appContext;
    static RelativeLayout homeLayout, quizLayout, persoLayout;
    static LinearLayout persoImageLayout;
    static ImageView persoImage, centerImage, controlImage, rightImage;
    static Button higherButton, lowerButton, wallButton;
    static TextView scoreText, resultText;
    static RecyclerView recyclerView;
    static SmoothLinearLayoutManager layoutManager;
    static InterstitialAd interstitialAd;
    static int screenHalfHeight;

    /** The shown cards, oldest first: the adapter's five parallel lists. */
    static final ArrayList shownImageUrls = new ArrayList();
    static final ArrayList shownTitles = new ArrayList();
    /**
     * Counts are kept as the strings read from the file; the guess listeners parse the last two
     * with Integer.parseInt.
     */
    static final ArrayList shownVolumes = new ArrayList();
    static final ArrayList shownAuthors = new ArrayList();
    static final ArrayList shownDetails = new ArrayList();
    /** Every card of the quiz: image URL, title, monthly searches, author, details. */
    static final ArrayList<String[]> quizCards = new ArrayList<>();
    private static final Random random = new Random();

    /** One for each shown card, so the shown score is two less. */
    static int score;
    /** Set by a wrong guess: the round ends once the number is revealed. */
    static boolean roundLost;

    Button startButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        appContext = getApplicationContext();
        homeLayout = findViewById(R.id.homeLayout);
        quizLayout = findViewById(R.id.quizLayout);
        persoLayout = findViewById(R.id.persoLayout);
        persoImageLayout = findViewById(R.id.persoImageLayout);
        persoImage = findViewById(R.id.persoImage);
        rightImage = findViewById(R.id.rightImage);
        centerImage = findViewById(R.id.centerImage);
        controlImage = findViewById(R.id.controlImage);
        higherButton = findViewById(R.id.higherButton);
        lowerButton = findViewById(R.id.lowerButton);
        wallButton = findViewById(R.id.wallButton);
        scoreText = findViewById(R.id.scoreText);
        resultText = findViewById(R.id.resultText);
        recyclerView = findViewById(R.id.recyclerView);
        startButton = findViewById(R.id.startButton);
        // Integer pixels, rounded down: a 1921-pixel display gives 960. It must be set before any
        // CardViewHolder reads it.
        screenHalfHeight = getResources().getDisplayMetrics().heightPixels / 2;
        interstitialAd = new InterstitialAd(this);

        layoutManager = new SmoothLinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        startButton.setOnClickListener(new FadeOutClickListener(this));
        higherButton.setOnClickListener(new HigherGuessClickListener(this));
        lowerButton.setOnClickListener(new GuessClickListener(this));
        wallButton.setOnTouchListener(new ConsumeTouchListener());
        findViewById(R.id.infoButton).setOnClickListener(new AboutDialogClickListener(this));
        findViewById(R.id.playAgainButton).setOnClickListener(new SlideOutClickListener(this));
        findViewById(R.id.shareButton).setOnClickListener(new DelegateClickListener(this));

        // resetGame must come first. It empties the lists and zeroes the score, then
        // loadQuizData's two picks leave two cards and a score of 2. In the other order the first
        // two cards would be wiped.
        resetGame();
        try {
            loadQuizData();
        } catch (IOException e) {
            // A failed read is only logged; quizCards then stays empty and no card is drawn.
            e.printStackTrace();
        }
        new Handler().postDelayed(new EnableButtonRunnable(this), 2000);
    }

    /** Reads the quiz from the assets and picks the round's first two cards. */
    void loadQuizData() throws IOException {
        // Cleared so that loading again after a reset does not add every card twice.
        quizCards.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("quiz.txt"), "UTF-8"))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // The bar is escaped because split takes a regex. "u|t|100|a|d" gives five fields,
                // but split drops trailing empty strings, so "u|t|100|a|" gives four and drawing
                // that card fails at card[4].
                quizCards.add(line.split("\\|"));
            }
        }
        pickRandomCard();
        // The second pick can't repeat the first, since the last two shown cards are excluded.
        pickRandomCard();
    }

    /** Adds a card that is not one of the last two shown. */
    static void pickRandomCard() {
        String[] card;
        do {
            card = quizCards.get(random.nextInt(quizCards.size()));
        } while (shownImageUrls.subList(Math.max(0, shownImageUrls.size() - 2), shownImageUrls.size()).contains(card[0]));

        shownImageUrls.add(card[0]);
        shownTitles.add(card[1]);
        shownVolumes.add(card[2]);
        shownAuthors.add(card[3]);
        shownDetails.add(card[4]);
        // One point per card, so the two opening cards give 2 and the first right guess gives 3.
        score++;
    }

    static void animateScore() {
        Animation anim = AnimationUtils.loadAnimation(appContext, R.anim.click);
        anim.setAnimationListener(new ScoreUpdateAnimListener());
        // Only starts the click animation; the text is not set here, and the listener gets the
        // animation's callbacks.
        scoreText.startAnimation(anim);
    }

    static void slideInControls() {
        // The game's own scroll to the new card follows; the player's drags stay off.
        SmoothLinearLayoutManager.canScroll = true;
        controlImage.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(appContext, R.anim.fadein);
        anim.setAnimationListener(new DelayedRestartAnimListener());
        controlImage.startAnimation(anim);
    }

    static void showCenterImage() {
        // Turning canScroll off ends the game's own scroll to the new card. Hiding the wall, which
        // HigherGuessClickListener shows during a guess, lets the new card's buttons take taps
        // again.
        SmoothLinearLayoutManager.canScroll = false;
        centerImage.setVisibility(View.VISIBLE);
        wallButton.setVisibility(View.INVISIBLE);
        wallButton.setClickable(false);
    }

    void endRound() {
        // Only sets the flag. SlideAnimatorListener reads it when the count-up ends, so the result
        // screen waits until the number is shown.
        roundLost = true;
    }

    static void showResultCards() {
        persoImage.setVisibility(View.VISIBLE);
        // The second to last card is the one the lost guess was measured against. Picasso loads it
        // off the main thread and calls ImageLoadCallback when it succeeds or fails.
        Picasso.with(appContext).load((String) shownImageUrls.get(shownImageUrls.size() - 2))
                .into(persoImage, new ImageLoadCallback());
    }

    void resetGame() {
        score = 0;
        roundLost = false;
        shownImageUrls.clear();
        shownTitles.clear();
        shownVolumes.clear();
        shownAuthors.clear();
        shownDetails.clear();
        // The shown score is the count less two, so 0 here matches the 2 that the next two picks
        // make.
        scoreText.setText("Punteggio: 0");
        showCenterImage();
        // A new adapter lays the round out from its first card, on fresh cards: reused ones would keep
        // the buttons that the last round hid.
        recyclerView.setAdapter(new ResultsAdapter(this, shownImageUrls, shownTitles, shownVolumes, shownAuthors, shownDetails));
    }

    void takeScreenshot() {
        View screen = getWindow().getDecorView();
        // Bitmap.createBitmap throws when the width or height is zero, so the window must be laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // One fixed name in the cache folder, so each share overwrites the last picture.
        File file = new File(getCacheDir(), "punteggio.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // Nothing is shared when the picture could not be written.
            return;
        }
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // covers the cache folder.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, "Condividi il punteggio"));
    }

    @Override
    public void onBackPressed() {
        // The No button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage("Vuoi uscire dal gioco?")
                .setPositiveButton("Esci", new ExitDialogClickListener(this))
                .setNegativeButton("No", null)
                .setOnKeyListener(new BackKeyListener(this))
                .show();
    }
}
