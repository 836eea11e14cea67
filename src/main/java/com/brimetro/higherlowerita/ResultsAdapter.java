/*
 * Feeds the result cards of a RecyclerView from five parallel lists indexed by position, and
 * drives the reveal after each guess. Binding fills a card and, once score is above 1, sets it up
 * as either the newest card (hidden number, live buttons) or an older card (buttons hidden). The
 * holder bound last is kept in a static field, and the static methods act on it. fadeOutButtons
 * starts a fade whose listener later calls animateCount and slideHeaderDown.
 */
package com.brimetro.higherlowerita;

import android.animation.ValueAnimator;
import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class ResultsAdapter extends RecyclerView.Adapter {

    /**
     * Parallel lists: entry i of each describes card i. Only urls sets the item count, so every
     * list needs at least as many entries as urls.
     */
    ArrayList urls = new ArrayList();
    ArrayList titles = new ArrayList();
    /**
     * Each entry is turned into text and parsed as an int when bound, so it must print as a plain
     * integer within int range.
     */
    ArrayList counts = new ArrayList();
    ArrayList authors = new ArrayList();
    ArrayList details = new ArrayList();
    /**
     * Holder bound most recently; every static method below works on it, and it stays null until
     * the first bind.
     */
    static CardViewHolder boundHolder;
    private LayoutInflater inflater;
    /**
     * Details text of the last card bound as an older card.
     */
    static String lastDetails;
    /**
     * Details text of the last card bound as the newest card.
     */
    static String currentDetails;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindHolder((CardViewHolder) viewHolder,i);
    }

    /**
     * The lists are stored as given, not copied, so later changes by the caller show once the
     * adapter rebinds.
     */
    public ResultsAdapter(Context ctx, ArrayList urls, ArrayList titles, ArrayList counts, ArrayList authors, ArrayList details) {

        inflater = LayoutInflater.from(ctx);
        this.urls = urls;
        this.titles = titles;
        this.counts = counts;
        this.authors = authors;
        this.details = details;

    }

    public CardViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_layout, parent,  false);
        return new CardViewHolder(this, view);

    }

    /**
     * Fills one card, records it as boundHolder, and loads its picture with Picasso.
     * UriCheckCallback compares the same Uri with the newest URL.
     */
    public void bindHolder(final CardViewHolder holder, int position) {

        boundHolder = holder;

        final Uri uri = Uri.parse((String) urls.get(position));
        final Context context = holder.image.getContext();
        String showTitle = (String) titles.get(position);
        String resultCount = "" + counts.get(position);
        final String showAuthor = (String) authors.get(position);
        final String showDetails = (String) details.get(position);

        holder.image.setVisibility(View.VISIBLE);

        holder.titleText.setText(showTitle);

        holder.authorText.setText("By: " + showAuthor);

        // Grouping separator is forced to ',' whatever the locale, so 1234567 shows as 1,234,567.
        DecimalFormat formatter = new DecimalFormat("#,###,###");

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);

        String showCount = formatter.format(Integer.parseInt(resultCount));
        holder.numberText.setText(showCount);

        // Until score exceeds 1, the card layout is left as inflated. Above that, the card whose
        // URL equals the newest shownImageUrls entry becomes the one being guessed, and every
        // other card is treated as revealed.
        if (MainActivity1.score>1) {
            if (uri.toString().equals(MainActivity1.shownImageUrls.get(MainActivity1.shownImageUrls.size() - 1))) {

                // hide the new card's number until it is revealed
                holder.numberText.setText("0");
                holder.numberText.setVisibility(View.INVISIBLE);
                holder.searchThanText.setVisibility(View.INVISIBLE);

                currentDetails = showDetails;

                // The newest card puts the author label top left; older cards put it bottom right.
                RelativeLayout.LayoutParams authorTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                authorTextParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                authorTextParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                holder.authorText.setLayoutParams(authorTextParams);

                holder.searchedByText.setVisibility(View.VISIBLE);

                fadeInButton(holder.plusButton);
                fadeInButton(holder.minusButton);

                // Reads the previous card's title, so the newest card must not be at position 0.
                holder.searchedByText.setText("ricerche di " + titles.get(position-1));

                // reset the header to its base position
                RelativeLayout.MarginLayoutParams params = (RelativeLayout.MarginLayoutParams) holder.repositionLayout.getLayoutParams();
                // Undoes the 90 dp top margin that slideHeaderDown leaves, since recycled holders
                // keep their layout params.
                params.topMargin = 0;
                holder.repositionLayout.setLayoutParams(params);

            } else {

                lastDetails = showDetails;
                RelativeLayout.LayoutParams authorTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                authorTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                authorTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                holder.authorText.setLayoutParams(authorTextParams);

                holder.plusButton.setVisibility(View.INVISIBLE);
                holder.minusButton.setVisibility(View.INVISIBLE);
                holder.searchedByText.setVisibility(View.INVISIBLE);
            }
        }


        Picasso.with(context)
                .load(uri)
                .into(holder.image, new UriCheckCallback(this, uri));


    }

    @Override
    public int getItemCount() {
        return urls.size();
    }


    /**
     * Smooth-scrolls the shared list through SmoothLinearLayoutManager's scroller, passing
     * screenHalfHeight as the target position; the null state is not read by that override.
     */
    static void playIntroTransition() {

        MainActivity1.layoutManager.smoothScrollToPosition(MainActivity1.recyclerView, null, MainActivity1.screenHalfHeight);

    }




    /**
     * Converts 90 dp to pixels with the screen density (90 × 3.0 = 270 px at density 3). It then
     * animates the bound header's top margin from 0 to that value, starting 100 ms late and
     * lasting 500 ms.
     */
    static void slideHeaderDown() {

        float scale = boundHolder.repositionLayout.getContext().getResources().getDisplayMetrics().density;
        float pixels = scale * 90f;
        Animation anim = new SlideAnimation(pixels);
        anim.setStartOffset(100);
        anim.setDuration(500);
        boundHolder.repositionLayout.startAnimation(anim);

    }

    /**
     * Makes the button clickable at once and fades it in; its visibility is left unchanged.
     */
    static void fadeInButton(Button targetButton) {

        targetButton.setClickable(true);
        Animation fadeIn = AnimationUtils.loadAnimation(boundHolder.numberText.getContext(), R.anim.fadein);
        targetButton.startAnimation(fadeIn);
    }

    /**
     * Both buttons become unclickable before the fade, so no second guess can land. One shared
     * Animation then fades them and the searched-by label, and its listener carries correctNumber
     * to the count-up.
     */
    static void fadeOutButtons(int correctNumber) {

        boundHolder.plusButton.setClickable(false);
        boundHolder.minusButton.setClickable(false);

        Animation fadeOut = AnimationUtils.loadAnimation(boundHolder.numberText.getContext(), R.anim.fadeout);
        boundHolder.plusButton.startAnimation(fadeOut);
        boundHolder.minusButton.startAnimation(fadeOut);
        boundHolder.searchedByText.startAnimation(fadeOut);


        fadeOut.setAnimationListener(new FadeOutThenSlideListener(correctNumber));

    }



    /**
     * Hides the buttons, shows the number and its label, and runs the number text from 0 to count
     * over one second. CounterUpdateListener formats each frame with comma grouping, and
     * SlideAnimatorListener handles the end.
     */
    static void animateCount(int count) {

        boundHolder.plusButton.setVisibility(View.INVISIBLE);
        boundHolder.minusButton.setVisibility(View.INVISIBLE);
        boundHolder.numberText.setVisibility(View.VISIBLE);
        boundHolder.searchThanText.setVisibility(View.VISIBLE);
        boundHolder.numberText.setTag(boundHolder.numberText);

        ValueAnimator vAnimator = new ValueAnimator();

        final DecimalFormat format = new DecimalFormat("#,###,###");

        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance();
        symbols.setGroupingSeparator(',');
        format.setDecimalFormatSymbols(symbols);


        vAnimator.setObjectValues(0, count);
        vAnimator.setDuration(1000);
        vAnimator.addUpdateListener(new CounterUpdateListener(format));
        vAnimator.addListener(new SlideAnimatorListener());

        vAnimator.start();



    }

}
