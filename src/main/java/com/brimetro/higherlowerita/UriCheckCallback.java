package com.brimetro.higherlowerita;

import android.net.Uri;

import com.a.a.m;

/**
 * Created on each bind with that card's URI.
 */
class UriCheckCallback implements m {

    final ResultsAdapter adapter;
    final Uri uri;

    UriCheckCallback(ResultsAdapter adapter, Uri uri) {
        this.adapter = adapter;
        this.uri = uri;
    }

    @Override public void a() {
        if (MainActivity1.score>2) {
            if (uri.toString().equals(MainActivity1.shownImageUrls.get(MainActivity1.shownImageUrls.size()-1))) {
            }
        }

    }

    @Override public void b() {

    }

};
