/*
 * Binds one card's views for the list and wires its guess buttons. The constructor fixes the
 * card's height from MainActivity1.screenHalfHeight, so onCreate must set that value before the
 * first card is made. It then finds every view once, so binding a card later needs no lookups.
 */
package com.brimetro.higherlowerita;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One card of row_layout, half the screen high, so that two fill it with the center image between them.
 */
class CardViewHolder extends RecyclerView.ViewHolder {

    final ImageView image;
    final TextView titleText;
    final TextView authorText;
    final TextView numberText;
    final TextView searchThanText;
    final TextView searchedByText;
    final Button plusButton;
    final Button minusButton;
    final LinearLayout repositionLayout;

    CardViewHolder(ResultsAdapter adapter, View view) {
        super(view);
        view.getLayoutParams().height = MainActivity1.screenHalfHeight;
        image = view.findViewById(R.id.image);
        titleText = view.findViewById(R.id.titleText);
        authorText = view.findViewById(R.id.authorText);
        numberText = view.findViewById(R.id.numberText);
        searchThanText = view.findViewById(R.id.searchThanText);
        searchedByText = view.findViewById(R.id.searchedByText);
        plusButton = view.findViewById(R.id.plusButton);
        minusButton = view.findViewById(R.id.minusButton);
        repositionLayout = view.findViewById(R.id.repositionLayout);

        // Both buttons get touch listeners that hold this holder and the adapter, so a guess acts
        // on this card's own views.
        plusButton.setOnTouchListener(new FirstButtonTouchListener(this, adapter));
        minusButton.setOnTouchListener(new SecondButtonTouchListener(this, adapter));
    }
}
