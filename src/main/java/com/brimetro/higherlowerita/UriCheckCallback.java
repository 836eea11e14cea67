/*
 * Picasso callback for a card's picture. Once the picture loads and score is above 2, if the uri
 * matches the newest shownImageUrls entry as text, it makes the last-bound holder's plus and minus
 * buttons visible. Errors do nothing.
 */
package com.brimetro.higherlowerita;

import android.net.Uri;
import android.view.View;

import com.squareup.picasso.Callback;

class UriCheckCallback implements Callback {

    final ResultsAdapter adapter;
    final Uri uri;

    UriCheckCallback(ResultsAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override public void onSuccess() {
        if (MainActivity1.score>2) {
            if (uri.toString().equals(MainActivity1.shownImageUrls.get(MainActivity1.shownImageUrls.size()-1))) {
                // The newest card's picture is in: its buttons, hidden since the last guess, show again.
                ResultsAdapter.boundHolder.plusButton.setVisibility(View.VISIBLE);
                ResultsAdapter.boundHolder.minusButton.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override public void onError() {

    }

}
